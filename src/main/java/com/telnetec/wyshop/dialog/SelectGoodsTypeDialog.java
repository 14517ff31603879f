/*
 * A centered, full-width dialog in which the user picks one of three goods types, each shown as a
 * row with a count set through setGoodsNum. Tapping a row checks its matching radio button in
 * ivGroup. The settle button reads the checked button, passes 4, 5 or 6 to the CallBack, then
 * dismisses. The cart button only dismisses. Callers should set the counts and the callback before
 * the user reaches settle, since settle reads both at click time.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class SelectGoodsTypeDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_group)
    RadioGroup ivGroup;
    @BindView(R.id.mv_type4)
    TextView mvType4;
    @BindView(R.id.lv_type4)
    LinearLayout lvType4;
    @BindView(R.id.mv_type5)
    TextView mvType5;
    @BindView(R.id.lv_type5)
    LinearLayout lvType5;
    @BindView(R.id.mv_type6)
    TextView mvType6;
    @BindView(R.id.lv_type6)
    LinearLayout lvType6;
    @BindView(R.id.btn_cart)
    BGButton btnCart;
    @BindView(R.id.btn_settle)
    BGButton btnSettle;

    private CallBack callBack;

    public SelectGoodsTypeDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_goods);
        ButterKnife.bind(this);

        Window window = getWindow();
        // Centered, and unlike the bottom dialogs no window animation is set.
        window.setGravity(Gravity.CENTER);

        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        // The transparent window background leaves only the layout's own drawing visible around
        // its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // btnCart gets a plain listener here rather than through @OnClick, so tapping it closes
        // the dialog without any callback and without debouncing.
        btnCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Each count becomes a string and is put into the unit_format resource, so that format must
     * take one string argument; for example, setGoodsNum(2, 0, 7) fills the rows with that format
     * applied to "2", "0" and "7".
     */
    public void setGoodsNum(int num4, int num5, int num6) {
        mvType4.setText(String.format(getContext().getResources().getString(R.string.unit_format), "" + num4));
        mvType5.setText(String.format(getContext().getResources().getString(R.string.unit_format), "" + num5));
        mvType6.setText(String.format(getContext().getResources().getString(R.string.unit_format), "" + num6));
    }

    @OnClick({R.id.lv_type4, R.id.lv_type5, R.id.lv_type6, R.id.btn_settle})
    public void onViewClicked(View view) {
        // A tap anywhere on a row checks its radio button through the RadioGroup, which also
        // unchecks the other two, so at most one type is selected.
        switch (view.getId()) {
            case R.id.lv_type4:
                ivGroup.check(R.id.iv_type4);
                break;
            case R.id.lv_type5:
                ivGroup.check(R.id.iv_type5);
                break;
            case R.id.lv_type6:
                ivGroup.check(R.id.iv_type6);
                break;
            case R.id.btn_settle:
                if (callBack != null) {
                    // The RadioGroup returns -1 when nothing is checked, so no branch matches and
                    // settle closes the dialog without calling select.
                    int id = ivGroup.getCheckedRadioButtonId();
                    if (id == R.id.iv_type4) {
                        callBack.select(4);
                    } else if (id == R.id.iv_type5) {
                        callBack.select(5);
                    } else if (id == R.id.iv_type6) {
                        callBack.select(6);
                    }
                }
                // Dismisses whether or not a callback is set or a type was chosen.
                dismiss();
                break;
        }
    }

    /**
     * Receives the chosen type as 4, 5 or 6, the numbers used in the settle branch.
     */
    public interface CallBack {
        void select(int type);
    }
}
