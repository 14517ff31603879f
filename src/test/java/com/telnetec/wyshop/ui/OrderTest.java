/*
 * Drives the order screens under Robolectric against the shop server model that shop() returns.
 * Every test logs in, creates orders through placeOrder and pay or takes the seeded shipped ones,
 * then opens the order list, the details or a Mine entry. It taps buttons and dialogs and checks
 * both the views and the stored order, goods and user records. The list types used are 10 unpaid,
 * 20 paid, 30 shipped, 40 received and -1 for all, and the stored states checked are 0 cancelled
 * and 40 received. Lists show the newest order first, so row 0 is the order placed last.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.library.http.Http;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.cart.PaymentOrderActivity;
import com.telnetec.wyshop.ui.order.ApplyInvoiceActivity;
import com.telnetec.wyshop.ui.order.CheckEvaluationActivity;
import com.telnetec.wyshop.ui.order.CheckLogisticsActivity;
import com.telnetec.wyshop.ui.order.ConfirmReceiptSuccessActivity;
import com.telnetec.wyshop.ui.order.EvaluationSuccessActivity;
import com.telnetec.wyshop.ui.order.HistoryEvaluationActivity;
import com.telnetec.wyshop.ui.order.ListInvoiceActivity;
import com.telnetec.wyshop.ui.order.MyOrderActivity;
import com.telnetec.wyshop.ui.order.MyOrderFragment;
import com.telnetec.wyshop.ui.order.OrderDetailsActivity;
import com.telnetec.wyshop.ui.order.PublishEvaluationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;

/** My orders, details, cancel, pay later, remind, logistics, receipt, evaluations, delete, invoices, refunds. */
public class OrderTest extends ShopTestBase {

