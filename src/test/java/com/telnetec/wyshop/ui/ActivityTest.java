/*
 * Drives the seckill, reminder, activity-zone and group-buying screens end to end under
 * Robolectric against the test server, whose seed data supplies the activities, goods and accounts
 * named here by id. Each test launches a screen and clicks through it with the base-class helpers,
 * which settle pending requests after every action. It then checks either the views or the
 * server's state, such as a user's reminders, the last order or the open groups. Some tests change
 * the server directly, by moving an activity's start time or adding a group, to reach cases the
 * seed lacks.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.library.utils.AppManager;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.activity.AtiGoodsListActivity;
import com.telnetec.wyshop.ui.activity.GroupDetailActivity;
import com.telnetec.wyshop.ui.activity.GroupListActivity;
import com.telnetec.wyshop.ui.activity.GroupOrderListActivity;
import com.telnetec.wyshop.ui.activity.RemindListActivity;
import com.telnetec.wyshop.ui.activity.SeckListActivity;
import com.telnetec.wyshop.ui.auths.LoginActivity;
import com.telnetec.wyshop.ui.cart.OrderSettlementActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Seckill sessions, reminders, activity zones, group buying. */
@Config(qualifiers = "w360dp-h4000dp")
public class ActivityTest extends ShopTestBase {

    /** Screens of earlier tests stay in the app's activity list and would stop the login screen from opening. */
    @Before
    public void forgetOldScreens() {
        AppManager.getInstance().getActivityList().clear();
    }

    @Test
    public void seckillSessionsFromHomeAndTheirGoods() {
        MainActivity main = launch(MainActivity.class);
        // The section is found by its title text: the label, two spaces and the title of activity
        // 9001. A change to that text on the home screen breaks the lookup.
        clickSectionMore(main, "限时秒杀  " + shop().activities.get("9001").title);
        Activity seck = next(main);
        assertTrue(seck instanceof SeckListActivity);
        RecyclerView titles = seck.findViewById(R.id.rv_title);
        // Two sessions are in the title strip. Position 0 is the running one and is shown on open,
        // as the grab label on its goods confirms.
        assertEquals(2, titles.getAdapter().getItemCount());
        RecyclerView goods = seck.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("花王妙而舒纸尿裤 L54片", "每日坚果 30袋装"), names(goods));
        assertEquals("马上抢", text(row(goods, 0), R.id.btn_grab));
        // The countdown hint is hidden for a session that has started and shown for the coming
        // one.
        assertEquals(View.GONE, seck.findViewById(R.id.toast_time).getVisibility());

        row(titles, 1).performClick(); // the coming session
        // Switching sessions reloads the goods in the same RecyclerView, so the same list is read
        // again after settling.
        settle();
        assertEquals(Arrays.asList("黑巧克力礼盒 200g", "Swisse 维生素C泡腾片 60片"), names(goods));
        assertEquals("提醒我", text(row(goods, 0), R.id.btn_grab));
        assertEquals(View.VISIBLE, seck.findViewById(R.id.toast_time).getVisibility());

