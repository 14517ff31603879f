/*
 * Attaches BindAccountActivity's fields and its onViewClicked handler to the layout views, then
 * releases them in unbind. The code view and the complete button are both fields and click
 * sources. Each of them is found once, cast, stored for unbind and given a debouncing listener.
 * The two edit texts are plain field lookups.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.widget.BGButton;
import com.library.widget.CodeView;
import com.telnetec.wyshop.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private BindAccountActivity target;

    private View view7f0900f3;

    private View view7f090094;

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        // Searches the whole decor view, so each id must be somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
        // Found as a plain view first, so the same instance serves both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onViewClicked'");
        target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccount = null;
        target.mCvCode = null;
        target.mEtVerificationCode = null;
        target.mBtnComplete = null;

        // Removing both listeners drops their captured reference to the activity.
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
    }
}
