/*
 * Registers handlers on a ShopServer for home data, categories, search, goods detail, favourites,
 * coupons, seckill reminders and group buys, all served from the in-memory Shop. Each handler
 * reads its parameters from Req, reads or changes the requesting user's state (favourites,
 * coupons, reminders, footprints), and builds plain maps that it passes to as with a DTO class
 * name, slicing lists with page. Unknown goods, activities, coupons, groups or reminders throw
 * Fail with status 400.
 */
package com.telnetec.wyshop.server;

import com.telnetec.wyshop.server.Shop.ActGoods;
import com.telnetec.wyshop.server.Shop.Activity;
import com.telnetec.wyshop.server.Shop.Goods;
import com.telnetec.wyshop.server.Shop.Sku;
import com.telnetec.wyshop.server.Shop.User;
import com.telnetec.wyshop.server.ShopServer.Fail;
import com.telnetec.wyshop.server.ShopServer.Req;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Collectors;

import static com.telnetec.wyshop.server.AuthHandlers.EMPTY;
import static com.telnetec.wyshop.server.ShopServer.as;
import static com.telnetec.wyshop.server.ShopServer.m;
import static com.telnetec.wyshop.server.ShopServer.page;

/** HomeApi, CategoryApi, ActivityApi: home data, catalogue, search, details, favourites, coupons, seckill, groups. */
class CatalogHandlers {
  static final String P = "com.telnetec.wyshop.", GOODS = P + "dto.GoodsDto";

