/*
 * Runs the order checkout screen. It is opened either with cart ids or with the parameters of a
 * single buy-now item, and all of them are read back in onGetBundle. init and every later change
 * of address or coupon call checkout, which asks the server to price the order; doCheckOut stores
 * the resulting CheckoutDto in checkoutDto and redraws the address, per-store rows, coupon,
 * promotion, points and totals from it. The coupon dialog, the points toggle, checkTrue and
 * submitOrder all read checkoutDto, so each needs a successful checkout first. submitOrder sends
 * the current choices and opens the payment screen.
 */
package com.telnetec.wyshop.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.library.widget.NListView;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.dialog.SelectCouponDialog;
import com.telnetec.wyshop.dialog.adapter.SelectCouponAdapter;
import com.telnetec.wyshop.ui.cart.adapter.SettlementAdapter;
import com.telnetec.wyshop.ui.cart.dto.CheckCouponParamter;
import com.telnetec.wyshop.ui.cart.dto.CheckoutDto;
import com.telnetec.wyshop.ui.cart.dto.CouponSettle;
import com.telnetec.wyshop.ui.cart.dto.StoreCartListBean;
import com.telnetec.wyshop.ui.order.ApplyInvoiceActivity;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;
import com.telnetec.wyshop.ui.user.VerifyTrueNameActivity;
import com.telnetec.wyshop.ui.user.dto.AddressListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算页面
 */

public class OrderSettlementActivity extends BaseActivity {

    /**
     * Bundle keys shared by both open methods and onGetBundle; any key an opener leaves out falls
     * back to the defaults in onGetBundle.
     */
    private static final String EXTAR_KEY_CARTIDS = "cartIds";
    private static final String EXTAR_KEY_GOODS_ID = "goodsId";
    private static final String EXTAR_KEY_STORE_ID = "storeId";
    private static final String EXTAR_KEY_SPEC_ID = "specId";
    private static final String EXTAR_KEY_ACTIVITY_GOODS_ID = "activityGoodsId";
    private static final String EXTAR_KEY_ACTIVITY_SPEC_ID = "activitySpecId";
    private static final String EXTAR_KEY_ACTIVITY_ID = "activityId";
    private static final String EXTAR_KEY_COUNT = "count";

    private static final String EXTAR_KEY_GROUP_ORDER_ID = "groupOrderId";
    private static final String EXTAR_KEY_GROUP_TYPE = "groupType";

    private static final String EXTAR_KEY_GOODS_TYPE = "goodsType";

