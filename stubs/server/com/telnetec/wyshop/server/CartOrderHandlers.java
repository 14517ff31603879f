/*
 * Registers the cart, checkout, order, payment, logistics, invoice and review endpoints over the
 * shop's users, goods and orders. line() turns a cart entry, or the single pending buy-now entry,
 * into a Line and uses the activity price only while the activity's status is 20. settle() groups
 * the lines by store, adds a flat shipping fee to each store below 99 yuan, subtracts a coupon,
 * and offers points worth up to a fifth of the total. submit() creates one order per store under a
 * shared pay serial, takes the stock, and puts the coupon and points on the first order only. Only
 * the balance method marks orders paid; other methods return status -1. Logistics steps are
 * generated from the ship time, and mine() closes unpaid orders past their pay deadline and
 * releases their stock.
 */
package com.telnetec.wyshop.server;

import com.google.gson.reflect.TypeToken;
import com.telnetec.wyshop.server.Shop.ActGoods;
import com.telnetec.wyshop.server.Shop.Activity;
import com.telnetec.wyshop.server.Shop.Goods;
import com.telnetec.wyshop.server.Shop.Order;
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
import static com.telnetec.wyshop.server.Shop.r2;
import static com.telnetec.wyshop.server.ShopServer.as;
import static com.telnetec.wyshop.server.ShopServer.m;
import static com.telnetec.wyshop.server.ShopServer.page;

/** ShopCartApi and OrderApi: cart, checkout totals, orders and their states, pay, logistics, invoices, evaluations. */
class CartOrderHandlers {
  static final String P = "com.telnetec.wyshop.", SUBMIT = P + "ui.order.dto.SubmitOrderDto";
  static final double POINTS_PER_YUAN = 100;

  /** One line being bought: goods, SKU, quantity and price (activity price while the activity runs). */
  static class Line {
    Goods g; Sku k; int num; double price; Activity a; ActGoods ag; String cartId;
    double amount() { return r2(price * num); }
    /** More than the SKU's stock, or than the activity has left. */
    boolean lacking() { return num > k.stock || ag != null && num > ag.stock - ag.sold; }
  }

