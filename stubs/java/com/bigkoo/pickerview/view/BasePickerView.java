// Stand-in for Android-PickerView (not served by any registry): a bottom dialog with a cancel/confirm bar above the picker content.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) { this.options = options; }

    protected abstract View createContent();

    protected abstract void onSubmit(View v);

    /**
     * Each call builds the button bar and the content anew and always opens a Dialog.
     * Android-PickerView builds its views once, when the picker is made, and by default lays the
     * picker over the activity's own window.
     */
    public void show() {
        dismiss();
        android.content.Context c = options.context;
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(options.cancelText, options.cancelColor, pad), submit = button(options.submitText, options.submitColor, pad);
        View gap = new View(c);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(createContent(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> { onSubmit(v); dismiss(); });
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text, int color, int pad) {
        TextView t = new TextView(options.context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(16);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
