/*
 * Shows coupons in a vertical RecyclerView inside a full-width dialog pinned to the bottom of the
 * screen, closed by its finish button. The constructor inflates the layout, binds the views
 * through ButterKnife, sizes and styles the window, then gives CouponListAdapter the dialog's own
 * list. Later, loadData adds to that same list and tells the adapter to redraw. The dialog and the
 * adapter share one list object, so it must be changed in place rather than replaced.
 */
package com.telnetec.wyshop.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.widget.BGButton;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.coupon.dto.CouponListDto;
import com.telnetec.wyshop.ui.home.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券
 */
public class CouponDialog extends Dialog {

    @BindView(R.id.btn_finish)
    BGButton btnFinish;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private Context context;
    private final LayoutInflater inflater;
    List<CouponListDto> couponListDtos = new ArrayList<>();
    private CouponListAdapter couponListAdapter;
    private String goodsId;

    public CouponDialog(@NonNull Context context, String goodsId) {
        super(context, R.style.base_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_link_coupon, null);
        setContentView(contentView);
        // Binding has to come after setContentView, because the views are looked up in the
        // window's decor view; done earlier, btnFinish and rvMain could not be found.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        //设置对话框的大小
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = window.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Width becomes the full display width, for example 1080 pixels on a 1080-wide screen.
        // Height keeps the window's current layout height.
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        // A fully transparent background, so only the inflated layout's own shapes show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        this.goodsId = goodsId;
        // The adapter receives the same list reference that loadData appends to, so new items
        // reach it without passing a new list.
        couponListAdapter = new CouponListAdapter(couponListDtos);
        //规定每一项的显示，这里为线性显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvMain.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter content changes do not alter its own size.
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(couponListAdapter);

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponDialog.this.dismiss();
            }
        });
    }

    public void loadData(List<CouponListDto> data) {
        // Appends without clearing, so calling twice with the same items shows them twice. A null
        // argument makes addAll throw NullPointerException.
        couponListDtos.addAll(data);
        // Redraws every row, since the range of changed items is not tracked.
        couponListAdapter.notifyDataSetChanged();
    }
}
