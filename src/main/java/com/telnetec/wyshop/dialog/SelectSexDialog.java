/*
 * Shows a full-width bottom sheet with male, female and cancel choices and reports the pick to a
 * listener. A click closes the dialog first, then passes 0 for male or 1 for female to the
 * callback stored by setCallBack; cancel only closes the dialog.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetec.wyshop.R;

/**
 * 选择性别对话框
 */

public class SelectSexDialog extends Dialog {

    public SelectSexDialog(@NonNull Context context){
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);//设置点外面可以取消
        setContentView(R.layout.dialog_select_sex);//设置布局
        // Must come after setContentView, because the binding looks up tv_male, tv_female and
        // tv_cancel in the loaded layout and fails if any of them is missing.
        ButterKnife.bind(this);
        //设置显示在底部
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);//添加动画
        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕信息
        // The screen width read here becomes the window width below; the height stays whatever the
        // window attributes already hold.
        window.getWindowManager().getDefaultDisplay().getMetrics(d);
        //宽度全屏
        window.setLayout(d.widthPixels, window.getAttributes().height);
        //设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The callback is read at click time, so setCallBack may run any time before a click; with
        // none set, a choice just closes the dialog.
        switch (view.getId()) {
            case R.id.tv_male:
                dismiss();
                if(mCallBack!=null){
                    mCallBack.onClickPosition(0);
                }
                break;
            case R.id.tv_female:
                dismiss();
                if(mCallBack!=null){
                    mCallBack.onClickPosition(1);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface CallBack{
        void onClickPosition(int sex);
    }

    private CallBack mCallBack;

    public void setCallBack(CallBack callBack){
        this.mCallBack=callBack;
    }

}
