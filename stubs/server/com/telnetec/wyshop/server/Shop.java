package com.telnetec.wyshop.server;

import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static com.telnetec.wyshop.server.ShopServer.m;

/** The in-memory state of the server replacement: the seed catalogue (seed.json) and what users do. */
@SuppressWarnings("unchecked")
public class Shop {
  static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  final ShopServer server;
  final Random random = new Random();
  long nextId = 1000;

  public static class Sku { public String id, valueIds, info; public double price; public int stock; }
  public static class Goods {
    public String id, name, desc, cat, brand, store, video; public int type, sales, points, show = 1, hot;
    public double market; public List<String> tags = new ArrayList<>();
    public List<Map<String, Object>> specs = new ArrayList<>(); // propName, values[{valueId, value}]
    public List<Sku> skus = new ArrayList<>();
    public final List<Map<String, Object>> evaluations = new ArrayList<>();
    double price() { return skus.stream().mapToDouble(s -> s.price).min().orElse(0); }
    int stock() { return skus.stream().mapToInt(s -> s.stock).sum(); }
    Sku sku(String id) { for (Sku s : skus) if (s.id.equals(id)) return s; return null; }
  }
  public static class ActGoods { public String id, goodsId; public double price; public int stock, sold; }
  public static class Activity {
    public String id, name, title; public int type, groupNum; public LocalDateTime start, end;
    public List<ActGoods> goods = new ArrayList<>();
    int status() { LocalDateTime n = LocalDateTime.now(); return n.isBefore(start) ? 15 : n.isBefore(end) ? 20 : 30; }
  }
  public static class User {
    public long id; public String mobile, email, password, nickname, avatar, sign, birthday, payPwd, qq, wechat, weibo;
    public String trueName, idCard, distCode, withdrawOpenId; public int sex; public double balance; public int points;
    public final List<Map<String, Object>> addresses = new ArrayList<>();
    public final LinkedHashSet<String> favs = new LinkedHashSet<>();
    public final List<Map<String, Object>> footprints = new ArrayList<>();
    public final List<Map<String, Object>> cart = new ArrayList<>();      // cartId, goodsId, specId, num, activityId, activityGoodsId
    public final List<Map<String, Object>> coupons = new ArrayList<>();   // id, couponId, state 1 unused 2 used, end
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> balanceLog = new ArrayList<>();
    public final List<Map<String, Object>> pointsLog = new ArrayList<>();
    public final List<Map<String, Object>> reminders = new ArrayList<>();
    public Map<String, Object> pendingBuy;                               // the last buyNow, checked out and submitted by its cartId
  }
  public static class Order {
    public String id, sn, paySn, storeId, groupId, message, paymentCode, shippingCode, expressCode, express, couponId, invoiceId; // express: the courier's name
    public long userId; public int state = 10, type, orderType, evaluateState, isRemind;
    public double goodsAmount, shippingFee, couponPrice, pointsPrice, total; public int usedPoints;
    public LocalDateTime time = LocalDateTime.now(), payTime, shipTime, finishTime;
    public Map<String, Object> address;
    public final List<Map<String, Object>> items = new ArrayList<>(); // id, goodsId, specId, specInfo, goodsName, goodsImage, price, marketPrice, quantity
    /** Unpaid orders close 30 minutes after they are placed. */
    LocalDateTime payBy() { return time.plusMinutes(30); }
    /** A paid order waits to be shipped (20); one of overseas goods (types 2 and 3) clears customs first (25). */
    int paid() { return type == 1 ? 20 : 25; }
  }

  public final Map<String, Goods> goods = new LinkedHashMap<>();
  public final List<Map<String, Object>> categories, brands, banners, help, stores, coupons;
  public final List<String> notices, hotKeys;
  public final Map<String, Map<String, Object>> pages;
  public final Map<String, Activity> activities = new LinkedHashMap<>();
  public final Map<String, Object> version;
  public final String serverPhone, taxRay;
  public final List<User> users = new ArrayList<>();
  public final Map<String, User> sessions = new HashMap<>();
  public final Map<String, Order> orders = new LinkedHashMap<>();
  /** Verification codes sent, by phone or e-mail. */
  public final Map<String, String> codes = new HashMap<>();
  public final List<Map<String, Object>> groups = new ArrayList<>(); // id, activityId, activityGoodsId, goodsId, members [userId], need, end
  public final List<Map<String, Object>> feedback = new ArrayList<>(), expenses = new ArrayList<>();
  /** Invoices applied for, by user id: id, title, taxNo, email, type, applyTime. */
  public final Map<Long, List<Map<String, Object>>> invoices = new HashMap<>();
  /** Recharge serials handed out, and whether paid (outside payments never complete here). */
  public final Map<String, Boolean> rechargePaid = new HashMap<>();

