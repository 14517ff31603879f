/*
 * Invoice detail screen for one order. open() starts it for a result with the order id, and
 * onGetBundle stores that id. init sets the title and fetches the invoice. The success callback
 * fills the five text views and keeps the PDF address, which a later tap on the invoice row opens
 * through an ACTION_VIEW intent. A failed fetch dismisses loading and hands the code and message
 * to showStatusMsg, with LoginActivity as the target class.
 */
package com.telnetec.wyshop.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.api.Api;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.order.dto.InvoiceDto;

public class ListInvoiceActivity extends BaseActivity {

    private String orderId;
    /**
     * Set only by a successful fetch. Until then it stays null, so tapping the invoice row does
     * nothing before data arrives.
     */
    private String pdfLink;

    public static void open(BaseActivity activity, String orderId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        activity.startForResult(bundle, requestCode, ListInvoiceActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Read without a default, so orderId is null if the caller did not supply the extra.
        orderId = bundle.getString("orderId");
    }

    @BindView(R.id.ticket_title)
    TextView ticketTitle;
    @BindView(R.id.ticket_money)
    TextView ticketMoney;
    @BindView(R.id.ticket_label)
    TextView ticketLabel;
    @BindView(R.id.ticket_time)
    TextView ticketTime;
    @BindView(R.id.status)
    TextView status;

    @Override
    protected void init(Bundle bundle) {
        setTitle(R.string.invoice_detail);
        getOrderList();
    }

    @OnClick({R.id.add_wechat,R.id.ll_invoice})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_wechat:
                break;
            case R.id.ll_invoice:
                // A null link (nothing loaded yet) or an empty one (none returned) leaves the tap
                // without effect.
                if(pdfLink == null)return;
                if(pdfLink.equals(""))return;
                Uri uri = Uri.parse(pdfLink);
                // The system chooses which installed app handles viewing this URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }


    private void getOrderList() {
        Api.ORDER_API.getInvoiceInfo(orderId).enqueue(new CallBack<InvoiceDto>() {
            @Override
            public void success(InvoiceDto data) {
                ticketTitle.setText(data.title);
                pdfLink = data.pdfUrl;
                // Appending "" turns the amount into a string before it is formatted into the
                // money_format resource.
                ticketMoney.setText(String.format(getString(R.string.money_format), data.amount + ""));
                ticketLabel.setText(R.string.ticket_label);
                ticketTime.setText(data.applyTime);

                // Status 1 and 2 each get their own text. Any other value, such as 0 or an
                // unlisted code, falls through to the failure text.
                if (data.status == 1) {
                    status.setText(R.string.get_ticketing);
                } else if (data.status == 2) {
                    status.setText(R.string.get_ticket);
                } else {
                    status.setText(R.string.get_ticket_fail);
                }
            }

            @Override
            public void fail(int code, String str) {
                dismissLoading();
                showStatusMsg(code, str, LoginActivity.class);
            }
        });
    }

}
