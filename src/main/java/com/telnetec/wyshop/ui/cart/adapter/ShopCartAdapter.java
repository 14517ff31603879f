/*
 * Shows the shopping cart as an expandable list in which each group is one store and each child is
 * one cart item, reading straight from the StoreCartListBean list passed in. Group clicks are
 * consumed and notifyDataSetChanged re-expands every group, so all stores stay open. Row views are
 * recycled through view holders kept in each view's tag, and every bind re-attaches listeners that
 * capture the row's current positions. Selection taps flip flags on the data objects in place.
 * Other actions go out through CallBack, while the store select icon and a successful spec change
 * call back into ShopCartFragment.
 */
package com.telnetec.wyshop.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dto.GoodsDetailsDto;
import com.telnetec.wyshop.ui.cart.ShopCartFragment;
import com.telnetec.wyshop.ui.cart.dto.StoreCartListBean;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.home.SKUDialog;
import com.telnetec.wyshop.widget.QuantityView;

import java.util.List;

public class ShopCartAdapter extends BaseExpandableListAdapter {

    /**
     * Same list object the caller passed in, not copied, so selection flags flipped here are
     * visible to the caller and its changes appear after notifyDataSetChanged.
     */
    private List<StoreCartListBean> mDatas;
    private BaseActivity mContext;
    /**
     * Optional listener; every use is null-checked, so until setCallBack is called, taps routed
     * through it do nothing.
     */
    private CallBack mCallBack;
    /**
     * One dialog shared by all rows; selectSpec overwrites its data and callback on each opening,
     * so it always acts on the last cart item chosen.
     */
    SKUDialog skuDialog;
    /**
     * Kept so notifyDataSetChanged can expand every group after a refresh.
     */
    private ExpandableListView mExpandableListView;
    /**
     * Used to recompute the total after a store toggle and to reload the cart after a spec update.
     */
    ShopCartFragment shopCartFragment;

    public ShopCartAdapter(BaseActivity mContext, ShopCartFragment fragment, ExpandableListView expandableListView, List<StoreCartListBean> datas) {
        this.mContext = mContext;
        skuDialog = new SKUDialog(this.mContext);
        this.mDatas = datas;
        this.mExpandableListView = expandableListView;
        this.shopCartFragment = fragment;
        // Hides the expand/collapse arrow, since groups never collapse.
        mExpandableListView.setGroupIndicator(null);
        // Returning true consumes the group click, so a tap on a store header never collapses it.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    /**
     * Each store's item list must be non-null; its size is the child count.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).getCartItemResultList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getCartItemResultList().get(childPosition);
    }

