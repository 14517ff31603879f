/*
 * Bottom dialog that shows one tip and closes on confirm or on a tap outside. The constructor
 * inflates and binds the layout, then sizes the window to the full screen width while keeping the
 * layout's height. It anchors the window to the bottom and applies the bottom_int_out_dialog_style
 * animations.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetec.wyshop.R;

/**
 * 商品服务弹出框
 */
public class GoodsServiceDialog extends Dialog {
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    public GoodsServiceDialog(@NonNull Context context) {
        //加载自定义的style
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        //为Dialog设置布局
        setContentView(R.layout.dialog_goods_service);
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

    public void setTip(String tip) {
        mTvTip.setText(tip);
    }

    /**
     * resId is unboxed to an int and resolved as a string resource, so pass an R.string id, not a
     * number to display.
     */
    public void setTip(Integer resId) {
        mTvTip.setText(resId);
    }
}