  Shop(ShopServer server) {
    this.server = server;
    Map<String, Object> seed = ShopServer.GSON.fromJson(readSeed(), new TypeToken<Map<String, Object>>() { }.getType());
    stores = list(seed.get("stores")); categories = list(seed.get("categories")); brands = list(seed.get("brands"));
    banners = list(seed.get("banners")); help = list(seed.get("help")); coupons = list(seed.get("coupons"));
    notices = (List<String>) seed.get("notices"); hotKeys = (List<String>) seed.get("hotKeys");
    pages = (Map<String, Map<String, Object>>) seed.get("pages");
    for (Map<String, Object> h : help) pages.put("help-" + h.get("id"), m("title", h.get("title"), "text", h.get("text")));
    version = (Map<String, Object>) seed.get("version");
    serverPhone = (String) seed.get("serverPhone"); taxRay = (String) seed.get("taxRay");
    int valueId = 1;
    for (Map<String, Object> g : list(seed.get("goods"))) {
      Goods x = new Goods();
      x.id = str(g, "id"); x.name = str(g, "name"); x.desc = str(g, "desc"); x.cat = str(g, "cat"); x.brand = str(g, "brand");
      x.store = str(g, "store"); x.video = str(g, "video"); x.type = num(g, "type", 4); x.sales = num(g, "sales", 0);
      x.points = num(g, "points", 0); x.show = num(g, "show", 1); x.hot = num(g, "hot", 0); x.market = dbl(g, "market");
      if (g.get("tags") != null) x.tags.addAll((List<String>) g.get("tags"));
      int r = 1; // reviews of earlier buyers
      for (Map<String, Object> e : list(g.get("reviews")))
        x.evaluations.add(m("id", "r" + x.id + "0" + r++, "memberName", e.get("name"), "content", e.get("text"), "createTime", str(e, "time"), "goodsScores", num(e, "score", 5),
            "logisticsScores", 5, "storeScores", 5, "gevalState", 0, "gevalType", 1, "isanonymous", 1, "gevalImage", e.get("image") == null ? null : img((String) e.get("image")), "specInfo", ""));
      Map<String, String> ids = new HashMap<>();
      for (Map<String, Object> s : list(g.get("specs"))) {
        List<Map<String, Object>> vals = new ArrayList<>();
        for (String v : (List<String>) s.get("values")) { ids.put(v, String.valueOf(valueId)); vals.add(m("valueId", String.valueOf(valueId++), "value", v)); }
        x.specs.add(m("propName", s.get("name"), "values", vals));
      }
      int n = 1;
      for (Map<String, Object> s : list(g.get("skus"))) {
        Sku k = new Sku();
        List<String> vs = (List<String>) s.get("v");
        k.id = x.id + "0" + n++; k.info = String.join(" ", vs); k.price = dbl(s, "price"); k.stock = num(s, "stock", 0);
        k.valueIds = vs.stream().map(ids::get).sorted(Comparator.comparingLong(Long::parseLong)).collect(Collectors.joining(","));
        x.skus.add(k);
      }
      goods.put(x.id, x);
    }
    LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
    for (Map<String, Object> a : list(seed.get("activities"))) {
      Activity x = new Activity();
      x.id = str(a, "id"); x.type = num(a, "type", 20); x.name = str(a, "name"); x.title = str(a, "title"); x.groupNum = num(a, "groupNum", 0);
      x.start = now.plusMinutes(num(a, "startMin", 0)); x.end = now.plusMinutes(num(a, "endMin", 60));
      if (x.type == 10) x.title = x.start.format(DateTimeFormatter.ofPattern("HH:mm")) + " 场"; // a seckill session is named by its start
      int n = 1;
      for (Map<String, Object> ag : list(a.get("goods"))) {
        ActGoods y = new ActGoods();
        y.id = x.id + "0" + n++; y.goodsId = str(ag, "goods"); y.price = dbl(ag, "price"); y.stock = num(ag, "stock", goods.get(y.goodsId).stock());
        x.goods.add(y);
      }
      activities.put(x.id, x);
    }
    for (Map<String, Object> u : list(seed.get("users"))) {
      User x = newUser(str(u, "mobile"), str(u, "email"), str(u, "password"));
      x.nickname = str(u, "nickname"); x.balance = dbl(u, "balance"); x.points = num(u, "points", 0);
      x.payPwd = str(u, "payPwd"); x.wechat = str(u, "wechat");
      if (x.balance > 0) log(x.balanceLog, "注册赠送", x.balance, 1);
      if (x.points > 0) log(x.pointsLog, "注册赠送", x.points, 1);
      for (Map<String, Object> s : list(u.get("orders"))) { // orders the seller has already shipped
        Order o = new Order();
        o.id = id(); o.sn = "D" + System.currentTimeMillis() % 100000000 + o.id; o.paySn = "P" + o.sn.substring(1); o.userId = x.id; o.state = 30;
        o.address = (Map<String, Object>) s.get("address"); o.express = str(s, "courier"); o.expressCode = str(s, "courierCode"); o.shippingCode = str(s, "tracking");
        o.shipTime = now.minusHours(num(s, "shippedHours", 0)); o.time = o.shipTime.minusDays(1); o.payTime = o.time.plusMinutes(5); o.paymentCode = "balancePaymentPlugin";
        for (Map<String, Object> i : list(s.get("items"))) {
          Goods g = goods.get(str(i, "goods"));
          Sku k = g.skus.stream().filter(y -> y.info.equals(i.get("spec"))).findFirst().get();
          o.storeId = g.store; o.type = g.type - 3; o.goodsAmount = r2(o.goodsAmount + k.price * num(i, "num", 1));
          o.items.add(m("id", id(), "goodsId", g.id, "specId", k.id, "specInfo", k.info, "goodsName", g.name, "goodsImage", img("g" + g.id),
              "price", k.price, "marketPrice", g.market, "quantity", num(i, "num", 1)));
        }
        o.shippingFee = CartOrderHandlers.fee(o.goodsAmount); o.total = r2(o.goodsAmount + o.shippingFee);
        orders.put(o.id, o);
      }
    }
    if (!users.isEmpty()) {
      User demo = users.get(0);
      demo.addresses.add(m("addressId", id(), "userName", "张三", "phone", demo.mobile, "provinceId", "440000", "cityId", "440100",
          "areaId", "440106", "areaInfo", "广东省 广州市 天河区", "address", "天河路 385 号", "isDefault", 1, "streetId", "", "streetCode", ""));
      message(demo, "欢迎来到购物商城", "注册成功，新人优惠券已放入领券中心。");
    }
  }