    @Test
    public void ordersAreListedByStatusFromMine() {
        // One unpaid order of goods 111 and one paid order of goods 104 fill the tabs. The
        // pending-payment entry under Mine must open the list on tab index 1, which holds only the
        // unpaid chocolate box at 78.00.
        login("13800000000");
        placeOrder("111", "11101");
        pay(placeOrder("104", "10401"));
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_payment);
        MyOrderActivity orders = (MyOrderActivity) next(main);
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals(1, rows(orders).size());
        assertEquals("待买家付款", text(row(orders, 0), R.id.tv_order_status));
        assertEquals("黑巧克力礼盒 200g", text(row(orders, 0), R.id.tv_goods_name));
        assertEquals("78.00", text(row(orders, 0), R.id.tv_order_price));
        // Tab 0 lists every order, newest first, so the paid order placed last is row 0.
        showTab(orders, 0);
        assertEquals(4, rows(orders).size()); // and the two the seller has shipped
        assertEquals("买家已付款", text(row(orders, 0), R.id.tv_order_status));
        // Tab 4 holds two rows and tab 5 none, and an empty page shows its state view with the
        // no-data text instead of rows.
        showTab(orders, 4);
        assertEquals(2, rows(orders).size());
        showTab(orders, 5);
        assertEquals(0, rows(orders).size());
        assertEquals("暂无数据", ((TextView) page(orders).getView().findViewById(R.id.library_state)).getText().toString());
    }

    @Test
    public void paidOverseasOrdersClearCustoms() {
        // A paid order of goods 108 is counted on the customs badge under Mine while the delivery
        // badge stays hidden, and that entry opens the list on tab index 3.
        login("13800000000");
        pay(placeOrder("108", "10801"));
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        assertEquals("1", text(main, R.id.tv_qinguan_count));
        assertEquals(View.GONE, main.findViewById(R.id.tv_delivery_count).getVisibility());
        click(main, R.id.ll_qinguan);
        MyOrderActivity orders = (MyOrderActivity) next(main);
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.vp_main)).getCurrentItem());
        assertEquals("清关中", text(row(orders, 0), R.id.tv_order_status));
    }

    @Test
    public void rowOpensTheOrderDetails() {
        login("13800000000");
        // The order is unpaid, so its details show a minutes-and-seconds countdown to automatic
        // closing, the stored sn inside the order information and a visible pay button.
        String id = placeOrder("111", "11101");
        MyOrderActivity orders = orders(10);
        row(orders, 0).performClick();
        OrderDetailsActivity details = (OrderDetailsActivity) next(orders);
        assertEquals("待付款", text(details, R.id.tv_order_status));
        assertTrue(text(details, R.id.tv_time).matches("剩\\d+分\\d+自动关闭"));
        assertTrue(text(details, R.id.tv_order_information).contains(shop().orders.get(id).sn));
        assertEquals("张三 13800000000", text(details, R.id.tv_receipt_name_and_phone));
        ViewGroup goods = details.findViewById(R.id.ll_goods_root);
        assertEquals("黑巧克力礼盒 200g", text(goods.getChildAt(0), R.id.tv_goods_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_pay).getVisibility());
        // Tapping the goods line hands goodsId 111 to the screen it opens.
        goods.getChildAt(0).performClick();
        assertEquals("111", next(details).getIntent().getStringExtra("goodsId"));
    }

    @Test
    public void theListLoadsMorePages() {
        login("13800000000");
        // Eleven new orders plus the two seeded shipped ones make 13, so the first page holds 10
        // and one load-more brings the last 3.
        for (int i = 0; i < 11; i++) placeOrder("111", "11101");
        MyOrderActivity orders = orders(-1);
        RecyclerView list = page(orders).getView().findViewById(R.id.rv_main);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) page(orders).getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // Advancing the main looper by a second lets delayed tasks queued by autoLoadMore run
        // before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        assertEquals(13, list.getAdapter().getItemCount()); // and the two the seller has shipped
    }

    @Test
    public void cancellingRemovesTheRowOrClosesTheDetails() {
        login("13800000000");
        String a = placeOrder("111", "11101"), b = placeOrder("111", "11101");
        // Two orders took two pieces from SKU 0 of goods 111, leaving 58. Cancelling one returns
        // its piece, giving 59.
        assertEquals(58, shop().goods.get("111").skus.get(0).stock);
        MyOrderActivity orders = orders(10);
        // Row 0 is b, the newer order. Confirming the dialog's right button removes its row and
        // sets its stored state to 0.
        clickIn(row(orders, 0), R.id.btn_cancel_order);
        clickInDialog(R.id.library_hint_right);
        assertEquals(1, rows(orders).size());
        assertEquals(0, shop().orders.get(b).state);
        assertEquals(59, shop().goods.get("111").skus.get(0).stock);
        // Cancelling from the details screen closes that screen instead of refreshing it.
        OrderDetailsActivity details = details(a);
        click(details, R.id.btn_cancel_order);
        clickInDialog(R.id.library_hint_right);
        assertTrue(details.isFinishing());
        assertEquals(0, shop().orders.get(a).state);
    }

    @Test
    public void payLaterOpensThePaymentScreen() {
        login("13800000000");
        String id = placeOrder("111", "11101");
        MyOrderActivity orders = orders(10);
        // The pay button opens PaymentOrderActivity with orderType 4 and an order DTO whose
        // orderPaySn is the order's stored paySn.
        clickIn(row(orders, 0), R.id.btn_pay);
        Activity pay = next(orders);
        assertTrue(pay instanceof PaymentOrderActivity);
        assertEquals(4, pay.getIntent().getIntExtra("orderType", 0));
        assertEquals(shop().orders.get(id).paySn, ((com.telnetec.wyshop.ui.order.dto.SubmitOrderDto) pay.getIntent().getSerializableExtra("orderDto")).orderPaySn);
    }

    @Test
    public void remindingTheSellerDisablesTheButton() {
        login("13800000000");
        String a = placeOrder("111", "11101"), b = placeOrder("104", "10401");
        // Both orders are paid, so the type 20 list shows them newest first and row 0 is b.
        pay(a);
        pay(b);
        MyOrderActivity orders = orders(20);
        TextView remind = row(orders, 0).findViewById(R.id.btn_toast);
        assertEquals("提醒发货", remind.getText().toString());
        // Reminding relabels the row's button, disables it and sets isRemind to 1 on the server.
        clickIn(row(orders, 0), R.id.btn_toast);
        remind = row(orders, 0).findViewById(R.id.btn_toast);
        assertEquals("已提醒", remind.getText().toString());
        assertFalse(remind.isEnabled());
        assertEquals(1, shop().orders.get(b).isRemind);
        // On the details screen a reminder is confirmed by toast and the button shows the reminded
        // label.
        OrderDetailsActivity details = details(a);
        click(details, R.id.btn_toast);
        assertEquals("设置提醒成功", toast());
        assertEquals("已提醒", text(details, R.id.btn_toast));
        assertEquals(1, shop().orders.get(a).isRemind);
    }

    @Test
    public void shipmentIsTrackedFromListAndDetails() {
        login("13800000000");
        // The seeded shipped order of goods 111 shows its latest logistics line, and tracking
        // shows its waybill with four trace entries.
        OrderDetailsActivity details = details(shipped("111"));
        assertEquals("快件已签收", text(details, R.id.tv_logistics));
        click(details, R.id.btn_check_logistics);
        CheckLogisticsActivity track = (CheckLogisticsActivity) next(details);
        assertEquals("运单编码：TC202405010001", text(track, R.id.tv_express_number));
        assertEquals(4, ((RecyclerView) track.findViewById(R.id.rv_logistics)).getAdapter().getItemCount());
        // Row 0 of the shipped list is the other seeded order, of goods 104, whose tracking shows
        // its own waybill.
        MyOrderActivity orders = orders(30);
        clickIn(row(orders, 0), R.id.btn_check_logistics);
        track = (CheckLogisticsActivity) next(orders);
        assertEquals("配送方式：全国快递", text(track, R.id.tv_express_name));
        assertEquals("运单编码：QG202405030002", text(track, R.id.tv_express_number));
    }

    @Test
    public void confirmingReceiptFinishesTheOrder() {
        Shop.User u = login("13800000000");
        String a = shipped("111"), b = shipped("104");
        // Points are read before the receipt so the change can be checked: receiving b adds 9.
        int points = u.points;
        MyOrderActivity orders = orders(30);
        assertEquals(2, rows(orders).size());
        // Row 0 is b. The receipt moves it to state 40 and off the shipped list, leaving one row.
        clickIn(row(orders, 0), R.id.btn_confirm_receipt);
        clickInDialog(R.id.library_hint_right);
        assertEquals("收货成功", toast());
        assertEquals(1, rows(orders).size());
        assertEquals(40, shop().orders.get(b).state);
        assertEquals(points + 9, u.points);
        // Receiving from details instead opens the success screen, whose button leads to
        // publishing an evaluation for the order's goods.
        OrderDetailsActivity details = details(a);
        click(details, R.id.btn_confirm_receipt);
        clickInDialog(R.id.library_hint_right);
        ConfirmReceiptSuccessActivity done = (ConfirmReceiptSuccessActivity) next(details);
        assertEquals(40, shop().orders.get(a).state);
        click(done, R.id.btn_evaluation_or_check);
        PublishEvaluationActivity publish = (PublishEvaluationActivity) next(done);
        assertEquals("黑巧克力礼盒 200g", text(publish.findViewById(R.id.container), R.id.name));
    }

    @Test
    public void evaluationWithPicturesIsPublishedAndShown() throws Exception {
        login("13800000000");
        // received moves the seeded order to state 40, so it appears under type 40 with an
        // evaluate button.
        String id = received("111");
        MyOrderActivity orders = orders(40);
        clickIn(row(orders, 0), R.id.btn_evaluation);
        PublishEvaluationActivity publish = (PublishEvaluationActivity) next(orders);
        // The first child of the container holds the rating, text and pictures for the order's
        // only goods.
        View item = ((ViewGroup) publish.findViewById(R.id.container)).getChildAt(0);
        ((ScaleRatingBar) item.findViewById(R.id.rb_description_match)).setRating(4);
        type(item, R.id.et_content, "很好吃，包装精美");
        // Permissions are granted before the tap, so tapping the first picture item starts the
        // picker, which is captured as an activity started for result.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = item.findViewById(R.id.rv_picture);
        layout(pictures).getChildAt(0).performClick();
        settle();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        // A temporary five-byte file is returned to the picker's request as a one-path list under
        // the result extra.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 });
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        settle();
        // Once the photo arrives, the picture list holds two items.
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Submitting stores the text, score 4 and picture on goods 111 and sets the order's
        // evaluateState to 1.
        click(publish, R.id.tv_right);
        assertEquals("评价成功", toast());
        EvaluationSuccessActivity success = (EvaluationSuccessActivity) next(publish);
        Map<String, Object> e = shop().goods.get("111").evaluations.get(0);
        assertEquals("很好吃，包装精美", e.get("content"));
        assertEquals(4, e.get("goodsScores"));
        assertEquals(1, shop().orders.get(id).evaluateState);
        // With a single picture, removing commas from gevalImage leaves one URL, and reading it
        // back must give the five bytes written.
        String picture = String.valueOf(e.get("gevalImage")).replace(",", "");
        try (InputStream in = new URL(picture).openStream()) {
            assertEquals(5, in.readAllBytes().length);
        }
        // The evaluation view opened from the success screen shows the comment with one picture.
        click(success, R.id.btn_evaluation_or_check);
        CheckEvaluationActivity check = (CheckEvaluationActivity) next(success);
        View shown = layout(check.findViewById(R.id.rv_main)).getChildAt(0);
        assertEquals("很好吃，包装精美", text(shown, R.id.tv_content));
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCommentIsRefused() {
        // With no comment typed, submitting is refused by toast, no screen opens and goods 111
        // gets no evaluation.
        login("13800000000");
        received("111");
        MyOrderActivity orders = orders(40);
        clickIn(row(orders, 0), R.id.btn_evaluation);
        PublishEvaluationActivity publish = (PublishEvaluationActivity) next(orders);
        click(publish, R.id.tv_right);
        assertEquals("评价内容不能为空", toast());
        assertNull(next(publish));
        assertTrue(shop().goods.get("111").evaluations.isEmpty());
    }

    @Test
    public void deletingACancelledOrderRemovesIt() {
        login("13800000000");
        String a = placeOrder("111", "11101"), b = placeOrder("111", "11101");
        // Both orders are cancelled through the API, so the all-orders list shows them first,
        // ahead of the seeded shipped ones.
        api("api/order/cancel", "orderId", a);
        api("api/order/cancel", "orderId", b);
        MyOrderActivity orders = orders(-1);
        assertEquals("已取消", text(row(orders, 0), R.id.tv_order_status));
        // Row 0 is b. Deleting it after the confirm drops it from the list and from the server's
        // orders.
        clickIn(row(orders, 0), R.id.btn_del);
        clickInDialog(R.id.library_hint_right);
        assertEquals("修改成功", toast());
        assertEquals(3, rows(orders).size()); // and the two the seller has shipped
        assertFalse(shop().orders.containsKey(b));
        // Deleting from the details screen closes that screen.
        OrderDetailsActivity details = details(a);
        click(details, R.id.btn_del);
        clickInDialog(R.id.library_hint_right);
        assertTrue(details.isFinishing());
        assertFalse(shop().orders.containsKey(a));
    }

    @Test
    public void aRefusedDeleteKeepsTheOrderListed() {
        login("13800000000");
        String a = placeOrder("111", "11101");
        api("api/order/cancel", "orderId", a);
        MyOrderActivity orders = orders(-1);
        shop().sessions.clear(); // the session ran out meanwhile
        // With no live session the delete is refused. The list keeps its three rows, one cancelled
        // and two shipped, and the order stays stored.
        clickIn(row(orders, 0), R.id.btn_del);
        clickInDialog(R.id.library_hint_right);
        assertEquals(3, rows(orders).size());
        assertTrue(shop().orders.containsKey(a));
    }

    @Test
    public void invoiceIsAppliedForAndViewed() {
        login("13800000000");
        String id = placeOrder("111", "11101");
        pay(id);
        // The paid order shows the apply-invoice label. Its tap starts ApplyInvoiceActivity for
        // result, and the test launches that screen itself from the captured intent.
        MyOrderActivity orders = orders(20);
        assertEquals("申请开票", text(row(orders, 0), R.id.btn_apply_ticket));
        clickIn(row(orders, 0), R.id.btn_apply_ticket);
        Intent request = shadowOf(orders).getNextStartedActivityForResult().intent;
        ApplyInvoiceActivity apply = launch(ApplyInvoiceActivity.class, request);
        type(apply, R.id.et_title, "张三");
        type(apply, R.id.et_email, "zhang@example.com");
        click(apply, R.id.btn_submit);
        assertTrue(apply.isFinishing());
        // The form's result intent is fed back to the list by hand. After that the button reads
        // view-invoice and opens ListInvoiceActivity.
        shadowOf(orders).receiveResult(request, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        settle();
        assertEquals("查看发票", text(row(orders, 0), R.id.btn_apply_ticket));
        clickIn(row(orders, 0), R.id.btn_apply_ticket);
        ListInvoiceActivity invoice = launch(ListInvoiceActivity.class, shadowOf(orders).getNextStartedActivityForResult().intent);
        assertEquals("张三", text(invoice, R.id.ticket_title));
        // The invoice amount is the 78.00 order total, and tapping the invoice opens it with an
        // ACTION_VIEW intent.
        assertTrue(text(invoice, R.id.ticket_money).contains("78.0"));
        assertEquals("已开票", text(invoice, R.id.status));
        click(invoice, R.id.ll_invoice);
        assertEquals(Intent.ACTION_VIEW, shadowOf(invoice).getNextStartedActivity().getAction());
    }

    @Test
    public void invoiceFormChecksItsFields() {
        login("13800000000");
        // Submit checks the fields in order. A blank title toasts the title hint, the company type
        // also needs a tax number and toasts its hint, and a malformed e-mail toasts the
        // correct-email message.
        String id = placeOrder("111", "11101");
        Bundle b = new Bundle();
        b.putString("orderId", id);
        ApplyInvoiceActivity apply = launch(ApplyInvoiceActivity.class, new Intent().putExtras(b));
        click(apply, R.id.btn_submit);
        assertEquals(((TextView) apply.findViewById(R.id.et_title)).getHint().toString(), toast());
        type(apply, R.id.et_title, "某某公司");
        click(apply, R.id.rb_company);
        click(apply, R.id.btn_submit);
        assertEquals(((TextView) apply.findViewById(R.id.et_tax_no)).getHint().toString(), toast());
        type(apply, R.id.et_tax_no, "91440000XXXXXXXX");
        type(apply, R.id.et_email, "not-an-email");
        click(apply, R.id.btn_submit);
        assertEquals(apply.getString(R.string.please_enter_the_correct_email), toast());
        // Every refusal keeps the form open, and no invoiceId is stored on the order.
        assertFalse(apply.isFinishing());
        assertNull(shop().orders.get(id).invoiceId);
    }

    @Test
    public void refundButtonsOpenTheAfterSalePages() {
        login("13800000000");
        String paid = placeOrder("111", "11101");
        pay(paid);
        // The goods line of a paid order offers the refund-on-payment label. It opens the
        // after-sale apply page with the session, type 1, the order item id as gid and the order
        // id.
        OrderDetailsActivity details = details(paid);
        View line = ((ViewGroup) details.findViewById(R.id.ll_goods_root)).getChildAt(0);
        assertEquals(details.getString(R.string.refund_pay), text(line, R.id.btn_goods_after_sale));
        clickIn(line, R.id.btn_goods_after_sale);
        // gid is the id of the stored order's first item line, not the goods id.
        String item = (String) shop().orders.get(paid).items.get(0).get("id");
        assertTrue(webUrl(details).endsWith("/h5/after-sale-apply.html?sessionId=" + Http.sessionId + "&type=1&gid=" + item + "&id=" + paid));
        // A received order offers apply-refund and opens the after-sale type page instead. Mine's
        // after-sale entry opens the after-sale list with only the session.
        String done = received("104");
        details = details(done);
        line = ((ViewGroup) details.findViewById(R.id.ll_goods_root)).getChildAt(0);
        assertEquals(details.getString(R.string.apply_refund), text(line, R.id.btn_goods_after_sale));
        clickIn(line, R.id.btn_goods_after_sale);
        assertTrue(webUrl(details).contains("/h5/after-sale-type.html?sessionId=" + Http.sessionId + "&type=1&goodsid="));
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_after_sale);
        assertTrue(webUrl(main).endsWith("/h5/after-sale-list.html?sessionId=" + Http.sessionId));
    }

    @Test
    public void orderNumberIsCopied() {
        login("13800000000");
        String id = placeOrder("111", "11101");
        OrderDetailsActivity details = details(id);
        // Copying puts the stored sn in the clipboard's first item and toasts success.
        click(details, R.id.tv_copy_order_number);
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shop().orders.get(id).sn, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void evaluationHistoryListsMyEvaluations() {
        login("13800000000");
        String id = received("111");
        // The evaluation is saved through the API with score 5, so the history screen lists one
        // entry for goods 111.
        api("api/evaluate/saveBatch", "orderId", id, "evaluateJson",
                "[{\"goodsId\":\"111\",\"orderId\":\"" + id + "\",\"comment\":\"不错\",\"goodsScore\":5,\"isAnonymous\":0}]");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_evaluate);
        HistoryEvaluationActivity history = (HistoryEvaluationActivity) next(main);
        View row = layout(history.findViewById(R.id.library_list)).getChildAt(0);
        assertEquals("黑巧克力礼盒 200g", text(row, R.id.tv_name));
        // The row's show button opens the saved comment, and the history screen's tv_right opens
        // the order list on tab index 5.
        clickIn(row, R.id.btn_show);
        CheckEvaluationActivity check = (CheckEvaluationActivity) next(history);
        assertEquals("不错", text(layout(check.findViewById(R.id.rv_main)).getChildAt(0), R.id.tv_content));
        click(history, R.id.tv_right);
        MyOrderActivity toEvaluate = (MyOrderActivity) next(history);
        assertEquals(5, ((ViewPager) toEvaluate.findViewById(R.id.vp_main)).getCurrentItem());
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    public void serverRefusesMovesOutOfOrder() {
        login("13800000000");
        // Each refusal comes back as code 400 with a message: an unpaid order cannot be finished,
        // reminded, deleted or evaluated.
        String id = placeOrder("111", "11101");
        assertEquals("订单尚未发货", fail("api/order/finish", "orderId", id));
        assertEquals("该订单不能提醒发货", fail("api/order/orderRemind", "orderId", id));
        assertEquals("该订单不能删除", fail("api/order/delete", "orderId", id));
        assertEquals("确认收货后才能评价", fail("api/evaluate/saveBatch", "orderId", id, "evaluateJson", "[{\"goodsId\":\"111\",\"comment\":\"好\"}]"));
        // Once the order is paid, it cannot be cancelled, it can be reminded and invoiced only
        // once, and its paySn no longer starts a payment.
        pay(id);
        assertEquals("只能取消待付款的订单", fail("api/order/cancel", "orderId", id));
        api("api/order/orderRemind", "orderId", id);
        assertEquals("已提醒过卖家", fail("api/order/orderRemind", "orderId", id));
        api("api/invoice/save", "orderId", id, "type", "1", "title", "张三", "email", "a@b.cn");
        assertEquals("该订单已申请发票", fail("api/invoice/save", "orderId", id, "type", "1", "title", "张三", "email", "a@b.cn"));
        assertEquals("订单已支付或已关闭", fail("api/order/toPayment", "paySn", shop().orders.get(id).paySn));
        // Under another account the order is not found at all.
        login("13900000000");
        assertEquals("订单不存在", fail("api/order/detail", "orderId", id));
    }

    // ---------------------------------------------------------------- helpers

    private static String fail(String path, String... kv) {
        Map<String, Object> r = call(null, path, kv);
        // The code is compared as the Double 400.0, since assertEquals on objects needs the boxed
        // types to match.
        assertEquals(400.0, r.get("code"));
        return (String) r.get("message");
    }

    /** Buys one piece now and submits the order, as the goods screen and checkout do. */
    private static String placeOrder(String goodsId, String specId) {
        // buyNow takes one piece of the given SKU. submitOrder then turns it into an order, and
        // the orderId from the submit response is returned.
        api("api/cart/buyNow", "goodsId", goodsId, "specId", specId, "count", "1");
        return (String) ((Map<?, ?>) api("api/order/submitOrder", "rewardPointStatus", "0", "source", "1")).get("orderId");
    }

    private static void pay(String orderId) {
        // Pays from the balance with the payment password 123456, which matches the demo account
        // these tests log into.
        api("api/order/pay", "paySn", shop().orders.get(orderId).paySn, "paymentCode", "balancePaymentPlugin", "payPwd", "123456");
    }

    /** The demo account's order of this goods that the seller has shipped (seed.json). */
    private static String shipped(String goodsId) {
        // Picks the first stored order in state 30 whose first item is of the goods. Optional.get
        // throws NoSuchElementException when there is none.
        return shop().orders.values().stream().filter(o -> o.state == 30 && goodsId.equals(o.items.get(0).get("goodsId"))).findFirst().get().id;
    }

    private static String received(String goodsId) {
        String id = shipped(goodsId);
        // finish confirms receipt, moving the order to state 40.
        api("api/order/finish", "orderId", id);
        return id;
    }

    private static MyOrderActivity orders(int type) {
        // orderType selects the list's starting tab, and -1 lists every order.
        Bundle b = new Bundle();
        b.putInt("orderType", type);
        return launch(MyOrderActivity.class, new Intent().putExtras(b));
    }

    private static OrderDetailsActivity details(String orderId) {
        Bundle b = new Bundle();
        b.putString("orderId", orderId);
        return launch(OrderDetailsActivity.class, new Intent().putExtras(b));
    }

    private static MyOrderFragment page(MyOrderActivity a) {
        // Returns the fragment of the tab on screen, so rows and row always read the current page.
        ViewPager vp = a.findViewById(R.id.vp_main);
        return (MyOrderFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
    }

    /**
     * Switches tabs without smooth scrolling so the page changes at once, then settle lets it load
     * its rows.
     */
    private static void showTab(MyOrderActivity a, int index) {
        ((ViewPager) a.findViewById(R.id.vp_main)).setCurrentItem(index, false);
        settle();
    }

    private static java.util.List<View> rows(MyOrderActivity a) {
        // Rows come from the current page's RecyclerView, so its view must already exist.
        return rows(page(a).getView().findViewById(R.id.rv_main));
    }

    private static View row(MyOrderActivity a, int i) {
        return rows(a).get(i);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(View parent, int id, String s) {
        ((TextView) parent.findViewById(id)).setText(s);
    }

    /** The URL of the web page that {@code from} opened last. */
    private static String webUrl(Activity from) {
        // Fails unless the next started activity is WebViewActivity, and returns the page address
        // from its url extra.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }
}
