/*
 * Shows the user's shopping cart as an expandable list of store groups, each holding cart items,
 * and lets the user select, re-quantify, delete, collect and check out items. The cart is fetched
 * from the server into mCartDatas, the one list instance the adapter also holds, so every change
 * edits that list in place and then calls notifyDataSetChanged. Adapter callbacks lead to
 * cartUpdate, cartRemove and collectGoods; on success, cartUpdate and cartRemove reload through
 * getCartData, which ends in calculateTotalPrice to refresh the totals and the select-all box.
 * Checkout counts the selected items by goods type, then either opens settlement directly or goes
 * through a confirmation or type-picker dialog. init must run before any other method, because it
 * creates the list, the adapter and the dialogs they use.
 */
package com.telnetec.wyshop.ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.NExpandableListView;
import com.library.widget.TipLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.SelectGoodsTypeDialog;
import com.telnetec.wyshop.ui.cart.adapter.ShopCartAdapter;
import com.telnetec.wyshop.ui.cart.dto.ShopCartDto;
import com.telnetec.wyshop.ui.cart.dto.StoreCartListBean;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCartFragment extends BaseFragment {
    /**
     * Static flag read in onResume: when any code sets it to true, the next resume clears it and
     * reloads the cart once.
     */
    public static Boolean UPDATE_CART = false;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.btn_right)
    Button mBtnRight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.lv_goods)
    NExpandableListView mLvGoods;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_not_shipping_fee)
    TextView mTvNotShippingFee;
    @BindView(R.id.btn_settlement)
    BGButton mBtnSettlement;
    @BindView(R.id.btn_del)
    BGButton mBtnDel;
    /**
     * Set on each click of btn_right from the delete button's visibility before the toggle, so it
     * is true while the fragment is in edit mode.
     */
    private boolean mIsEdit;
    /**
     * Created once in init and handed to the adapter, so it is only cleared, refilled or trimmed,
     * never reassigned; reassigning it would leave the adapter showing a stale list.
     */
    private List<StoreCartListBean> mCartDatas;
    private ShopCartAdapter mCartAdapter;
    @BindView(R.id.ll_price_root)
    LinearLayout mLlPriceRoot;
    @BindView(R.id.tv_discounted_price)
    TextView mTvDiscountedPrice;
    @BindView(R.id.fl_empty)
    FrameLayout mFlEmpty;
    /**
     * Reused for every clear request; its tag carries the group position set in
     * onClickClearInvalid and read back in cartRemove.
     */
    private HintDialog mClearInvalidDialog;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Holds the last successful cart response, stored in getCartData's success callback.
     */
    ShopCartDto shopCartDto;
    private Integer pPageNumber = 1;
    private SelectGoodsTypeDialog selectGoodsTypeDialog;
    /**
     * Built lazily on first use by showBaosui and showNoback, then shown again on later calls.
     */
    private HintDialog confirmSubmit, confirmBackup;


    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With arguments, the back arrow is made visible only when "from" is 1 (the default is 2),
        // and any other value leaves the layout's own visibility; without arguments it is hidden.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            int from = arguments.getInt("from", 2);
            if (from == 1) {
                mRootView.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            }
        } else {
            mRootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
        }
        mViewStatusBar.setVisibility(View.GONE);
        // Shows a zero total until the first load runs calculateTotalPrice.
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(0)));
        mCartDatas = new ArrayList<>();

        // The cast requires the hosting activity to be a BaseActivity, otherwise it throws; the
        // adapter receives the shared mCartDatas list, so its group and child positions index into
        // that list.
        mCartAdapter = new ShopCartAdapter(((BaseActivity) getActivity()), this, mLvGoods, mCartDatas);
        mLvGoods.setAdapter(mCartAdapter);
        mClearInvalidDialog = new HintDialog(mContext, "", getString(R.string.ok_clean_carts_dispear), getString(R.string.cancel), getString(R.string.ok));
        // This loading indicator is dismissed in both the success and the fail branch of
        // getCartData.
        showLoading();
        getCartData();
        // Only pull-to-refresh is active; onLoadMore is never triggered because load-more is
        // disabled here.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pPageNumber = 1;
                getCartData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        mLvGoods.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition selects the store group and childPosition the item inside it;
                // returning false leaves the click unconsumed for the list's default handling.
                StoreCartListBean.CartItemResultListBean product = mCartDatas.get(groupPosition).getCartItemResultList().get(childPosition);
                GoodsDetailsActivity.open(mContext, product.getGoodsId(), product.getActivityId(), null);
                return false;
            }
        });

        mCartAdapter.setCallBack(new ShopCartAdapter.CallBack() {
            @Override
            public void onClickEditQuantity(int parentPosition, int childPosition, int newQuantity) {

            }

            @Override
            public void onClickSelectedGoods(int parentPosition, int childPosition) {
                // The adapter has already toggled the item, so the totals and the select-all state
                // are recomputed before the redraw.
                calculateTotalPrice();
                mCartAdapter.notifyDataSetChanged();
            }

            @Override
            public void onQuantityChange(int parentPosition, int childPosition, int newQuantity) {
                StoreCartListBean.CartItemResultListBean product = mCartDatas.get(parentPosition).getCartItemResultList().get(childPosition);
                // The quantity goes to the server first; the local item changes only in
                // cartUpdate's success callback.
                cartUpdate(parentPosition, childPosition, product, newQuantity);
            }

            @Override
            public void deleteGoods(int parentPosition, int childPosition) {
                StoreCartListBean.CartItemResultListBean product = mCartDatas.get(parentPosition).getCartItemResultList().get(childPosition);
                // Passing the item's own cart id makes cartRemove skip collecting the selected ids
                // and delete only this item.
                cartRemove(false, product.getCartId());
            }

            /**
             * 进入商品详情
             */
            @Override
            public void detailGoods(int parentPosition, int childPosition) {
                StoreCartListBean.CartItemResultListBean product = mCartDatas.get(parentPosition).getCartItemResultList().get(childPosition);
                GoodsDetailsActivity.open(mContext, product.getGoodsId(), product.getActivityId(), null);
            }

            @Override
            public void onClickSupplementGoods(int parentPosition) {
            }

            @Override
            public void onClickClearInvalid(int parentPosition) {
                // The position rides on the dialog, so the right button can call cartRemove(true,
                // null) and cartRemove can find which group to clear.
                mClearInvalidDialog.setTag(parentPosition);
                mClearInvalidDialog.show();
            }

            @Override
            public void onClickCollectGoods(int parentPosition) {
                collectGoods(parentPosition);
            }
        });
        mClearInvalidDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickRightBtn() {
                // With isClearInvalid true and no id, cartRemove gathers every cart id of the
                // group stored in the dialog tag.
                cartRemove(true, null);
            }

            @Override
            public void onClickConfirm() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before the fetch, so one set triggers exactly one reload.
        if (UPDATE_CART) {
            UPDATE_CART = false;
            getCartData();
        }
    }

    @OnClick({R.id.cb_all, R.id.btn_settlement, R.id.btn_right, R.id.btn_del, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_del:
                // A null id makes cartRemove join the ids of all selected items across every
                // group, or show a toast if none is selected.
                cartRemove(false, null);
                break;
            case R.id.btn_right:
                // The toggle enters edit mode when the delete button is hidden, swapping the
                // settlement button for the delete button; a second click swaps them back.
                mIsEdit = mBtnDel.getVisibility() == View.GONE;
                if (mIsEdit) {
                    mBtnRight.setText("完成");
                    mBtnDel.setVisibility(View.VISIBLE);
                    mBtnSettlement.setVisibility(View.GONE);
                } else {
                    mBtnRight.setText("编辑");
                    mBtnDel.setVisibility(View.GONE);
                    mBtnSettlement.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.cb_all:
                // The checkbox has already changed state when the click arrives, and that new
                // state is copied to every item in every group, invalid groups included;
                // calculateTotalPrice then recomputes the box from valid groups only.
                boolean isSelected = mCbAll.isChecked();
                for (StoreCartListBean parent : mCartDatas) {
                    for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                        child.setSelected(isSelected);
                    }
                }
                mCartAdapter.notifyDataSetChanged();
                calculateTotalPrice();
                break;
            case R.id.btn_settlement:
                // Counts the selected items of goods types 4, 5 and 6, skipping groups whose
                // storeId is "-1"; other types are not counted. Two selected type-4 items and one
                // type-6 item give normal=2, noBack=0, baoSui=1, which falls through to the picker
                // dialog.
                int normal = 0;
                int noBack = 0;
                int baoSui = 0;

                for (StoreCartListBean parent : mCartDatas) {
                    for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                        if (child.getSelected() && !"-1".equals(parent.getStoreId())) {
                            if (child.getGoodsType() == 4) {
                                normal++;
                            } else if (child.getGoodsType() == 5) {
                                noBack++;
                            } else if (child.getGoodsType() == 6) {
                                baoSui++;
                            }
                        }
                    }
                }

                // Only type 4 is selected, so its ids from valid groups are joined with a trailing
                // comma, for example "11,12,", and passed to settlement with type 4.
                if (normal > 0 && noBack == 0 && baoSui == 0) {
                    StringBuilder cartNos = new StringBuilder();
                    for (StoreCartListBean parent : mCartDatas) {
                        for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                            if (child.getSelected() && child.getGoodsType() == 4 && !parent.isInvalid()) {
                                cartNos.append(child.getCartId()).append(",");
                            }
                        }
                    }
                    OrderSettlementActivity.open(mContext, cartNos.toString(), 4);
                } else if (normal == 0 && noBack > 0 && baoSui == 0) {
                    showNoback();
                } else if (normal == 0 && noBack == 0 && baoSui > 0) {
                    showBaosui();
                } else {
                    // This branch covers mixed types and also the case where all three counts are
                    // zero. The dialog and its callback are built once, but the callback reads
                    // mCartDatas when a type is picked, and setGoodsNum refreshes the counts
                    // before each show.
                    if (selectGoodsTypeDialog == null) {
                        selectGoodsTypeDialog = new SelectGoodsTypeDialog(mContext);
                        selectGoodsTypeDialog.setCallBack(new SelectGoodsTypeDialog.CallBack() {
                            @Override
                            public void select(final int goodsType) {
                                // Picking 6 or 5 leads on to the matching confirmation dialog; any
                                // other type joins the selected ids of that type from valid
                                // groups.
                                if (goodsType == 6) {
                                    showBaosui();
                                } else if (goodsType == 5) {
                                    showNoback();
                                } else {
                                    StringBuilder cartNos = new StringBuilder();
                                    for (StoreCartListBean parent : mCartDatas) {
                                        for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                                            if (child.getSelected() && goodsType == child.getGoodsType() && !parent.isInvalid()) {
                                                cartNos.append(child.getCartId()).append(",");
                                            }
                                        }
                                    }
                                    // When no selected item of the picked type is found, a toast
                                    // is shown and settlement is not opened.
                                    if (StringUtil.isEmpty(cartNos.toString())) {
                                        dismissLoading();
                                        showToast("没有选中的商品");
                                        return;
                                    }
                                    OrderSettlementActivity.open(mContext, cartNos.toString(), goodsType);
                                }
                            }
                        });
                    }
                    selectGoodsTypeDialog.setGoodsNum(normal, noBack, baoSui);
                    selectGoodsTypeDialog.show();
                }
                break;
        }
    }

    /**
     * Shows the type-6 confirmation dialog, building it on first use. Its right button joins the
     * ids of the selected type-6 items in valid groups, reading mCartDatas at click time, and
     * opens settlement with type 6; the left button only dismisses it.
     */
    private void showBaosui() {

        if (confirmSubmit == null) {
            confirmSubmit = new HintDialog(mContext, "", getString(R.string.baosuic_toast), getString(R.string.cancel), getString(R.string.settle));
            confirmSubmit.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    confirmSubmit.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    StringBuilder cartNos = new StringBuilder();
                    for (StoreCartListBean parent : mCartDatas) {
                        for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                            if (child.getSelected() && 6 == child.getGoodsType() && !parent.isInvalid()) {
                                cartNos.append(child.getCartId()).append(",");
                            }
                        }
                    }
                    OrderSettlementActivity.open(mContext, cartNos.toString(), 6);
                }

                @Override
                public void onClickConfirm() {

                }
            });
        }
        confirmSubmit.show();
    }

    /**
     * The type-5 version of showBaosui: the right button joins the ids of the selected type-5
     * items in valid groups and opens settlement with type 5.
     */
    private void showNoback() {

        if (confirmBackup == null) {
            confirmBackup = new HintDialog(mContext, "", getString(R.string.noback_toast), getString(R.string.cancel), getString(R.string.settle));
            confirmBackup.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    confirmBackup.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    StringBuilder cartNos = new StringBuilder();
                    for (StoreCartListBean parent : mCartDatas) {
                        for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                            if (child.getSelected() && 5 == child.getGoodsType() && !parent.isInvalid()) {
                                cartNos.append(child.getCartId()).append(",");
                            }
                        }
                    }
                    OrderSettlementActivity.open(mContext, cartNos.toString(), 5);
                }

                @Override
                public void onClickConfirm() {

                }
            });
        }
        confirmBackup.show();
    }

    /**
     * Sums price times quantity over the selected items of groups that are not invalid, while
     * totalNum counts selected lines, not units. Items at 12.5 x 2 and 3 x 1, both selected, give
     * ¥28.00 and a count of 2. Select-all stays true unless a valid item is unselected, so an
     * empty cart leaves the box checked.
     */
    public void calculateTotalPrice() {
        double totalPrice = 0.0;
        int totalNum = 0;
        Boolean isSelectAll = true;
        for (StoreCartListBean parent : mCartDatas) {
            if (!parent.isInvalid()) {
                for (StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                    if (child.getSelected()) {
                        totalPrice += child.getGoodsPayPrice() * child.getGoodsNum();
                        totalNum++;
                    } else {
                        isSelectAll = false;
                    }
                }
            }
        }
        mBtnSettlement.setText(String.format("结算(%s)", totalNum));
        mBtnDel.setText(String.format("删除(%s)", totalNum));
        mTvTotalPrice.setText(String.format("¥%s", StringUtil.to2Decimal(totalPrice)));
        mCbAll.setChecked(isSelectAll);
    }

    /**
     * Requests the whole cart (the argument is null) and replaces the contents of mCartDatas with
     * the store groups in the response. Both branches dismiss the loading indicator and finish the
     * refresh, so neither the spinner nor the pull header stays up; on failure the previous list
     * stays on screen.
     */
    public void getCartData() {
        Api.SHOP_CART_API
                .cartList(null)
                .enqueue(new CallBack<ShopCartDto>() {
                    @Override
                    public void success(ShopCartDto shopCartDto) {
                        dismissLoading();
                        mRefreshLayout.finishRefresh();
                        ShopCartFragment.this.shopCartDto = shopCartDto;
                        mCartDatas.clear();
                        mCartDatas.addAll(shopCartDto.getStoreCartList());

                        mCartAdapter.notifyDataSetChanged();
                        // Toggles between the empty view and the list, then recomputes the totals
                        // for the new data.
                        if (mCartDatas.size() == 0) {
                            mFlEmpty.setVisibility(View.VISIBLE);
                            mLvGoods.setVisibility(View.GONE);
                        } else {
                            mFlEmpty.setVisibility(View.GONE);
                            mLvGoods.setVisibility(View.VISIBLE);
                        }
                        calculateTotalPrice();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        mRefreshLayout.finishRefresh();
                        showToast(msg);
                    }
                });
    }

    /**
     * Sends the new quantity along with the item's cart and activity ids; the positions are
     * captured so the success callback can patch the same list entry.
     */
    private void cartUpdate(final int parentPosition, final int childPosition, final StoreCartListBean.CartItemResultListBean product, final int newQuantity) {
        showLoading();
        Api.SHOP_CART_API.update(product.getCartId(), newQuantity, null, product.getActivityId(), product.getActivityGoodsId(), product.getActivitySpecId())
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto entity) {
                        // The local quantity is patched for an immediate redraw, then the full
                        // reload replaces the whole list with the server's data.
                        mCartDatas.get(parentPosition).getCartItemResultList().get(childPosition).setGoodsNum(newQuantity);
                        mCartAdapter.notifyDataSetChanged();
                        dismissLoading();
                        getCartData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                        // The model quantity was not changed, so the redraw shows the item's
                        // stored quantity again.
                        mCartAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 收藏商品到我的收藏
     */
    private void collectGoods(final int position) {
        // Sends the cart id of every item in the group, selected or not, joined with a trailing
        // comma such as "7,8,", with 1 as the second argument; the local cart is left unchanged.
        showLoading();
        StringBuffer cardIds = new StringBuffer();
        for (StoreCartListBean.CartItemResultListBean bean : mCartDatas.get(position).getCartItemResultList()) {
            cardIds.append(bean.getCartId()).append(",");
        }
        Api.SHOP_CART_API.moveCollect(cardIds.toString(), 1)
                .enqueue(new CallBack<String>() {
                    @Override
                    public void success(String data) {
                        dismissLoading();
                        showToast(R.string.collect_success);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }


    /**
     * A non-null cId is sent as given. Otherwise the ids come from the group stored in the dialog
     * tag when isClearInvalid is true, or from every selected item in any group, and an empty
     * result shows a toast and returns before any request.
     */
    private void cartRemove(final boolean isClearInvalid, final String cId) {
        showLoading();
        String cartIds = cId;
        if (cartIds == null) {
            StringBuilder cardNos = new StringBuilder();
            if (isClearInvalid) {
                // The tag was set in onClickClearInvalid just before the dialog was shown; the
                // cast unboxes it to the group position.
                int position = (int) mClearInvalidDialog.getTag();
                for (StoreCartListBean.CartItemResultListBean obj : mCartDatas.get(position).getCartItemResultList()) {
                    cardNos.append(obj.getCartId()).append(",");
                }
            } else {
                for (StoreCartListBean parent : mCartDatas) {
                    for (final StoreCartListBean.CartItemResultListBean child : parent.getCartItemResultList()) {
                        if (child.getSelected()) {
                            cardNos.append(child.getCartId()).append(",");
                        }
                    }
                }
            }
            if (StringUtil.isEmpty(cardNos.toString())) {
                dismissLoading();
                showToast("没有选中的商品");
                return;
            }
            cartIds = cardNos.toString();
        }

        // Copied into a final local so the anonymous callback can compare cart ids against the
        // exact string that was sent.
        final String finalCartIds = cartIds;
        Api.SHOP_CART_API
                .remove(cartIds)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        // On a clear request, the success branch removes the list's final group
                        // before the redraw.
                        if (isClearInvalid) {
                            mCartDatas.remove(mCartDatas.size() - 1);
                            mCartAdapter.notifyDataSetChanged();
                        } else {
                            // Iterators are used so items and groups can be removed during the
                            // loop without a ConcurrentModificationException. An item is dropped
                            // only when its cart id equals the whole string sent, as with a
                            // single-item delete, and a group left with no items is dropped too.
                            for (Iterator<StoreCartListBean> parentIt = mCartDatas.iterator(); parentIt.hasNext(); ) {
                                StoreCartListBean parent = parentIt.next();
                                for (Iterator<StoreCartListBean.CartItemResultListBean> childIt = parent.getCartItemResultList().iterator(); childIt.hasNext(); ) {
                                    StoreCartListBean.CartItemResultListBean child = childIt.next();
                                    if (finalCartIds.equals(child.getCartId())) {
                                        childIt.remove();
                                    }
                                }
                                if (parent.getCartItemResultList().size() == 0) {
                                    parentIt.remove();
                                }
                            }
                            mCartAdapter.notifyDataSetChanged();
                            // The empty view is updated at once, since the reload below only
                            // corrects it when its own request returns.
                            if (mCartDatas.size() == 0) {
                                mFlEmpty.setVisibility(View.VISIBLE);
                                mLvGoods.setVisibility(View.GONE);
                            } else {
                                mFlEmpty.setVisibility(View.GONE);
                                mLvGoods.setVisibility(View.VISIBLE);
                            }
                        }
                        dismissLoading();
                        // After any successful removal, the cart is reloaded so the list and the
                        // totals match the server.
                        getCartData();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

}
