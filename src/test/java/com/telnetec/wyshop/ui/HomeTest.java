/*
 * Robolectric tests for the home page, search and goods details, driven against an in-test shop
 * whose goods, users and activities each test edits before launching a screen. Home tests read
 * sections by their visible texts and page the goods feed by calling the refresh layout's
 * load-more listener directly. Search tests check the keyword history kept in Hawk and the sort
 * and filter panel of the results. Details tests cover spec picking, cart, buy now, favourites,
 * sharing and reviews. The helpers at the end launch screens with their intent extras and read
 * texts, names and prices from the rows that are laid out.
 */
package com.telnetec.wyshop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telnetec.wyshop.R;
import com.telnetec.wyshop.ShopTestBase;
import com.telnetec.wyshop.base.WebViewActivity;
import com.telnetec.wyshop.server.Shop;
import com.telnetec.wyshop.ui.cart.OrderSettlementActivity;
import com.telnetec.wyshop.ui.category.GoodsEvaluationListActivity;
import com.telnetec.wyshop.ui.category.HotGoodsActivity;
import com.telnetec.wyshop.ui.home.GoodsDetailsActivity;
import com.telnetec.wyshop.ui.home.PlayerActivity;
import com.telnetec.wyshop.ui.home.SearchActivity;
import com.telnetec.wyshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Home page, search, goods details (specs, cart, buy now, favourite, share, reviews). */
@Config(qualifiers = "w360dp-h4000dp")
public class HomeTest extends ShopTestBase {

    @Test
    public void homePageShowsItsSectionsAndPagesTheGoodsFeed() throws Exception {
        // 25 extra goods priced from 10 to 34 are added before launch, so the feed has more than
        // one page.
        for (int i = 0; i < 25; i++) addGoods("feed" + i, 10 + i);
        login("13800000000");
        MainActivity main = launch(MainActivity.class);
        List<String> seen = texts(main.findViewById(R.id.rv_main));
        // The seen list is the failure message, and the seckill header is built from activity
        // 9001's title after two spaces.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("新用户注册即送 20 元优惠券", "限时秒杀  " + shop().activities.get("9001").title, "美妆专区", "拼团专区", "热门推荐")));
        // The logged-in user has one unread news item.
        assertEquals("1", text(main, R.id.tv_news_count));
        RecyclerView feed = goodsFeed(main);
        // The first load brings 20 goods, the next pull adds 16 for 36, and a third pull adds
        // nothing because the feed has reached its end.
        assertEquals(20, feed.getAdapter().getItemCount());
        pullUp(main.findViewById(R.id.refresh_layout));
        assertEquals(36, feed.getAdapter().getItemCount());
        pullUp(main.findViewById(R.id.refresh_layout));
        assertEquals(36, feed.getAdapter().getItemCount());
    }