  static String readSeed() {
    try {
      return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new IllegalStateException("seed.json (run from the project root): " + e, e);
    }
  }

  static List<Map<String, Object>> list(Object o) { return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o; }
  static String str(Map<String, Object> m, String k) { Object o = m.get(k); return o == null || "".equals(o) ? null : o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : String.valueOf(o); }
  static int num(Map<String, Object> m, String k, int def) { Object o = m.get(k); return o instanceof Number ? ((Number) o).intValue() : o == null ? def : Integer.parseInt(o.toString()); }
  static double dbl(Map<String, Object> m, String k) { Object o = m.get(k); return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(o.toString()); }
  static String now() { return LocalDateTime.now().format(TIME); }
  static double r2(double v) { return Math.round(v * 100) / 100.0; }
  String id() { return String.valueOf(++nextId); }
  String img(String name) { return name == null ? null : server.base + "/img/" + name + ".png"; }

  User newUser(String mobile, String email, String password) {
    User u = new User();
    u.id = 10000 + users.size() + 1; u.mobile = mobile; u.email = email; u.password = password;
    u.nickname = "用户" + (mobile != null ? mobile.substring(Math.max(0, mobile.length() - 4)) : String.valueOf(u.id));
    u.distCode = Long.toString(u.id * 7919L, 36).toUpperCase();
    users.add(u);
    return u;
  }

