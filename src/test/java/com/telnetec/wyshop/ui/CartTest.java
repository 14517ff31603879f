/*
 * Robolectric tests that walk the shop app from the cart through settlement, order submission and
 * the cashier to the payment success page. They check both what the screens show and what the test
 * server behind shop() holds. Each test logs in by phone number, seeds the cart with api calls,
 * launches a screen, clicks or types, and follows started activities with next(). The helpers find
 * cart rows by their shown names, build settlement intents from cart id lists, and keep the
 * cashier's controller in cashierScreen so a test can pause and resume it.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.library.http.Http;
import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.cart.OrderSettlementActivity;
import com.telnetec.wyshop.ui.cart.PayUnionActivity;
import com.telnetec.wyshop.ui.cart.PaymentOrderActivity;
import com.telnetec.wyshop.ui.cart.PaymentSuccessfulActivity;
import com.telnetec.wyshop.ui.cart.ShopCartActivity;
import com.telnetec.wyshop.ui.cart.ShopCartFragment;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.order.ApplyInvoiceActivity;
import com.telnetec.wyshop.ui.order.MyOrderActivity;
import com.telnetec.wyshop.ui.order.MyOrderFragment;
import com.telnetec.wyshop.ui.setting.ForgotPaymentPasswordActivity;
import com.telnetec.wyshop.ui.user.VerifyTrueNameActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The cart, checkout, submit, pay and the payment success page. A phone-sized screen,
 * so that the cashier's keypad below its pay options is on screen.
 */
@Config(qualifiers = "w360dp-h760dp")
public class CartTest extends ShopTestBase {

