/*
 * Shows the given coupon settlement entries as a full-width list in a dialog that slides in at the
 * bottom of the screen. The list goes to a SelectCouponAdapter in the constructor. A caller then
 * attaches a SelectCouponAdapter.CallBack with setCallBack to hear what the adapter reports. The
 * close button only dismisses the dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnetec.wyshop.R;
import com.telnetec.wyshop.dialog.adapter.SelectCouponAdapter;
import com.telnetec.wyshop.ui.cart.dto.CouponSettle;

import java.util.List;

public class SelectCouponDialog extends Dialog {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    SelectCouponAdapter adapter;
    /**
     * Starting selection handed to the adapter; nothing in this class assigns it, so the adapter
     * always receives -1.
     */
    private int mSelPos = -1;

    public SelectCouponDialog(@NonNull Context context, List<CouponSettle> mList) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_select_coupon);
        // Binding has to follow setContentView, because it looks up rv_main in the layout just
        // inflated; mRvMain stays null until then.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);

        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // The width becomes the full display width in pixels, while the height keeps whatever the
        // window attributes already hold.
        window.setLayout(outMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adapter = new SelectCouponAdapter(mList, mSelPos);
        mRvMain.setLayoutManager(new LinearLayoutManager(context));
        mRvMain.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Forwards to the adapter, which exists only once the constructor has finished, so call this
     * after construction.
     */
    public void setCallBack(SelectCouponAdapter.CallBack callBack) {
        adapter.setCallBack(callBack);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }
}
