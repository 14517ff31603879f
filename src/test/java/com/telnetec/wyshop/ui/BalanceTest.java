/*
 * Drives the money screens under Mine: balance, bill filter, recharge by WeChat or card form,
 * withdrawal and its WeChat account, expense claims, and points. login returns the Shop.User
 * behind the session. The tests change its balance, balanceLog or orders before opening a screen,
 * then read the toast, started intents and the server records (rechargePaid, expenses, balance)
 * after. Robolectric shadows supply started intents, the WebView's last URL and logged SDK
 * messages. nextController keeps a controller so a screen can be paused and resumed, and rowText
 * reads a bill row as the user sees it.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.balance.ApplyExpendedActivity;
import com.telnetec.wyshop.ui.balance.BalanceActivity;
import com.telnetec.wyshop.ui.balance.BalanceBillActivity;
import com.telnetec.wyshop.ui.balance.BalanceRechargeActivity;
import com.telnetec.wyshop.ui.balance.BalanceWithActivity;
import com.telnetec.wyshop.ui.balance.PointsActivity;
import com.telnetec.wyshop.ui.balance.PointsBillActivity;
import com.telnetec.wyshop.ui.balance.RechargeSuccessActivity;
import com.telnetec.wyshop.ui.cart.PayUnionActivity;
import com.telnetec.wyshop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Balance, its bill, recharge, the withdrawal account, withdraw, expense claims, points. */
public class BalanceTest extends ShopTestBase {
    /**
     * DEMO starts with a 5000 balance, 1200 points and a bound WeChat; NEW has no withdrawal
     * WeChat account.
     */
    static final String DEMO = "13800000000", NEW = "13900000000";

    @Test
    public void mineOpensTheBalanceFromTheServer() {
        login(DEMO);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        // The balance screen is reached from the Mine tab, as a user would.
        click(main, R.id.ll_balance);
        Activity balance = next(main);
        assertTrue(balance instanceof BalanceActivity);
        // The server amount is shown with two decimals.
        assertEquals("5000.00", text(balance, R.id.tv_balance));
        // "withState" in Hawk records that the withdrawal WeChat is bound; the default false means
        // a missing key fails this check.
        assertTrue(Hawk.get("withState", false)); // the demo account's WeChat is bound
    }

    @Test
    public void balanceLoggedOutClosesForTheLogin() {
        BalanceActivity balance = launch(BalanceActivity.class);
        // Opened with no login, the screen closes itself and starts the login screen.
        assertTrue(balance.isFinishing());
        assertTrue(next(balance) instanceof LoginActivity);
    }

    @Test
    public void billFiltersIncomeAndExpenditure() {
        Shop.User u = login(DEMO);
        Map<String, Object> out = new HashMap<>();
        // Puts a 100.00 withdrawal first in the log; opType 2 makes it an expenditure, shown below
        // with a minus sign.
        out.put("id", "77"); out.put("title", "提现"); out.put("amount", 100.0); out.put("opType", 2); out.put("createTime", "2024-05-01 10:00:00");
        u.balanceLog.add(0, out);
        BalanceActivity balance = launch(BalanceActivity.class);
        click(balance, R.id.tv_right);
        Activity bill = next(balance);
        assertTrue(bill instanceof BalanceBillActivity);
        RecyclerView rv = bill.findViewById(R.id.rv_main);
        // Unfiltered, the bill shows both entries: this withdrawal and the registration bonus.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(bill, R.id.ll_title);
        // Tapping the title opens the type selector; choosing a type closes it and renames the
        // title.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.rg_type).getVisibility());
        click(bill, R.id.rb_expenditure);
        assertEquals(View.GONE, bill.findViewById(R.id.rg_type).getVisibility());
        assertEquals("支出", text(bill, R.id.tv_title));
        assertEquals(1, rv.getAdapter().getItemCount());
        // Expenditure rows show the amount negated with two decimals.
        assertEquals("提现 -100.00", rowText(rv, 0));
        click(bill, R.id.ll_title);
        click(bill, R.id.rb_income);
        // The income filter shows only the 5000.00 registration bonus, with a plus sign.
        assertEquals("注册赠送 +5000.00", rowText(rv, 0));
        click(bill, R.id.ll_title);
        // Tapping the dim background closes the selector without changing the filter.
        click(bill, R.id.view_bg);
        assertEquals(View.GONE, bill.findViewById(R.id.rg_type).getVisibility());
    }