  public User byAccount(String mobile, String email) {
    for (User u : users) if (mobile != null && mobile.equals(u.mobile) || email != null && email.equalsIgnoreCase(String.valueOf(u.email))) return u;
    return null;
  }

  public String login(User u) {
    String s = UUID.randomUUID().toString().replace("-", "");
    sessions.put(s, u);
    return s;
  }

  public Map<String, Object> loginDto(User u, String session) {
    return m("userId", u.id, "mobile", u.mobile, "email", u.email, "sessionId", session, "userIds", String.valueOf(u.id),
        "points", u.points, "balance", r2(u.balance), "vipState", 0);
  }

  /** Sends a 6-digit code: the server's log stands in for the SMS / e-mail gateway. */
  void sendCode(String account, int type) {
    String code = String.format("%06d", random.nextInt(1_000_000));
    codes.put(account.toLowerCase(), code);
    ShopServer.log((account.contains("@") ? "E-MAIL to " : "SMS to ") + account + ": 您的验证码是 " + code + "（类型 " + type + "）");
  }

  /** The last code sent to this phone or e-mail (for tests: what the user would read in the SMS). */
  public String lastCode(String account) { return codes.get(account.toLowerCase()); }

  void checkCode(String account, String code, boolean use) {
    if (code == null) throw new ShopServer.Fail(400, "请输入验证码");
    if (account == null || !code.equals(codes.get(account.toLowerCase()))) throw new ShopServer.Fail(400, "验证码错误");
    if (use) codes.remove(account.toLowerCase());
  }

  void log(List<Map<String, Object>> log, String what, double amount, int type) {
    log.add(0, m("id", id(), "title", what, "amount", r2(amount), "opType", type, "createTime", now()));
  }

  void message(User u, String title, String content) {
    u.messages.add(0, m("id", id(), "title", title, "content", content, "createTime", now(), "isRead", 0));
  }

  /** The ongoing or coming activity a goods item is in, if any (seckill first). */
  Object[] activityOf(String goodsId, String activityId) {
    for (Activity a : activities.values()) {
      if (activityId != null && !a.id.equals(activityId) || a.status() == 30) continue;
      for (ActGoods g : a.goods) if (g.goodsId.equals(goodsId)) return new Object[] { a, g };
    }
    return null;
  }

  ActGoods actGoods(String activityGoodsId) {
    for (Activity a : activities.values()) for (ActGoods g : a.goods) if (g.id.equals(activityGoodsId)) return g;
    return null;
  }

  /** A goods item as the app's GoodsDto. */
  Map<String, Object> goodsDto(Goods g) {
    Object[] act = activityOf(g.id, null);
    Map<String, Object> m = m("goodsId", g.id, "goodsName", g.name, "goodsSellDesc", g.desc, "goodsImage", img("g" + g.id),
        "marketPrice", g.market, "storePrice", g.price(), "points", g.points, "saleNum", g.sales, "inventoryNum", g.stock(),
        "showGoods", g.show, "activityType", 5, "isGroup", false, "activityPrice", g.price(), "tagList", g.tags,
        "specInfo", g.skus.size() == 1 ? g.skus.get(0).info : null);
    if (act != null && ((Activity) act[0]).status() == 20) {
      m.put("activityId", ((Activity) act[0]).id); m.put("activityType", ((Activity) act[0]).type); m.put("activityPrice", ((ActGoods) act[1]).price);
    }
    return m;
  }

  String storeName(String id) {
    for (Map<String, Object> s : stores) if (id.equals(s.get("id"))) return (String) s.get("name");
    return "";
  }

  Map<String, Object> couponSeed(String id) {
    for (Map<String, Object> c : coupons) if (c.get("id").equals(id)) return c;
    return null;
  }

  /** A new recharge serial, unpaid. */
  String newRecharge() {
    String sn = "R" + System.currentTimeMillis() + random.nextInt(10);
    rechargePaid.put(sn, false);
    return sn;
  }

  User userById(long id) { for (User u : users) if (u.id == id) return u; return null; }

}
