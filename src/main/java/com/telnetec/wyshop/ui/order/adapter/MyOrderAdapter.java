/*
 * Renders orders as rows of item_my_order. Each row shows one inflated sub-view per goods item, a
 * status text, the goods count and payment total, and action buttons chosen by the order's numeric
 * state. Every bind first hides all buttons and then reveals only those the state allows, so a
 * recycled row carries nothing over from an earlier order. Taps are routed by view id to the
 * CallBack given to setCallBack, passing the row position stored in each button's tag. The invoice
 * button instead opens an activity itself. While no callback is set, every tap is ignored.
 */
package com.telnetec.wyshop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.PriceTextView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ui.order.ApplyInvoiceActivity;
import com.telnetec.wyshop.ui.order.ListInvoiceActivity;
import com.telnetec.wyshop.ui.order.dto.OrderDto;

import java.util.List;

public class MyOrderAdapter extends RecyclerAdapter<OrderDto> {

    /**
     * Receiver of action taps. It may stay null, and then every button tap, including the invoice
     * button, does nothing.
     */
    private CallBack mCallBack;
    private LayoutInflater mInflater;
    /**
     * Corner radius in pixels for the goods thumbnails, read once from the px10dp dimension.
     */
    private int px10;

    public MyOrderAdapter(Context context, List<OrderDto> data) {
        super(data, R.layout.item_my_order);
        // The inflater is kept from the constructor's context because goods sub-views are inflated
        // in getGoodsView, outside any holder.
        mInflater = LayoutInflater.from(context);
        px10 = context.getResources().getDimensionPixelOffset(R.dimen.px10dp);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<OrderDto> {
        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.tv_order_status)
        TextView mTvOrderStatus;
        @BindView(R.id.ll_goods_root)
        LinearLayout mLlGoodsRoot;
        @BindView(R.id.tv_goods_count)
        TextView mTvGoodsCount;
        @BindView(R.id.tv_order_price)
        PriceTextView mTvOrderPrice;
        @BindView(R.id.btn_cancel_order)
        BGButton mBtnCancelOrder;
        @BindView(R.id.btn_pay)
        BGButton mBtnPay;
        @BindView(R.id.btn_check_logistics)
        BGButton mBtnCheckLogistics;
        @BindView(R.id.btn_check_evaluation)
        BGButton mBtnCheckEvaluation;
        @BindView(R.id.btn_del)
        BGButton mBtnDel;
        @BindView(R.id.btn_confirm_receipt)
        BGButton mBtnConfirmReceipt;
        @BindView(R.id.btn_evaluation)
        BGButton mBtnEvaluation;
        @BindView(R.id.btn_toast)
        BGButton mBtnToast;
        @BindView(R.id.ll_btn_root)
        LinearLayout mLlBtnRoot;

        @BindView(R.id.share_friends)
        BGButton shareFriends;
        @BindView(R.id.group_detail)
        BGButton groupDetail;

        @BindView(R.id.btn_apply_ticket)
        BGButton btnApplyTicket;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void build(OrderDto order, int position) {

            mTvStoreName.setText(order.storeName);
            // Old goods views are removed first; without this, a recycled row would append this
            // order's goods after those of the previous order. orderGoodsLists must be non-null.
            mLlGoodsRoot.removeAllViews();
            for (int i = 0; i < order.orderGoodsLists.size(); i++) {
                mLlGoodsRoot.addView(getGoodsView(order.orderGoodsLists.get(i),order));
            }
            // Every button and the button container are reset to hidden, so the switch below only
            // has to turn on what the state needs.
            mLlBtnRoot.setVisibility(View.GONE);
            mBtnCancelOrder.setVisibility(View.GONE);
            mBtnPay.setVisibility(View.GONE);
            mBtnCheckLogistics.setVisibility(View.GONE);
            mBtnConfirmReceipt.setVisibility(View.GONE);
            mBtnEvaluation.setVisibility(View.GONE);
            mBtnCheckEvaluation.setVisibility(View.GONE);
            mBtnDel.setVisibility(View.GONE);
            shareFriends.setVisibility(View.GONE);
            groupDetail.setVisibility(View.GONE);
            mBtnToast.setVisibility(View.GONE);
            btnApplyTicket.setVisibility(View.GONE);

            // The handled states are 0, 10, 15, 20, 25, 30, 40 and 50. Any other value sets no
            // status text, so a recycled row keeps its old text, and the buttons stay hidden
            // unless the group rule below applies.
            switch (order.state) {
                case 0:
                    mTvOrderStatus.setText(R.string.order_cancel);
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnDel.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    mTvOrderStatus.setText("待买家付款");
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCancelOrder.setVisibility(View.VISIBLE);
                    mBtnPay.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    // groupLackNum is unboxed here, so it must be non-null in this state. The
                    // count is passed as a string into the group_ing format; for example, 2 fills
                    // the slot with "2".
                    mTvOrderStatus.setText(String.format(mContext.getResources().getString(
                            R.string.group_ing), "" + order.groupLackNum.intValue()));
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    shareFriends.setVisibility(View.VISIBLE);
                    groupDetail.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    mTvOrderStatus.setText("买家已付款");
                    mBtnToast.setVisibility(View.VISIBLE);
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    // Only orders with type 1 get the invoice button. Its label is show_ticket
                    // when isInvoice is 1 and apply_ticket otherwise, and the click handler later
                    // picks the activity to open by comparing against this label.
                    if (order.type == 1) {
                        if (order.isInvoice == 1) {
                            btnApplyTicket.setText(R.string.show_ticket);
                        } else {
                            btnApplyTicket.setText(R.string.apply_ticket);
                        }
                        btnApplyTicket.setVisibility(View.VISIBLE);
                    }
                    // A null or zero isRemind leaves the reminder button active. Any other value
                    // shows it greyed with color_66 and disabled, so it cannot be tapped.
                    if (order.isRemind != null && order.isRemind != 0) {
                        mBtnToast.setText(R.string.toast_before);
                        mBtnToast.setUnClickStyle(false);
                        mBtnToast.setTextColor(mContext.getResources().getColor(R.color.color_66));
                        mBtnToast.setEnabled(false);
                    } else {
                        mBtnToast.setText(R.string.toast);
                        mBtnToast.setUnClickStyle(true);
                        mBtnToast.setTextColor(mContext.getResources().getColor(R.color.main_color));
                        mBtnToast.setEnabled(true);
                    }
                    break;
                case 25:
                    // This state sets only the status text, and the button container stays hidden
                    // unless the orderType rule below reveals it.
                    mTvOrderStatus.setText("清关中");
                    break;
                case 30:
                    mTvOrderStatus.setText("卖家已发货");
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnCheckLogistics.setVisibility(View.VISIBLE);
                    mBtnConfirmReceipt.setVisibility(View.VISIBLE);
                    if(order.type == 1) {
                        if (order.isInvoice == 1) {
                            btnApplyTicket.setText(R.string.show_ticket);
                        } else {
                            btnApplyTicket.setText(R.string.apply_ticket);
                        }
                        btnApplyTicket.setVisibility(View.VISIBLE);
                    }
                    break;
                case 40:
                    if(order.type == 1) {
                        if (order.isInvoice == 1) {
                            btnApplyTicket.setText(R.string.show_ticket);
                        } else {
                            btnApplyTicket.setText(R.string.apply_ticket);
                        }
                        btnApplyTicket.setVisibility(View.VISIBLE);
                    }
                    // Both branches show the same status text. An evaluateState of 1 offers
                    // viewing the evaluation, and any other value offers writing one.
                    if (order.evaluateState == 1) {
                        mTvOrderStatus.setText("交易成功");
                        mLlBtnRoot.setVisibility(View.VISIBLE);
                        mBtnCheckLogistics.setVisibility(View.VISIBLE);
                        mBtnCheckEvaluation.setVisibility(View.VISIBLE);
                    } else {
                        mTvOrderStatus.setText("交易成功");
                        mLlBtnRoot.setVisibility(View.VISIBLE);
                        mBtnCheckLogistics.setVisibility(View.VISIBLE);
                        mBtnEvaluation.setVisibility(View.VISIBLE);
                    }
                    break;
                case 50:
                    mTvOrderStatus.setText("交易关闭");
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    mBtnDel.setVisibility(View.VISIBLE);
                    break;
            }

            // For orderType 1, every state above 15 also shows the group detail button on top of
            // what the switch chose, for example 25, which otherwise shows no buttons. State 15
            // already shows it from the switch.
            if(order.orderType == 1) {
                if(order.state > 15) {
                    mLlBtnRoot.setVisibility(View.VISIBLE);
                    groupDetail.setVisibility(View.VISIBLE);
                }
            }

            // goodsNum goes into the %s slot through its string form, so a null count prints as
            // "null" instead of failing.
            mTvGoodsCount.setText(String.format("共%s件商品 总计:", order.goodsNum));
            mTvOrderPrice.setText(StringUtil.to2Decimal(order.payment));

            // The tags hold the position of this bind, and the shared listener reads them back.
            // They must be refreshed on every bind, or a recycled button would report the row it
            // showed before.
            mBtnCancelOrder.setTag(position);
            mBtnPay.setTag(position);
            mBtnCheckLogistics.setTag(position);
            mBtnConfirmReceipt.setTag(position);
            mBtnEvaluation.setTag(position);
            mBtnCheckEvaluation.setTag(position);
            mBtnDel.setTag(position);
            btnApplyTicket.setTag(position);
            groupDetail.setTag(position);
            shareFriends.setTag(position);
            mBtnToast.setTag(position);
            mBtnCancelOrder.setOnClickListener(mListener);
            mBtnPay.setOnClickListener(mListener);
            mBtnCheckLogistics.setOnClickListener(mListener);
            mBtnConfirmReceipt.setOnClickListener(mListener);
            mBtnEvaluation.setOnClickListener(mListener);
            shareFriends.setOnClickListener(mListener);
            groupDetail.setOnClickListener(mListener);
            mBtnCheckEvaluation.setOnClickListener(mListener);
            mBtnDel.setOnClickListener(mListener);
            btnApplyTicket.setOnClickListener(mListener);
            mBtnToast.setOnClickListener(mListener);
        }

        /**
         * One listener per holder serves all eleven buttons and dispatches on the tapped view's
         * id.
         */
        private View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every dispatched button receives an Integer tag in build, which this cast
                // requires.
                int tag = (int) v.getTag();
                if (mCallBack == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.btn_cancel_order:
                        mCallBack.onClickCancel(tag);
                        break;
                    case R.id.btn_pay:
                        mCallBack.onClickPay(tag);
                        break;
                    case R.id.btn_check_logistics:
                        mCallBack.onClickCheckLogistics(tag);
                        break;
                    case R.id.btn_confirm_receipt:
                        mCallBack.onClickConfirmReceipt(tag);
                        break;
                    case R.id.btn_evaluation:
                        mCallBack.onClickEvaluation(tag);
                        break;
                    case R.id.share_friends:
                        mCallBack.onClickShare(tag);
                        break;
                    case R.id.group_detail:
                        mCallBack.onClickGroup(tag);
                        break;
                    case R.id.btn_check_evaluation:
                        mCallBack.onClickCheckEvaluation(tag);
                        break;
                    case R.id.btn_del:
                        mCallBack.onClickDel(tag);
                        break;
                    case R.id.btn_apply_ticket:
                        // The choice rests on the button's current label. The apply_ticket text
                        // opens the invoice application screen, and any other label opens the
                        // invoice list. Both receive the order id of the tagged row and the
                        // request code 20009. mContext must be a BaseActivity for these casts.
                        if(mContext.getResources().getString(R.string.apply_ticket)
                                .equals(btnApplyTicket.getText().toString())) {
                            ApplyInvoiceActivity.open((BaseActivity)mContext, mData.get(tag).orderId, 20009);
                        } else {
                            ListInvoiceActivity.open((BaseActivity)mContext,
                                    mData.get(tag).orderId, 20009);
                        }
                        break;
                    case R.id.btn_toast:
                        mCallBack.onClickToast(tag);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Builds the sub-view for one line item, filled with its image, name, spec, price and
     * quantity. It shows an after-sales label only when the order state is 40.
     */
    private View getGoodsView(OrderDto.OrderGoodsListsBean goods,OrderDto order) {
        // Inflating with a null parent ignores the layout params of the XML root, and addView then
        // gives the sub-view the container's default params.
        View innerView = mInflater.inflate(R.layout.item_my_order_goods, null);
        ImageView pictureIV = innerView.findViewById(R.id.iv_picture);
        TextView nameTV = innerView.findViewById(R.id.tv_goods_name);
        TextView specInfoTV = innerView.findViewById(R.id.tv_specinfo);
        TextView priceTV = innerView.findViewById(R.id.tv_goods_price);
        TextView countTV = innerView.findViewById(R.id.tv_goods_count);
        TextView afterSalesStatusTV = innerView.findViewById(R.id.tv_after_sales_status);
        GlideUtil.loadRoundPicture(goods.goodsImage, pictureIV, px10, new CenterCrop(), R.drawable.default_image);
        nameTV.setText(goods.goodsName);
        // Concatenating with "" turns a null spec into the text "null" instead of throwing.
        specInfoTV.setText("" + goods.specInfo);
        priceTV.setText(String.format("¥%s", StringUtil.to2Decimal(goods.goodsPrice)));
        countTV.setText(String.format("x%s", goods.quantity));

        if(order.state == 40) {
            // A refundState of null, 0 or 2 hides the label. A value of 1 shows refund_ing and 3
            // shows refund_success. Any other value still shows the label, but with the text the
            // layout gives it, since neither branch sets one.
            if (goods.refundState == null || goods.refundState == 0 || goods.refundState == 2) {
                afterSalesStatusTV.setVisibility(View.GONE);
            } else {
                if (goods.refundState == 1) {
                    afterSalesStatusTV.setText(mContext.getString(R.string.refund_ing));
                } else if (goods.refundState == 3) {
                    afterSalesStatusTV.setText(mContext.getString(R.string.refund_success));
                }
                afterSalesStatusTV.setVisibility(View.VISIBLE);
            }
        } else {
            afterSalesStatusTV.setVisibility(View.GONE);
        }

        return innerView;
    }

    /**
     * The listeners read this field on each tap, so a callback set or replaced after binding takes
     * effect on the very next tap.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Each method receives the adapter position that the last bind stored in the tapped button's
     * tag.
     */
    public interface CallBack {

        void onClickCancel(int position);

        void onClickPay(int position);

        void onClickShare(int position);

        void onClickGroup(int position);

        void onClickCheckLogistics(int position);

        void onClickConfirmReceipt(int position);

        void onClickEvaluation(int position);

        void onClickCheckEvaluation(int position);

        void onClickDel(int position);

        void onClickToast(int position);
    }
}