    @Test
    public void weChatRechargeGetsASerialAndIsFoundUnpaid() {
        Shop.User u = login(DEMO);
        BalanceActivity balance = launch(BalanceActivity.class);
        click(balance, R.id.ll_recharge);
        ActivityController<BalanceRechargeActivity> c = nextController(balance, BalanceRechargeActivity.class);
        BalanceRechargeActivity recharge = c.get();
        // Confirm stays disabled until an amount is typed.
        assertFalse(recharge.findViewById(R.id.btn_confirm).isEnabled());
        type(recharge, R.id.et_recharget, "100");
        assertTrue(recharge.findViewById(R.id.btn_confirm).isEnabled());
        click(recharge, R.id.rb_wechat);
        click(recharge, R.id.btn_confirm);
        assertEquals("请先阅读并同意协议", toast());
        // The agreement is checked before any recharge order is made.
        assertTrue(shop().rechargePaid.isEmpty());
        ((CheckBox) recharge.findViewById(R.id.cb_protocol)).setChecked(true);
        click(recharge, R.id.btn_confirm);
        // With the agreement ticked, one recharge order is recorded, keyed by its serial.
        assertEquals(1, shop().rechargePaid.size());
        c.pause().resume(); // back from the mini program, which answers unpaid
        settle();
        assertEquals("充值失败", toast());
        // The unpaid answer gives the failure toast and starts no success screen; the balance
        // keeps its 5000.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(5000, u.balance, 0);
    }

    @Test
    public void appPayGoesToTheWeChatSdkAndUnionPayOpensTheCardForm() {
        Shop.User u = login(DEMO);
        BalanceRechargeActivity recharge = launch(BalanceRechargeActivity.class);
        type(recharge, R.id.et_recharget, "50");
        ((CheckBox) recharge.findViewById(R.id.cb_protocol)).setChecked(true);
        click(recharge, R.id.rb_wechat_app);
        click(recharge, R.id.btn_confirm);
        // With no WeChat client, the SDK logs a failed sendReq under its own tag.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed"))); // no WeChat client
        // Exactly one order was made, and it is still unpaid.
        assertEquals(Map.of(shop().rechargePaid.keySet().iterator().next(), false), shop().rechargePaid);
        assertEquals(5000, u.balance, 0);
        click(recharge, R.id.rb_alipay);
        click(recharge, R.id.btn_confirm);
        // The rb_alipay option opens PayUnionActivity, passing the typed amount as a string and
        // lgType 2.
        Intent union = shadowOf(recharge).getNextStartedActivity();
        assertEquals(PayUnionActivity.class.getName(), union.getComponent().getClassName());
        assertEquals("50", union.getStringExtra("lgAddAmount"));
        // The default 0 makes a missing lgType fail.
        assertEquals(2, union.getIntExtra("lgType", 0));
    }

