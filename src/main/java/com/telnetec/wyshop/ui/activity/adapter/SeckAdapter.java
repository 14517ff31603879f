/*
 * Binds each seckill goods item into a list row: the holder fills the image, name, stock progress
 * and prices, then styles a button by whether the item's activityStatus is 20. Rows not yet at
 * status 20 show a start time and stock, with a remind or cancel-remind button chosen by
 * remindMsgId. Button taps are forwarded to the callback given to setCallBack, so that call is
 * needed before taps have any effect.
 */
package com.telnetec.wyshop.ui.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.activity.dto.SeckillGoodsResult;
import com.telnetec.wyshop.widget.RCProgressBar;

import java.util.List;

//秒杀活动界面列表适配器

public class SeckAdapter extends RecyclerAdapter<SeckillGoodsResult> {

    /**
     * Receives button taps; it stays null until setCallBack, and while it is null taps do nothing.
     */
    private AlarmAdapter.CallBack callBack;

    public SeckAdapter(List<SeckillGoodsResult> data) {
        // Every row is inflated from item_remind_goods.
        super(data, R.layout.item_remind_goods);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        // viewType is ignored, so all rows use this one holder type.
        return new ViewHolder(view);
    }



    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        //商品图
        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        //已抢完的
        @BindView(R.id.is_finish)
        ImageView isFinish;
        //商品名
        @BindView(R.id.tv_name)
        TextView tvName;
        //进度条
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        //限时时间
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        //产品价格
        @BindView(R.id.tv_price)
        TextView tvPrice;
        //市场价格
        @BindView(R.id.tv_price_market)
        TextView tvPriceMarket;
        //抢购
        @BindView(R.id.btn_grab)
        Button btnGrab;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(SeckillGoodsResult object, int position) {
            // Shows the market price struck through. The strike-through flag is added to the
            // paint's existing flags.
            tvPriceMarket.getPaint().setFlags(tvPriceMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            //商品图片
            GlideUtil.loadPicture(object.goodsImage, ivPicture);

            //是否完成
            isFinish.setVisibility(View.GONE);

            // 商品名字
            tvName.setText(object.goodsName);
            //进度
            progressbar.setProgress(object.stockNumber - object.saleNum);
            // Progress is the stock left, not the amount sold: stockNumber 50 and saleNum 12 give
            // 38 out of 50. Both Integer counts are unboxed, so a null one throws
            // NullPointerException.
            progressbar.setMax(object.stockNumber);
            //剩余
            tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), object.saleNum + ""));
            //活动价格
            tvPrice.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.activityPrice)));
            //商品市场价格
            tvPriceMarket.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.storePrice)));
            //是否已结束(20 已开始)  不等于20 时显示  开抢时间+ 库存
            if(object.activityStatus == 20){
                btnGrab.setBackgroundResource(R.drawable.shape_item_money);
                btnGrab.setText("马上抢");
                // The remaining stock replaces the surplus text set above; with 50 in stock and 12
                // sold it shows 38.
                int restNum = object.stockNumber - object.saleNum;
                tvSurplus.setTextColor(mContext.getResources().getColor(R.color.view_color_43));
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), restNum + ""));
                progressbar.setVisibility(View.VISIBLE);
                // A remainder of zero marks the item sold out: the button turns grey and the
                // finished stamp, hidden at the top of build, is shown.
                if(restNum != 0){
                    btnGrab.setBackgroundResource(R.drawable.shape_item_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                //已抢完
                else{
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                    isFinish.setVisibility(View.VISIBLE);
                }
            }
            else{
                //剩余
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_start), DateUtil.parseToString(object.activityGoodsTime, "yyyy-MM-dd HH:mm:ss", "HH:mm")) + String.format(mContext.getString(R.string.left_stock_seck), object.stockNumber + ""));
                // The surplus line now joins the start time, cut from yyyy-MM-dd HH:mm:ss down to
                // HH:mm, with the total stock rather than a remainder, and it is drawn in grey.
                tvSurplus.setTextColor(mContext.getResources().getColor(R.color.color_66));
                //取消提醒
                if (object.remindMsgId != null && !object.remindMsgId.equals("0")){
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setText(mContext.getResources().getString(R.string.cancel_remind));
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                    progressbar.setVisibility(View.GONE);
                }else {
                    //提醒我
                    btnGrab.setBackgroundResource(R.drawable.shape_item_maincolor);
                    btnGrab.setText(mContext.getResources().getString(R.string.remind_me));
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                    progressbar.setVisibility(View.GONE);
                }
            }
            //点击事件
            btnGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null){
                        // A running sale opens the goods details. Otherwise remindMsgStatus
                        // decides: 2 calls onClickGrab with the item ids and row position, and any
                        // other value calls onClickCancelRemind. The listener captures this bind's
                        // item and position, and the next bind replaces it.
                        if(object.activityStatus == 20)
                            callBack.onClickGoodsDetail(object.activityId, object.goodsId);
                        else{
                            //可以抢购
                            if(object.remindMsgStatus == 2)
                                callBack.onClickGrab(object.activityId, object.goodsId, object.id, position);
                            else
                                //取消提醒
                                callBack.onClickCancelRemind(object.remindMsgId, position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier callback; passing null stops taps being forwarded.
     */
    public void setCallBack(AlarmAdapter.CallBack callBack) {
        this.callBack = callBack;
    }
}
