/*
 * Shows one paged list of the user's orders, filtered by an order type passed in through the
 * arguments, and runs per-order actions from the list rows. mDatas is the single list shared with
 * the adapter; every request callback changes it in place and then calls notifyDataSetChanged.
 * Cancel, confirm receipt and delete go through a reused HintDialog whose tag carries the row
 * position until the right button is pressed. pPageNumber is shared by load-more, refresh and the
 * request callbacks. The static UPDATE_ORDER_LSIT flag lets other code force a reload from page 1
 * on the next resume.
 */
package com.telnetec.wyshop.ui.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.dialog.ShareDialog;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.cart.PaymentOrderActivity;
import com.telnetec.wyshop.ui.order.adapter.MyOrderAdapter;
import com.telnetec.wyshop.ui.order.dto.OrderDto;
import com.telnetec.wyshop.ui.order.dto.SubmitOrderDto;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFragment extends BaseFragment {
    /**
     * Argument key under which getInstance stores the order type and firstInit reads it back.
     */
    private static final String EXTAR_KEY_ORDER_TYPE = "orderType";

    /**
     * Puts the order type in the arguments Bundle rather than a constructor parameter, because
     * Android recreates fragments through the no-argument constructor and restores only the
     * arguments.
     */
    public static MyOrderFragment getInstance(int orderType) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTAR_KEY_ORDER_TYPE, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the same list instance that was handed to the adapter, so it must only be changed in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    private MyOrderAdapter mAdapter;
    private List<OrderDto> mDatas;
    /**
     * One-based page index. Load-more increments it before the request, a failed request rolls it
     * back, and refresh or a forced reload resets it to 1.
     */
    private Integer pPageNumber = 1;
    /**
     * Sent with every list request. cancel keeps the row when this is 0, and orderFinish reloads
     * the whole list when this is -1.
     */
    private int mOrderType;

    /**
     * Each dialog is built once in init and reused. The row position is stored in its tag when it
     * is opened and read back when it is confirmed.
     */
    private HintDialog mDeleteDialog;
    private HintDialog mCancelOrderDialog;
    private HintDialog mConfirmOrderDialog;
    /**
     * Created lazily on the first share click and kept for later clicks.
     */
    private ShareDialog mShareDialog;

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void firstInit(Bundle bundle) {
        // Falls back to type 0 when the argument is absent.
        mOrderType = bundle.getInt(EXTAR_KEY_ORDER_TYPE, 0);
        getOrderList();
    }


    /**
     * Static, so it is shared by all instances. Whichever MyOrderFragment resumes first with the
     * flag set reloads page 1 and then clears it, so other instances see false and do not reload.
     */
    public static boolean UPDATE_ORDER_LSIT = false;

    @Override
    public void onResume() {
        super.onResume();
        if (UPDATE_ORDER_LSIT) {
            // The page is reset before fetching so that the success callback clears the old rows
            // instead of appending to them.
            pPageNumber = 1;
            getOrderList();
            UPDATE_ORDER_LSIT = false;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Cleared here so that a flag set before this fragment existed does not cause an extra
        // reload on its first resume.
        UPDATE_ORDER_LSIT = false;
        mDatas = new ArrayList<>();
        mAdapter = new MyOrderAdapter(mContext, mDatas);
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        int spacing = getResources().getDimensionPixelOffset(R.dimen.px20dp);
        mRvMain.addItemDecoration(new SpaceItemDecoration(0, spacing, 0, spacing, false));
        mRvMain.setAdapter(mAdapter);
        // Stays visible until the first getOrderList callback dismisses it.
        showLoading();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; fail undoes it, so the next load-more retries
                // the same page.
                pPageNumber++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pPageNumber = 1;
                getOrderList();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                OrderDto dto = mDatas.get(position);
                OrderDetailsActivity.open(mContext, mDatas.get(position).orderId);
            }
        });

        mCancelOrderDialog = new HintDialog(mContext,
                getString(R.string.cancel),
                "确定取消订单吗？",
                getString(R.string.cancel),
                getString(R.string.ok));
        mCancelOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                // The tag is the position saved by onClickCancel and is cast back to int, so it
                // must be set before show.
                int position = (int) mCancelOrderDialog.getTag();
                OrderDto dto = mDatas.get(position);
                cancel(dto.orderId, (int) mCancelOrderDialog.getTag());
            }
        });
        mConfirmOrderDialog = new HintDialog(mContext,
                "确认收货",
                "如确定已收到货，请确认收货，如未收到货，请谨慎确认。",
                "取消",
                "确定");
        mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                int position = (int) mConfirmOrderDialog.getTag();
                OrderDto dto = mDatas.get(position);
                orderFinish(dto.orderId, (int) mConfirmOrderDialog.getTag());
            }
        });

        mDeleteDialog = new HintDialog(mContext,
                "删除订单",
                "确定删除订单？",
                "取消",
                "确定");
        mDeleteDialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {

            }

            @Override
            public void onClickConfirm() {

            }

            @Override
            public void onClickRightBtn() {
                int position = (int) mDeleteDialog.getTag();
                OrderDto dto = mDatas.get(position);
                // The position captured here is the one delete removes when the server answers, so
                // the result depends on the list order staying the same in the meantime.
                delete(dto.orderId, position);
            }
        });

        mAdapter.setCallBack(new MyOrderAdapter.CallBack() {
            @Override
            public void onClickCancel(int position) {
                mCancelOrderDialog.setTag(position);
                mCancelOrderDialog.show();
            }

            @Override
            public void onClickPay(int position) {
                // Maps the order type to the mode passed on to PaymentOrderActivity: type 1 gives
                // 4, type 2 gives 5 and type 3 gives 6. Any other type does nothing.
                if (mDatas.get(position).type == 1) {
                    forward(mDatas.get(position).paySn, 4);
                } else if (mDatas.get(position).type == 2) {
                    forward(mDatas.get(position).paySn, 5);
                } else if (mDatas.get(position).type == 3) {
                    forward(mDatas.get(position).paySn, 6);
                }
            }

            @Override
            public void onClickCheckLogistics(int position) {
                // shippingType 1 opens the single-shipment tracking screen, and any other value
                // opens the shipment list. shippingType is unboxed here, so a null value throws.
                if (mDatas.get(position).shippingType.intValue() == 1) {
                    // Tracking is refused only when isJdOrder is null or 0 and there is no
                    // shipping code. For any other isJdOrder value the screen opens even without a
                    // code.
                    if ((mDatas.get(position).isJdOrder == null || mDatas.get(position).isJdOrder == 0)
                            && StringUtil.isEmpty(mDatas.get(position).shippingCode)) {
                        showToast(R.string.no_shipping_data);
                        return;
                    }
                    CheckLogisticsActivity.open(mContext,
                            mDatas.get(position).orderId,
                            mDatas.get(position).shippingCode,
                            mDatas.get(position).expressCode,
                            null,
                            mDatas.get(position).isJdOrder);
                } else {
                    CheckLogisticsListActivity.open(mContext,
                            mDatas.get(position).orderId);
                }
            }

            @Override
            public void onClickConfirmReceipt(int position) {
                mConfirmOrderDialog.setTag(position);
                mConfirmOrderDialog.show();
            }

            @Override
            public void onClickEvaluation(int position) {
                // The goods list is serialised to JSON so it can be passed to the evaluation
                // screen as a string.
                List<OrderDto.OrderGoodsListsBean> orderGoodsLists = mDatas.get(position).orderGoodsLists;
                PublishEvaluationActivity.open(mContext,
                        JsonUtil.toJson(orderGoodsLists),
                        mDatas.get(position).orderId);
            }

            @Override
            public void onClickCheckEvaluation(int position) {
                CheckEvaluationActivity.open(mContext,
                        null,
                        mDatas.get(position).orderId);
            }

            @Override
            public void onClickDel(int position) {
                mDeleteDialog.setTag(position);
                mDeleteDialog.show();
            }

            @Override
            public void onClickShare(int position) {
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(mContext);
                }
                // The nickname read from Hawk fills the share_label format. Title and image come
                // from the first goods item, so an order with an empty goods list throws
                // IndexOutOfBoundsException.
                String userName = Hawk.get("nick_name");
                OrderDto dto = mDatas.get(position);
                mShareDialog.setShareData(
                        String.format(getString(R.string.share_label), userName),
                        dto.orderGoodsLists.get(0).goodsName,
                        Http.hostH5 + "/group-detail.html?from=share&id=" + dto.groupId,
                        dto.orderGoodsLists.get(0).goodsImage);
                mShareDialog.show();
            }

            @Override
            public void onClickGroup(int position) {
                OrderDto dto = mDatas.get(position);
                // Builds the group page URL with Http.sessionId and the order's groupId as query
                // parameters.
                WebViewActivity.startActivity(mContext,
                        mContext.getString(R.string.group_detail),
                        Http.hostH5 + "/group-detail.html?sessionId=" + Http.sessionId + "&id=" + dto.groupId,
                        "",
                        false);
            }

            @Override
            public void onClickToast(int position) {
                // Passes the OrderDto itself rather than its index, so remind updates that object
                // even if rows shift before the reply arrives.
                remind(mDatas.get(position));
            }
        });
    }

    /**
     * Requests page pPageNumber for mOrderType. Page 1 replaces mDatas, and later pages append to
     * it. The size of each returned page goes to onLoad: for example, 10 rows leave load-more
     * open, while 7 rows mark the end of the data.
     */
    private void getOrderList() {
        Api.ORDER_API.getOrderList(pPageNumber, mOrderType)
                .enqueue(new CallBack<List<OrderDto>>() {
                    @Override
                    public void success(List<OrderDto> result) {
                        // A value of 1 means a first load, a refresh or a forced reload, so the
                        // old rows are dropped before the new ones are added.
                        if (pPageNumber == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        dismissLoading();
                        onLoad(result.size());
                        // Empty versus content is decided from the whole list rather than this
                        // page, so an empty later page keeps the existing rows visible.
                        if (mDatas.size() == 0) {
                            showDataEmptyView();
                        } else {
                            showContent();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                        // Rolls back the load-more increment so the same page is retried; page 1
                        // is never decremented below 1.
                        if (pPageNumber > 1) {
                            pPageNumber--;
                        }
                        // Guards against the view field having already been set to null by the
                        // binding's unbind before this reply arrived.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadMore(false);
                        }
                        if (mDatas.size() == 0) {
                            showDataEmptyView();
                        } else {
                            showContent();
                        }
                    }
                });
    }

    /**
     * On success with type 0, the row stays and its state is set to 0. For any other type, the row
     * at the position is removed from the list.
     */
    private void cancel(String orderId, int position) {
        showLoading();
        Api.ORDER_API.cancelOrder(orderId)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        if (mOrderType == 0) {
                            mDatas.get(position).state = 0;
                        } else {
                            mDatas.remove(position);
                        }
                        mAdapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    /**
     * Removes the row at the captured position on success. On failure the list is only redrawn and
     * the status message is shown.
     */
    private void delete(String orderId, int position) {
        showLoading();
        Api.ORDER_API.deleteOrder(orderId)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        dismissLoading();
                        mDatas.remove(position);
                        mAdapter.notifyDataSetChanged();
                        showToast(R.string.update_success);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        mAdapter.notifyDataSetChanged();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    /**
     * Fetches payment data for paySn and opens the payment screen with the mode chosen in
     * onClickPay. The parameter shadows the field of the same name, so the field is not touched.
     */
    private void forward(String paySn, Integer mOrderType) {
        showLoading();
        Api.ORDER_API.toPayment(paySn)
                .enqueue(new CallBack<SubmitOrderDto>() {
                    @Override
                    public void success(SubmitOrderDto result) {
                        dismissLoading();
                        PaymentOrderActivity.open(mContext, result, mOrderType);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * For type -1 the list is reloaded from page 1 and the row is kept. Otherwise the row at the
     * position is removed.
     */
    private void orderFinish(String orderId, int position) {
        showLoading();
        Api.ORDER_API.finish(orderId)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        showToast(R.string.receive_success);
                        if (-1 == mOrderType) {
                            pPageNumber = 1;
                            getOrderList();
                        } else {
                            mDatas.remove(position);
                        }
                        mAdapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    /**
     * Sets isRemind to 1 on the given object after the server accepts the reminder, then redraws
     * the list.
     */
    private void remind(OrderDto orderDto) {
        showLoading();
        Api.ORDER_API.orderRemind(orderDto.orderId)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto result) {
                        orderDto.isRemind = 1;
                        mAdapter.notifyDataSetChanged();
                        dismissLoading();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    /**
     * Called only after a successful fetch. It ends the refresh animation, and the load-more state
     * is set from the number of rows returned.
     */
    protected void onLoad(int number) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh(true);
        // a page with fewer than 10 items is the last one
        if (number < 10) {
            // In SmartRefreshLayout the arguments are delay, success and noMoreData; true as the
            // last argument stops further load-more requests.
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }

    /**
     * Marks the first order whose id matches as invoiced and redraws the list; if no order
     * matches, nothing changes. orderId on each DTO must be non-null because equals is called on
     * it.
     */
    public void refreshInvoice(String orderId, Long invoiceId) {
        for (OrderDto dto : mDatas) {
            if (dto.orderId.equals(orderId)) {
                dto.isInvoice = 1;
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
