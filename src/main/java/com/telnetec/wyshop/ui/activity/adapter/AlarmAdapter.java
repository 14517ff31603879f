/*
 * Shows a list of seckill goods with reminders, one SeckillGoodsResult per row of item_remind_msg.
 * RecyclerAdapter gets a ViewHolder from holder(), and each build call fills the row. It uses
 * activityStatus and the reminder fields to decide the button style and text and whether the stock
 * text and progress bar show. Clicks on the button and on the delete area go to the CallBack
 * registered with setCallBack; the adapter itself changes no data.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;
import com.telnetec.wyshop.widget.RCProgressBar;

import java.util.List;

public class AlarmAdapter extends RecyclerAdapter<SeckillGoodsResult> {
    /**
     * Receiver for row clicks; it stays null until setCallBack is called.
     */
    private AlarmAdapter.CallBack callBack;

    public AlarmAdapter(List<SeckillGoodsResult> mData) {
        super(mData, R.layout.item_remind_msg);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_market)
        TextView tvPriceMarket;
        @BindView(R.id.btn_grab)
        Button btnGrab;
        @BindView(R.id.is_finish)
        ImageView isFinish;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(SeckillGoodsResult object, int position) {
            //给原价加删除线
            tvPriceMarket.getPaint().setFlags(tvPriceMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Every view state below is set on each call, in both its shown and hidden form,
            // because a recycled holder still carries the state of the row it showed before.
            GlideUtil.loadPicture(object.goodsImage, ivPicture);
            tvName.setText(object.goodsName);
            progressbar.setProgress(object.saleNum);
            progressbar.setMax(object.stockNumber);
            tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), "" + object.saleNum));
            tvPrice.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.goodsPrcie)));
            tvPriceMarket.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.marketPrice)));
            // Reset first; only the running-and-sold-out case turns the sold-out image back on.
            isFinish.setVisibility(View.GONE);
            //活动进行中
            if (object.activityStatus == 20) {
                btnGrab.setText("马上抢");
                // Remaining stock is computed here; e.g. stockNumber 50 and saleNum 30 give 20,
                // which is shown through the literal format and replaces the text set above.
                int unSaleNum = object.stockNumber - object.saleNum;
                tvSurplus.setText(String.format("仅剩%1$s件", unSaleNum));
                tvSurplus.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                //库存不是0可购买
                if (unSaleNum != 0) {
                    btnGrab.setBackgroundResource(R.drawable.shape_item_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    //已抢光
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                    // Only reached when stockNumber equals saleNum in a running activity; the
                    // button text and its click target stay the same as for rows with stock left.
                    isFinish.setVisibility(View.VISIBLE);
                }
            } else {
                //活动未开始或者已结束，判断状态
                if (object.remindMsgId != null && !object.remindMsgId.equals("0")) {
                    // A non-null remindMsgId other than "0" counts as an existing reminder, so the
                    // row offers cancel_remind in the grey style. A null or "0" id means none is
                    // set, and the row offers remind_me.
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                    btnGrab.setText(mContext.getResources().getString(R.string.cancel_remind));
                    // Stock text and progress are hidden in both non-running branches and shown
                    // again in the status 20 branch, since the holder may have shown a running row
                    // before.
                    tvSurplus.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                } else {
                    //待提醒
                    btnGrab.setBackgroundResource(R.drawable.shape_item_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                    btnGrab.setText(mContext.getResources().getString(R.string.remind_me));
                    tvSurplus.setVisibility(View.GONE);
                    progressbar.setVisibility(View.GONE);
                }
            }
            // Listeners are replaced on every bind so they capture this row's object and position
            // rather than those of an earlier row held by the same holder. The delete area always
            // asks to cancel this row's reminder by remindMsgId.
            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onClickCancelRemind(object.remindMsgId, position);
                }
            });
            btnGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing while no CallBack is set.
                    if (callBack != null) {
                        // Running rows open goods details. Otherwise a remindMsgStatus of 2 goes
                        // to onClickGrab with the row's id, and any other status cancels the
                        // reminder. The label above is chosen from remindMsgId, while this choice
                        // reads remindMsgStatus.
                        if (object.activityStatus == 20) {
                            callBack.onClickGoodsDetail(object.activityId, object.goodsId);
                        } else {
                            if (object.remindMsgStatus == 2) {
                                callBack.onClickGrab(object.activityId, object.goodsId, object.id, position);
                            } else {
                                callBack.onClickCancelRemind(object.remindMsgId, position);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier receiver; already bound rows read the field at click time, so they also
     * use the new one.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Clicks reported by rows; position is the position passed to build, boxed to Integer.
     */
    public interface CallBack {
        void onClickCancelRemind(String remindId, Integer position);

        void onClickGrab(String activityId, String goodsId, String id, Integer position);

        void onClickGoodsDetail(String activityId, String goodsId);
    }
}