    @Test
    public void seckillAndHotGoodsOpenTheirDetails() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView rv = main.findViewById(R.id.rv_main);
        ((RecyclerView) rv.getChildAt(1).findViewById(R.id.rv_main)).getChildAt(0).performClick(); // the seckill block
        settle();
        GoodsDetailsActivity seckill = (GoodsDetailsActivity) next(main);
        assertEquals("花王妙而舒纸尿裤 L54片", text(seckill, R.id.tv_goods_name));
        assertEquals("89.00", text(seckill, R.id.tv_sale_price));
        // A seckill goods shows the seckill price label as its activity type.
        assertEquals(main.getString(R.string.seckill_price), text(seckill, R.id.activity_type));
        RecyclerView hot = null;
        // The hot section is found by its header text instead of an index; if no section matches,
        // hot stays null and the click below fails.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains("热门推荐")) hot = rv.getChildAt(i).findViewById(R.id.rv_main);
        hot.getChildAt(1).performClick();
        settle();
        assertEquals("a2 白金版婴儿奶粉 3段 900g", text(next(main), R.id.tv_goods_name));
    }

    @Test
    public void bannersOpenGoodsOrWebPages() {
        MainActivity main = launch(MainActivity.class);
        com.library.widget.BannerView banner = main.findViewById(R.id.banner_view);
        // Banner 0 links to a goods and banner 1 to a web page.
        clickBanner(banner, 0);
        Activity details = next(main);
        assertTrue(details instanceof GoodsDetailsActivity);
        assertEquals("iPhone 15 128GB", text(details, R.id.tv_goods_name));
        clickBanner(banner, 1);
        Activity web = next(main);
        // The Robolectric shadow of the WebView records the last loaded URL, and only its path is
        // checked.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/h5/recommend.html"));
    }

    @Test
    public void shortcutsOpenTheirH5Pages() {
        MainActivity main = launch(MainActivity.class);
        // Each pair is a view id name and the H5 path it should open; getIdentifier resolves the
        // name at run time and gives 0 for an unknown name.
        String[][] pages = { { "ll_bx", "/h5/insurance.html" }, { "ll_manager", "/h5/health-management.html" }, { "ll_tj", "/h5/health-examination.html" }, { "ll_news", "/h5/news.html" } };
        for (String[] p : pages) {
            click(main, main.getResources().getIdentifier(p[0], "id", main.getPackageName()));
            Activity web = next(main);
            assertTrue(web instanceof WebViewActivity);
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(p[1]));
        }
    }

    @Test
    public void featuredGoodsListOnlyHotGoodsAndOpensThem() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.ll_jp);
        Activity hot = next(main);
        assertTrue(hot instanceof HotGoodsActivity);
        RecyclerView list = hot.findViewById(R.id.library_list);
        // Only goods marked hot appear, in this order.
        assertEquals(Arrays.asList("兰蔻小黑瓶精华 50ml", "a2 白金版婴儿奶粉 3段 900g", "iPhone 15 128GB", "Swisse 维生素C泡腾片 60片"), goodsNames(list));
        list.getChildAt(2).performClick();
        settle();
        assertEquals("iPhone 15 128GB", text(next(hot), R.id.tv_goods_name));
    }

    @Test
    public void searchingSavesTheKeywordAndListsMatchingGoods() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_search);
        SearchActivity search = (SearchActivity) next(main);
        assertTrue(texts(search.findViewById(R.id.fl_popular_search)).containsAll(Arrays.asList("奶粉", "口红", "耳机")));
        type(search, R.id.et_search, "兰蔻");
        // A valid search saves the keyword under search_history and finishes the search screen in
        // favour of the results.
        pressSearchKey(search);
        assertEquals(Arrays.asList("兰蔻"), Hawk.get("search_history"));
        assertTrue(search.isFinishing());
        SearchResultActivity result = (SearchResultActivity) next(search);
        assertEquals(Arrays.asList("兰蔻小黑瓶精华 50ml", "兰蔻菁纯口红"), goodsNames(result.findViewById(R.id.rv_main)));
        ((RecyclerView) result.findViewById(R.id.rv_main)).getChildAt(1).performClick();
        settle();
        assertEquals("兰蔻菁纯口红", text(next(result), R.id.tv_goods_name));

        // a hot-key chip searches too, and goes first in the history
        SearchActivity again = launch(SearchActivity.class);
        assertEquals(Arrays.asList("兰蔻"), texts(again.findViewById(R.id.fl_history_search)));
        withText(again.findViewById(R.id.fl_popular_search), "耳机").performClick();
        settle();
        // The newest keyword goes first, so the chip's keyword sits ahead of the earlier one.
        assertEquals(Arrays.asList("耳机", "兰蔻"), Hawk.get("search_history"));
        assertEquals(Arrays.asList("AirPods Pro 第二代", "Bose QC45 降噪耳机"), goodsNames(next(again).findViewById(R.id.rv_main)));
    }

    @Test
    public void emptyOrEmojiKeywordIsRefused() {
        SearchActivity search = launch(SearchActivity.class);
        // An empty field is refused with a toast, and so is a keyword containing an emoji
        // surrogate pair. Neither search closes the screen or writes any history.
        pressSearchKey(search);
        assertEquals("请输入搜索内容", toast());
        type(search, R.id.et_search, "口红\uD83D\uDE00");
        pressSearchKey(search);
        assertEquals("搜索内容不能包含表情", toast());
        assertFalse(search.isFinishing());
        assertNull(Hawk.get("search_history"));
    }

    @Test
    public void clearingTheHistoryAsksFirst() {
        // The history is seeded as a mutable list in the same form the screen writes.
        Hawk.put("search_history", new ArrayList<>(Arrays.asList("奶粉", "口红")));
        SearchActivity search = launch(SearchActivity.class);
        assertEquals(Arrays.asList("奶粉", "口红"), texts(search.findViewById(R.id.fl_history_search)));
        click(search, R.id.tv_clear_history_search);
        assertEquals("确定清空搜索历史吗？", ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        // Confirming stores an empty list instead of removing the key, and the history block is
        // hidden.
        assertEquals(new ArrayList<>(), Hawk.get("search_history"));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_search).getVisibility());
    }

    @Test
    public void resultsSortByPriceAndFilterByPriceAndBrand() {
        // Keyword a matches five goods.
        SearchResultActivity result = results("a");
        assertEquals(5, goodsNames(result.findViewById(R.id.rv_main)).size());
        // The first tap on price sorts ascending and the second descending.
        click(result, R.id.rb_price);
        assertEquals(Arrays.asList(239.0, 258.0, 448.0, 1399.0, 5399.0), prices(result));
        click(result, R.id.rb_price);
        assertEquals(Arrays.asList(5399.0, 1399.0, 448.0, 258.0, 239.0), prices(result));
        // Sorting by sales puts goods 103 first.
        click(result, R.id.rb_sale);
        assertEquals("a2 白金版婴儿奶粉 3段 900g", goodsNames(result.findViewById(R.id.rv_main)).get(0));

        click(result, R.id.rb_choose);
        // With brand Apple chosen, two goods remain.
        withText(result.findViewById(R.id.gv_brand), "Apple").performClick();
        click(result, R.id.btn_confirm);
        assertEquals(Arrays.asList("AirPods Pro 第二代", "iPhone 15 128GB"), goodsNames(result.findViewById(R.id.rv_main)));
        click(result, R.id.rb_choose);
        // With Apple still chosen, the range 1000 to 1700 leaves only the goods priced 1399.
        type(result, R.id.et_price_lowest, "1000");
        type(result, R.id.et_price_highest, "1700");
        click(result, R.id.btn_confirm);
        assertEquals(Arrays.asList("AirPods Pro 第二代"), goodsNames(result.findViewById(R.id.rv_main)));
        click(result, R.id.rb_choose);
        // Reset clears both filters and brings back all five.
        click(result, R.id.btn_reset);
        assertEquals(5, goodsNames(result.findViewById(R.id.rv_main)).size());
    }

    @Test
    public void filterRefusesAMaximumBelowTheMinimum() {
        SearchResultActivity result = results("兰蔻");
        click(result, R.id.rb_choose);
        type(result, R.id.et_price_lowest, "500");
        type(result, R.id.et_price_highest, "100");
        click(result, R.id.btn_confirm);
        // A maximum below the minimum is refused, and the two results stay as they were.
        assertEquals("最高价不得低于最低价", toast());
        assertEquals(2, goodsNames(result.findViewById(R.id.rv_main)).size());
    }

    @Test
    public void detailsShowTheGoodsAndRecordAFootprint() {
        Shop.User u = login("13800000000");
        GoodsDetailsActivity details = details("103");
        assertEquals("a2 白金版婴儿奶粉 3段 900g", text(details, R.id.tv_goods_name));
        // The price is the range over the goods' SKUs, from 258 to 780.
        assertEquals("258.00~780.00", text(details, R.id.tv_goods_price));
        assertEquals("¥328.00", text(details, R.id.tv_price_old));
        assertEquals("(0)", text(details, R.id.tv_comment_num));
        // Opening details as a logged-in user records a footprint, first in the list.
        assertEquals("103", u.footprints.get(0).get("goodsId"));
    }

    @Test
    public void playButtonPlaysTheGoodsVideo() {
        GoodsDetailsActivity details = details("105");
        click(details, R.id.iv_play);
        PlayerActivity player = (PlayerActivity) next(details);
        StandardGSYVideoPlayer p = player.findViewById(R.id.detail_player);
        // The player starts playing at once, with a URL ending in the goods' video path.
        assertTrue(p.isPlaying());
        assertTrue(p.getPlayUrl(), p.getPlayUrl().endsWith("/files/video105.mp4"));
    }

    @Test
    public void chosenSpecAndQuantityGoIntoTheCart() {
        Shop.User u = login("13800000000");
        GoodsDetailsActivity details = details("104");
        click(details, R.id.btn_add_cart);
        // Confirming before any spec is chosen is refused with a toast.
        clickInDialog(R.id.btn_blue);
        assertEquals("请选择规格", toast());
        pickSpec("XL");
        assertEquals("已选XL", ((TextView) dialog().findViewById(R.id.tv_sku)).getText().toString());
        View add = dialog().findViewById(R.id.btn_add);
        add.performClick();
        // Two taps raise the quantity from 1 to 3.
        add.performClick();
        clickInDialog(R.id.btn_blue);
        assertEquals("修改成功", toast());
        assertEquals(1, u.cart.size());
        // SKU ids are the goods id plus a two-digit index, so XL here is 10403.
        assertEquals("104" + "03", u.cart.get(0).get("specId"));
        assertEquals(3, ((Number) u.cart.get(0).get("num")).intValue());
    }

    @Test
    public void soldOutValuesCannotBePickedAndQuantityIsBounded() {
        login("13800000000");
        GoodsDetailsActivity details = details("102");
        click(details, R.id.btn_add_cart);
        pickSpec("888");
        // Value 274 stays unchecked after 888 is picked, so it cannot be combined with it.
        pickSpec("274");
        assertEquals("已选888", ((TextView) dialog().findViewById(R.id.tv_sku)).getText().toString());
        assertFalse(((android.widget.CheckBox) withText(dialog().getWindow().getDecorView(), "274")).isChecked());
        dialog().findViewById(R.id.btn_sub).performClick();
        // The quantity cannot go below 1, and five taps reach its upper bound.
        assertEquals("不能再减啦~", toast());
        for (int i = 0; i < 5; i++) dialog().findViewById(R.id.btn_add).performClick();
        assertEquals("不能再加啦~", toast());
    }

    @Test
    public void aCombinationWithoutGoodsIsNotAddedAsTheLastOne() {
        Shop.User u = login("13800000000");
        shop().goods.get("105").skus.remove(3); // no blue 256GB at all
        GoodsDetailsActivity details = details("105");
        click(details, R.id.btn_add_cart);
        pickSpec("黑色");
        pickSpec("256GB");
        // Blue with 256GB has no SKU once index 3 is removed, so confirming adds nothing to the
        // cart.
        pickSpec("蓝色");
        clickInDialog(R.id.btn_blue);
        assertTrue(u.cart.isEmpty());
    }

    @Test
    public void cartAndBuyNeedALogin() {
        GoodsDetailsActivity details = details("104");
        click(details, R.id.btn_add_cart);
        // Logged out, add to cart opens login and shows no spec dialog.
        assertTrue(next(details) instanceof com.telnetec.wyshop.ui.auths.LoginActivity);
        assertNull(dialog());
    }

    @Test
    public void buyNowOpensTheSettlement() {
        login("13800000000");
        GoodsDetailsActivity details = details("104");
        click(details, R.id.btn_buy_now);
        pickSpec("L");
        clickInDialog(R.id.btn_blue);
        // getNextStartedActivity takes the intent off the shadow's queue, so the later check sees
        // only the second tap's intent.
        Intent i = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderSettlementActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("10402", i.getStringExtra("specId"));
        // L is SKU 10402, and the count extra is a long.
        assertEquals(1L, i.getLongExtra("count", 0));
        // the spec stays chosen: the next tap goes straight on
        click(details, R.id.btn_buy_now);
        assertEquals(OrderSettlementActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overseasGoodsAskBeforeSettling() {
        login("13800000000");
        GoodsDetailsActivity details = details("107");
        click(details, R.id.btn_buy_now);
        pickSpec("白色");
        clickInDialog(R.id.btn_blue);
        // Overseas goods first show the no-return hint and start nothing; only its right button
        // goes on to settlement.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(details.getString(R.string.noback_toast), ((TextView) dialog().findViewById(R.id.library_hint_content)).getText().toString());
        clickInDialog(R.id.library_hint_right);
        assertEquals("10702", shadowOf(details).getNextStartedActivity().getStringExtra("specId"));
    }

    @Test
    public void collectTogglesTheFavourite() {
        Shop.User u = login("13800000000");
        GoodsDetailsActivity details = details("106");
        click(details, R.id.tv_bottom_collect);
        assertTrue(u.favs.contains("106"));
        assertTrue(((android.widget.CheckBox) details.findViewById(R.id.tv_bottom_collect)).isChecked());
        // A new details screen for the same goods shows the favourite checked, read from the
        // user's favs.
        assertTrue(((android.widget.CheckBox) details("106").findViewById(R.id.tv_bottom_collect)).isChecked());
        click(details, R.id.tv_bottom_collect);
        assertFalse(u.favs.contains("106"));
    }

    @Test
    public void shareCopiesTheLinkOrReportsTheMissingClient() {
        GoodsDetailsActivity details = details("101");
        click(details, R.id.ibtn_share);
        clickInDialog(R.id.tv_copy);
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        String url = cm.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link carries the goods id and activity 9003.
        assertTrue(url, url.endsWith("/h5/goods-detail.html?id=101&activityId=9003"));
        click(details, R.id.ibtn_share);
        clickInDialog(R.id.tv_wechat);
        assertEquals("您尚未安装微信客户端", toast());
        click(details, R.id.ibtn_share);
        clickInDialog(R.id.tv_qq);
        assertEquals("分享失败", toast());
    }

    @Test
    public void allReviewsAreListed() throws Exception {
        Shop.Goods g = shop().goods.get("105");
        // Ten reviews are added after the seed's two, which makes 12.
        for (int i = 0; i < 10; i++) g.evaluations.add(review(i)); // after the seed's two
        GoodsDetailsActivity details = details("105");
        assertEquals("(12)", text(details, R.id.tv_comment_num));
        assertTrue(texts(details.findViewById(R.id.ll_comment)).contains("发货很快，正品，续航不错。"));
        click(details, R.id.btn_all_comment);
        GoodsEvaluationListActivity list = (GoodsEvaluationListActivity) next(details);
        RecyclerView rv = list.findViewById(R.id.library_list);
        // The first page holds 10 reviews and one pull loads the other 2, including the added
        // review 9.
        assertEquals(10, rv.getAdapter().getItemCount());
        pullUp(list.findViewById(R.id.library_refresh));
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(texts(rv).contains("评价 9"));
    }

    // ---------------------------------------------------------------- helpers

    private GoodsDetailsActivity details(String goodsId) {
        Intent i = new Intent().putExtra("goodsId", goodsId);
        return launch(GoodsDetailsActivity.class, i);
    }

    private SearchResultActivity results(String keyword) {
        return launch(SearchResultActivity.class, new Intent().putExtra("searchKeyword", keyword));
    }

    /** The keyboard's action key on the search field. */
    private static void pressSearchKey(Activity search) {
        EditText field = search.findViewById(R.id.et_search);
        // The field's IME action is masked out of its options and sent through onEditorAction, as
        // the keyboard's action key would send it.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    private static void clickBanner(com.library.widget.BannerView banner, int position) {
        // The page is switched without smooth scrolling and settled, so its view exists before it
        // is clicked.
        banner.setCurrentItem(position, false);
        settle();
        banner.getChildAt(position).performClick(); // pages are added in order
        settle();
    }

    /** The user pulls the list up to load more (what the layout's load-more listener gets). */
    private static void pullUp(SmartRefreshLayout layout) throws Exception {
        // The private load-more listener is read by reflection so the test can call it without a
        // gesture; this breaks if the library renames the field.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        settle();
    }

    private static RecyclerView goodsFeed(MainActivity main) {
        RecyclerView rv = main.findViewById(R.id.rv_main);
        // Scrolling far down lays out the feed, which is then the last child.
        rv.scrollBy(0, 100000);
        settle();
        return (RecyclerView) rv.getChildAt(rv.getChildCount() - 1); // the last section
    }

    private void addGoods(String name, double price) {
        Shop.Goods g = new Shop.Goods();
        // The id is 500 plus the current number of goods; for example, with 7 goods in the map it
        // is 507, and its single SKU is 50701.
        g.id = String.valueOf(500 + shop().goods.size());
        g.name = name; g.desc = ""; g.cat = "42"; g.brand = "1"; g.store = "1"; g.type = 4;
        Shop.Sku k = new Shop.Sku();
        // The SKU has empty value ids and stock 10, so the goods needs no spec choice.
        k.id = g.id + "01"; k.info = "默认"; k.valueIds = ""; k.price = price; k.stock = 10;
        g.skus.add(k);
        shop().goods.put(g.id, g);
    }

    private static Map<String, Object> review(int i) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        // The review text is 评价 followed by the index, for example 评价 9 for index 9.
        m.put("id", "e" + i); m.put("memberName", "用户" + i); m.put("content", "评价 " + i);
        m.put("createTime", "2024-01-01 10:00:00"); m.put("goodsScores", 5);
        return m;
    }

    private static List<String> goodsNames(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_goods_name)).getText().toString());
        return out;
    }

    private static List<Double> prices(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_main);
        List<Double> out = new ArrayList<>();
        // The first character of the price text is dropped before parsing, so a text such as
        // ¥239.00 gives 239.0.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(Double.parseDouble(((TextView) rv.getChildAt(i).findViewById(R.id.tv_price)).getText().toString().substring(1)));
        return out;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // The walk is depth-first and skips any view that is not visible, along with its children;
        // empty texts are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