    @Test
    public void theCartShowsStoreGroupsAndInvalidGoodsLast() {
        login("13800000000");
        fillCart();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_cart);
        assertEquals(View.GONE, main.findViewById(R.id.fl_empty).getVisibility());
        // Each store header comes before its goods, and the invalid group comes last. So goods 111
        // ends the list under 失效商品 although fillCart adds it first.
        assertEquals(List.of("海外直邮店", "兰蔻小黑瓶精华 50ml", "自营旗舰店", "每日坚果 30袋装", "花王妙而舒纸尿裤 L54片", "失效商品", "黑巧克力礼盒 200g"), shown(main));
        View invalid = row(main, "黑巧克力礼盒 200g");
        assertEquals(View.VISIBLE, invalid.findViewById(R.id.tv_invalid).getVisibility());
        // Goods 104 was added with count 2, and the row shows that quantity.
        assertEquals("2", ((TextView) row(main, "花王妙而舒纸尿裤 L54片").findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void selectingItemsUpdatesTheTotal() {
        Activity cart = openCart();
        clickIn(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.cb_select);
        // Worked total: 104 is in the cart twice, so ¥218.00 means a unit price of 109. The button
        // counts selected rows, here 1.
        assertEquals("¥218.00", text(cart, R.id.tv_total_price));
        assertEquals("结算(1)", text(cart, R.id.btn_settlement));
        clickIn(group(cart, "海外直邮店"), R.id.iv_select);
        // Selecting the store header selects its one row, 101, adding 560 to reach ¥778.00.
        assertEquals("¥778.00", text(cart, R.id.tv_total_price));
        click(cart, R.id.cb_all);
        // Select-all adds 110 at 129, giving 778 + 129 = 907. The button shows 3 rows, so the
        // invalid 111 is not selected.
        assertEquals("¥907.00", text(cart, R.id.tv_total_price));
        assertEquals("结算(3)", text(cart, R.id.btn_settlement));
        // A second click on select-all clears every selection.
        click(cart, R.id.cb_all);
        assertEquals("¥0.00", text(cart, R.id.tv_total_price));
    }

    @Test
    public void changingTheQuantityUpdatesTheCart() {
        Activity cart = openCart();
        clickIn(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.btn_add);
        // num() reads the server's cart entry, so this checks that the add reached the server and
        // not only the counter on screen.
        assertEquals(3, num(cartItem("104")));
        assertEquals("3", ((TextView) row(cart, "花王妙而舒纸尿裤 L54片").findViewById(R.id.tv_count)).getText().toString());
        clickIn(row(cart, "每日坚果 30袋装"), R.id.btn_sub);
        // Quantity has a floor of 1. Goods 110 holds 1, so the minus button only toasts and the
        // server count stays 1.
        assertEquals("不能再减啦~", toast());
        assertEquals(1, num(cartItem("110")));
    }

    @Test
    public void theServerRefusesMoreThanTheStock() {
        Activity cart = openCart();
        // The stock is lowered on the server after the cart is open, so the screen still offers
        // the add and the refusal must come back from the server.
        shop().goods.get("104").skus.get(1).stock = 2;
        clickIn(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.btn_add);
        assertEquals("库存不足", toast());
        // With 2 already in the cart and stock 2, the step to 3 is refused, and both the server
        // count and the shown count stay at 2.
        assertEquals(2, num(cartItem("104")));
        assertEquals("2", ((TextView) row(cart, "花王妙而舒纸尿裤 L54片").findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void changingTheSpecUpdatesTheCartItem() {
        Activity cart = openCart();
        clickIn(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.tv_goods_name_sub);
        // Tapping a row's spec text opens a spec picker dialog.
        Dialog sku = dialog();
        assertNotNull(sku);
        sku.findViewById(R.id.btn_blue).performClick();
        // Confirming before any spec is picked is refused with a toast.
        assertEquals("请选择规格", toast());
        clickText(sku.getWindow().getDecorView(), "XL");
        sku.findViewById(R.id.btn_blue).performClick();
        settle();
        assertEquals("修改成功", toast());
        // Picking XL moves the server cart entry to spec 10403, and the row's spec text follows
        // while its goods name stays.
        assertEquals("10403", cartItem("104").get("specId"));
        assertEquals("XL", text(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.tv_goods_name_sub));
    }

    @Test
    public void deletingSelectedItemsAndOneRow() {
        Activity cart = openCart();
        // btn_right switches the cart into edit mode, which reveals the delete button.
        click(cart, R.id.btn_right);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_del).getVisibility());
        click(cart, R.id.btn_del);
        // Delete with nothing selected is refused with a toast and removes nothing.
        assertEquals("没有选中的商品", toast());
        clickIn(row(cart, "每日坚果 30袋装"), R.id.cb_select);
        clickIn(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.cb_select);
        assertEquals("删除(2)", text(cart, R.id.btn_del));
        click(cart, R.id.btn_del);
        // Both selected rows go in one delete, and the server cart keeps 101 and the invalid 111.
        assertEquals(List.of("101", "111"), cartGoods());
        // rl_cancelCollection deletes just its own row, without any selection.
        clickIn(row(cart, "兰蔻小黑瓶精华 50ml"), R.id.rl_cancelCollection);
        assertEquals(List.of("111"), cartGoods());
        // With every valid row gone, only the invalid group header and its goods remain listed.
        assertEquals(List.of("失效商品", "黑巧克力礼盒 200g"), shown(cart));
    }

    @Test
    public void invalidGoodsMoveToFavouritesOrAreCleared() {
        Activity cart = openCart();
        // Moving the invalid group to favourites adds 111 to the user's favourites and takes it
        // out of the cart.
        clickIn(group(cart, "失效商品"), R.id.move_to_collect);
        assertEquals("收藏成功", toast());
        assertTrue(user().favs.contains("111"));
        assertFalse(cartGoods().contains("111"));

        // A second invalid goods, 106, is added and then hidden. openCart refills only on a fresh
        // login, so the reopened cart holds 101, 110, 104 and 106.
        api("api/cart/add", "goodsId", "106", "specId", "10601", "count", "1");
        shop().goods.get("106").show = 0;
        cart = openCart();
        clickIn(group(cart, "失效商品"), R.id.tv_clean_goods);
        assertEquals("确定清空购物车吗？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        // Confirming clears only the invalid goods, and the three valid ones stay in server order.
        clickInDialog(R.id.library_hint_right);
        assertEquals(List.of("101", "110", "104"), cartGoods());
        assertFalse(shown(cart).contains("失效商品"));
        // Select-all, edit mode and delete then empty the cart, and the empty view comes back.
        click(cart, R.id.cb_all);
        click(cart, R.id.btn_right);
        click(cart, R.id.btn_del);
        assertTrue(cartGoods().isEmpty());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.fl_empty).getVisibility());
    }

    @Test
    public void settlingOrdinaryGoodsOpensTheSettlement() {
        Activity cart = openCart();
        clickIn(row(cart, "每日坚果 30袋装"), R.id.cb_select);
        clickIn(row(cart, "花王妙而舒纸尿裤 L54片"), R.id.cb_select);
        // Both selected rows go into the cartIds extra in list order.
        click(cart, R.id.btn_settlement);
        Activity settlement = next(cart);
        assertTrue(settlement instanceof OrderSettlementActivity);
        assertEquals(cartItem("110").get("cartId") + "," + cartItem("104").get("cartId") + ",", settlement.getIntent().getStringExtra("cartIds"));
    }

    @Test
    public void settlingAllLeavesTheInvalidGoodsOut() {
        login("13800000000");
        // Only two goods are used here, and 111 is hidden after it was added. Select-all must
        // still leave 111 out of the settlement.
        api("api/cart/add", "goodsId", "111", "specId", "11101", "count", "1");
        api("api/cart/add", "goodsId", "110", "specId", "11001", "count", "1");
        shop().goods.get("111").show = 0;
        Activity cart = openCart();
        click(cart, R.id.cb_all);
        click(cart, R.id.btn_settlement);
        // The extra lists 110 alone, trailing comma included.
        assertEquals(cartItem("110").get("cartId") + ",", next(cart).getIntent().getStringExtra("cartIds"));
    }

    @Test
    public void aMixOfGoodsTypesAsksWhichToSettle() {
        Activity cart = openCart();
        click(cart, R.id.cb_all);
        // Select-all spans goods of type 4 (110, 104) and type 5 (101), so settlement first asks
        // which type to settle.
        click(cart, R.id.btn_settlement);
        Dialog types = dialog();
        // The type-4 count counts cart rows, 110 and 104, giving 2 although 104 has quantity 2.
        assertEquals("2件", ((TextView) types.findViewById(R.id.mv_type4)).getText().toString());
        clickInDialog(R.id.lv_type5);
        clickInDialog(R.id.btn_settle);
        // Choosing type 5 brings up a no-returns confirmation before settlement opens.
        assertEquals("所选商品不支持退货，确定结算吗？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        Activity settlement = next(cart);
        assertEquals(cartItem("101").get("cartId") + ",", settlement.getIntent().getStringExtra("cartIds"));
        // The settlement receives only 101's cart id, and type 5.
        assertEquals(5, settlement.getIntent().getIntExtra("goodsType", 0));
    }


    @Test
    public void submittingTheOrderOpensTheCashier() {
        Activity settlement = settlementOf("110", "104");
        assertEquals("广东省 广州市 天河区天河路 385 号", text(settlement, R.id.tv_shipping_address));
        // Worked total: 129 for one 110 plus 218 for two 104 gives 347, so this order carries no
        // shipping charge on top.
        assertEquals("¥347.0", text(settlement, R.id.tv_total_amount));
        type(settlement, R.id.et_order_notes, "工作日送货");
        click(settlement, R.id.btn_submit);
        Activity cashier = next(settlement);
        assertTrue(cashier instanceof PaymentOrderActivity);
        // The cashier shows the same total with two decimals.
        assertEquals("347.00", text(cashier, R.id.tv_amount));
        Shop.Order o = onlyOrder();
        assertEquals(347.0, o.total, 0.001);
        assertEquals("工作日送货", o.message);
        // A newly submitted order has state 10, and the payment tests expect 20 once paid.
        assertEquals(10, o.state);
        // Submitting removes the ordered goods from the server cart and sets the static
        // UPDATE_CART flag.
        assertEquals(List.of("101", "111"), cartGoods());
        assertTrue(ShopCartFragment.UPDATE_CART);
    }

    @Test
    public void submittingNeedsAnAddress() {
        // This account gets the add-address button on settlement. Submitting is refused and the
        // order count is unchanged.
        login("13900000000");
        api("api/cart/add", "goodsId", "110", "specId", "11001", "count", "1");
        // The intent is built by hand as the cart would build it, with type 4 for goods 110.
        Activity settlement = launch(OrderSettlementActivity.class, settle(cartIds("110"), 4));
        assertEquals(View.VISIBLE, settlement.findViewById(R.id.btn_add_shipping_address).getVisibility());
        click(settlement, R.id.btn_submit);
        assertEquals("请添加收货地址", toast());
        assertEquals(2, shop().orders.size()); // the demo account's shipped ones
    }

    @Test
    public void overseasGoodsNeedTheRealNameFirst() {
        // settlementOf takes the goods type from the first goods, so 101 gives type 5.
        Activity settlement = settlementOf("101");
        assertEquals(5, settlement.getIntent().getIntExtra("goodsType", 0));
        click(settlement, R.id.btn_submit);
        // The real-name check fires on submit before any order is created, and its right button
        // leads to verification.
        assertEquals("购买海外商品需要先实名认证", ((TextView) dialog().findViewById(R.id.library_hint_title)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        assertTrue(next(settlement) instanceof VerifyTrueNameActivity);
        assertEquals(2, shop().orders.size()); // the demo account's shipped ones
    }

    @Test
    public void aFailedCheckoutShowsWhyAndCloses() {
        login("13800000000");
        fillCart();
        // Hiding 110 before the screen opens makes checkout fail on load. The dialog shows the
        // goods name with the reason, and confirming it closes the screen.
        shop().goods.get("110").show = 0;
        Activity settlement = launch(OrderSettlementActivity.class, settle(cartIds("110"), 4));
        assertEquals("每日坚果 30袋装 已下架", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_confirm);
        assertTrue(settlement.isFinishing());
    }

    @Test
    public void anotherAddressCanBeChosen() {
        Activity settlement = settlementOf("110");
        // A second address is saved through the api after settlement is open, so the picker
        // reached from it lists both.
        api("api/address/saveOrUpdate", "userName", "李四", "phone", "13700000000", "provinceId", "110000", "cityId", "110100", "areaId", "110105", "address", "建国路 88 号 SOHO");
        click(settlement, R.id.ll_shipping_address);
        Activity picker = next(settlement);
        RecyclerView rows = picker.findViewById(R.id.rv_address);
        // Row 1 is the address whose text the later assertion expects. Tapping it finishes the
        // picker with a result.
        rows.getChildAt(1).performClick();
        settle();
        assertTrue(picker.isFinishing());
        // Robolectric does not route the picker's result back by itself, so the result intent is
        // handed to the settlement through its shadow.
        shadowOf(settlement).receiveResult(new Intent(picker, picker.getClass()), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        assertTrue(text(settlement, R.id.tv_shipping_address), text(settlement, R.id.tv_shipping_address).endsWith("建国路 88 号 SOHO"));
        click(settlement, R.id.btn_submit);
        // The submitted order carries the chosen address's name.
        assertEquals("李四", onlyOrder().address.get("userName"));
    }

    @Test
    public void aCouponLowersTheTotal() {
        Activity settlement = settlementOf("110", "104");
        // The coupon call for 501 comes before the discount dialog opens, and the dialog then
        // offers 全场通用券.
        api("api/coupon/getCouponItem", "couponId", "501");
        click(settlement, R.id.ll_discount_root);
        clickText(dialog().getWindow().getDecorView(), "全场通用券");
        assertEquals("省20.0元：全场通用券", text(settlement, R.id.tv_discount));
        // Worked: 347 − 20 = 327.
        assertEquals("¥327.0", text(settlement, R.id.tv_total_amount));
        click(settlement, R.id.btn_submit);
        // The order records the 20 discount, and the user's first coupon shows state 2 on the
        // server.
        assertEquals(20.0, onlyOrder().couponPrice, 0.001);
        assertEquals(2, ((Number) user().coupons.get(0).get("state")).intValue());
    }

    @Test
    public void aNoteTypedBeforeAChosenCouponIsSubmitted() {
        Activity settlement = settlementOf("110", "104");
        api("api/coupon/getCouponItem", "couponId", "501");
        // The note is typed before the coupon is chosen, and it must survive the choice and reach
        // the order.
        type(settlement, R.id.et_order_notes, "工作日送货");
        click(settlement, R.id.ll_discount_root);
        clickText(dialog().getWindow().getDecorView(), "全场通用券");
        assertEquals("工作日送货", text(settlement, R.id.et_order_notes));
        click(settlement, R.id.btn_submit);
        assertEquals("工作日送货", onlyOrder().message);
    }

    @Test
    public void aCouponLowersABuyNow() {
        login("13800000000");
        api("api/coupon/getCouponItem", "couponId", "501");
        // Buy-now settlement takes goodsId, specId and a long count instead of cartIds. The coupon
        // applies to it as well.
        Activity settlement = launch(OrderSettlementActivity.class, new Intent().putExtra("goodsId", "110").putExtra("specId", "11001").putExtra("count", 2L).putExtra("goodsType", 4));
        click(settlement, R.id.ll_discount_root);
        clickText(dialog().getWindow().getDecorView(), "全场通用券");
        assertEquals("省20.0元：全场通用券", text(settlement, R.id.tv_discount));
        click(settlement, R.id.btn_submit);
        assertEquals(20.0, onlyOrder().couponPrice, 0.001);
        // The server total is goods plus shipping minus the 20 coupon.
        assertEquals(onlyOrder().goodsAmount + onlyOrder().shippingFee - 20, onlyOrder().total, 0.001);
    }

    @Test
    public void anInvoiceIsRequestedWithTheOrder() {
        Activity settlement = settlementOf("110");
        // The invoice screen returns a result that settlement shows as an invoice number beginning
        // with FP.
        click(settlement, R.id.ll_invoice);
        Activity invoice = next(settlement);
        assertTrue(invoice instanceof ApplyInvoiceActivity);
        type(invoice, R.id.et_title, "张三");
        type(invoice, R.id.et_email, "zhangsan@wyshop.test");
        click(invoice, R.id.btn_submit);
        assertTrue(invoice.isFinishing());
        shadowOf(settlement).receiveResult(new Intent(invoice, ApplyInvoiceActivity.class), Activity.RESULT_OK, shadowOf(invoice).getResultIntent());
        settle();
        String sn = text(settlement, R.id.tv_invoice);
        assertTrue(sn, sn.startsWith("FP"));
        click(settlement, R.id.btn_submit);
        // The order stores the invoice id without the FP prefix.
        assertEquals(sn, "FP" + onlyOrder().invoiceId);
    }


    @Test
    public void payingWithTheBalanceAndPasswordOpensTheSuccessPage() {
        Activity cashier = cashierFor("110");
        assertEquals("余额：¥5000.00", text(cashier, R.id.tv_balance));
        click(cashier, R.id.btn_confirm_payment);
        assertEquals(View.VISIBLE, cashier.findViewById(R.id.ll_keyboard).getVisibility());
        // No separate confirm is pressed here, and the sixth digit leads straight to the success
        // page.
        keys(cashier, "123456");
        Activity done = next(cashier);
        assertTrue(done instanceof PaymentSuccessfulActivity);
        assertEquals("实付 ¥129.00", text(done, R.id.tv_amount));
        // Worked: 5000 − 129 = 4871, and the order moves from state 10 to 20.
        assertEquals(4871.0, user().balance, 0.001);
        assertEquals(20, onlyOrder().state);
    }

    @Test
    public void aWrongPasswordAsksAgainAndPaysNothing() {
        Activity cashier = cashierFor("110");
        click(cashier, R.id.btn_confirm_payment);
        keys(cashier, "111111");
        // A wrong password shows a retry dialog, and after its left button the keypad takes new
        // digits.
        assertEquals("支付密码错误，请重试", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_left);
        keys(cashier, "12345");
        // Five digits submit nothing, so the order stays at 10 and the balance at 5000.
        assertEquals(10, onlyOrder().state);
        assertEquals(5000.0, user().balance, 0.001);
        ((RecyclerView) cashier.findViewById(R.id.rv_keyboard)).getChildAt(11).performClick(); // the delete key
        // The delete key drops the trailing 5, so typing 56 completes 123456 and the payment goes
        // through.
        keys(cashier, "56");
        assertEquals(20, onlyOrder().state);
    }

    @Test
    public void aBondedOrderIsNotPaidFromTheBalance() {
        // login returns the server's user record, so the real name is set before settlement
        // submits.
        login("13800000000").trueName = "张三";
        api("api/cart/add", "goodsId", "108", "specId", "10801", "count", "1");
        Activity cashier = cashierFor("108");
        // For this order the cashier hides the balance row, and confirming does not bring up the
        // keypad.
        assertEquals(View.GONE, cashier.findViewById(R.id.ll_balance).getVisibility());
        click(cashier, R.id.btn_confirm_payment);
        assertEquals(View.GONE, cashier.findViewById(R.id.ll_keyboard).getVisibility());
    }

    @Test
    public void withoutAPaymentPasswordTheCashierAsksToSetOne() {
        // With no payment password on the server user, confirming opens the password screen with
        // fromType 1009 instead of the keypad.
        login("13800000000").payPwd = null;
        Activity cashier = cashierFor("110");
        click(cashier, R.id.btn_confirm_payment);
        Activity set = next(cashier);
        assertTrue(set instanceof ForgotPaymentPasswordActivity);
        assertEquals(1009, set.getIntent().getIntExtra("fromType", 0));
    }

    @Test
    public void weChatPayAsksTheServerOnReturn() {
        Activity cashier = cashierFor("110");
        click(cashier, R.id.ll_wechat);
        assertTrue(((CheckBox) cashier.findViewById(R.id.cb_wechat)).isChecked());
        click(cashier, R.id.btn_confirm_payment);
        // Confirming WeChat pay starts no screen.
        assertNull(next(cashier));
        // Pausing and resuming the kept controller drives the cashier's return path, where it asks
        // the server about the order. Nothing was paid, so it toasts failure and the order stays
        // at 10.
        cashierScreen.pause().resume();
        settle();
        assertEquals("支付失败", toast());
        assertEquals(10, onlyOrder().state);
    }

    @Test
    public void bankCardPayRunsTheSmsStepAndStaysUnpaid() {
        Activity cashier = cashierFor("110");
        // The ll_alipay row leads to the bank card form.
        click(cashier, R.id.ll_alipay);
        click(cashier, R.id.btn_confirm_payment);
        Activity card = next(cashier);
        assertTrue(card instanceof PayUnionActivity);
        // Next stays disabled until a code has been requested.
        assertFalse(card.findViewById(R.id.btn_next).isEnabled());
        click(card, R.id.cv_code);
        // Requesting a code checks the fields in turn: first the phone, then the ID number field,
        // whose hint is the toast text.
        assertEquals("请输入手机号", toast());
        type(card, R.id.et_account, "13800000000");
        type(card, R.id.et_name, "张三");
        click(card, R.id.cv_code);
        assertEquals(((TextView) card.findViewById(R.id.et_idcard)).getHint().toString(), toast());
        type(card, R.id.et_idcard, "440106199001011234");
        type(card, R.id.et_bank, "6222020200001234567");
        click(card, R.id.cv_code);
        // A request with all four fields filled enables Next and shows the code field.
        assertTrue(card.findViewById(R.id.btn_next).isEnabled());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_code).getVisibility());
        click(card, R.id.btn_next);
        assertEquals("请输入验证码", toast());
        // The code the server issued for that phone is read back from shop().
        type(card, R.id.et_verification_code, shop().lastCode("13800000000"));
        click(card, R.id.btn_next);
        // Even after a valid code the payment is refused, and the order stays at 10. The card
        // details are still saved under the Hawk key bank_info.
        assertEquals("外部支付通道未接入，订单未支付", toast());
        assertEquals(10, onlyOrder().state);
        assertEquals("6222020200001234567", ((Map<?, ?>) Hawk.get("bank_info")).get("bankNo"));
    }

    @Test
    public void theSuccessPageLeadsToTheOrdersHomeOrMoreGoods() {
        Activity cashier = cashierFor("110");
        click(cashier, R.id.btn_confirm_payment);
        keys(cashier, "123456");
        Activity done = next(cashier);
        // Paying sets MyOrderFragment's static update flag.
        assertTrue(MyOrderFragment.UPDATE_ORDER_LSIT);
        RecyclerView goods = done.findViewById(R.id.rv_main);
        assertTrue(goods.getChildCount() > 0);
        // The success page lists goods, and tapping the first opens its details.
        goods.getChildAt(0).performClick();
        assertTrue(next(done) instanceof GoodsDetailsActivity);
        click(done, R.id.btn_check_order);
        Activity orders = next(done);
        assertTrue(orders instanceof MyOrderActivity);
        // Check order opens the order list with orderType 20, the same value as a paid order's
        // state.
        assertEquals(20, orders.getIntent().getIntExtra("orderType", 0));
        click(done, R.id.btn_back_home);
        assertTrue(next(done) instanceof MainActivity);
    }

    // ------------------------------------------------------------------ helpers

    /** Cart of the demo user: 101 (store 2, type 5), 110 and 104 ×2 (store 1, type 4), 111 (taken off the shelf). */
    private static void fillCart() {
        api("api/cart/add", "goodsId", "111", "specId", "11101", "count", "1");
        api("api/cart/add", "goodsId", "104", "specId", "10402", "count", "2");
        api("api/cart/add", "goodsId", "110", "specId", "11001", "count", "1");
        api("api/cart/add", "goodsId", "101", "specId", "10101", "count", "1");
        // 111 is hidden only once it is in the cart, which leaves it there as an invalid row.
        shop().goods.get("111").show = 0;
    }

    /** The settlement screen as the cart opens it for these goods of the demo user's cart. */
    private static Activity settlementOf(String... goodsIds) {
        // It logs in only when there is no session, but it fills the cart every time. A test that
        // logged in and added goods first ends with both.
        if (user() == null) login("13800000000");
        fillCart();
        // The goods type comes from the first id only, so settlementOf("110", "104") passes 110's
        // type.
        return launch(OrderSettlementActivity.class, settle(cartIds(goodsIds), shop().goods.get(goodsIds[0]).type));
    }

    private static Intent settle(String cartIds, int goodsType) {
        return new Intent().putExtra("cartIds", cartIds).putExtra("goodsType", goodsType);
    }

    private static String cartIds(String... goodsIds) {
        StringBuilder ids = new StringBuilder();
        // Each goods id must be in the user's cart. Each cart id is followed by a comma, the last
        // one included, so ids 7 and 9 give "7,9,".
        for (String g : goodsIds) ids.append(cartItem(g).get("cartId")).append(',');
        return ids.toString();
    }

    /**
     * Set by cashierFor and read by the WeChat test, which needs the controller rather than the
     * activity to drive pause and resume.
     */
    private ActivityController<? extends Activity> cashierScreen;

    /** The cashier as the settlement opens it after submitting an order of these goods. */
    private Activity cashierFor(String... goodsIds) {
        Activity settlement = settlementOf(goodsIds);
        click(settlement, R.id.btn_submit);
        // The cashier intent is taken from the settlement and the cashier is built with its own
        // controller, which setup() takes through create, start and resume.
        Intent i = shadowOf(settlement).getNextStartedActivity();
        assertEquals(PaymentOrderActivity.class.getName(), i.getComponent().getClassName());
        cashierScreen = Robolectric.buildActivity(PaymentOrderActivity.class, i).setup();
        settle();
        return cashierScreen.get();
    }

    private static Shop.Order onlyOrder() {
        // Each caller expects exactly one new order on top of the demo account's two.
        assertEquals(3, shop().orders.size()); // and the demo account's two shipped ones
        return lastOrder();
    }

    private static Activity openCart() {
        // A fresh login also fills the cart. With a session present the cart is left as it is, so
        // a test can change it before reopening.
        if (user() == null) { login("13800000000"); fillCart(); }
        return launch(ShopCartActivity.class);
    }

    private static Shop.User user() {
        // A null or empty session id means no logged-in user. Otherwise the server's session map
        // gives the user.
        return Http.sessionId == null || Http.sessionId.isEmpty() ? null : shop().sessions.get(Http.sessionId);
    }

    private static List<String> cartGoods() {
        List<String> out = new ArrayList<>();
        // Goods ids in server cart order, not screen order.
        for (Map<String, Object> c : user().cart) out.add((String) c.get("goodsId"));
        return out;
    }

    private static Map<String, Object> cartItem(String goodsId) {
        // The first entry with that goods id, or null when there is none.
        for (Map<String, Object> c : user().cart) if (goodsId.equals(c.get("goodsId"))) return c;
        return null;
    }

    private static int num(Map<String, Object> c) {
        // The count may be stored as any Number type, so it is read through Number.
        return ((Number) c.get("num")).intValue();
    }

    /** Store names and goods names as the cart list shows them, top to bottom. */
    private static List<String> shown(Activity a) {
        ViewGroup list = a.findViewById(R.id.lv_goods);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Store headers carry tv_shop_name and goods rows tv_goods_name, and each child must
            // have one of them. Only the children the list has created are read.
            TextView t = list.getChildAt(i).findViewById(R.id.tv_shop_name);
            if (t == null) t = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            out.add(t.getText().toString());
        }
        return out;
    }

    private static View row(Activity a, String goodsName) {
        return listChild(a, R.id.tv_goods_name, goodsName);
    }

    private static View group(Activity a, String storeName) {
        return listChild(a, R.id.tv_shop_name, storeName);
    }

    private static View listChild(Activity a, int id, String name) {
        ViewGroup list = a.findViewById(R.id.lv_goods);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Matches the first child whose given text view equals the name exactly. Header and
            // row lookups differ only in the view id.
            if (t != null && name.equals(t.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("not shown: " + name + " in " + shown(a));
    }
}
