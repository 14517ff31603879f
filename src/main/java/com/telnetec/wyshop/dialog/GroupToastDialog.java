/*
 * Bottom-anchored, full-width dialog with fixed content. Its only action is the confirm button,
 * which closes it, and a tap outside closes it too.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetec.wyshop.R;

public class GroupToastDialog extends Dialog {
    public GroupToastDialog(@NonNull Context context) {
        //加载自定义的style
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        //为Dialog设置布局
        setContentView(R.layout.dialog_group_toast);
        // Binding here only attaches the confirm click handler; no fields are bound.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        //获取屏幕的尺寸
        DisplayMetrics metric = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
        //设置window宽度为全屏
        window.setLayout(metric.widthPixels, window.getAttributes().height);
        //设置弹出框位置
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
    }
}