    @Test
    public void appPayPaidInWeChatOpensTheSuccessScreen() {
        login(DEMO);
        BalanceRechargeActivity recharge = launch(BalanceRechargeActivity.class);
        type(recharge, R.id.et_recharget, "50");
        ((CheckBox) recharge.findViewById(R.id.cb_protocol)).setChecked(true);
        click(recharge, R.id.rb_wechat_app);
        click(recharge, R.id.btn_confirm);
        // WeChat answers paid (errCode 0), to the app's WXPayEntryActivity, as the SDK sends it
        Bundle paid = new Bundle();
        // Writes the response fields into the bundle the way the SDK does when it answers.
        new PayResp().toBundle(paid);
        // Adds the token that the SDK puts on every message it delivers.
        paid.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args to = new MMessageActV2.Args();
        to.targetPkgName = recharge.getPackageName();
        to.targetClassName = WXPayEntryActivity.class.getName();
        to.bundle = paid;
        // send starts the named activity in this app's package with the bundle; true means it was
        // started.
        assertTrue(MMessageActV2.send(recharge.getApplication(), to));
        Activity entry = next(recharge);
        assertTrue(entry instanceof WXPayEntryActivity);
        // The entry screen handles the response and finishes at once.
        assertTrue(entry.isFinishing());
        // The next call returns the success screen, opened with the recharged amount; the recharge
        // screen closes.
        Activity success = next(recharge);
        assertTrue(success instanceof RechargeSuccessActivity);
        assertEquals("50", text(success, R.id.tv_amount));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void bindingTheWithdrawalWeChatNeedsTheClient() {
        Shop.User u = login(NEW);
        BalanceActivity balance = launch(BalanceActivity.class);
        // The default true means only a stored false passes: NEW has no withdrawal WeChat.
        assertFalse(Hawk.get("withState", true));
        click(balance, R.id.ll_withdraw);
        Activity with = next(balance);
        click(with, R.id.rl_chooseAccount);
        assertEquals("未安装微信", toast());
        // Without a client nothing is bound: no open id on the server and an empty account number
        // on screen.
        assertNull(u.withdrawOpenId);
        assertEquals("", text(with, R.id.tv_number));
    }

    @Test
    public void withdrawAllLessTheRateTakesItFromTheBalance() {
        Shop.User u = login(DEMO);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_balance);
        Activity balance = next(main);
        click(balance, R.id.ll_withdraw);
        Activity with = next(balance);
        assertTrue(with instanceof BalanceWithActivity);
        assertEquals("5000.00", text(with, R.id.tv_availableMoney));
        assertEquals("6%", text(with, R.id.tv_taxray));
        click(with, R.id.tv_withDrawAll);
        // Withdraw-all fills the balance less the 6% rate: 5000 × 0.94 = 4700.00.
        assertEquals("4700.00", text(with, R.id.et_withDraw));
        ((CheckBox) with.findViewById(R.id.cb_protocol)).setChecked(true);
        // btn_login is this screen's submit button.
        click(with, R.id.btn_login);
        assertEquals("修改成功", toast());
        assertTrue(with.isFinishing());
        // The balance drops by the 4700 withdrawn, leaving 300.
        assertEquals(300, u.balance, 0.001);
        // The withdrawal is logged as the newest entry.
        assertEquals("提现", u.balanceLog.get(0).get("title"));
    }

    @Test
    public void withdrawChecksAmountAgreementAndAccount() {
        Shop.User u = login(DEMO);
        // The screen takes the available amount as a string extra.
        Intent i = new Intent().putExtra("amount", "5000.00");
        BalanceWithActivity with = launch(BalanceWithActivity.class, i);
        // 5000.01 is above the 5000.00 passed in, so the amount check refuses it.
        type(with, R.id.et_withDraw, "5000.01");
        click(with, R.id.btn_login);
        assertEquals("请输入正确的金额", toast());
        type(with, R.id.et_withDraw, "");
        click(with, R.id.btn_login);
        // An empty amount passes the amount check and stops at the agreement.
        assertEquals("请先阅读并同意协议", toast());
        ((CheckBox) with.findViewById(R.id.cb_protocol)).setChecked(true);
        click(with, R.id.btn_login); // the app lets an empty amount through; the server refuses it
        assertEquals("请输入提现金额", toast());
        Shop.User other = login(NEW);
        // NEW has 50 and asks for 20, a valid amount; it is refused only because no withdrawal
        // WeChat is bound.
        other.balance = 50;
        with = launch(BalanceWithActivity.class, new Intent().putExtra("amount", "50.00"));
        type(with, R.id.et_withDraw, "20");
        ((CheckBox) with.findViewById(R.id.cb_protocol)).setChecked(true);
        click(with, R.id.btn_login);
        assertEquals("请先绑定提现微信账号", toast());
        assertEquals(50, other.balance, 0);
        // None of the refused attempts moved either balance.
        assertEquals(5000, u.balance, 0);
    }

