/*
 * A bottom sheet that offers album, camera or cancel, spanning the screen width. Album and camera
 * each dismiss the dialog and then notify the CallBack given to setCallBack. Cancel only
 * dismisses. No views are kept in fields, so binding serves only to connect the three clicks.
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

public class SelectPictureDialog extends Dialog {

    private CallBack mCallBack;

    public SelectPictureDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_picture);
        // No @BindView fields exist, so this call only wires the @OnClick handler to the three
        // text views.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @OnClick({R.id.tv_album, R.id.tv_camera, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismisses before notifying, so the callback runs after the dialog has been asked to
            // close; with no callback set, the tap just closes it.
            case R.id.tv_album:
                dismiss();
                if (mCallBack != null) mCallBack.onClickAlbum();
                break;
            case R.id.tv_camera:
                dismiss();
                if (mCallBack != null) mCallBack.onClickCamera();
                break;
            // Cancel has no callback method, so the caller never hears about it, and a touch
            // outside the dialog closes it silently too.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Has no cancel method, so implementations are told only about the two choices.
     */
    public interface CallBack {
        void onClickAlbum();
        void onClickCamera();
    }
}