    /**
     * Ids are plain positions, consistent with hasStableIds returning false, so an id does not
     * follow an item across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Binds a store header with its name, its selection icon, and the actions for an invalid
     * store; a recycled view reuses the holder kept in its tag.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        // The first use inflates the header and stores its holder in the tag, so later recycles
        // skip both inflation and view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        final StoreCartListBean dto = mDatas.get(groupPosition);
        groupViewHolder.tvShopName.setText(dto.getStoreName());

        // An invalid store offers clearing and moving to collection instead of selection; both
        // branches set all three views because a recycled header may come from the other kind of
        // store.
        if (dto.isInvalid()) {
            groupViewHolder.tvCleanGoods.setVisibility(View.VISIBLE);
            groupViewHolder.moveToCollect.setVisibility(View.VISIBLE);
            groupViewHolder.ivSelect.setVisibility(View.GONE);
        } else {
            groupViewHolder.tvCleanGoods.setVisibility(View.GONE);
            groupViewHolder.moveToCollect.setVisibility(View.GONE);
            groupViewHolder.ivSelect.setVisibility(View.VISIBLE);
        }

        if (dto.getSelected()) {
            groupViewHolder.ivSelect.setImageResource(R.drawable.e0_btn_choose_s);
        } else {
            groupViewHolder.ivSelect.setImageResource(R.drawable.e0_btn_choose_n);
        }

        // Listeners are replaced on each bind so a recycled header reports this groupPosition, not
        // the one it was first built for.
        groupViewHolder.moveToCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onClickCollectGoods(groupPosition);
                }
            }
        });
        groupViewHolder.tvCleanGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onClickClearInvalid(groupPosition);
                }
            }
        });
        groupViewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips only the store's own flag; the refresh redraws and re-expands all groups,
                // and the fragment then recomputes the total from the updated data.
                dto.setSelected(!dto.getSelected());
                notifyDataSetChanged();
                shopCartFragment.calculateTotalPrice();
            }
        });
        return convertView;
    }

    /**
     * Binds one cart-item row by deciding in sequence which parts are shown; later steps override
     * visibility set by earlier ones, so the order of the steps matters.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopcart_child, null);
            mHolder = new ChildViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ChildViewHolder) convertView.getTag();
        }

        // A recycled row may still have its swipe menu open from the item it showed before;
        // closing it at once keeps that state off this item.
        mHolder.swipeMenuLayout.quickClose();
        // Divider only under a store's last item: with three items, child 2 shows it and children
        // 0 and 1 hide it.
        if (childPosition == mDatas.get(groupPosition).getCartItemResultList().size() - 1) {
            mHolder.mViewDivider.setVisibility(View.VISIBLE);
        } else {
            mHolder.mViewDivider.setVisibility(View.GONE);
        }

        StoreCartListBean parentDto = mDatas.get(groupPosition);
        final StoreCartListBean.CartItemResultListBean childDto = parentDto.getCartItemResultList().get(childPosition);

        //失效商品
        if (parentDto.isInvalid()) {
            // Items of an invalid store hide selection, spec, price, quantity, limit and promotion
            // views and show the invalid label instead.
            mHolder.mTvInvalid.setVisibility(View.VISIBLE);
            mHolder.mCbSelect.setVisibility(View.GONE);
            mHolder.mTvGoodsNameSub.setVisibility(View.GONE);
            mHolder.mTvPrice.setVisibility(View.GONE);
            mHolder.mQvCount.setVisibility(View.GONE);
            mHolder.mTvLimitCount.setVisibility(View.GONE);
            mHolder.mTvPromotionsTip.setVisibility(View.GONE);
        } else {
            mHolder.mTvInvalid.setVisibility(View.GONE);
            mHolder.mCbSelect.setVisibility(View.VISIBLE);
            mHolder.mTvGoodsNameSub.setVisibility(View.VISIBLE);
            mHolder.mTvPrice.setVisibility(View.VISIBLE);
            mHolder.mQvCount.setVisibility(View.VISIBLE);
            // A maxNum of 0 hides the activity and limit views here, but both are decided again
            // further down.
            if (childDto.getMaxNum() == 0) {
                mHolder.activityRoot.setVisibility(View.GONE);
                mHolder.mTvLimitCount.setVisibility(View.GONE);
            } else {
                mHolder.activityRoot.setVisibility(View.VISIBLE);
                mHolder.mTvLimitCount.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.e(childDto.getSelected() + "=====" + childDto.getCartId());
        if (childDto.getSelected()) {
            mHolder.mCbSelect.setImageResource(R.drawable.e0_btn_choose_s);
        } else {
            mHolder.mCbSelect.setImageResource(R.drawable.e0_btn_choose_n);
        }
        //图片
        GlideUtil.loadPicture(childDto.getGoodsImage(), mHolder.mIvPicture);

        // Sets activityRoot here, but the activity-type chain below sets it in every branch, so
        // only the title text survives from this step.
        if (StringUtil.isEmpty(childDto.getActivityTitle())) {
            mHolder.activityRoot.setVisibility(View.GONE);
        } else {
            mHolder.activityRoot.setVisibility(View.VISIBLE);
            mHolder.activityTip.setText(childDto.getActivityTitle());
        }
        // Final say on activityRoot and the promotion tip: type 20 shows both, types 10 and 30
        // show only the tip with their own text, and any other type hides both.
        if (childDto.getActivityType() == 10) {
            mHolder.activityRoot.setVisibility(View.GONE);
            mHolder.mTvPromotionsTip.setVisibility(View.VISIBLE);
            mHolder.mTvPromotionsTip.setText(R.string.seck_chat);
        } else if (childDto.getActivityType() == 20) {
            mHolder.activityRoot.setVisibility(View.VISIBLE);
            mHolder.mTvPromotionsTip.setVisibility(View.VISIBLE);
            mHolder.mTvPromotionsTip.setText(R.string.promis_chat);
        } else if (childDto.getActivityType() == 30) {
            mHolder.activityRoot.setVisibility(View.GONE);
            mHolder.mTvPromotionsTip.setVisibility(View.VISIBLE);
            mHolder.mTvPromotionsTip.setText(R.string.group_chat);
        } else {
            mHolder.activityRoot.setVisibility(View.GONE);
            mHolder.mTvPromotionsTip.setVisibility(View.GONE);
        }


        mHolder.mTvGoodsName.setText(childDto.getGoodsName());
        mHolder.mTvGoodsNameSub.setText(childDto.getSpecInfo());
        // Limit text follows activityDesc alone, overriding the maxNum and invalid checks above:
        // an empty description hides it, and any other description is shown.
        if (StringUtil.isEmpty(childDto.getActivityDesc())) {
            mHolder.mTvLimitCount.setVisibility(View.GONE);
        } else {
            mHolder.mTvLimitCount.setVisibility(View.VISIBLE);
            mHolder.mTvLimitCount.setText(childDto.getActivityDesc());
        }
        // Pay price passed through StringUtil.to2Decimal and prefixed with the yen sign.
        mHolder.mTvPrice.setText(String.format("¥%s", StringUtil.to2Decimal(childDto.getGoodsPayPrice())));
        // Limit and count come from this item on every bind, replacing whatever the recycled row
        // showed before.
        mHolder.mQvCount.setMaxNum(childDto.getMaxNum());
        mHolder.mQvCount.setNum(childDto.getGoodsNum());

        // Picture and name both open goods details through the same callback.
        mHolder.mIvPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.detailGoods(groupPosition, childPosition);
                }
            }
        });
        mHolder.mTvGoodsName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.detailGoods(groupPosition, childPosition);
                }
            }
        });

        // The swipe menu's action deletes this item through the callback.
        mHolder.rlCancelCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.deleteGoods(groupPosition, childPosition);
                }
            }
        });
        // Plus and minus steps both report the new quantity through onQuantityChange, while a
        // typed value goes to onClickEditQuantity instead.
        mHolder.mQvCount.setCallBack(new QuantityView.CallBack() {
            @Override
            public void add(int quantity) {
                if (mCallBack != null) {
                    mCallBack.onQuantityChange(groupPosition, childPosition, quantity);
                }
            }

            @Override
            public void sub(int quantity) {
                if (mCallBack != null) {
                    mCallBack.onQuantityChange(groupPosition, childPosition, quantity);
                }
            }

            @Override
            public void edit(int quantity) {
                if (mCallBack != null) {
                    mCallBack.onClickEditQuantity(groupPosition, childPosition, quantity);
                }
            }
        });
        mHolder.mCbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the callback runs, so the listener already sees the new
                // state; this listener does not change the icon itself.
                childDto.setSelected(!childDto.getSelected());
                if (mCallBack != null) {
                    mCallBack.onClickSelectedGoods(groupPosition, childPosition);
                }
            }
        });

        // Tapping the spec text fetches the goods' specs and opens the SKU dialog for this cart
        // item. The loading indicator is dismissed on both outcomes; a failure shows its message.
        mHolder.mTvGoodsNameSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.showLoading();
                Api.SHOP_CART_API.goodsSpec(childDto.getGoodsId()).enqueue(new com.library.http.CallBack<GoodsDetailsDto.DetailInfoDto>() {
                    @Override
                    public void success(GoodsDetailsDto.DetailInfoDto data) {
                        mContext.dismissLoading();
                        selectSpec(childDto.getCartId(), data);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        mContext.dismissLoading();
                        mContext.showToast(msg);
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Loads the fetched goods into the shared SKU dialog, wires its actions to this cartId, then
     * shows it. The add action sends updateSpec with the spec id chosen in the dialog, and on
     * success the fragment reloads the whole cart so the new spec and price appear. The buy-now
     * action leaves the cart and opens the goods page with the goods and activity ids.
     */
    private void selectSpec(String cartId, GoodsDetailsDto.DetailInfoDto infoDto) {
        skuDialog.setData(infoDto.getGoodsImage(), infoDto.getSpecItemList(), infoDto.getProducts(), infoDto.getMaxNumBuy());
        skuDialog.setCallBack(new SKUDialog.CallBack() {
            @Override
            public void addCart(String id, String spec, String price, Long stock) {
                mContext.showLoading();
                Api.SHOP_CART_API.updateSpec(cartId, id).enqueue(new com.library.http.CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        mContext.dismissLoading();
                        mContext.showToast(R.string.update_success);
                        shopCartFragment.getCartData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        mContext.dismissLoading();
                        mContext.showToast(msg);
                    }
                });
            }

            @Override
            public void payNow(String id, String spec, String price, Long stock, boolean is_activity) {
                GoodsDetailsActivity.open(mContext, infoDto.getGoodsId(), infoDto.getActivityId(), null);
            }

            @Override
            public void comfirm(String id, String spec, String price, Long stock) {

            }

            @Override
            public void selectSkuData(String data) {

            }
        });
        // Goods with an activity id show the activity price, no market price, and mode 3;
        // otherwise the store and market prices with mode 1.
        if (infoDto.getActivityId() != null) {
            skuDialog.showCart(StringUtil.to2Decimal(infoDto.getActivityPrice()), null, 3);
        } else {
            skuDialog.showCart(StringUtil.to2Decimal(infoDto.getStorePrice()), StringUtil.to2Decimal(infoDto.getMarketPrice()), 1);
        }

    }


    /**
     * Child rows are not selectable list items, so taps reach only the per-view listeners set in
     * getChildView.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Every refresh re-expands all groups; together with the consumed group click, this keeps
     * every store open after data changes.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (int i = 0; i < mDatas.size(); i++) {
            mExpandableListView.expandGroup(i);
        }
    }

    /**
     * The listeners read this field at tap time, so replacing it redirects later events, including
     * those from rows already bound.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }


    //=================ViewHolder===========

    class GroupViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_clean_goods)
        TextView tvCleanGoods;
        @BindView(R.id.btn_get_coupon)
        Button btnGetCoupon;
        @BindView(R.id.move_to_collect)
        Button moveToCollect;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        /**
         * ButterKnife.bind fills the annotated fields from the header view, which getGroupView
         * relies on immediately after construction.
         */
        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.tv_invalid)
        TextView mTvInvalid;
        @BindView(R.id.cb_select)
        ImageView mCbSelect;
        @BindView(R.id.iv_picture)
        ImageView mIvPicture;
        @BindView(R.id.tv_promotions_tip)
        TextView mTvPromotionsTip;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_goods_name_sub)
        TextView mTvGoodsNameSub;
        @BindView(R.id.tv_limit_count)
        TextView mTvLimitCount;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.qv_count)
        QuantityView mQvCount;
        @BindView(R.id.view_divider)
        View mViewDivider;
        @BindView(R.id.activity_tip)
        TextView activityTip;
        @BindView(R.id.activity_root)
        LinearLayout activityRoot;
        @BindView(R.id.rl_cancelCollection)
        RelativeLayout rlCancelCollection;
        @BindView(R.id.swipe)
        SwipeMenuLayout swipeMenuLayout;


        /**
         * ButterKnife.bind fills the annotated fields from the item view before getChildView reads
         * any of them.
         */
        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //=======================Callback===============

    public interface CallBack {

        void onClickSupplementGoods(int groupPosition);

        void onClickCollectGoods(int groupPosition);

        /**
         * Receives a quantity typed in by the user, as opposed to the step changes sent to
         * onQuantityChange.
         */
        void onClickEditQuantity(int groupPosition, int childPosition, int quantity);

        void onQuantityChange(int groupPosition, int childPosition, int quantity);

        /**
         * Called after the item's selected flag has already been toggled on the data object.
         */
        void onClickSelectedGoods(int groupPosition, int childPosition);

        void onClickClearInvalid(int groupPosition);

        /**
         * Fired from the swipe menu's action view.
         */
        void deleteGoods(int groupPosition, int childPosition);

        void detailGoods(int groupPosition, int childPosition);
    }
}
