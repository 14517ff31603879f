/*
 * Lists open group orders a user can join, one OrderMemberResult per item_group_order_layout row,
 * each with a live countdown. build starts the row's TimeTextView from the order's times value,
 * writes each tick as hour:minute:second, and removes the order from the list when the countdown
 * ends. The join button sends a logged-out user to LoginActivity. It opens the group detail page
 * in WebViewActivity when the order belongs to the logged-in member, and otherwise hands the order
 * to the GroupDialog given to the constructor.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.http.Http;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TimeTextView;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.base.AppApplaction;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.dialog.GroupDialog;
import com.telnetec.wyshop.ui.activity.dto.OrderMemberResult;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.auths.dto.LoginDto;

import java.util.List;

public class GroupOrderListAdapter extends RecyclerAdapter<OrderMemberResult> {
    /**
     * Activity used for string lookup and for starting the login and web view screens.
     */
    BaseActivity groupListActivity;
    /**
     * Dialog shown for orders of other members; the adapter only calls showData on it.
     */
    private GroupDialog groupDialog;
    public GroupOrderListAdapter(BaseActivity groupListActivity, GroupDialog groupDialog,List<OrderMemberResult> mData) {
        super(mData, R.layout.item_group_order_layout);
        this.groupListActivity = groupListActivity;
        this.groupDialog = groupDialog;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<OrderMemberResult> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_less_num)
        TextView tvLessNum;
        @BindView(R.id.tv_end_time)
        TimeTextView tvEndTime;
        @BindView(R.id.btn_join)
        Button btnJoin;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(OrderMemberResult object, int position) {
            GlideUtil.loadPicture(object.headImgsUrl,ivAvatar);
            tvGoodsName.setText(object.nickName);
            // diffNum goes in as a String, so left_num_label needs a string placeholder such as
            // %s.
            tvLessNum.setText(String.format(mContext.getString(R.string.left_num_label), "" + object.diffNum));
            tvEndTime.start(object.times);
            // Each tick's hour, minute and second strings are joined with colons, e.g. 01, 05 and
            // 09 give 01:05:09.
            tvEndTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                @Override
                public void onTimeCallBack(TimeTextView tv, String hour, String minute, String second) {
                    tv.setText(String.format("%s:%s:%s",hour,minute,second));
                }
            });
            tvEndTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                @Override
                public void onEnd(TimeTextView tv) {
                    // List.remove(Object) drops the first equal entry and returns false, leaving
                    // the list unchanged, if the order is already gone. notifyDataSetChanged then
                    // rebinds every visible row, not just this one.
                    mData.remove(object);
                    notifyDataSetChanged();
                }
            });
            btnJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to login and nothing else happens.
                    if(AppApplaction.isLogin()) {
                        // The current account is read from Hawk under login_account; its userIds
                        // is compared with the order's memberId to tell the user's own group from
                        // those of others.
                        LoginDto loginDto = (LoginDto) Hawk.get("login_account");
                        if(object.memberId.equals(loginDto.userIds)){
                            // Own orders open the group detail page. The URL is hostH5 followed by
                            // /group-detail.html with the current sessionId and the groupOrderId
                            // as query parameters, e.g. ending in id=42 for order 42.
                            WebViewActivity.startActivity(
                                    groupListActivity,
                                    groupListActivity.getString(R.string.group_detail),
                                    Http.hostH5 + "/group-detail.html?sessionId=" + Http.sessionId + "&id=" + object.groupOrderId, "", false);
                        }else{
                            // Orders of other members go to the dialog, which receives the whole
                            // row object.
                            groupDialog.showData(object);
                        }
                    }else {
                        groupListActivity.startActivity(null, LoginActivity.class);
                    }
                }
            });
        }
    }
}
