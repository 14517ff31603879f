/*
 * Shows the shipment trace for an order: a header with carrier and waybill text above a
 * RecyclerView of trace rows. The trace either comes ready in the launch bundle (a ShippingDto, or
 * a JD list carried as JSON) or is fetched in init. It is fetched from the JD endpoint when
 * isJdOrder is 1 and from the general endpoint otherwise. onGetBundle must fill the fields before
 * init chooses a path, and the async callbacks then fill the same adapter and header views. A
 * non-empty shippingCompany is applied again after each of these steps, so it wins over the
 * computed carrier text.
 */
package com.telnetec.wyshop.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.order.adapter.CheckLogisticsAdapter;
import com.telnetec.wyshop.ui.order.dto.JdShippingDto;
import com.telnetec.wyshop.ui.order.dto.ShippingDto;

import java.util.ArrayList;
import java.util.List;

public class CheckLogisticsActivity extends BaseActivity {

    @BindView(R.id.rv_logistics)
    RecyclerView mRvLogistics;
    @BindView(R.id.sv_root)
    NestedScrollView mSvRoot;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.ll_received_root)
    LinearLayout mLlReceivedRoot;
    @BindView(R.id.ll_no_logistics_information)
    LinearLayout mLlNoLogisticsInformation;

    /**
     * Trace passed by the caller, or the result stored by shippingData on success; shipping()
     * reads it without a null check.
     */
    private ShippingDto shippingDto;

    /**
     * JD trace rows; when these come from the bundle, init renders them without a request.
     */
    private List<JdShippingDto> jdShippingDtos;

    private String shippingCode;
    private String expressCode;
    private String shippingCompany;
    /**
     * Read with getInt, so it is 0 rather than null whenever the key is absent, for example after
     * the first open overload.
     */
    private Integer isJdOrder;

    CheckLogisticsAdapter adapter;
    /**
     * List handed to the adapter; shipping() adds a placeholder row here when the trace message is
     * not "ok".
     */
    List<ShippingDto.DetailBean.DataBean> datas = new ArrayList<>();
    private static final String EXTAR_KEY_ORDER_ID = "orderId";
    private String orderId;
    /**
     * Launches with a trace that is already fetched, so init can render it without a request. The
     * JD list travels as a JSON string and is parsed back in onGetBundle with a TypeToken.
     */
    public static void open(BaseActivity activity, String orderId, ShippingDto shippingDto, String shippingCode, List<JdShippingDto> jdShippingDtos) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        bundle.putSerializable("shippingDto", shippingDto);
        bundle.putString("shippingCode", shippingCode);
        bundle.putString("jdShippingDtos", JsonUtil.toJson(jdShippingDtos));
        activity.startActivity(bundle, CheckLogisticsActivity.class);
    }

    /**
     * Carries only identifiers, so init has to fetch the trace. A null isJdOrder is passed on as 0,
     * as the order list reads it.
     */
    public static void open(BaseActivity activity, String orderId, String shippingCode, String expressCode, String shippingCompany, Integer isJdOrder) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_ORDER_ID, orderId);
        bundle.putString("shippingCode", shippingCode);
        bundle.putString("expressCode", expressCode);
        bundle.putString("shippingCompany", shippingCompany);
        bundle.putInt("isJdOrder", isJdOrder == null ? 0 : isJdOrder);
        activity.startActivity(bundle, CheckLogisticsActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // "0" is used when no order id was passed.
        orderId = bundle.getString(EXTAR_KEY_ORDER_ID,"0");
        shippingDto = (ShippingDto) bundle.getSerializable("shippingDto");
        String str = bundle.getString("jdShippingDtos");
        // Only the first open overload puts this key, so the null check keeps the second launch
        // path from parsing anything.
        if (str != null) {
            jdShippingDtos = JsonUtil.fromJson(str, new TypeToken<List<JdShippingDto>>() {
            });
        }
        shippingCode = bundle.getString("shippingCode");
        expressCode = bundle.getString("expressCode");
        shippingCompany = bundle.getString("shippingCompany");
        this.isJdOrder = bundle.getInt("isJdOrder");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.check_logistics));
        adapter = new CheckLogisticsAdapter(mContext,datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvLogistics.setLayoutManager(layoutManager);
        mRvLogistics.setHasFixedSize(true);
        mRvLogistics.setAdapter(adapter);
        // Initial header: carrier and number from the passed trace, a fixed JD label with the
        // waybill code, or the raw codes from the bundle. The branches below may overwrite it.
        if(shippingDto != null){
            tvExpressName.setText(shippingDto.detail.com);
            tvExpressNumber.setText(shippingDto.express);
        }else if(jdShippingDtos != null){
            tvExpressName.setText("京东物流");
            tvExpressNumber.setText(String.format("运单编码：%1$s",shippingCode));
        }else{
            tvExpressName.setText(shippingCode);
            tvExpressNumber.setText(expressCode);
        }
        // The received block is always shown and the no-information block always hidden, whatever
        // the lookup returns.
        mLlReceivedRoot.setVisibility(View.VISIBLE);
        mLlNoLogisticsInformation.setVisibility(View.GONE);
        // Order of choice: a passed ShippingDto, then a passed JD list, then a JD fetch when
        // isJdOrder is 1, else the general fetch. For example, open(activity, id, "SF1", "sf",
        // null, null) stores isJdOrder 0 and so reaches shippingData.
        if(shippingDto == null){
            if(jdShippingDtos != null){
                adapter.clear();
                mRvLogistics.setVisibility(View.VISIBLE);
                adapter.addAll(JdShippingDto.forList(jdShippingDtos));
                adapter.notifyDataSetChanged();
                tvExpressName.setText(String.format("配送方式：%1$s","京东物流"));
                tvExpressNumber.setText(String.format("运单编码：%1$s",shippingCode));
            }else if(isJdOrder != null && isJdOrder == 1){
               shippingJd();
            }else{
                shippingData();
            }
        }else{
            shipping();
        }

        // This runs before any network callback returns, so shipping() and shippingJd repeat the
        // override after they rewrite the header.
        if (!StringUtil.isEmpty(shippingCompany)) {
            tvExpressName.setText(shippingCompany);
        }
    }
    /**
     * Renders shippingDto into the list; callers must set it first, since detail is dereferenced
     * without a check.
     */
    private void shipping() {
        adapter.clear();
        mRvLogistics.setVisibility(View.VISIBLE);
        // Only the message "ok" counts as a usable trace. The header then shows the express field
        // and detail.nu, for example "运单编码：" followed by nu.
        if("ok".equals(shippingDto.detail.message)){
            tvExpressName.setText(String.format("配送方式：%1$s",shippingDto.express));
            tvExpressNumber.setText(String.format("运单编码：%1$s",shippingDto.detail.nu));
            adapter.addAll(shippingDto.detail.data);
            adapter.notifyDataSetChanged();
        }else{
            // Otherwise the message itself becomes a single row with an empty time, so the user
            // still sees why there is no trace.
            ShippingDto.DetailBean.DataBean data = new ShippingDto.DetailBean.DataBean();
            data.ftime="";
            data.context=shippingDto.detail.message;
            datas.add(data);
            adapter.addAll(datas);
            adapter.notifyDataSetChanged();
        }
        if (!StringUtil.isEmpty(shippingCompany)) {
            tvExpressName.setText(shippingCompany);
        }

    }
    private void shippingData(){
        showLoading();
        // Sends the order id, shipping code and express code. Success stores the result and reuses
        // shipping(), so passed and fetched traces render the same way.
        Api.ORDER_API.checkLogistics(orderId,shippingCode,expressCode) .enqueue(new CallBack<ShippingDto>() {
            @Override
            public void success(ShippingDto data) {
               shippingDto = data;
               shipping();
                dismissLoading();
            }
            @Override
            public void fail(int errorCode, String message) {
                // On failure the list stays empty and only a toast with the server message
                // appears.
                dismissLoading();
                showToast(message);
            }
        });
    }

    private void shippingJd() {
        showLoading();
        // Only the order id is sent; the header shows the shippingCode from the bundle, not a
        // value from the response.
        Api.ORDER_API.checkJdLogistics(orderId) .enqueue(new CallBack<List<JdShippingDto>>() {
            @Override
            public void success(List<JdShippingDto> data) {
                // Renders the same way as the bundled JD branch in init, after converting the rows
                // with JdShippingDto.forList.
                jdShippingDtos = data;
                adapter.clear();
                mRvLogistics.setVisibility(View.VISIBLE);
                adapter.addAll(JdShippingDto.forList(jdShippingDtos));
                adapter.notifyDataSetChanged();
                tvExpressName.setText(String.format("配送方式：%1$s","京东物流"));
                tvExpressNumber.setText(String.format("运单编码：%1$s",shippingCode));
                if (!StringUtil.isEmpty(shippingCompany)) {
                    tvExpressName.setText( shippingCompany);
                }
                dismissLoading();

            }

            @Override
            public void fail(int errorCode, String message) {
                dismissLoading();
                // Failure goes through showStatusMsg with LoginActivity, unlike the plain toast in
                // shippingData.
                showStatusMsg(errorCode, message, LoginActivity.class);
            }
        });

    }


}
