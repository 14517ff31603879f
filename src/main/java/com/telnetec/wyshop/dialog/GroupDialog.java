/*
 * Centered dialog for a group order: a title built from result.nickName, a countdown line with
 * result.diffNum, and a two-column grid of members. showData records the result, starts the
 * countdown, requests members and shows the dialog. A member response is applied only if it
 * belongs to the latest result, and missing places are padded with empty cells. Confirm opens
 * order settlement using the first member's details.
 */
package com.telnetec.wyshop.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.TimeTextView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.adapter.GroupAdapter;
import com.telnetec.wyshop.dialog.dto.GroupMemberDto;
import com.telnetec.wyshop.ui.activity.dto.OrderMemberResult;
import com.telnetec.wyshop.ui.cart.OrderSettlementActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupDialog extends Dialog {
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_tip)
    TimeTextView tvTip;
    /**
     * The list given to the adapter at construction. It is only cleared and refilled in place,
     * never reassigned, and each refill ends with notifyDataSetChanged.
     */
    private List<GroupMemberDto> mData;
    private GroupAdapter groupAdapter;
    /**
     * Latest result passed to showData; the member callback compares against it by reference to
     * drop stale responses.
     */
    OrderMemberResult data;
    /**
     * Kept as a BaseActivity because OrderSettlementActivity.open is called with it on confirm.
     */
    BaseActivity baseActivity;

    public GroupDialog(BaseActivity context) {
        //加载自定义的style
        super(context, R.style.Dialog);
        this.baseActivity = context;
        setCanceledOnTouchOutside(true);
        //为Dialog设置布局
        setContentView(R.layout.dialog_group);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        //获取屏幕的尺寸
        DisplayMetrics metric = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metric);
        //设置window宽度为全屏
        window.setLayout(metric.widthPixels, window.getAttributes().height);
        //设置弹出框位置
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mData = new ArrayList<>();
        groupAdapter = new GroupAdapter(mData);
        // Two columns; the spacing decoration below is given the same count, so change both
        // together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        int px1 = getContext().getResources().getDimensionPixelOffset(R.dimen.px30dp);
        rvUsers.addItemDecoration(new GridSpacingItemDecoration(2, px1, true));
        rvUsers.setLayoutManager(gridLayoutManager);
        rvUsers.setAdapter(groupAdapter);
    }

    public void showData(OrderMemberResult result) {
        this.data = result;
        // The resource string is a format pattern filled with the nickname and parsed as HTML, so
        // markup in it is rendered.
        title.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.join_other_group), result.nickName)));
        tvTip.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.join_group_time), result.diffNum + "", "-")));
        // Each tick rebuilds the whole line with the same diffNum and the remaining time as
        // hour:minute:second; before the first tick the time slot shows "-".
        tvTip.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView timeTextView, String hour, String minute, String sec) {
                tvTip.setText(Html.fromHtml(String.format(getContext().getResources().getString(R.string.join_group_time), result.diffNum + "", String.format("%s:%s:%s", hour, minute, sec))));
            }
        });
        tvTip.start(result.times);
        loadMembers(result, result.diffNum);
        show();
    }

    private void loadMembers(OrderMemberResult result, Integer diffNum) {
        // Cleared before the request, and again when the latest response arrives, so that members
        // from an earlier call don't mix with the new ones.
        mData.clear();
        Api.ATI_API.getGroupMembers(result.groupOrderId).enqueue(new CallBack<List<GroupMemberDto>>() {

            @Override
            public void success(List<GroupMemberDto> groupMemberDtos) {
                // A response for an earlier showData call is dropped, since data now points to a
                // newer result.
                if (result != data) {
                    return;
                }
                mData.clear();
                mData.addAll(groupMemberDtos);
                // Pads with diffNum placeholder entries; for example 3 members and diffNum 2 give
                // 5 cells, the last 2 marked isEmpty. A diffNum of 0 or below adds none.
                if (diffNum > 0) {
                    for (int i = 0; i < diffNum; i++) {
                        GroupMemberDto memberDto = new GroupMemberDto();
                        memberDto.isEmpty = true;
                        mData.add(memberDto);
                    }
                }
                groupAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int errorCode, String msg) {
                // On failure only a toast is shown; mData stays as cleared at the start of
                // loadMembers, so confirm then does nothing.
                Toast.makeText(GroupDialog.this.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.iv_picture, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_picture:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirm is ignored before members load, after a failed load, or when the first
                // cell is a placeholder.
                if (mData.isEmpty() || mData.get(0).isEmpty) {
                    break;
                }
                GroupMemberDto groupMemberDto = mData.get(0);
                // The first member's store, activity, goods, spec and group order ids are passed
                // on, and storeId must be non-null for toString. The dialog itself stays open.
                OrderSettlementActivity.open(baseActivity, groupMemberDto.storeId.toString(), groupMemberDto.activityId, groupMemberDto.activityGoodsId, groupMemberDto.activityGoodsSpecId, groupMemberDto.goodsId, groupMemberDto.specId, groupMemberDto.groupOrderId, 1L, 2, groupMemberDto.goodsType);
                break;
        }
    }
}