    /**
     * Cart entry point: only cart ids and goods type are stored, so storeId, goodsId and the other
     * buy-now keys read back as empty strings or 0.
     */
    public static void open(BaseActivity activity, String cartIds, Integer goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_CARTIDS, cartIds);
        bundle.putInt(EXTAR_KEY_GOODS_TYPE, goodsType);
        activity.startActivity(bundle, OrderSettlementActivity.class);
    }

    /**
     * Buy-now entry point: no cart ids are stored, so mCartIds starts empty and checkout takes the
     * buyNow path. count, groupType and goodsType are unboxed by putLong and putInt, so each must
     * be non-null.
     */
    public static void open(BaseActivity activity, String storeId, String activityId, String activityGoodsId, String activitySpecId, String goodsId,
                            String specId, String groupOrderId, Long count, Integer groupType, Integer goodsType) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_STORE_ID, storeId);
        bundle.putString(EXTAR_KEY_ACTIVITY_ID, activityId);
        bundle.putString(EXTAR_KEY_ACTIVITY_GOODS_ID, activityGoodsId);
        bundle.putString(EXTAR_KEY_ACTIVITY_SPEC_ID, activitySpecId);
        bundle.putString(EXTAR_KEY_GOODS_ID, goodsId);
        bundle.putString(EXTAR_KEY_SPEC_ID, specId);

        bundle.putString(EXTAR_KEY_GROUP_ORDER_ID, groupOrderId);
        bundle.putLong(EXTAR_KEY_COUNT, count);
        bundle.putInt(EXTAR_KEY_GROUP_TYPE, groupType);
        bundle.putInt(EXTAR_KEY_GOODS_TYPE, goodsType);

        activity.startActivity(bundle, OrderSettlementActivity.class);
    }

    @BindView(R.id.btn_add_shipping_address)
    Button mBtnAddShippingAddress;

    @BindView(R.id.tv_shipping_address)
    TextView mTvShippingAddress;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;

    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;

    @BindView(R.id.iv_address_more)
    ImageView mIvAddressMore;

    @BindView(R.id.tv_tv_shipping_user)
    TextView mTvTvShippingUser;
    @BindView(R.id.ll_discount_root)
    LinearLayout mLlDiscountRoot;

    @BindView(R.id.btn_submit)
    BGButton mBtnSubmit;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.point_status)
    ToggleButton pointStatus;
    @BindView(R.id.ll_point_root)
    LinearLayout llPointRoot;
    @BindView(R.id.ll_shipping_address)
    LinearLayout mLlShippingAddress;
    @BindView(R.id.lv_goods)
    NListView lvGoods;
    @BindView(R.id.tv_promise_discount)
    TextView tvPromiseDiscount;
    @BindView(R.id.ll_promise_root)
    LinearLayout llPromiseRoot;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;


    /**
     * One row per store in the checkout result, each row bound by getGoodsView.
     */
    private QuickAdapter goodsAdapter;

    private SelectCouponDialog mSelectCouponDialog;
    /**
     * Null until the address screen returns or a checkout result carries an address; submitOrder
     * refuses to submit while it is null and the result has no address id.
     */
    private String addressId = null;
    /**
     * Set only from the coupon dialog; the added "not use coupon" entry sets it to an empty
     * string.
     */
    private String couponId;
    private String couponActivity;
    /**
     * Empty for buy-now until the buyNow response returns cart ids; after that checkout uses the
     * cart path.
     */
    private String mCartIds;

    private String goodsId;
    private String storeId;
    private String specId;
    private String activityGoodsId;
    private String activitySpecId;
    private String activityId;
    private String groupOrderId;
    private Long count;
    private Integer groupType;
    private Integer goodsType;
    /**
     * Latest server result, null until the first checkout succeeds; doCheckOut copies the typed
     * notes from it before replacing it.
     */
    private CheckoutDto checkoutDto;
    /**
     * Null until the invoice screen returns a result; 0 means no invoice was chosen.
     */
    private Long invoiceId;
    /**
     * Only ever set to true in this class, so once any item carries an activity id the coupon row
     * stays hidden for the rest of the screen's life.
     */
    private Boolean hasActivity = false;


    /**
     * Missing keys become empty strings or 0, which is how checkout tells the cart flow (non-empty
     * mCartIds) from the buy-now flow.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        mCartIds = bundle.getString(EXTAR_KEY_CARTIDS, "");
        storeId = bundle.getString(EXTAR_KEY_STORE_ID, "");
        activityId = bundle.getString(EXTAR_KEY_ACTIVITY_ID, "");
        activityGoodsId = bundle.getString(EXTAR_KEY_ACTIVITY_GOODS_ID, "");
        activitySpecId = bundle.getString(EXTAR_KEY_ACTIVITY_SPEC_ID, "");
        goodsId = bundle.getString(EXTAR_KEY_GOODS_ID, "");
        specId = bundle.getString(EXTAR_KEY_SPEC_ID, "");
        groupOrderId = bundle.getString(EXTAR_KEY_GROUP_ORDER_ID, "");
        count = bundle.getLong(EXTAR_KEY_COUNT, 0);
        groupType = bundle.getInt(EXTAR_KEY_GROUP_TYPE, 0);
        goodsType = bundle.getInt(EXTAR_KEY_GOODS_TYPE, 0);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(R.string.settle);
        // The invoice row is shown only for goods type 4; every other type hides it.
        if (goodsType != 4) {
            llInvoice.setVisibility(View.GONE);
        }
        // The adapter delegates each store row to getGoodsView, which builds that store's nested
        // item list and note field.
        goodsAdapter = new QuickAdapter<StoreCartListBean>(mContext, R.layout.item_settlement_group) {
            @Override
            protected void convert(BaseAdapterHelper helper, StoreCartListBean item) {
                getGoodsView(helper, item);
            }
        };
        lvGoods.setAdapter(goodsAdapter);
        // First pricing request; the page stays empty until it succeeds, and a failure closes the
        // screen through showHintToast.
        checkout(true, 1);
    }

    /**
     * The address button and the address row open the same picker with request code 20008, and the
     * invoice row uses 20009; both codes are matched in onActivityResult.
     */
    @OnClick({R.id.btn_add_shipping_address, R.id.ll_shipping_address, R.id.ll_discount_root, R.id.btn_submit, R.id.ll_invoice, R.id.point_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_shipping_address:
                SelectShippingAddressActivity.open(mContext, 20008);
                break;
            case R.id.ll_shipping_address:
                SelectShippingAddressActivity.open(mContext, 20008);
                break;
            case R.id.ll_discount_root:
                loadCoupon();
                break;
            case R.id.btn_submit:
                // checkTrue shows its own dialog when it fails, so a failed check only stops the
                // submit.
                if (checkTrue())
                    submitOrder();
                break;
            case R.id.ll_invoice:
                ApplyInvoiceActivity.open(mContext, null, 20009);
                break;
            case R.id.point_status:
                // Checked subtracts the points value from the order amount and formats it with
                // to2Decimal, e.g. 100.0 minus 5.5 shows "¥94.50"; unchecked shows getOrderAmount
                // as returned.
                if (pointStatus.isChecked()) {
                    Double money = checkoutDto.getOrderAmount() - checkoutDto.getRewardPointPrice();
                    mTvTotalAmount.setText(String.format("¥%s", StringUtil.to2Decimal(money)));
                } else {
                    mTvTotalAmount.setText(String.format("¥%s", checkoutDto.getOrderAmount()));
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current address and invoice stay as they
        // are.
        if (resultCode != Activity.RESULT_OK) return;
        // Shows the chosen address at once and then re-prices with the new addressId; doCheckOut
        // later overwrites addressId and these labels if the result carries an address.
        if (requestCode == 20008) {
            AddressListDto.AddressDto addressDto = (AddressListDto.AddressDto) data.getSerializableExtra("address");
            mTvShippingAddress.setText(addressDto.areaInfo + addressDto.address);
            mTvTvShippingUser.setText(addressDto.name + addressDto.mobPhone);
            addressId = addressDto.addressId;
            checkout(true, 1);
        } else if (requestCode == 20009) {
            if (data != null) {
                // The invoice screen returns its id under "invoceId"; 0 or no data at all both
                // show the "no invoice" label and set invoiceId to 0.
                invoiceId = data.getLongExtra("invoceId", 0);
                if (invoiceId == 0)
                    tvInvoice.setText(R.string.invoce_not_today);
                else
                    tvInvoice.setText(data.getStringExtra("invoceSn"));
            } else {
                invoiceId = 0L;
                tvInvoice.setText(R.string.invoce_not_today);
            }
        }
    }

    /**
     * Builds a JSON object of store notes keyed by store id, e.g. store "s1" with note "hi" and
     * store "s2" with no note give {"s1" : "hi"}. With no notes at all, orderMessages stays the
     * empty string instead of "{}".
     */
    private void submitOrder() {
        String msg = "";
        String orderMessages = msg;
        boolean isMsg = false;
        for (StoreCartListBean orderBean : checkoutDto.getCartOrderVoList()) {
            if (!StringUtil.isEmpty(orderBean.getMessage())) {
                isMsg = true;
                // escape the note so it stays a valid JSON string value
                String note = orderBean.getMessage().replace("\\", "\\\\").replace("\"", "\\\"")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // The first note opens the list and each later one is appended after a comma, so
                // the object never gets a leading or trailing comma.
                msg = StringUtil.isEmpty(msg) ? String.format("\"%1$s\" : \"%2$s\"", orderBean.getStoreId(), note)
                        : msg + "," + String.format("\"%1$s\" : \"%2$s\"", orderBean.getStoreId(), note);
            }
        }

        if (isMsg) {
            orderMessages = String.format("{%1$s}", msg);
        }
        // Either an address picked on this screen or one supplied by the last checkout result is
        // enough to go on.
        if (addressId == null && (checkoutDto.getAddress() == null || StringUtil.isEmpty(checkoutDto.getAddress().getAddressId()))) {
            showToast("请添加收货地址");
            return;
        }

        // The server receives 1 when points are to be spent and 0 otherwise, matching the total
        // shown by the toggle.
        int rewardPointStatus = (pointStatus.isChecked()) ? 1 : 0;
        showLoading();
        Api.ORDER_API.submitOrder(mCartIds, orderMessages, addressId, couponId, couponActivity, null, invoiceId, rewardPointStatus, activityId, activityGoodsId, activitySpecId, groupOrderId, groupType, 1).enqueue(new CallBack<SubmitOrderDto>() {
            @Override
            public void success(SubmitOrderDto order) {
                dismissLoading();
                // Marks the cart as changed, since the submitted items leave it, before handing
                // the order to the payment screen and closing this one.
                ShopCartFragment.UPDATE_CART = true;
                PaymentOrderActivity.open(mContext, order, goodsType);
                finishSimple();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Builds the coupon dialog once and caches it, so later taps show the same list even after a
     * re-price changed the amounts. The request lists every item of every store with its goods id,
     * payable amount and count, serialised to JSON.
     */
    private void loadCoupon() {
        if (mSelectCouponDialog == null) {
            //获取优惠券
            List<CheckCouponParamter> items = new ArrayList<>();
            for (StoreCartListBean storeCartListBean : checkoutDto.getCartOrderVoList()) {
                for (StoreCartListBean.CartItemResultListBean listBean : storeCartListBean.getCartItemResultList()) {
                    CheckCouponParamter item = new CheckCouponParamter();
                    item.setGoodsId(listBean.getGoodsId());
                    item.setGoodsAmount(listBean.getGoodsPayAmount());
                    item.setGoodsNum(listBean.getGoodsNum());
                    items.add(item);
                }
            }
            showLoading();
            String cardList = JsonUtil.toJson(items);
            Api.SHOP_CART_API.getCoupons(cardList).enqueue(new CallBack<List<CouponSettle>>() {
                @Override
                public void success(List<CouponSettle> couponSettleList) {
                    dismissLoading();
                    // A "not use coupon" entry with an empty coupon id is appended only when
                    // coupons exist, so an empty list shows no entries at all.
                    if (couponSettleList.size() > 0) {
                        CouponSettle c = new CouponSettle();
                        c.setCouponName(getString(R.string.not_use_coupon));
                        c.setCouponId("");
                        couponSettleList.add(c);
                    }
                    mSelectCouponDialog = new SelectCouponDialog(mContext, couponSettleList);
                    mSelectCouponDialog.setCallBack(new SelectCouponAdapter.CallBack() {
                        @Override
                        public void onClickItem(CouponSettle couponSettle) {
                            mTvDiscount.setText(couponSettle.getCouponName());
                            couponId = couponSettle.getCouponId();
                            couponActivity = couponSettle.getActivityId();
                            // Re-prices with the chosen coupon; the result's coupon name and
                            // saving then replace the label set just above.
                            checkout(true, 1);
                            mSelectCouponDialog.dismiss();
                        }
                    });
                    mSelectCouponDialog.show();
                }

                @Override
                public void fail(int code, String msg) {
                    dismissLoading();
                    showToast(msg);
                }
            });
        } else {
            mSelectCouponDialog.show();
        }
    }


    private void getGoodsView(BaseAdapterHelper helper, final StoreCartListBean item) {

        // Each store row gets a fresh nested RecyclerView adapter holding only that store's items.
        SettlementAdapter adapter = new SettlementAdapter(item.getCartItemResultList());

        RecyclerView rv = (RecyclerView) helper.getView(R.id.rv_main);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);


        // A null or zero fee both show the "no shipping" text; any other value is shown with two
        // decimals.
        if (item.getShippingFee() != null && item.getShippingFee() != 0) {
            ((TextView) helper.getView(R.id.tv_delivery_method_amount)).setText(String.format(getString(R.string.shipping_label), StringUtil.to2Decimal(item.getShippingFee())));
        } else {
            ((TextView) helper.getView(R.id.tv_delivery_method_amount)).setText(R.string.no_shipping);
        }


        ((TextView) helper.getView(R.id.tv_shop_name)).setText(item.getStoreName());
        ((TextView) helper.getView(R.id.tv_goods_count)).setText(String.format(getString(R.string.goods_num), "" + item.getTotalNum()));
        ((TextView) helper.getView(R.id.tv_order_price)).setText(String.format("%s", StringUtil.to2Decimal(item.getOrderTotalPrice())));

        TextView etNotes = (TextView) helper.getView(R.id.et_order_notes);
        // Rows are recycled, so the watcher of the store this view showed before is removed first;
        // otherwise the setText below would write this store's note into the old store's bean.
        Object oldWatcher = etNotes.getTag(R.id.et_order_notes);
        if (oldWatcher instanceof TextWatcher) {
            etNotes.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etNotes.setText(item.getMessage());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is kept on the store bean, which is where submitOrder and doCheckOut
                // read the note from.
                item.setMessage(s.toString());
            }
        };
        // Kept on the view under its own id so the next bind of this view can find and remove it.
        etNotes.setTag(R.id.et_order_notes, watcher);
        etNotes.addTextChangedListener(watcher);

    }

    /**
     * Prices the order: with no cart ids it calls buyNow with the single item's parameters,
     * otherwise checkout with the cart ids, coupon and address. The checkout argument is passed to
     * the server as is, and every call in this class passes 1.
     */
    private void checkout(final boolean isRefresh, int checkout) {
        showLoading();
        if (StringUtil.isEmpty(mCartIds)) {
            Api.SHOP_CART_API.buyNow(storeId, activityId, activityGoodsId, activitySpecId, goodsId, specId, groupOrderId, count, isRefresh, groupType, addressId).enqueue(new CallBack<CheckoutDto>() {
                @Override
                public void success(CheckoutDto dataResultInfo) {
                    // Keeps the cart ids created for the buy-now item, so later re-prices after
                    // choosing a coupon or address take the cart branch.
                    mCartIds = dataResultInfo.getCartIds();
                    doCheckOut(dataResultInfo, isRefresh);
                    dismissLoading();
                }

                @Override
                public void fail(int code, String msg) {
                    dismissLoading();
                    showHintToast(msg);
                }
            });
        } else {
            Api.SHOP_CART_API.checkout(mCartIds, couponId, couponActivity, checkout, "", addressId).enqueue(new CallBack<CheckoutDto>() {
                @Override
                public void success(CheckoutDto dataResultInfo) {
                    doCheckOut(dataResultInfo, isRefresh);
                    dismissLoading();
                }

                @Override
                public void fail(int code, String msg) {
                    dismissLoading();
                    showHintToast(msg);
                }
            });
        }


    }

    /**
     * Every button of this dialog closes the screen, so a failed pricing request never leaves a
     * half-filled checkout page.
     */
    private void showHintToast(String msg) {
        HintDialog dialog = new HintDialog(mContext, "", msg, "确认");
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickConfirm() {
                finish();
            }

            @Override
            public void onClickLeftBtn() {
                finish();
            }

            @Override
            public void onClickRightBtn() {
                finish();
            }
        });
        dialog.show();
    }

    private void doCheckOut(CheckoutDto checkoutDto, boolean isRefresh) {
        // A new checkout brings new store rows, so the notes typed so far move over to them.
        if (this.checkoutDto != null) {
            for (StoreCartListBean oldStore : this.checkoutDto.getCartOrderVoList()) {
                for (StoreCartListBean newStore : checkoutDto.getCartOrderVoList()) {
                    if (CheckUtil.checkEqual(oldStore.getStoreId(), newStore.getStoreId())) {
                        newStore.setMessage(oldStore.getMessage());
                    }
                }
            }
        }
        this.checkoutDto = checkoutDto;
        if (checkoutDto.getAddress() != null) {
            mLlShippingAddress.setVisibility(View.VISIBLE);
            mIvAddressMore.setVisibility(View.VISIBLE);
            mTvTvShippingUser.setVisibility(View.VISIBLE);
            mBtnAddShippingAddress.setVisibility(View.GONE);

            // An address in the result always overrides addressId, including one just picked in
            // onActivityResult.
            addressId = checkoutDto.getAddress().getAddressId();
            mTvShippingAddress.setText(checkoutDto.getAddress().getAreaInfo() + checkoutDto.getAddress().getAddress());
            mTvTvShippingUser.setText(String.format("%s %s", StringUtil.omitString(checkoutDto.getAddress().getName(), 5), checkoutDto.getAddress().getMobPhone()));
        } else {
            mLlShippingAddress.setVisibility(View.GONE);
            mBtnAddShippingAddress.setVisibility(View.VISIBLE);
        }
        // The address row is re-enabled after each result, even while it is hidden.
        mLlShippingAddress.setEnabled(true);


        //设置商品数据
        goodsAdapter.clear();
        // The inner break only ends the current store's loop; later stores are still scanned,
        // which does not change the outcome once the flag is set.
        for (StoreCartListBean storeCartListBean : checkoutDto.getCartOrderVoList()) {
            for (StoreCartListBean.CartItemResultListBean listBean : storeCartListBean.getCartItemResultList()) {
                if (listBean.getActivityId() != null) {
                    hasActivity = true;
                    break;
                }
            }
        }
        if (hasActivity)
            mLlDiscountRoot.setVisibility(View.GONE);

        // Re-adding the rows rebinds every store, and getGoodsView restores each note from its
        // bean.
        goodsAdapter.addAll(checkoutDto.getCartOrderVoList());

        //设置优惠券信息
        if (isRefresh) {
            // An empty coupon name means no coupon applies; otherwise the saving is shown, e.g.
            // price 10 and name "X" give "省10元：X".
            if (StringUtil.isEmpty(checkoutDto.getCouponName())) {
                mTvDiscount.setText(getString(R.string.not_use_coupon));
            } else {
                mTvDiscount.setText(String.format("省%s元：%s", checkoutDto.getCouponPrice(), checkoutDto.getCouponName()));
            }
        }

        // The promotion row appears only when the result carries a promotion price.
        if (checkoutDto.getPromoPrice() != null) {
            llPromiseRoot.setVisibility(View.VISIBLE);
            tvPromiseDiscount.setText(StringUtil.to2Decimal(checkoutDto.getPromoPrice()));
        } else {
            llPromiseRoot.setVisibility(View.GONE);
        }

        // The points row is hidden when the result offers 0 or no points; otherwise it shows the
        // total points, the points used and their money value.
        if (checkoutDto.getRewardPoint() == null || checkoutDto.getRewardPoint() == 0) {
            llPointRoot.setVisibility(View.GONE);
        } else {
            tvPoint.setText(String.format(getString(R.string.point_consume), "" + checkoutDto.getTotalPoint(), "" + checkoutDto.getRewardPoint(), StringUtil.to2Decimal(checkoutDto.getRewardPointPrice())));
            llPointRoot.setVisibility(View.VISIBLE);
        }
        // The toggle is reset on every result so it matches the total below, which never includes
        // the points deduction.
        pointStatus.setChecked(false);

        mTvAmountTip.setText(String.format(getString(R.string.total_pay), "" + checkoutDto.getGoodsNum()));
        mTvAmount.setText(String.format("¥%s", checkoutDto.getOrderAmount()));
        mTvTotalAmount.setText(String.format("¥%s", checkoutDto.getOrderAmount()));

        // A result that was not a refresh triggers one refreshed checkout, but only if checkTrue
        // passes.
        if (!isRefresh && checkTrue()) {
            checkout(true, 1);
        }
    }

    private boolean checkTrue() {
        // Blocks when getTrue is null, or when it is false and goodsType is not 4; e.g. false with
        // goodsType 4 passes. The right button opens VerifyTrueNameActivity with the current
        // value, and the method returns false at once.
        if (checkoutDto.getTrue() == null || (!checkoutDto.getTrue() && goodsType != 4)) {
            HintDialog mConfirmOrderDialog = new HintDialog(mContext, getString(R.string.to_true_toast), "", getString(R.string.cancel), getString(R.string.to_true));
            mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
                @Override
                public void onClickLeftBtn() {
                    mConfirmOrderDialog.dismiss();
                }

                @Override
                public void onClickRightBtn() {
                    VerifyTrueNameActivity.open(mContext, checkoutDto.getTrue(), "", "");
                }

                @Override
                public void onClickConfirm() {

                }
            });
            mConfirmOrderDialog.show();
            return false;
        }
        return true;

    }
}
