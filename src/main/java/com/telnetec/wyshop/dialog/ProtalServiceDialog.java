/*
 * Agreement dialog whose text has two clickable, underlined ranges, each opening a WebViewActivity
 * page. Its two buttons report a choice through CallBack.select: 0 for cancel and 1 for confirm,
 * and the back key also reports 0. Tapping outside does nothing, and no path here dismisses the
 * dialog, so closing it is left to the callback.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.widget.BGButton;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.base.WebViewActivity;

/**
 * 服务隐私协议弹出框
 */
public class ProtalServiceDialog extends Dialog {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_cancel)
    BGButton btnCancel;
    @BindView(R.id.btn_confirm)
    BGButton btnConfirm;
    /**
     * Must be set before the dialog is shown, because the button and back handlers call it
     * directly.
     */
    private CallBack callBack;
    private BaseActivity baseActivity;

    public ProtalServiceDialog(@NonNull Context context) {
        //加载自定义的style
        super(context, R.style.Dialog);
        // The cast requires the context to be a BaseActivity, which startForResult is later called
        // on; any other context throws ClassCastException here.
        this.baseActivity = (BaseActivity) context;
        setCanceledOnTouchOutside(false);
        //为Dialog设置布局
        setContentView(R.layout.dialog_protocol_service);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        //获取屏幕的尺寸
        DisplayMetrics metric = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
        //设置window宽度为全屏
        window.setLayout(metric.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTip.setText(getClickableSpan());
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the text would be
        // styled but not clickable.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
                // Back is consumed on both key down and key up, which stops the default cancel.
                // select(0) runs only on ACTION_UP, so one press gives one callback.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        callBack.select(0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private SpannableString getClickableSpan() {
        // The span offsets below are fixed character positions in protocol_content, so changing or
        // translating that string needs them updated. An index past the text's end makes setSpan
        // throw.
        SpannableString spanableInfo = new SpannableString(baseActivity.getResources().getString(R.string.protocol_content));
        int startIndex = 128;
        // The first link covers indices 128 to 133, since the end index is exclusive; underline,
        // click and red color share this range.
        int span1End = startIndex + 6;
        spanableInfo.setSpan(new UnderlineSpan(), startIndex, span1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", baseActivity.getString(R.string.service_protocol));
                bundle.putString("url", Http.baseUrl + "/views/forward/6390121552716763138.html");
                // Both links start WebViewActivity for a result with request code 20001, passing
                // the page title and a URL built on Http.baseUrl.
                baseActivity.startForResult(bundle, 20001, WebViewActivity.class);
            }
        }, startIndex, span1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), startIndex, span1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second link starts one character after the first ends, at 135, and covers 135 to
        // 140, so index 134 stays unstyled; it is colored blue.
        int span2Start = startIndex + 7;
        int span2End = span2Start + 6;
        spanableInfo.setSpan(new UnderlineSpan(), span2Start, span2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("title", baseActivity.getString(R.string.securet_protocol));
                bundle.putString("url", Http.baseUrl + "/views/forward/6561514397938749440.html");
                baseActivity.startForResult(bundle, 20001, WebViewActivity.class);
            }
        }, span2Start, span2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), span2Start, span2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel reports 0, the same value as the back key, so the callback cannot tell
                // the two apart.
                callBack.select(0);
                break;
            case R.id.btn_confirm:
                callBack.select(1);
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void select(int status);

    }
}