  static void register(ShopServer s) {
    Shop shop = s.shop;
    s.on("api/index/getData", r -> {
      User u = r.userOrNull();
      List<Map<String, Object>> banners = new ArrayList<>(), notices = new ArrayList<>(), zones = new ArrayList<>(), seckGoods = new ArrayList<>();
      for (Map<String, Object> b : shop.banners) {
        String url = (String) b.get("url");
        banners.add(m("imageUrl", shop.img((String) b.get("image")), "advTitle", b.get("title"), "advUrl", url.startsWith("/") ? s.base + url : url, "advType", Shop.num(b, "type", 0)));
      }
      for (String n : shop.notices) notices.add(m("advTitle", n));
      Activity seck = currentSeckill(shop);
      for (Activity a : shop.activities.values()) {
        if (a.status() == 30) continue;
        List<Map<String, Object>> gs = new ArrayList<>();
        for (ActGoods g : a.goods) gs.add(m("goodsId", g.goodsId, "activityId", a.id, "goodsImage", shop.img("g" + g.goodsId), "goodsPrcie", g.price, "marketPrice", shop.goods.get(g.goodsId).market));
        if (a == seck) seckGoods = gs;
        if (a.type != 10) zones.add(m("activityId", a.id, "activityName", a.name, "activitySub", a.title, "activityType", a.type, "activityGoodsResults", gs));
      }
      List<Map<String, Object>> hot = shop.goods.values().stream().filter(g -> g.hot == 1 && g.show == 1).map(shop::goodsDto).collect(Collectors.toList());
      return as(P + "ui.home.dto.IndexDto", m("bannerAdv", banners, "noticeAdv", notices, "messageCount", u == null ? 0 : unread(u),
          "activityGroupInfo", zones, "recommendGoodsListResults", hot, "seckillRemindInfo", seck == null ? null : seckTitle(seck), "seckillGoodsItemInfo", seckGoods));
    });
    // The home feed asks for page 2 first (HomeFragment), the payment-success page for page 1: both are the first page.
    s.on("api/index/topics", r -> as(GOODS, page(onSale(shop), Math.max(1, r.page() - 1), 20).stream().map(shop::goodsDto).collect(Collectors.toList())));
    s.on("api/index/hotKey", r -> new ArrayList<>(shop.hotKeys));
    s.on("api/index/categoriesTree", r -> as(P + "ui.category.dto.Categories", shop.categories.stream().map(c -> category(shop, c, true)).collect(Collectors.toList())));
    s.on("api/index/categories", r -> {
      String parent = r.s("parentId", "0");
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> c : shop.categories) {
        if (parent.equals("0")) out.add(category(shop, c, false));
        else if (parent.equals(c.get("id"))) for (Map<String, Object> k : Shop.list(c.get("children"))) out.add(category(shop, k, false));
      }
      return as(P + "ui.category.dto.Categories", out);
    });
    s.on("api/index/brandsList", r -> as(P + "ui.home.dto.CategoryBrandsDto$BrandsListBean",
        shop.brands.stream().map(b -> m("brandId", b.get("id"), "brandName", b.get("name"))).collect(Collectors.toList())));
    s.on("api/index/search", r -> as(GOODS, page(search(shop, r), r.page(), 10).stream().map(shop::goodsDto).collect(Collectors.toList())));
    s.on("api/goods/goodsDetail", r -> goodsDetail(shop, r));
    s.on("api/goods/evaluate", r -> {
      Goods g = goods(shop, r.s("goodsId"));
      return as(P + "ui.category.dto.GoodsEvaluateDto", page(g.evaluations, r.page(), 10));
    });
    s.on("api/fav/favGoods", r -> {
      User u = r.user();
      Goods g = goods(shop, r.s("goodsId"));
      if (u.favs.remove(g.id)) return "取消收藏成功";
      u.favs.add(g.id);
      return "收藏成功";
    });
    s.on("api/coupon/list", r -> {
      User u = r.userOrNull();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> c : shop.coupons) out.add(couponDto(shop, c, u));
      return as(P + "ui.coupon.dto.CouponListDto", page(out, r.page(), 10));
    });
    s.on("api/coupon/getCouponItem", r -> {
      User u = r.user();
      Map<String, Object> c = shop.couponSeed(r.need("couponId", "请选择优惠券"));
      if (c == null) throw new Fail(400, "优惠券不存在");
      if (allTaken(c, u)) throw new Fail(400, "已达到领取上限");
      u.coupons.add(m("id", shop.id(), "couponId", c.get("id"), "state", 1, "start", LocalDate.now().toString(), "end", couponEnd(c)));
      return EMPTY;
    });
    s.on("api/goods/goodsDetailCoupon", r -> {
      Goods g = goods(shop, r.s("goodsId"));
      User u = r.userOrNull();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> c : shop.coupons) if (couponFits(c, g)) out.add(couponDto(shop, c, u));
      return as(P + "ui.coupon.dto.CouponListDto", out);
    });
    // seckill, reminders, activity zones, groups
    s.on("api/index/seckGroup", r -> as(P + "ui.activity.dto.SeckTitle", shop.activities.values().stream()
        .filter(a -> a.type == 10 && a.status() != 30).sorted(Comparator.comparing(a -> a.start)).map(CatalogHandlers::seckTitle).collect(Collectors.toList())));
    s.on("api/index/seckGoodsList", r -> {
      Set<String> ids = CartOrderHandlers.ids(r.s("activityIds"));
      User u = r.userOrNull();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Activity a : shop.activities.values()) if (ids.contains(a.id)) for (ActGoods g : a.goods) out.add(seckGoods(shop, a, g, u));
      return as(P + "ui.activity.dto.SeckillGoodsResult", page(out, r.page(), 10));
    });
    s.on("api/index/activityGoodsList", r -> {
      Activity a = shop.activities.get(r.s("activityId"));
      if (a == null) throw new Fail(400, "活动不存在");
      User u = r.userOrNull();
      List<Map<String, Object>> gs = a.goods.stream().map(g -> seckGoods(shop, a, g, u)).collect(Collectors.toList());
      return as(P + "ui.activity.dto.AtiGoodsDto", m("activity", m("activityId", a.id, "activityName", a.name, "activityTitle", a.title,
          "activityType", a.type, "activityStatus", a.status(), "activityBanner", shop.img("act" + a.id), "startTime", a.start.format(Shop.TIME),
          "endTime", a.end.format(Shop.TIME), "groupNum", a.groupNum, "times", 0), "points", (double) (u == null ? 0 : u.points), "goodList", page(gs, r.page(), 10)));
    });
    s.on("api/remindMsg/myRemindMsg", r -> {
      User u = r.user();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> rm : u.reminders) {
        Activity a = shop.activities.get(rm.get("activityId"));
        ActGoods g = shop.actGoods((String) rm.get("activityGoodsId"));
        if (a != null && g != null) out.add(seckGoods(shop, a, g, u));
      }
      return as(P + "ui.activity.dto.SeckillGoodsResult", page(out, r.page(), 10));
    });
    s.on("api/remindMsg/addRemindMsg", r -> {
      User u = r.user();
      Activity a = shop.activities.get(r.s("activityId"));
      ActGoods g = shop.actGoods(r.s("activityGoodsId"));
      if (a == null || g == null) throw new Fail(400, "活动商品不存在");
      if (a.status() != 15) throw new Fail(400, "活动已开始，无需提醒");
      for (Map<String, Object> x : u.reminders) if (g.id.equals(x.get("activityGoodsId"))) return as(P + "ui.activity.dto.RemindResult", m("result", 1, "remindMsgId", x.get("id")));
      String id = shop.id();
      u.reminders.add(m("id", id, "activityId", a.id, "activityGoodsId", g.id, "goodsId", g.goodsId));
      return as(P + "ui.activity.dto.RemindResult", m("result", 1, "remindMsgId", id));
    });
    s.on("api/remindMsg/cancelRemindMsg", r -> {
      User u = r.user();
      String id = r.need("id", "提醒不存在");
      if (!u.reminders.removeIf(x -> id.equals(x.get("id")) || id.equals(x.get("activityGoodsId")))) throw new Fail(400, "提醒不存在");
      return as(P + "ui.activity.dto.RemindResult", m("result", 1));
    });
    s.on("api/shopActivity/groupList", r -> {
      List<Map<String, Object>> out = new ArrayList<>();
      for (Activity a : shop.activities.values()) {
        if (a.type != 30 || r.s("activityId") != null && !a.id.equals(r.s("activityId"))) continue;
        for (ActGoods g : a.goods) {
          Goods x = shop.goods.get(g.goodsId);
          out.add(m("goodsId", x.id, "shopActivityGoodsId", g.id, "goodsName", x.name, "goodsImg", shop.img("g" + x.id), "goodsPrice", x.price(), "activityPrice", g.price, "activityId", a.id, "groupRestrict", a.groupNum));
        }
      }
      return as(P + "ui.activity.dto.GroupDto", page(out, r.page(), 10));
    });
    s.on("api/shopActivity/groupOrderList", r -> as(P + "ui.activity.dto.OrderMemberResult", page(openGroups(shop, r.s("activityId"), r.s("goodsId")), r.page(), 10)));
    s.on("api/shopActivity/getGroupMembers", r -> {
      Map<String, Object> g = group(shop, r.s("groupOrderId"));
      List<Map<String, Object>> out = new ArrayList<>();
      List<Long> ms = (List<Long>) g.get("members");
      for (int i = 0; i < ms.size(); i++) out.add(member(shop, g, shop.userById(ms.get(i)), i == 0));
      return as(P + "dialog.dto.GroupMemberDto", out);
    });
  }

  static int unread(User u) { return (int) u.messages.stream().filter(x -> Shop.num(x, "isRead", 0) == 0).count(); }

  static List<Goods> onSale(Shop shop) { return shop.goods.values().stream().filter(g -> g.show == 1).collect(Collectors.toList()); }

  static Goods goods(Shop shop, String id) {
    Goods g = id == null ? null : shop.goods.get(id);
    if (g == null) throw new Fail(400, "商品不存在");
    return g;
  }

  static Map<String, Object> category(Shop shop, Map<String, Object> c, boolean tree) {
    Map<String, Object> out = m("categoryId", c.get("id"), "categoryName", c.get("name"), "cateLogo", shop.img("cat" + c.get("id")));
    if (tree) out.put("childCategories", Shop.list(c.get("children")).stream().map(k -> category(shop, k, true)).collect(Collectors.toList()));
    return out;
  }

  static Activity currentSeckill(Shop shop) {
    return shop.activities.values().stream().filter(a -> a.type == 10 && a.status() != 30)
        .min(Comparator.comparing((Activity a) -> a.status() == 20 ? 0 : 1).thenComparing(a -> a.start)).orElse(null);
  }

  static Map<String, Object> seckTitle(Activity a) {
    return m("startTime", a.start.format(Shop.TIME), "title", a.title, "status", a.status(), "activityIds", Collections.singletonList(a.id));
  }

  static Map<String, Object> seckGoods(Shop shop, Activity a, ActGoods g, User u) {
    Goods x = shop.goods.get(g.goodsId);
    Map<String, Object> rm = u == null ? null : u.reminders.stream().filter(y -> g.id.equals(y.get("activityGoodsId"))).findFirst().orElse(null);
    return m("goodsId", x.id, "id", g.id, "goodsImage", shop.img("g" + x.id), "goodsName", x.name, "goodsPrcie", g.price, "storePrice", x.price(),
        "marketPrice", x.market, "activityPrice", g.price, "activityGoodsTime", a.start.format(Shop.TIME), "stockNumber", g.stock,
        "remindMsgId", rm == null ? null : rm.get("id"), "saleNum", g.sold, "activityStatus", a.status(), "activityId", a.id, "activityType", a.type,
        "remindMsgStatus", rm == null ? 2 : 1);
  }

  /** search.json: keyword / category / activity / coupon / hot, price and brand filters, sort by sales or price. */
  static List<Goods> search(Shop shop, Req r) {
    String kw = r.s("keyword"), cat = r.s("categoryId"), act = r.s("activityId"), coupon = r.s("couponId");
    Set<String> brands = r.s("brandIds") == null ? null : new HashSet<>(Arrays.asList(r.s("brandIds").split(",")));
    Set<String> cats = r.s("categoryIds") == null ? null : new HashSet<>(Arrays.asList(r.s("categoryIds").split(",")));
    double min = r.d("minPrice", -1), max = r.d("maxPrice", -1);
    Activity a = act == null ? null : shop.activities.get(act);
    Map<String, Object> c = coupon == null ? null : shop.couponSeed(coupon);
    List<Goods> out = new ArrayList<>();
    for (Goods g : onSale(shop)) {
      if (kw != null && !(g.name + " " + g.desc + " " + brandName(shop, g.brand) + " " + categoryName(shop, g.cat)).toLowerCase().contains(kw.toLowerCase())) continue;
      if (cat != null && !inCategory(g, cat)) continue;
      if (cats != null && cats.stream().noneMatch(k -> inCategory(g, k))) continue;
      if (brands != null && !brands.contains(g.brand)) continue;
      if (a != null && a.goods.stream().noneMatch(x -> x.goodsId.equals(g.id))) continue;
      if (c != null && !couponFits(c, g)) continue;
      if (r.i("hotGoods", 0) == 1 && g.hot != 1) continue;
      if (min >= 0 && shownPrice(shop, g) < min || max >= 0 && shownPrice(shop, g) > max) continue;
      out.add(g);
    }
    String sort = r.s("sortField", "all");
    boolean asc = !"2".equals(r.s("orderBy"));
    if (sort.equals("salenum")) out.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed());
    else if (sort.equals("orderPrice")) out.sort(asc ? Comparator.comparingDouble(g -> shownPrice(shop, g)) : Comparator.comparingDouble((Goods g) -> shownPrice(shop, g)).reversed());
    return out;
  }

  /** The price a goods card shows (Shop.goodsDto's activityPrice): the ongoing activity's price, else the lowest SKU price. */
  static double shownPrice(Shop shop, Goods g) { return ((Number) shop.goodsDto(g).get("activityPrice")).doubleValue(); }

  /** The name of a category (sub-categories too), "" when unknown. */
  static String categoryName(Shop shop, String id) {
    for (Map<String, Object> c : shop.categories) {
      if (c.get("id").equals(id)) return (String) c.get("name");
      for (Map<String, Object> k : Shop.list(c.get("children"))) if (k.get("id").equals(id)) return c.get("name") + " " + k.get("name");
    }
    return "";
  }

  static boolean inCategory(Goods g, String cat) { return cat.equals(g.cat) || g.cat != null && g.cat.length() > 1 && cat.equals(g.cat.substring(0, g.cat.length() - 1)); }

  static String brandName(Shop shop, String id) {
    for (Map<String, Object> b : shop.brands) if (b.get("id").equals(id)) return (String) b.get("name");
    return "";
  }

  static boolean couponFits(Map<String, Object> c, Goods g) {
    List<String> cats = (List<String>) c.get("cats");
    return cats == null || cats.contains(g.cat);
  }

  static Map<String, Object> couponDto(Shop shop, Map<String, Object> c, User u) {
    return m("id", c.get("id"), "activityTitle", c.get("title"), "subTitle", c.get("sub"), "limitWhere", useLimit(c),
        "isGet", u != null && allTaken(c, u), "startDate", LocalDate.now().toString(), "endDate", couponEnd(c), "couponValue", Shop.str(c, "value"));
  }

  /** Whether the user holds as many of this coupon as one may take. */
  static boolean allTaken(Map<String, Object> c, User u) {
    return u.coupons.stream().filter(x -> c.get("id").equals(x.get("couponId"))).count() >= Shop.num(c, "limit", 1);
  }

  /** The last day of a coupon taken today. */
  static String couponEnd(Map<String, Object> c) { return LocalDate.now().plusDays(Shop.num(c, "days", 30)).toString(); }

  static String useLimit(Map<String, Object> c) { return "满" + Shop.str(c, "min") + "元可用"; }

  /** goodsDetail: the goods, its specs and SKUs, activity, reviews, recommendations; records a footprint. */
  static Object goodsDetail(Shop shop, Req r) {
    Goods g = goods(shop, r.s("goodsId"));
    User u = r.userOrNull();
    Object[] act = shop.activityOf(g.id, r.s("activityId"));
    Activity a = act == null ? null : (Activity) act[0];
    ActGoods ag = act == null ? null : (ActGoods) act[1];
    if (u != null) {
      u.footprints.removeIf(f -> g.id.equals(f.get("goodsId")) && LocalDate.now().toString().equals(((String) f.get("time")).substring(0, 10)));
      u.footprints.add(0, m("id", shop.id(), "goodsId", g.id, "activityId", a == null ? null : a.id, "time", Shop.now(), "millis", System.currentTimeMillis()));
    }
    List<Map<String, Object>> products = new ArrayList<>();
    for (Sku k : g.skus) products.add(m("skuId", k.id, "specValueIDS", k.valueIds, "stock", ag != null && a.status() == 20 ? Math.min(k.stock, ag.stock - ag.sold) : k.stock,
        "image", shop.img("g" + g.id), "goodsPrice", k.price, "singlePrice", k.price, "activityPrice", ag == null ? k.price : ag.price, "marketPrice", g.market,
        "activityGoodsId", ag == null ? null : ag.id, "activitySkuId", ag == null ? null : ag.id + k.id));
    List<Map<String, Object>> evals = new ArrayList<>();
    for (Map<String, Object> e : page(g.evaluations, 1, 2)) evals.add(m("id", e.get("id"), "memberName", e.get("memberName"), "memberAvatar", e.get("memberAvatar"),
        "content", e.get("content"), "createTime", e.get("createTime"), "scores", e.get("goodsScores"), "reply", e.get("reply"), "specInfo", e.get("specInfo"),
        "isanonymous", e.get("isanonymous"), "gevalImage", e.get("gevalImage")));
    long good = g.evaluations.stream().filter(e -> Shop.num(e, "goodsScores", 5) >= 4).count();
    List<Map<String, Object>> rec = onSale(shop).stream().filter(x -> x != g && (x.cat.charAt(0) == g.cat.charAt(0))).limit(6)
        .map(x -> m("goodsId", x.id, "goodsImage", shop.img("g" + x.id), "goodsName", x.name, "storePrice", x.price(), "marketPrice", x.market, "saleNum", x.sales, "tagList", x.tags))
        .collect(Collectors.toList());
    List<String> banner = Arrays.asList(shop.img("g" + g.id), shop.img("g" + g.id + "b"), shop.img("g" + g.id + "c"));
    Map<String, Object> info = m("goodsId", g.id, "goodsName", g.name, "goodsSellDesc", g.desc, "goodsImage", shop.img("g" + g.id),
        "goodsVedio", g.video == null ? null : shop.server.base + "/files/" + g.video, "storePrice", g.price(), "marketPrice", g.market, "goodsTagStatus", g.tags.isEmpty() ? -1 : g.tags.contains("新品") ? 1 : 0,
        "activityId", a == null ? null : a.id, "bannerNum", banner.size(), "shareUrl", shop.server.base + "/h5/goods-detail.html?id=" + g.id + (a == null ? "" : "&activityId=" + a.id),
        "shareDescription", g.desc, "mobileBody", "<p>" + ShopServer.esc(g.name) + "</p><p>" + ShopServer.esc(g.desc) + "</p><img src=\"" + shop.img("g" + g.id + "d") + "\"/>",
        "goodsBanner", banner, "evaluateVos", evals, "specItemList", g.specs, "products", products, "recommendProducts", rec,
        "favGoods", u != null && u.favs.contains(g.id) ? 1 : 0, "refundType", g.type == 4 ? 1 : 0, "saleNum", g.sales, "goodsType", g.type,
        "storeId", Long.parseLong(g.store), "storeName", shop.storeName(g.store), "activityPrice", ag == null ? g.price() : ag.price, "singlePrice", g.price(),
        "freightAmount", CartOrderHandlers.fee(g.price()), "countEvaluate", g.evaluations.size(), "activitySaleNum", ag == null ? 0 : ag.sold, "goodsShow", g.show,
        "praiseDegree", g.evaluations.isEmpty() ? "100%" : (100 * good / g.evaluations.size()) + "%", "stock", g.stock(), "maxNumBuy", Math.max(1, Math.min(99, g.stock())), "isJdGoods", 0);
    Map<String, Object> ai = null;
    if (a != null) {
      long secs = Math.max(0, Duration.between(LocalDateTime.now(), a.status() == 20 ? a.end : a.start).getSeconds());
      ai = m("activityId", a.id, "activityBanner", shop.img("act" + a.id), "activityName", a.name, "activityType", a.type, "activityStatus", a.status(),
          "startTime", a.start.format(Shop.TIME), "endTime", a.end.format(Shop.TIME), "times", (int) secs, "groupNum", a.groupNum, "activityTitle", a.title,
          "isRemind", u != null && u.reminders.stream().anyMatch(x -> ag.id.equals(x.get("activityGoodsId"))) ? 1 : 0);
    }
    return as(P + "dto.GoodsDetailsDto", m("activityInfo", ai, "goodsDetailInfo", info,
        "groupList", a != null && a.type == 30 ? page(openGroups(shop, a.id, g.id), 1, 2) : null));
  }

  static List<Map<String, Object>> openGroups(Shop shop, String activityId, String goodsId) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> g : shop.groups) {
      if (activityId != null && !activityId.equals(g.get("activityId")) || goodsId != null && !goodsId.equals(g.get("goodsId"))) continue;
      if (!"open".equals(g.get("state"))) continue;
      out.add(member(shop, g, shop.userById(((List<Long>) g.get("members")).get(0)), true));
    }
    return out;
  }

  static Map<String, Object> group(Shop shop, String id) {
    for (Map<String, Object> g : shop.groups) if (g.get("id").equals(id)) return g;
    throw new Fail(400, "拼团不存在");
  }

  static Map<String, Object> member(Shop shop, Map<String, Object> g, User u, boolean main) {
    List<Long> ms = (List<Long>) g.get("members");
    long left = Math.max(0, Duration.between(LocalDateTime.now(), (LocalDateTime) g.get("end")).toMillis());
    // The SKU this member's order bought (a joiner buys the same one as the group's first member).
    String spec = null;
    for (Object id : (List<Object>) g.getOrDefault("orders", Collections.emptyList())) {
      Shop.Order o = shop.orders.get(id);
      if (o != null && o.userId == u.id && !o.items.isEmpty()) spec = (String) o.items.get(0).get("specId");
    }
    return m("memberId", String.valueOf(u.id), "groupOrderId", g.get("id"), "nickName", u.nickname, "headImgsUrl", u.avatar == null ? shop.img("avatar") : u.avatar,
        "times", left, "updateTime", g.get("time"), "isMainMember", main, "mainMember", main ? 1 : 0, "activityId", g.get("activityId"), "goodsId", g.get("goodsId"),
        "diffNum", Math.max(0, (Integer) g.get("need") - ms.size()), "activityGoodsId", g.get("activityGoodsId"), "storeId", shop.goods.get(g.get("goodsId")).store,
        "goodsType", shop.goods.get(g.get("goodsId")).type, "specId", spec, "activityGoodsSpecId", spec == null ? null : g.get("activityGoodsId") + spec);
  }
}