    @Test
    public void expenseClaimIsFiled() {
        Shop.User u = login(DEMO);
        Shop.Order o = new Shop.Order();
        // The order belongs to the logged-in user, so a claim naming SN9001 finds it.
        o.id = "9001"; o.sn = "SN9001"; o.userId = u.id;
        shop().orders.put(o.id, o);
        BalanceActivity balance = launch(BalanceActivity.class);
        click(balance, R.id.ll_apply_exchange);
        ApplyExpendedActivity apply = (ApplyExpendedActivity) next(balance);
        // tv_right is the submit button on this screen and is shown here.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.tv_right).getVisibility());
        type(apply, R.id.order_sn, "SN9001");
        type(apply, R.id.et_name, "张三");
        type(apply, R.id.et_phone, "13800000000");
        // ll_sex opens a dialog listing reasons; its second row (index 1) fills tv_reason.
        click(apply, R.id.ll_sex);
        RecyclerView reasons = dialog().findViewById(R.id.rv_main);
        row(reasons, 1).findViewById(R.id.ll_root).performClick();
        assertEquals("快递报销", text(apply, R.id.tv_reason));
        type(apply, R.id.tv_amount, "25.5");
        type(apply, R.id.et_content, "快递费");
        click(apply, R.id.tv_right);
        assertEquals("修改成功", toast());
        assertTrue(apply.isFinishing());
        Map<String, Object> claim = shop().expenses.get(0);
        assertEquals("SN9001", claim.get("orderNum"));
        assertEquals("快递报销", claim.get("reason"));
        // The server stores the amount as the number 25.5, not the typed string.
        assertEquals(25.5, (Double) claim.get("amount"), 0);
    }

    @Test
    public void expenseClaimNeedsEachFieldAndAnOwnOrder() {
        login(DEMO);
        ApplyExpendedActivity apply = launch(ApplyExpendedActivity.class);
        click(apply, R.id.tv_right);
        // The order number is checked first; the other fields follow in screen order.
        assertEquals("请输入订单编号", toast());
        type(apply, R.id.order_sn, "SN404");
        type(apply, R.id.et_name, "张三");
        type(apply, R.id.et_phone, "13800000000");
        click(apply, R.id.tv_right);
        assertEquals("请选择报销原因", toast());
        ((android.widget.TextView) apply.findViewById(R.id.tv_reason)).setText("其他");
        click(apply, R.id.tv_right);
        assertEquals("请输入金额", toast());
        type(apply, R.id.tv_amount, "10");
        type(apply, R.id.et_content, "说明");
        click(apply, R.id.tv_right);
        // SN404 matches no order, so the server refuses the claim: the screen stays open and
        // nothing is filed.
        assertEquals("订单不存在", toast());
        assertFalse(apply.isFinishing());
        assertTrue(shop().expenses.isEmpty());
    }

    @Test
    public void pointsShowTheirRulesAndBill() {
        login(DEMO);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        click(main, R.id.ll_point);
        Activity points = next(main);
        assertTrue(points instanceof PointsActivity);
        // Points are shown as a whole number, without decimals.
        assertEquals("1200", text(points, R.id.tv_balance));
        String url = shadowOf((WebView) points.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The rules page is loaded into the WebView; only the path's ending is compared, so the
        // host doesn't matter.
        assertTrue(url, url.endsWith("/views/forward/6582512374945685507.html"));
        click(points, R.id.tv_right);
        Activity bill = next(points);
        assertTrue(bill instanceof PointsBillActivity);
        RecyclerView rv = bill.findViewById(R.id.library_list);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Points rows show the amount with a plus sign and no decimals.
        assertEquals("注册赠送 +1200", rowText(rv, 0));
    }

    /** Starts the activity that {@code from} started last and keeps its controller (for pause/resume). */
    private static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so it is not seen again.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup takes the activity through create, start and resume; the controller can then pause
        // and resume it later.
        ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
        settle();
        return c;
    }

    /** A bill row as the user reads it: description and amount. */
    private static String rowText(RecyclerView rv, int position) {
        View v = row(rv, position);
        // Joins tv_desc and tv_amount with one space, e.g. "提现" and "-100.00" give "提现 -100.00".
        return ((android.widget.TextView) v.findViewById(R.id.tv_desc)).getText() + " " + ((android.widget.TextView) v.findViewById(R.id.tv_amount)).getText();
    }
}
