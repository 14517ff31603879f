/*
 * Centered dialog with one tip text and a confirm button. Clicking confirm closes it and then
 * notifies the optional CallBack, while a tap outside closes it without any callback.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetec.wyshop.R;

/**
 * 购买失败弹出框
 */
public class FailedPurchaseDialog extends Dialog {
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    /**
     * Null until setCallBack is called; while null, confirm only dismisses.
     */
    private CallBack mCallBack;

    public FailedPurchaseDialog(@NonNull Context context) {
        //加载自定义的style
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        //为Dialog设置布局
        setContentView(R.layout.dialog_failed_purchase);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
        if (mCallBack != null) {
            mCallBack.onClickConfirm();
        }
    }

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    public void setCallBack(CallBack back) {
        mCallBack = back;
    }

    public interface CallBack {
        void onClickConfirm();
    }
}