        row(titles, 0).performClick();
        settle();
        // Grabbing in a running session opens the goods details with both ids, here goods 110 from
        // activity 9001.
        clickIn(row(goods, 1), R.id.btn_grab);
        Activity details = next(seck);
        assertTrue(details instanceof GoodsDetailsActivity);
        assertEquals("110", details.getIntent().getStringExtra("goodsId"));
        assertEquals("9001", details.getIntent().getStringExtra("activityId"));
    }

    @Test
    public void setAndCancelASeckillReminder() {
        Shop.User u = login("13800000000");
        SeckListActivity seck = comingSession();
        RecyclerView goods = seck.findViewById(R.id.rv_main);
        // In a coming session, the button sets a reminder on the server at once; the stored
        // reminder holds activity 9002 and goods 111.
        clickIn(row(goods, 0), R.id.btn_grab);
        assertEquals(1, u.reminders.size());
        assertEquals("9002", u.reminders.get(0).get("activityId"));
        assertEquals("111", u.reminders.get(0).get("goodsId"));
        assertEquals("取消提醒", text(row(goods, 0), R.id.btn_grab));
        clickIn(row(goods, 0), R.id.btn_grab); // the next tap offers to cancel it
        assertEquals("确定取消提醒吗？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        // Only the dialog's confirm button removes the reminder; the label then returns to the
        // set-reminder text.
        clickInDialog(R.id.library_hint_right);
        assertTrue(u.reminders.isEmpty());
        assertEquals("提醒我", text(row(goods, 0), R.id.btn_grab));

        // Sets the reminder again and reopens the screen, so the cancel label must come from the
        // server's list, not from the earlier screen's state.
        clickIn(row(goods, 0), R.id.btn_grab);
        seck = comingSession(); // as listed again: reminded
        goods = seck.findViewById(R.id.rv_main);
        assertEquals("取消提醒", text(row(goods, 0), R.id.btn_grab));
    }

    @Test
    public void reminderNeedsLoginAndAStartedSessionTakesNone() {
        SeckListActivity seck = comingSession();
        // Logged out, the reminder button leads to the login screen.
        clickIn(row((RecyclerView) seck.findViewById(R.id.rv_main), 0), R.id.btn_grab);
        assertTrue(next(seck) instanceof LoginActivity);

        // the session began while the list was open
        Shop.User u = login("13800000000");
        seck = comingSession();
        // The screen still shows its old button, so the tap reaches the server. The server's
        // refusal arrives as a toast, and no reminder is stored.
        shop().activities.get("9002").start = LocalDateTime.now().minusMinutes(1);
        clickIn(row((RecyclerView) seck.findViewById(R.id.rv_main), 0), R.id.btn_grab);
        assertEquals("活动已开始，无需提醒", toast());
        assertTrue(u.reminders.isEmpty());
    }

    @Test
    public void myRemindersListAndDelete() {
        Shop.User u = login("13800000000");
        SeckListActivity seck = comingSession();
        RecyclerView goods = seck.findViewById(R.id.rv_main);
        clickIn(row(goods, 0), R.id.btn_grab);
        // Rows 0 and 1 of the coming session both get reminders, giving two on the server.
        clickIn(row(goods, 1), R.id.btn_grab);
        assertEquals(2, u.reminders.size());
        // The bar's right icon opens the user's reminder list.
        click(seck, R.id.iv_right);
        Activity mine = next(seck);
        assertTrue(mine instanceof RemindListActivity);
        RecyclerView list = mine.findViewById(R.id.library_list);
        assertEquals(Arrays.asList("黑巧克力礼盒 200g", "Swisse 维生素C泡腾片 60片"), names(list));
        assertEquals("取消提醒", text(row(list, 0), R.id.btn_grab));
        // Deleting row 0 asks first. After confirming, the list drops that row and the server
        // keeps only the other reminder, goods 108.
        clickIn(row(list, 0), R.id.rl_delete);
        assertEquals("确定删除吗？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        assertEquals(Arrays.asList("Swisse 维生素C泡腾片 60片"), names(list));
        assertEquals(1, u.reminders.size());
        assertEquals("108", u.reminders.get(0).get("goodsId"));
    }

    @Test
    public void activityZoneFromHomeListsItsGoods() {
        MainActivity main = launch(MainActivity.class);
        // zoneCell returns the list child holding the label, which carries the click listener.
        zoneCell(main, "美妆专区").performClick();
        settle();
        Activity zone = next(main);
        assertTrue(zone instanceof AtiGoodsListActivity);
        RecyclerView list = zone.findViewById(R.id.library_list);
        assertEquals(Arrays.asList("兰蔻小黑瓶精华 50ml", "兰蔻菁纯口红", "Swisse 胶原蛋白液 500ml"), names(list));
        // Zone prices carry ¥ and two decimals, so 239 shows as ¥239.00.
        assertEquals("¥239.00", text(row(list, 1), R.id.tv_price));
        row(list, 1).performClick();
        settle();
        Activity details = next(zone);
        assertTrue(details instanceof GoodsDetailsActivity);
        assertEquals("102", details.getIntent().getStringExtra("goodsId"));
        // A row tap passes the zone's activity id 9003 along with goods 102.
        assertEquals("9003", details.getIntent().getStringExtra("activityId"));
    }

    @Test
    public void groupListFromHomeOpensTheGoods() {
        MainActivity main = launch(MainActivity.class);
        zoneCell(main, "拼团专区").performClick();
        settle();
        Activity groups = next(main);
        assertTrue(groups instanceof GroupListActivity);
        RecyclerView list = groups.findViewById(R.id.library_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("AirPods Pro 第二代", text(first, R.id.tv_goods_name));
        // The group list shows the price without a ¥ sign.
        assertEquals("1399.00", text(first, R.id.tv_price));
        clickIn(first, R.id.go_group);
        Activity details = next(groups);
        assertTrue(details instanceof GoodsDetailsActivity);
        assertEquals("106", details.getIntent().getStringExtra("goodsId"));
        assertEquals("9004", details.getIntent().getStringExtra("activityId"));
    }

    @Test
    public void groupListFromADeepLink() {
        GroupListActivity groups = launch(GroupListActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("weiyigroup://group?activityId=9004")));
        assertEquals(2, ((RecyclerView) groups.findViewById(R.id.library_list)).getAdapter().getItemCount());
    }

    @Test
    public void openANewGroupThenPayForIt() {
        Shop.User u = login("13800000000");
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("106", "9004"));
        // Goods 106 in the started group activity 9004 offers opening a group.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_open_group).getVisibility());
        click(details, R.id.ll_open_group);
        // Picking a spec and confirming with the blue button leads to settlement.
        pickSpec("USB-C");
        clickInDialog(R.id.btn_blue);
        Activity settlement = next(details);
        assertTrue(settlement instanceof OrderSettlementActivity);
        // Opening a group sends groupType 2 and settles at 1399. Buying alone, in the next test,
        // sends 1 and settles at 1699.
        assertEquals(2, settlement.getIntent().getIntExtra("groupType", 0));
        assertEquals("¥1399.0", text(settlement, R.id.tv_total_amount));
        click(settlement, R.id.btn_submit);
        Shop.Order o = lastOrder();
        // A group order gets orderType 1; a single purchase gets 0.
        assertEquals(1, o.orderType);
        // Pays straight through the server as this user, with the balance plugin and the pay
        // password, without the pay screen.
        api(u, "api/order/pay", "paySn", o.paySn, "paymentCode", "balancePaymentPlugin", "payPwd", "123456");
        assertEquals(15, o.state); // grouping: one more member needed
        Map<String, Object> g = shop().groups.get(0);
        // The payer is the group's only member, and the order carries that group's id.
        assertEquals(Arrays.asList(u.id), g.get("members"));
        assertEquals(o.groupId, g.get("id"));
    }

    @Test
    public void buyAGroupItemAloneAtItsOwnPrice() {
        login("13800000000");
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("106", "9004"));
        click(details, R.id.ll_buy_single);
        pickSpec("USB-C");
        clickInDialog(R.id.btn_blue);
        Activity settlement = next(details);
        assertEquals(1, settlement.getIntent().getIntExtra("groupType", 0));
        assertEquals("¥1699.0", text(settlement, R.id.tv_total_amount));
        click(settlement, R.id.btn_submit);
        assertEquals(0, lastOrder().orderType);
    }

    @Test
    public void groupButtonsNeedLoginAndAStartedGroup() {
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("106", "9004"));
        click(details, R.id.ll_open_group);
        // Logged out, the open-group button leads to login.
        assertTrue(next(details) instanceof LoginActivity);

        // With the start two hours ahead, a freshly loaded details page disables the open-group
        // button.
        shop().activities.get("9004").start = LocalDateTime.now().plusHours(2);
        details = launch(GoodsDetailsActivity.class, goods("106", "9004"));
        assertEquals(false, details.findViewById(R.id.ll_open_group).isEnabled());
    }

    @Test
    public void joinSomeoneElsesGroup() {
        Shop.User owner = shop().byAccount("13800000000", null);
        // The first account's group is made through the server, so the second account sees it
        // without the app acting for the first.
        String groupId = openGroup(owner, "10602");
        login("13900000000");
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("106", "9004"));
        RecyclerView rows = details.findViewById(R.id.rv_group);
        // The other account's group is one joinable row, labelled with the owner's nickname.
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("演示用户", text(row, R.id.tv_goods_name));
        clickIn(row, R.id.btn_join);
        assertTrue(((TextView) dialog().findViewById(R.id.title)).getText().toString().contains("演示用户"));
        assertEquals(2, ((RecyclerView) dialog().findViewById(R.id.rv_users)).getAdapter().getItemCount()); // the owner and one free place
        clickInDialog(R.id.btn_confirm);
        Activity settlement = next(details);
        assertTrue(settlement instanceof OrderSettlementActivity);
        // Joining carries the group id and the owner's spec 10602 to settlement, at the group
        // price.
        assertEquals(groupId, settlement.getIntent().getStringExtra("groupOrderId"));
        assertEquals("10602", settlement.getIntent().getStringExtra("specId"));
        assertEquals("¥1399.0", text(settlement, R.id.tv_total_amount));
    }

    @Test
    public void allGroupsListAndMyOwnGroupOpensItsPage() {
        Shop.User owner = login("13800000000");
        String groupId = openGroup(owner, "10601");
        GoodsDetailsActivity details = launch(GoodsDetailsActivity.class, goods("106", "9004"));
        click(details, R.id.tv_group_more);
        Activity all = next(details);
        assertTrue(all instanceof GroupOrderListActivity);
        RecyclerView list = all.findViewById(R.id.library_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // For the user's own group, the row button opens the group's web page instead of joining.
        clickIn(row(list, 0), R.id.btn_join);
        Activity web = next(all);
        assertTrue(web instanceof WebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page URL ends with the session id and the group id as query parameters.
        assertTrue(url, url.endsWith("/h5/group-detail.html?sessionId=" + com.library.http.Http.sessionId + "&id=" + groupId));
    }

    @Test
    public void shareMyGroupOrViewItsPageFromTheOrder() {
        Shop.User owner = login("13800000000");
        String groupId = openGroup(owner, "10601");
        Shop.Order o = lastOrder();
        Activity order = launch(com.telnetec.wyshop.ui.order.OrderDetailsActivity.class, new Intent().putExtra("orderId", o.id));
        // A paid group order shows the share button. Tapping it opens a ShareDialog, which is
        // dismissed before the next click.
        assertEquals(View.VISIBLE, order.findViewById(R.id.share_friends).getVisibility());
        click(order, R.id.share_friends);
        assertTrue(dialog() instanceof com.telnetec.wyshop.dialog.ShareDialog);
        dialog().dismiss();
        // group_detail opens the same group web page as the group list does.
        click(order, R.id.group_detail);
        Activity web = next(order);
        assertTrue(web instanceof WebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/h5/group-detail.html?sessionId=" + com.library.http.Http.sessionId + "&id=" + groupId));
    }

    @Test
    public void groupDetailScreenShowsItsTitleOrAnError() {
        // The group is put on the server directly for the second seed account, with no order
        // behind it.
        Map<String, Object> g = group(shop().byAccount("13900000000", null));
        GroupDetailActivity detail = launch(GroupDetailActivity.class, new Intent().putExtra("groupOrderId", (String) g.get("id")));
        assertEquals("拼团详情", text(detail, R.id.tv_title));
        // A known group loads without any toast; the unknown id below shows the error toast.
        assertNull(toast());
        launch(GroupDetailActivity.class, new Intent().putExtra("groupOrderId", "nope"));
        assertEquals("出错了，请稍后重试", toast());
    }

    // ---------------------------------------------------------------- helpers

    private static Intent goods(String goodsId, String activityId) {
        // The two extras GoodsDetailsActivity reads: goods id and activity id.
        return new Intent().putExtra("goodsId", goodsId).putExtra("activityId", activityId);
    }

    /** {@code owner} buys goods 106 in group activity 9004 and pays with the balance, as the app does: a new group. */
    private static String openGroup(Shop.User owner, String specId) {
        // Balance and pay password are set so the balance payment at the end goes through for this
        // account.
        owner.balance = 5000;
        owner.payPwd = "123456";
        // Buys goods 106 now with groupType 2 for activity goods 900401, then submits the order
        // with the form values the app sends.
        api(owner, "api/cart/buyNow", "goodsId", "106", "specId", specId, "count", "1", "activityId", "9004", "activityGoodsId", "900401", "groupType", "2");
        api(owner, "api/order/submitOrder", "rewardPointStatus", "0", "source", "1");
        Shop.Order o = lastOrder();
        api(owner, "api/order/pay", "paySn", o.paySn, "paymentCode", "balancePaymentPlugin", "payPwd", "123456");
        // Paying creates the group, and the order's groupId then names it.
        return o.groupId;
    }

    private static SeckListActivity comingSession() {
        SeckListActivity seck = launch(SeckListActivity.class);
        // Row 1 of the session strip is the coming session.
        row((RecyclerView) seck.findViewById(R.id.rv_title), 1).performClick();
        settle();
        return seck;
    }

    /** An open group of goods 106 in activity 9004, started by {@code owner} (as a paid group order leaves it). */
    private static Map<String, Object> group(Shop.User owner) {
        Map<String, Object> g = new LinkedHashMap<>();
        // The id is "g" plus the owner id, so an owner with id 7 gives g7.
        g.put("id", "g" + owner.id);
        g.put("activityId", "9004");
        g.put("activityGoodsId", "900401");
        g.put("goodsId", "106");
        g.put("members", new ArrayList<>(Arrays.asList(owner.id)));
        g.put("orders", new ArrayList<String>());
        // A need of 2 with one member leaves one free place, which the join dialog lists beside
        // the owner.
        g.put("need", 2);
        g.put("state", "open");
        // The date and time are joined by a space, without fractions. toString also drops zero
        // seconds, so 10:15:00 prints as 10:15. The end time stays a LocalDateTime 24 hours ahead.
        g.put("time", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        g.put("end", LocalDateTime.now().plusHours(24));
        shop().groups.add(g);
        return g;
    }

    private static void clickSectionMore(MainActivity main, String title) {
        // Climbs from the title until a view holds tv_more, so the "more" link used is the one in
        // that section.
        View section = (View) withText(main.findViewById(R.id.rv_main), title).getParent();
        while (section.findViewById(R.id.tv_more) == null) section = (View) section.getParent();
        section.findViewById(R.id.tv_more).performClick();
        settle();
    }

    private static View zoneCell(MainActivity main, String name) {
        View v = withText(main.findViewById(R.id.rv_main), name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            // Rows name their goods in tv_name or tv_goods_name depending on the list. row lays
            // each position out, so every item is read, not only the visible ones.
            TextView t = r.findViewById(R.id.tv_name) != null ? r.findViewById(R.id.tv_name) : r.findViewById(R.id.tv_goods_name);
            out.add(t.getText().toString());
        }
        return out;
    }
}
