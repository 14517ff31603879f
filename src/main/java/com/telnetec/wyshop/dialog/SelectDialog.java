/*
 * A bottom dialog with an optional title, two labelled choice buttons and a cancel button,
 * spanning the screen width. Each of the three buttons first dismisses the dialog and then reports
 * which one was pressed through the CallBack given to setCallBack. With no callback set, the
 * buttons only close the dialog.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;

public class SelectDialog extends Dialog {

    @BindView(R.id.btn_top)
    BGButton mBtnTop;
    @BindView(R.id.btn_bottom)
    BGButton mBtnBottom;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private CallBack mCallBack;

    /**
     * The three texts are applied once here, and nothing changes them later; the bottom button's
     * label comes from bootom.
     */
    public SelectDialog(@NonNull Context context, String title, String top, String bootom) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select);
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTvTitle.setText(title);
        // GONE rather than INVISIBLE, so a hidden title takes no space and the buttons move up.
        mTvTitle.setVisibility(StringUtil.isEmpty(title) ? View.GONE : View.VISIBLE);
        mBtnTop.setText(top);
        mBtnBottom.setText(bootom);
    }

    @OnClick({R.id.btn_top, R.id.btn_bottom, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Every branch calls dismiss() before the callback, so a callback that opens another
        // screen does so after this dialog has been asked to close.
        switch (view.getId()) {
            case R.id.btn_bottom:
                dismiss();
                if (mCallBack != null) mCallBack.onClickBottom();
                break;
            // Only the cancel button reaches onCancel; a touch outside the dialog also closes it
            // but never passes through this switch.
            case R.id.btn_cancel:
                dismiss();
                if (mCallBack != null) mCallBack.onCancel();
                break;
            case R.id.btn_top:
                dismiss();
                if (mCallBack != null) mCallBack.onClickTop();
                break;

        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Its methods take no arguments, so the caller must remember what the top and bottom labels
     * meant.
     */
    public interface CallBack {

        void onClickTop();
        void onClickBottom();
        void onCancel();

    }
}