  static void register(ShopServer s) {
    Shop shop = s.shop;
    s.on("api/cart/count", r -> {
      User u = r.user();
      return as(P + "dto.PersonCenterDto", m("carCount", cartCount(u), "messageCount", CatalogHandlers.unread(u)));
    });
    s.on("api/cart/add", r -> {
      User u = r.user();
      Sku k = chosenSku(shop, r);
      Goods g = shop.goods.get(r.s("goodsId"));
      int count = r.i("count", 1);
      if (count < 1) throw new Fail(400, "数量错误");
      Map<String, Object> item = u.cart.stream().filter(c -> k.id.equals(c.get("specId")) && Objects.equals(r.s("activityGoodsId"), c.get("activityGoodsId"))).findFirst().orElse(null);
      int total = count + (item == null ? 0 : Shop.num(item, "num", 0));
      if (total > k.stock) throw new Fail(400, "库存不足");
      if (item != null) item.put("num", total);
      else u.cart.add(0, m("cartId", shop.id(), "goodsId", g.id, "specId", k.id, "num", total, "activityId", r.s("activityId"), "activityGoodsId", r.s("activityGoodsId")));
      return EMPTY;
    });
    s.on("api/cart/list", r -> {
      User u = r.user();
      Map<String, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
      List<Map<String, Object>> failed = new ArrayList<>();
      double total = 0; int num = 0;
      for (Map<String, Object> c : u.cart) {
        Line l = line(shop, c);
        Map<String, Object> item = item(shop, l);
        if (l.g.show != 1 || l.k.stock == 0) failed.add(item);
        else { byStore.computeIfAbsent(l.g.store, k -> new ArrayList<>()).add(item); total += l.amount(); num += l.num; }
      }
      List<Map<String, Object>> stores = new ArrayList<>();
      byStore.forEach((id, items) -> stores.add(store(shop, id, items, false)));
      // the app shows invalid goods as the last group, the one whose storeId is "-1"
      if (!failed.isEmpty()) { Map<String, Object> inv = store(shop, "-1", failed, false); inv.put("storeName", "失效商品"); stores.add(inv); }
      return as(P + "ui.cart.dto.ShopCartDto", m("onlineAmount", r2(total), "promisAmount", 0.0, "totalAmount", r2(total), "totalNum", num, "storeCartList", stores, "failureGoodsList", failed));
    });
    s.on("api/cart/update", r -> {
      Map<String, Object> c = cartItem(r.user(), r.s("cartId"));
      int n = r.i("count", 1);
      Line l = line(shop, c);
      if (n < 1) throw new Fail(400, "不能再减啦~");
      if (n > l.k.stock) throw new Fail(400, "库存不足");
      c.put("num", n);
      return EMPTY;
    });
    s.on("api/cart/updateSpec", r -> {
      Map<String, Object> c = cartItem(r.user(), r.s("cartId"));
      Sku k = shop.goods.get(c.get("goodsId")).sku(r.need("specId", "请选择规格"));
      if (k == null) throw new Fail(400, "规格不存在");
      if (k.stock < Shop.num(c, "num", 1)) throw new Fail(400, "库存不足");
      c.put("specId", k.id);
      return EMPTY;
    });
    s.on("api/cart/remove", r -> {
      User u = r.user();
      Set<String> ids = ids(r.s("cartIds"));
      if (ids.isEmpty()) throw new Fail(400, "没有选中的商品");
      u.cart.removeIf(c -> ids.contains(c.get("cartId")));
      return EMPTY;
    });
    s.on("api/cart/moveCollect", r -> {
      User u = r.user();
      Set<String> ids = ids(r.s("cartIds"));
      for (Map<String, Object> c : u.cart) if (ids.contains(c.get("cartId"))) u.favs.add((String) c.get("goodsId"));
      u.cart.removeIf(c -> ids.contains(c.get("cartId")));
      return "移入收藏成功";
    });
    s.on("api/cart/goodsSpec", r -> {
      Map<String, Object> d = (Map<String, Object>) ShopServer.GSON.fromJson(ShopServer.GSON.toJson(CatalogHandlers.goodsDetail(shop, r)), Map.class);
      return as(P + "dto.GoodsDetailsDto$DetailInfoDto", d.get("goodsDetailInfo"));
    });
    s.on("api/cart/getCoupons", r -> {
      User u = r.user();
      List<Map<String, Object>> items = ShopServer.GSON.fromJson(r.s("cartList", "[]"), new TypeToken<List<Map<String, Object>>>() { }.getType());
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> uc : usable(u)) {
        Map<String, Object> c = shop.couponSeed((String) uc.get("couponId"));
        double amount = 0;
        for (Map<String, Object> it : items) {
          Goods g = shop.goods.get(Shop.str(it, "goodsId"));
          if (g != null && CatalogHandlers.couponFits(c, g)) amount += Shop.dbl(it, "goodsAmount");
        }
        if (amount >= Shop.dbl(c, "min") && out.stream().noneMatch(x -> x.get("couponId").equals(c.get("id"))))
          out.add(m("couponId", c.get("id"), "couponName", c.get("title"), "couponType", 1, "couponAmount", Shop.dbl(c, "value")));
      }
      return as(P + "ui.cart.dto.CouponSettle", out);
    });
    s.on("api/cart/checkout", r -> {
      User u = r.user();
      List<Line> lines = cartLines(shop, u, r.s("cartIds"));
      return as(P + "ui.cart.dto.CheckoutDto", settle(shop, u, lines, r.s("couponId"), r.s("addressId"), r.s("groupOrderId"), r.s("cartIds")));
    });
    s.on("api/cart/buyNow", r -> {
      User u = r.user();
      Sku k = chosenSku(shop, r);
      Goods g = shop.goods.get(r.s("goodsId"));
      Map<String, Object> buy = m("goodsId", g.id, "specId", k.id, "num", Math.max(1, r.i("count", 1)), "activityId", r.s("activityId"),
          "activityGoodsId", r.s("activityGoodsId"), "groupType", r.i("groupType", 0), "groupOrderId", r.s("groupOrderId"));
      Line l = line(shop, buy);
      if (l.lacking()) throw new Fail(400, "库存不足");
      if (r.i("groupType", 0) == 1 && l.ag != null && l.a.type == 30) { l.price = l.k.price; buy.put("single", true); }
      if (r.s("groupOrderId") != null) CatalogHandlers.group(shop, r.s("groupOrderId"));
      buy.put("cartId", shop.id()); // the app checks out and submits a buy now by this id, as a cart of its own
      u.pendingBuy = buy;
      return as(P + "ui.cart.dto.CheckoutDto", settle(shop, u, Collections.singletonList(l), null, r.s("addressId"), r.s("groupOrderId"), (String) buy.get("cartId")));
    });
    s.on("api/order/submitOrder", r -> submit(shop, r));
    s.on("api/order/toPayment", r -> {
      User u = r.user();
      List<Order> os = byPaySn(shop, u, r.need("paySn", "订单不存在"));
      if (os.isEmpty() || os.get(0).state != 10) throw new Fail(400, "订单已支付或已关闭");
      return as(SUBMIT, submitDto(u, os));
    });
    s.on("api/order/pay", r -> pay(shop, r));
    s.on("api/order/sendUnionCode", r -> {
      User u = r.user();
      String paySn = r.s("paySn");
      // an unpaid order, or a recharge (PayUnionActivity serves both; a recharge comes without a serial and gets one here)
      if (paySn != null && !shop.rechargePaid.containsKey(paySn) && byPaySn(shop, u, paySn).stream().noneMatch(o -> o.state == 10)) throw new Fail(400, "订单已支付或已关闭");
      if (r.s("mobile") == null || !AuthHandlers.phone(r.s("mobile"))) throw new Fail(400, "请输入正确的手机号");
      r.need("username", "请输入持卡人姓名"); r.need("idcard", "请输入身份证号"); r.need("bank", "请输入银行卡号");
      if (paySn == null) paySn = shop.newRecharge();
      // the quick-pay SMS step: the code goes to the log (the SMS gateway), the pay call checks it
      shop.sendCode(r.s("mobile"), 28);
      return ShopServer.GSON.toJson(m("MerchOrderId", paySn, "NeedPwd", "0", "SmId", shop.id(), "SmsFlag", 1, "TradeTime", Shop.now()));
    });
    s.on("api/order/list", r -> {
      User u = r.user();
      int type = r.i("orderType", -1);
      List<Map<String, Object>> out = new ArrayList<>();
      for (Order o : mine(shop, u)) if (type == -1 || inTab(o, type)) out.add(orderDto(shop, o));
      return as(P + "ui.order.dto.OrderDto", page(out, r.page(), 10));
    });
    s.on("api/order/detail", r -> as(P + "ui.order.dto.OrderDetailsDto", orderDetail(shop, order(shop, r))));
    s.on("api/order/cancel", r -> {
      Order o = order(shop, r);
      if (o.state != 10) throw new Fail(400, "只能取消待付款的订单");
      o.state = 0;
      release(shop, o);
      return EMPTY;
    });
    s.on("api/order/delete", r -> {
      Order o = order(shop, r);
      if (o.state != 0 && o.state != 50 && o.state != 40) throw new Fail(400, "该订单不能删除");
      shop.orders.remove(o.id);
      return EMPTY;
    });
    s.on("api/order/finish", r -> {
      Order o = order(shop, r);
      if (o.state != 30) throw new Fail(400, "订单尚未发货");
      o.state = 40; o.finishTime = LocalDateTime.now();
      User u = r.user();
      int pts = o.items.stream().mapToInt(i -> shop.goods.get(i.get("goodsId")).points * Shop.num(i, "quantity", 1)).sum();
      if (pts > 0) { u.points += pts; shop.log(u.pointsLog, "订单 " + o.sn + " 确认收货赠送", pts, 1); }
      return EMPTY;
    });
    s.on("api/order/orderRemind", r -> {
      Order o = order(shop, r);
      if (o.state != 20 && o.state != 25) throw new Fail(400, "该订单不能提醒发货");
      if (o.isRemind == 1) throw new Fail(400, "已提醒过卖家");
      o.isRemind = 1;
      return EMPTY;
    });
    s.on("api/order/checkLogistics", r -> {
      Order o = order(shop, r);
      if (o.shippingCode == null) throw new Fail(400, "暂无物流信息");
      List<Map<String, Object>> data = new ArrayList<>();
      long hours = Duration.between(o.shipTime, LocalDateTime.now()).toHours();
      String[] steps = { "卖家已发货，" + o.express + "已揽收", "快件已到达【广州转运中心】", "快件正在派送中", "快件已签收" };
      for (int i = 0; i < steps.length && i <= hours / 12; i++) { // one step every 12 hours after shipping
        String t = o.shipTime.plusHours(i * 12L).format(Shop.TIME);
        data.add(0, m("context", steps[i], "time", t, "ftime", t));
      }
      if (o.state == 40) data.add(0, m("context", "已确认收货", "time", o.finishTime.format(Shop.TIME), "ftime", o.finishTime.format(Shop.TIME)));
      return as(P + "ui.order.dto.ShippingDto", m("orderSn", o.sn, "express", o.express, "detail", m("com", o.expressCode, "nu", o.shippingCode,
          "message", "ok", "status", "200", "state", o.state == 40 ? "3" : "0", "ischeck", o.state == 40 ? "1" : "0", "data", data)));
    });
    s.on("api/order/checkJdLogistics", r -> { order(shop, r); throw new Fail(400, "非京东订单"); });
    s.on("api/order/shippingdetail", r -> {
      Order o = order(shop, r);
      if (o.shippingCode == null) return new ArrayList<>();
      return as(P + "ui.order.dto.CheckLogisticsList", Collections.singletonList(m("orderId", o.id, "goodsPics", o.items.get(0).get("goodsImage"),
          "shippingCompany", o.express, "shippingExpressCode", o.expressCode, "shippingCode", o.shippingCode,
          "goodsNum", o.items.stream().mapToInt(i -> Shop.num(i, "quantity", 1)).sum(), "isJdOrder", 0)));
    });
    s.on("api/invoice/save", r -> {
      User u = r.user();
      String title = r.need("title", "请输入发票抬头");
      if (r.i("type", 1) == 2 && r.s("taxNo") == null) throw new Fail(400, "请输入税号");
      Order o = r.s("orderId") == null ? null : order(shop, r);
      if (o != null && o.invoiceId != null) throw new Fail(400, "该订单已申请发票");
      if (o != null && (o.state < 20 || o.state > 40)) throw new Fail(400, "该订单不能开票");
      String id = shop.id();
      shop.invoices.computeIfAbsent(u.id, k -> new ArrayList<>()).add(m("id", id, "title", title, "taxNo", r.s("taxNo"), "email", r.s("email"), "type", r.i("type", 1), "applyTime", Shop.now()));
      if (o != null) o.invoiceId = id;
      return as(P + "ui.order.dto.SaveInvoiceDto", m("id", Long.parseLong(id), "sn", "FP" + id));
    });
    s.on("api/invoice/info", r -> {
      Order o = order(shop, r);
      Map<String, Object> inv = o.invoiceId == null ? null : shop.invoices.getOrDefault(o.userId, new ArrayList<>()).stream().filter(x -> o.invoiceId.equals(x.get("id"))).findFirst().orElse(null);
      if (inv == null) throw new Fail(400, "该订单未申请发票");
      return as(P + "ui.order.dto.InvoiceDto", m("id", inv.get("id"), "title", inv.get("title"), "amount", o.total, "applyTime", inv.get("applyTime"),
          "status", o.state >= 20 && o.state != 50 ? 2 : 1, "pdfUrl", shop.server.base + "/h5/invoice-" + inv.get("id") + ".html"));
    });
    s.on("api/evaluate/myGoodsEvaluate", r -> {
      User u = r.user();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Goods g : shop.goods.values()) for (Map<String, Object> e : g.evaluations) if (String.valueOf(u.id).equals(e.get("memberId")))
        out.add(m("id", e.get("id"), "goodsImage", shop.img("g" + g.id), "goodsName", g.name, "specInfo", e.get("specInfo"), "orderId", e.get("orderId")));
      return as(P + "ui.order.dto.EvaluationDto", page(out, r.page(), 10));
    });
    s.on("api/evaluate/saveBatch", r -> {
      List<Map<String, Object>> items = ShopServer.GSON.fromJson(r.need("evaluateJson", "请填写评价"), new TypeToken<List<Map<String, Object>>>() { }.getType());
      evaluate(shop, r.user(), r.s("orderId"), items);
      return EMPTY;
    });
    s.on("api/evaluate/detail", r -> {
      String eid = r.s("evaluateId"), oid = r.s("orderId");
      if (eid == null) r.user(); // a review is shown to anyone; an order's reviews to its buyer
      List<Map<String, Object>> out = new ArrayList<>();
      for (Goods g : shop.goods.values()) for (Map<String, Object> e : g.evaluations)
        if (eid != null && eid.equals(e.get("id")) || eid == null && oid != null && oid.equals(e.get("orderId")))
          out.add(m("content", e.get("content"), "createTime", e.get("createTime"), "specInfo", e.get("specInfo"), "memberAvatar", e.get("memberAvatar"),
              "memberName", e.get("memberName"), "reply", e.get("reply"), "gevalImage", e.get("gevalImage")));
      if (out.isEmpty()) throw new Fail(400, "评价不存在");
      return as(P + "ui.order.dto.EvaluationDetailDto", out);
    });
  }

  static Set<String> ids(String s) {
    return s == null ? new HashSet<>() : Arrays.stream(s.replaceAll("[\\[\\]\" ]", "").split(",")).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
  }

  static Map<String, Object> cartItem(User u, String id) {
    for (Map<String, Object> c : u.cart) if (c.get("cartId").equals(id)) return c;
    throw new Fail(400, "购物车商品不存在");
  }

  static Line line(Shop shop, Map<String, Object> c) {
    Line l = new Line();
    l.g = shop.goods.get(c.get("goodsId"));
    l.k = l.g.sku((String) c.get("specId"));
    l.num = Shop.num(c, "num", 1);
    l.cartId = (String) c.get("cartId");
    l.price = l.k.price;
    Object[] act = c.get("activityGoodsId") == null ? null : shop.activityOf(l.g.id, (String) c.get("activityId"));
    if (act != null && ((Activity) act[0]).status() == 20 && ((ActGoods) act[1]).id.equals(c.get("activityGoodsId"))) {
      l.a = (Activity) act[0]; l.ag = (ActGoods) act[1]; l.price = l.ag.price;
    }
    if (Boolean.TRUE.equals(c.get("single"))) l.price = l.k.price;
    return l;
  }

  static List<Line> cartLines(Shop shop, User u, String cartIds) {
    Set<String> ids = ids(cartIds);
    List<Line> lines = new ArrayList<>();
    for (Map<String, Object> c : u.cart) if (ids.contains(c.get("cartId"))) lines.add(line(shop, c));
    if (u.pendingBuy != null && ids.contains(u.pendingBuy.get("cartId"))) lines.add(line(shop, u.pendingBuy));
    if (lines.isEmpty()) throw new Fail(400, "没有选中的商品");
    for (Line l : lines) {
      if (l.g.show != 1) throw new Fail(400, l.g.name + " 已下架");
      if (l.num > l.k.stock) throw new Fail(400, l.g.name + " 库存不足");
    }
    return lines;
  }

  static Map<String, Object> item(Shop shop, Line l) {
    return m("goodsId", l.g.id, "specId", l.k.id, "specInfo", l.k.info, "goodsName", l.g.name, "marketPrice", l.g.market, "storePrice", l.k.price,
        "points", l.g.points, "goodsImage", shop.img("g" + l.g.id), "goodsNum", l.num, "cartId", l.cartId, "activityId", l.a == null ? null : l.a.id,
        "activityGoodsId", l.ag == null ? null : l.ag.id, "activityType", l.a == null ? 5 : l.a.type, "activityName", l.a == null ? null : l.a.name,
        "activityEnable", l.a != null, "activityPrice", l.price, "goodsPayPrice", l.price, "goodsPayAmount", l.amount(), "maxNum", l.ag != null ? l.ag.stock - l.ag.sold : l.k.stock,
        "normalNum", l.num, "goodsType", l.g.type, "itemTotalNum", (double) l.num);
  }

  /** One store's group of items; with the shipping fee and the store's order total when checking out. */
  static Map<String, Object> store(Shop shop, String id, List<Map<String, Object>> items, boolean checkout) {
    double amount = items.stream().mapToDouble(i -> (Double) i.get("goodsPayAmount")).sum();
    Map<String, Object> m = m("storeId", id, "storeName", shop.storeName(id), "cartItemResultList", items, "totalAmount", r2(amount), "onlineAmount", r2(amount),
        "promisAmount", 0.0, "totalNum", items.stream().mapToInt(i -> (Integer) i.get("goodsNum")).sum(), "activityEnable", false);
    double fee = fee(amount);
    if (checkout) { m.put("shippingFee", fee); m.put("orderAmount", r2(amount + fee)); m.put("orderTotalPrice", r2(amount + fee)); }
    return m;
  }

  static final double FREE_SHIPPING = 99;

  /** Shipping per store: free from FREE_SHIPPING yuan of goods. */
  static double fee(double amount) { return amount >= FREE_SHIPPING ? 0 : 10; }

  /** The user's coupons not used (state 1; 2 is used) and not expired. */
  static List<Map<String, Object>> usable(User u) {
    return u.coupons.stream().filter(c -> Shop.num(c, "state", 1) == 1 && !expired(c)).collect(Collectors.toList());
  }

  static boolean expired(Map<String, Object> userCoupon) { return LocalDate.now().toString().compareTo((String) userCoupon.get("end")) > 0; }

  static Map<String, Object> address(User u, String id) {
    for (Map<String, Object> a : u.addresses) if (a.get("addressId").equals(id)) return a;
    for (Map<String, Object> a : u.addresses) if (Shop.num(a, "isDefault", 0) == 1) return a;
    return u.addresses.isEmpty() ? null : u.addresses.get(0);
  }

  /** The checkout totals: goods, shipping per store, coupon, points, address. */
  static Map<String, Object> settle(Shop shop, User u, List<Line> lines, String couponId, String addressId, String groupOrderId, String cartIds) {
    Map<String, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
    double goodsAmount = 0, shipping = 0; int num = 0, points = 0;
    Set<Integer> types = new TreeSet<>();
    List<Long> actGoods = new ArrayList<>();
    for (Line l : lines) {
      byStore.computeIfAbsent(l.g.store, k -> new ArrayList<>()).add(item(shop, l));
      goodsAmount += l.amount(); num += l.num; points += l.g.points * l.num;
      types.add(l.a == null ? 5 : l.a.type);
      if (l.a != null) actGoods.add(Long.parseLong(l.g.id));
    }
    List<Map<String, Object>> stores = new ArrayList<>();
    for (Map.Entry<String, List<Map<String, Object>>> e : byStore.entrySet()) {
      Map<String, Object> st = store(shop, e.getKey(), e.getValue(), true);
      shipping += (Double) st.get("shippingFee");
      stores.add(st);
    }
    Map<String, Object> coupon = null;
    double couponPrice = 0;
    if (couponId != null) {
      coupon = shop.couponSeed(couponId);
      if (coupon == null || usable(u).stream().noneMatch(c -> couponId.equals(c.get("couponId")))) throw new Fail(400, "优惠券不可用");
      Map<String, Object> c = coupon;
      double fit = lines.stream().filter(l -> CatalogHandlers.couponFits(c, l.g)).mapToDouble(Line::amount).sum();
      if (fit < Shop.dbl(c, "min")) throw new Fail(400, "未达到优惠券使用门槛");
      couponPrice = Math.min(Shop.dbl(c, "value"), fit);
    }
    double total = r2(goodsAmount + shipping - couponPrice);
    int usePoints = (int) Math.min(u.points, Math.floor(total * 0.2) * POINTS_PER_YUAN);
    Map<String, Object> a = address(u, addressId);
    return m("cartIds", cartIds, "goodsNum", num, "goodsAmount", r2(goodsAmount), "shippingFee", r2(shipping), "couponId", couponId,
        "couponName", coupon == null ? null : coupon.get("title"), "couponPrice", r2(couponPrice), "couponType", coupon == null ? null : 1,
        "orderTotalPrice", total, "orderAmount", total, "shippingLimit", FREE_SHIPPING, "deliveryType", 1, "rewardPoint", usePoints,
        "rewardPointPrice", r2(usePoints / POINTS_PER_YUAN), "totalPoint", points, "promoPrice", 0.0, "discount", 0.0,
        "address", a == null ? null : m("addressId", a.get("addressId"), "name", a.get("userName"), "mobPhone", a.get("phone"), "areaInfo", a.get("areaInfo"), "address", a.get("address")),
        "isTrue", u.trueName != null, "groupOrderId", groupOrderId, "deliveryStatus", 1, "cartOrderVoList", stores, "activeGoodList", actGoods, "activityTypeSet", types);
  }

  static Object submit(Shop shop, Req r) {
    User u = r.user();
    List<Line> lines;
    String cartIds = r.s("cartIds");
    Map<String, Object> buy = u.pendingBuy != null && (cartIds == null || ids(cartIds).contains(u.pendingBuy.get("cartId"))) ? u.pendingBuy : null;
    if (cartIds != null) lines = cartLines(shop, u, cartIds);
    else {
      if (buy == null) throw new Fail(400, "请重新选择商品");
      lines = Collections.singletonList(line(shop, buy));
    }
    Map<String, Object> addr = address(u, r.s("addressId"));
    if (addr == null || r.s("addressId") != null && !addr.get("addressId").equals(r.s("addressId"))) throw new Fail(400, "请添加收货地址");
    for (Line l : lines) if (l.lacking()) throw new Fail(400, l.g.name + " 库存不足");
    Map<String, Object> totals = settle(shop, u, lines, r.s("couponId"), r.s("addressId"), r.s("groupOrderId"), cartIds);
    Map<String, String> notes = new HashMap<>();
    try { if (r.s("orderMessages") != null) notes = ShopServer.GSON.fromJson(r.s("orderMessages"), new TypeToken<Map<String, String>>() { }.getType()); } catch (Exception ignored) { }
    int groupType = buy == null ? 0 : Shop.num(buy, "groupType", 0);
    String paySn = "P" + System.currentTimeMillis() + shop.random.nextInt(10);
    double coupon = (Double) totals.get("couponPrice");
    int usePoints = r.i("rewardPointStatus", 0) == 1 ? (Integer) totals.get("rewardPoint") : 0;
    List<Order> made = new ArrayList<>();
    for (Map<String, Object> st : (List<Map<String, Object>>) totals.get("cartOrderVoList")) {
      Order o = new Order();
      o.id = shop.id(); o.sn = "D" + System.currentTimeMillis() % 100000000 + o.id; o.paySn = paySn; o.userId = u.id; o.storeId = (String) st.get("storeId");
      o.message = notes.get(o.storeId); o.address = new LinkedHashMap<>(addr); o.invoiceId = r.s("invoiceId");
      o.goodsAmount = (Double) st.get("totalAmount"); o.shippingFee = (Double) st.get("shippingFee");
      for (Line l : lines) if (l.g.store.equals(o.storeId)) {
        o.type = l.g.type - 3;
        o.items.add(m("id", shop.id(), "goodsId", l.g.id, "specId", l.k.id, "specInfo", l.k.info, "goodsName", l.g.name, "goodsImage", shop.img("g" + l.g.id),
            "price", l.price, "marketPrice", l.g.market, "quantity", l.num, "activityId", l.a == null ? null : l.a.id, "activityGoodsId", l.ag == null ? null : l.ag.id));
        l.k.stock -= l.num;
        if (l.ag != null) l.ag.sold += l.num;
      }
      if (made.isEmpty()) { o.couponPrice = coupon; o.couponId = r.s("couponId"); o.usedPoints = usePoints; o.pointsPrice = r2(usePoints / POINTS_PER_YUAN); }
      if (groupType == 2) { o.orderType = 1; o.groupId = (String) buy.get("groupOrderId"); }
      o.total = r2(o.goodsAmount + o.shippingFee - o.couponPrice - o.pointsPrice);
      shop.orders.put(o.id, o);
      made.add(o);
    }
    if (r.s("couponId") != null) usable(u).stream().filter(c -> r.s("couponId").equals(c.get("couponId"))).findFirst().ifPresent(c -> c.put("state", 2));
    if (usePoints > 0) { u.points -= usePoints; shop.log(u.pointsLog, "订单抵扣", usePoints, 2); }
    if (cartIds != null) { Set<String> ids = ids(cartIds); u.cart.removeIf(c -> ids.contains(c.get("cartId"))); }
    u.pendingBuy = null;
    return as(SUBMIT, submitDto(u, made));
  }

  static Map<String, Object> submitDto(User u, List<Order> os) {
    return m("orderId", os.get(0).id, "orderPaySn", os.get(0).paySn, "pid", os.get(0).paySn, "totalAmount", String.format("%.2f", total(os)),
        "validPayTime", os.get(0).payBy().format(Shop.TIME), "payPass", u.payPwd != null, "balance", r2(u.balance));
  }

  static double total(List<Order> os) { return r2(os.stream().mapToDouble(o -> o.total).sum()); }

  static List<Order> byPaySn(Shop shop, User u, String paySn) {
    return shop.orders.values().stream().filter(o -> o.userId == u.id && paySn.equals(o.paySn)).collect(Collectors.toList());
  }

  static Object pay(Shop shop, Req r) {
    User u = r.user();
    List<Order> os = byPaySn(shop, u, r.need("paySn", "订单不存在"));
    if (os.isEmpty()) throw new Fail(400, "订单不存在");
    if (os.stream().anyMatch(o -> o.state != 10)) throw new Fail(400, "订单已支付或已关闭");
    String code = r.s("paymentCode", "");
    if (code.equals("unionYlPaymentPlugin")) shop.checkCode(r.s("mobile"), r.s("smsCode"), true);
    if (!code.equals("balancePaymentPlugin")) return as(P + "ui.cart.dto.PayDto", m("status", -1, "message", "外部支付未完成", "tocodeurl", "9999|外部支付通道未接入，订单未支付"));
    if (u.payPwd == null) throw new Fail(400, "请先设置支付密码");
    if (!u.payPwd.equals(r.s("payPwd"))) throw new Fail(400, "支付密码错误");
    double total = total(os);
    if (u.balance + 1e-9 < total) throw new Fail(400, "余额不足");
    u.balance = r2(u.balance - total);
    shop.log(u.balanceLog, "订单支付 " + os.get(0).paySn, total, 2);
    for (Order o : os) {
      o.payTime = LocalDateTime.now(); o.paymentCode = code; o.state = o.paid();
      if (o.orderType == 1) joinGroup(shop, u, o);
    }
    shop.message(u, "支付成功", "订单 " + os.get(0).sn + " 已支付 ¥" + String.format("%.2f", total));
    return as(P + "ui.cart.dto.PayDto", m("status", 1, "message", "支付成功", "tocodeurl", "0000|支付成功"));
  }

  /** A paid group order opens a group or joins one; the group is done when it has enough members. */
  static void joinGroup(Shop shop, User u, Order o) {
    Map<String, Object> it = o.items.get(0);
    Activity a = shop.activities.get(it.get("activityId"));
    Map<String, Object> g = null;
    if (o.groupId != null) g = CatalogHandlers.group(shop, o.groupId);
    if (g == null || !"open".equals(g.get("state"))) {
      g = m("id", shop.id(), "activityId", it.get("activityId"), "activityGoodsId", it.get("activityGoodsId"), "goodsId", it.get("goodsId"),
          "members", new ArrayList<Long>(), "orders", new ArrayList<String>(), "need", a == null ? 2 : Math.max(2, a.groupNum), "state", "open",
          "time", Shop.now(), "end", LocalDateTime.now().plusHours(24));
      shop.groups.add(g);
    }
    ((List<Long>) g.get("members")).add(u.id);
    ((List<String>) g.get("orders")).add(o.id);
    o.groupId = (String) g.get("id");
    boolean full = ((List<Long>) g.get("members")).size() >= (Integer) g.get("need");
    if (full) g.put("state", "done");
    for (String id : (List<String>) g.get("orders")) { Order x = shop.orders.get(id); if (x != null) x.state = full ? x.paid() : 15; }
  }

  static void release(Shop shop, Order o) {
    for (Map<String, Object> i : o.items) {
      Goods g = shop.goods.get(i.get("goodsId"));
      Sku k = g.sku((String) i.get("specId"));
      if (k != null) k.stock += Shop.num(i, "quantity", 1);
      ActGoods ag = i.get("activityGoodsId") == null ? null : shop.actGoods((String) i.get("activityGoodsId"));
      if (ag != null) ag.sold -= Shop.num(i, "quantity", 1);
    }
    User u = shop.userById(o.userId);
    if (o.usedPoints > 0) { u.points += o.usedPoints; shop.log(u.pointsLog, "取消订单退回", o.usedPoints, 1); }
    if (o.couponId != null) u.coupons.stream().filter(c -> o.couponId.equals(c.get("couponId")) && Shop.num(c, "state", 1) == 2).findFirst().ifPresent(c -> c.put("state", 1));
  }

  static List<Order> mine(Shop shop, User u) {
    List<Order> out = shop.orders.values().stream().filter(o -> o.userId == u.id).collect(Collectors.toList());
    Collections.reverse(out);
    for (Order o : out) if (o.state == 10 && o.payBy().isBefore(LocalDateTime.now())) { o.state = 50; release(shop, o); }
    return out;
  }

  static Order order(Shop shop, Req r) {
    User u = r.user();
    Order o = shop.orders.get(r.s("orderId"));
    if (o == null || o.userId != u.id) throw new Fail(400, "订单不存在");
    mine(shop, u);
    return o;
  }

  /** Whether an order is listed under this tab of my orders (40: received and not yet evaluated). */
  static boolean inTab(Order o, int tab) { return o.state == tab && (tab != 40 || o.evaluateState == 0); }

  static int cartCount(User u) { return u.cart.stream().mapToInt(c -> Shop.num(c, "num", 1)).sum(); }

  /** The goods' SKU the request names, when the goods is on sale. */
  static Sku chosenSku(Shop shop, Req r) {
    Goods g = CatalogHandlers.goods(shop, r.s("goodsId"));
    if (g.show != 1) throw new Fail(400, "商品已下架");
    Sku k = g.sku(r.need("specId", "请选择规格"));
    if (k == null) throw new Fail(400, "请选择规格");
    return k;
  }

  static int overTime(Order o) { return o.state == 10 ? (int) Math.max(0, Duration.between(LocalDateTime.now(), o.payBy()).getSeconds()) : 0; }

  static Integer lack(Shop shop, Order o) {
    if (o.groupId == null) return null;
    Map<String, Object> g = CatalogHandlers.group(shop, o.groupId);
    return Math.max(0, (Integer) g.get("need") - ((List<?>) g.get("members")).size());
  }

  static Map<String, Object> orderDto(Shop shop, Order o) {
    List<Map<String, Object>> items = o.items.stream().map(i -> m("id", i.get("id"), "goodsId", i.get("goodsId"), "goodsName", i.get("goodsName"), "goodsImage", i.get("goodsImage"),
        "goodsPrice", i.get("price"), "marketPrice", i.get("marketPrice"), "quantity", i.get("quantity"), "specInfo", i.get("specInfo"), "specId", i.get("specId"), "refundState", 0))
        .collect(Collectors.toList());
    return m("orderId", o.id, "orderSn", o.sn, "paySn", o.paySn, "storeId", o.storeId, "storeName", shop.storeName(o.storeId), "state", o.state, "type", o.type,
        "orderType", o.orderType, "orderTime", o.time.format(Shop.TIME), "overTime", overTime(o), "shippingCode", o.shippingCode, "expressCode", o.expressCode,
        "evaluateState", o.evaluateState, "payment", o.total, "groupId", o.groupId, "groupLackNum", lack(shop, o), "isInvoice", o.invoiceId == null ? 0 : 1,
        "isJdOrder", 0, "isRemind", o.isRemind, "deliveryType", 1, "shippingType", 1, "goodsNum", o.items.stream().mapToInt(i -> Shop.num(i, "quantity", 1)).sum(),
        "orderGoodsLists", items, "paymentCode", o.paymentCode);
  }

  static Map<String, Object> orderDetail(Shop shop, Order o) {
    List<Map<String, Object>> items = o.items.stream().map(i -> m("id", i.get("id"), "goodsId", i.get("goodsId"), "activityId", i.get("activityId"), "goodsName", i.get("goodsName"),
        "goodsImage", i.get("goodsImage"), "specInfo", i.get("specInfo"), "specId", i.get("specId"), "goodsNum", i.get("quantity"), "storePrice", i.get("price"),
        "isPresentation", 0, "refundState", 0)).collect(Collectors.toList());
    return m("orderId", o.id, "orderSn", o.sn, "paySn", o.paySn, "orderTime", o.time.format(Shop.TIME), "payTime", o.payTime == null ? null : o.payTime.format(Shop.TIME),
        "shippingTime", o.shipTime == null ? null : o.shipTime.format(Shop.TIME), "receiveTime", o.finishTime == null ? null : o.finishTime.format(Shop.TIME),
        "receiverName", o.address.get("userName"), "receiverMobile", o.address.get("phone"), "receiverAddress", o.address.get("areaInfo") + " " + o.address.get("address"),
        "storeName", shop.storeName(o.storeId), "orderMessage", o.message, "shippingCode", o.shippingCode, "expressCode", o.expressCode, "groupId", o.groupId,
        "state", o.state, "type", o.type, "isInvoice", o.invoiceId == null ? 0 : 1, "isRemind", o.isRemind, "evaluateState", o.evaluateState, "shippingType", 1,
        "orderType", o.orderType, "isJdOrder", 0, "overTime", (long) overTime(o), "goodsAmount", o.goodsAmount, "orderAmount", o.total, "shippingFee", o.shippingFee,
        "couponPrice", o.couponPrice, "pointPayAmount", o.pointsPrice, "orderGoodsList", items);
  }

  /** Evaluations of a finished order's goods (comment required, score 1-5); the order becomes evaluated. */
  static void evaluate(Shop shop, User u, String orderId, List<Map<String, Object>> items) {
    Order o = orderId == null ? null : shop.orders.get(orderId);
    if (o == null || o.userId != u.id) throw new Fail(400, "订单不存在");
    if (o.state != 40) throw new Fail(400, "确认收货后才能评价");
    if (o.evaluateState == 1) throw new Fail(400, "该订单已评价");
    for (Map<String, Object> e : items) if (Shop.str(e, "comment") == null) throw new Fail(400, "评价内容不能为空");
    for (Map<String, Object> e : items) {
      Goods g = CatalogHandlers.goods(shop, Shop.str(e, "goodsId"));
      String lineId = Shop.str(e, "orderGoodsId");
      Map<String, Object> line = o.items.stream().filter(i -> lineId != null ? lineId.equals(i.get("id")) : g.id.equals(i.get("goodsId")))
          .filter(i -> g.id.equals(i.get("goodsId"))).findFirst().orElseThrow(() -> new Fail(400, "订单中没有该商品"));
      boolean anon = Shop.num(e, "isAnonymous", 0) == 1;
      g.evaluations.add(0, m("id", shop.id(), "memberId", String.valueOf(u.id), "memberName", anon ? "匿名用户" : u.nickname, "memberAvatar", u.avatar,
          "gevalImage", Shop.str(e, "img"), "gevalState", 0, "gevalType", 1, "orderId", o.id, "content", Shop.str(e, "comment"), "createTime", Shop.now(),
          "goodsScores", Math.max(1, Math.min(5, Shop.num(e, "goodsScore", 5))), "logisticsScores", 5, "storeScores", 5, "specInfo", line.get("specInfo"), "isanonymous", anon ? 0 : 1));
    }
    o.evaluateState = 1;
  }
}
