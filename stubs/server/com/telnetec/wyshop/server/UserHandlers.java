/*
 * Registers user-facing API routes on the given ShopServer through register, which must run before
 * those paths are served; most handlers first resolve the caller with r.user(), check request
 * fields and reject bad ones with Fail(400, ...), then read or change fields of the shared Shop
 * and User objects. Replies are mostly maps built with m and wrapped by as under a class name
 * formed from P. The static helpers below serve these handlers: address lookup, payment-password
 * checks, bind-type mapping and order-tab counting.
 */
package com.telnetec.wyshop.server;

import com.telnetec.wyshop.server.Shop.Goods;
import com.telnetec.wyshop.server.Shop.Order;
import com.telnetec.wyshop.server.Shop.User;
import com.telnetec.wyshop.server.ShopServer.Fail;
import com.telnetec.wyshop.server.ShopServer.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static com.telnetec.wyshop.server.AuthHandlers.EMPTY;
import static com.telnetec.wyshop.server.Shop.r2;
import static com.telnetec.wyshop.server.ShopServer.as;
import static com.telnetec.wyshop.server.ShopServer.m;
import static com.telnetec.wyshop.server.ShopServer.page;

/** UserApi: update check, profile, upload, addresses, wallet, points, bindings, payment password, favourites, footprints, messages, coupons, help. */
class UserHandlers {
  static final String P = "com.telnetec.wyshop.";
  /** The shop's WeChat pay account: the app id the app registers, the merchant id and the signing key. */
  static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID", WECHAT_MCH_ID = "1000000001", WECHAT_KEY = UUID.randomUUID().toString().replace("-", "");

  static void register(ShopServer s) {
    Shop shop = s.shop;
    s.on("api/common/updatedVersion", r -> {
      Map<String, Object> v = new LinkedHashMap<>(shop.version);
      String url = (String) v.get("url");
      if (url != null && url.startsWith("/")) v.put("url", s.base + url);
      v.put("device", r.i("type", 1));
      return as(P + "ui.setting.dto.UpdateDto", v);
    });
    s.on("api/common/uploadFile", r -> {
      if (r.files.isEmpty()) throw new Fail(400, "请选择文件");
      String name = r.files.keySet().iterator().next();
      return as(P + "ui.user.dto.FileDto", m("result", s.store(r.files.get(name), r.fileNames.get(name))));
    });
    s.on("api/user/personCenter", r -> {
      User u = r.user();
      List<Order> os = CartOrderHandlers.mine(shop, u);
      return as(P + "dto.PersonCenterDto", m("avatar", u.avatar, "nickname", u.nickname, "vipState", 0, "messageCount", CatalogHandlers.unread(u), "balance", r2(u.balance),
          "points", u.points, "couponNum", CartOrderHandlers.usable(u).size(), "taxRay", shop.taxRay, "notPayCount", count(os, 10), "notDeliverCount", count(os, 20),
          "notReceivingCount", count(os, 30), "notEvaluationCount", count(os, 40), "refundReturnCount", 0,
          "serverPhone", shop.serverPhone, "customCount", count(os, 25), "collectCount", u.favs.size(), "browseCount", u.footprints.size(),
          "carCount", CartOrderHandlers.cartCount(u), "distCode", u.distCode));
    });
    s.on("api/user/profile", r -> {
      User u = r.user();
      return as(P + "ui.user.dto.ProfileDto", m("avatar", u.avatar, "nickName", u.nickname, "sign", u.sign, "birthday", u.birthday, "sex", u.sex,
          "truename", u.trueName, "trueId", u.idCard == null ? null : u.idCard.replaceAll("(?<=.{3}).(?=.{4})", "*"), "isTrue", u.trueName != null));
    });
    s.on("api/user/updateProfile", r -> {
      User u = r.user();
      String n = r.s("nickName");
      if (n != null) { if (n.trim().length() < 2 || n.length() > 16) throw new Fail(400, "昵称长度为2到16个字"); u.nickname = n; }
      if (r.s("avatar") != null) u.avatar = r.s("avatar");
      if (r.s("sex") != null) u.sex = r.i("sex", 0);
      if (r.s("birthday") != null) {
        if (LocalDate.parse(r.s("birthday").substring(0, 10)).isAfter(LocalDate.now())) throw new Fail(400, "生日不能晚于今天");
        u.birthday = r.s("birthday");
      }
      if (r.s("sign") != null) { if (r.s("sign").length() > 300) throw new Fail(400, "签名最多 300 字"); u.sign = r.s("sign"); }
      if (r.s("email") != null) u.email = r.s("email");
      return EMPTY;
    });
    // addresses
    s.on("api/address/list", r -> as(P + "ui.user.dto.AddressListDto", m("addressList", r.user().addresses.stream().map(a -> m("addressId", a.get("addressId"),
        "name", a.get("userName"), "mobPhone", a.get("phone"), "areaInfo", a.get("areaInfo"), "address", a.get("address"), "isDefaul", a.get("isDefault"))).collect(Collectors.toList()))));
    s.on("api/address/detail", r -> as(P + "dto.AddressDetailDto", addr(r.user(), r.s("addressId"))));
    s.on("api/address/delete", r -> {
      User u = r.user();
      Map<String, Object> a = addr(u, r.s("addressId"));
      u.addresses.remove(a);
      if (Shop.num(a, "isDefault", 0) == 1 && !u.addresses.isEmpty()) u.addresses.get(0).put("isDefault", 1);
      return EMPTY;
    });
    s.on("api/address/saveOrUpdate", r -> {
      User u = r.user();
      String name = r.need("userName", "请输入收件人昵称"), phone = r.need("phone", "请输入手机号码");
      if (!AuthHandlers.phone(phone)) throw new Fail(400, "请输入正确的手机号码");
      if (r.s("provinceId") == null || r.s("cityId") == null) throw new Fail(400, "请选择所在地区");
      String detail = r.need("address", "请输入详细地址");
      if (detail.length() < 5) throw new Fail(400, "详细地址不少于 5 个字");
      Map<String, Object> a = r.s("addressId") == null ? null : addr(u, r.s("addressId"));
      if (a == null) { a = m("addressId", shop.id()); u.addresses.add(a); }
      boolean def = r.i("isDefault", 0) == 1 || u.addresses.size() == 1;
      if (def) for (Map<String, Object> x : u.addresses) x.put("isDefault", 0);
      a.putAll(m("userName", name, "phone", phone, "provinceId", r.s("provinceId"), "cityId", r.s("cityId"), "areaId", r.s("areaId"),
          "areaInfo", areaInfo(r, a), "address", detail, "isDefault", def ? 1 : 0, "streetId", r.s("streetId"), "streetCode", r.s("streetCode")));
      return EMPTY;
    });
    s.on("api/address/fourthStreets", r -> {
      String area = r.s("areaId");
      List<Map<String, Object>> out = new ArrayList<>();
      if (area == null) return as(P + "dialog.dto.StreetDto", out); // no county picked: no streets
      String code = area.matches("\\d+") ? area : String.format("%06d", Math.abs(area.hashCode()) % 1000000);
      String[] names = { "第一街道", "第二街道", "第三街道" };
      for (int i = 0; i < names.length; i++) out.add(m("areaCode", code + String.format("%03d", i + 1), "areaLevel", "4", "areaName", area.replaceAll("\\d", "") + names[i], "superCode", code));
      return as(P + "dialog.dto.StreetDto", out);
    });
    s.on("api/user/applyExpense", r -> {
      User u = r.user();
      String sn = r.need("orderNum", "请输入订单号");
      if (shop.orders.values().stream().noneMatch(o -> o.userId == u.id && sn.equals(o.sn))) throw new Fail(400, "订单不存在");
      double amount = r.d("amount", -1);
      if (amount <= 0) throw new Fail(400, "请输入正确的金额");
      shop.expenses.add(m("userId", u.id, "orderNum", sn, "name", r.need("name", "请输入姓名"), "phone", r.need("phone", "请输入手机号"),
          "reason", r.need("reason", "请选择报销原因"), "amount", amount, "content", r.need("content", "请输入说明"), "medic", r.s("medic"), "trans", r.s("trans"), "time", Shop.now()));
      return EMPTY;
    });
    s.on("api/user/authentication", r -> {
      User u = r.user();
      String name = r.need("name", "请输入姓名"), id = r.need("idcard", "请输入身份证号"), phone = r.need("phone", "请输入手机号");
      if (r.s("idbaken") == null || r.s("idfront") == null) throw new Fail(400, "请上传身份证正反面照片");
      if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式错误");
      shop.checkCode(phone, r.s("code"), true);
      u.trueName = name; u.idCard = id;
      return EMPTY;
    });
    // wallet and points
    s.on("api/wallet/balanceDetail", r -> {
      User u = r.user();
      return as(P + "ui.balance.dto.BalanceDetail", m("balance", String.format("%.2f", u.balance), "withState", withdrawAccount(u) != null));
    });
    s.on("api/wallet/bindWithdraw", r -> { r.user().withdrawOpenId = r.need("openId", "授权失败"); return EMPTY; });
    s.on("api/wallet/balanceList", r -> {
      User u = r.user();
      int op = r.i("opType", 0);
      List<Map<String, Object>> out = u.balanceLog.stream().filter(x -> op == 0 || Shop.num(x, "opType", 0) == op)
          .map(x -> m("id", x.get("id"), "opType", x.get("opType"), "amount", x.get("amount"), "description", x.get("title"), "createTime", x.get("createTime"))).collect(Collectors.toList());
      return as(P + "ui.balance.dto.BillListDto", m("userWalletLogListResult", page(out, r.page(), 10)));
    });
    s.on("api/wallet/withdraws", r -> {
      User u = r.user();
      if (withdrawAccount(u) == null) throw new Fail(400, "请先绑定提现微信账号");
      double amount = r.d("amount", -1);
      if (amount <= 0) throw new Fail(400, "请输入提现金额");
      if (amount > u.balance) throw new Fail(400, "余额不足");
      u.balance = r2(u.balance - amount);
      shop.log(u.balanceLog, "提现", amount, 2);
      return "提现申请已提交";
    });
    s.on("api/wallet/genPaysn", r -> {
      r.user();
      return shop.newRecharge();
    });
    s.on("api/wallet/queryState", r -> {
      String sn = r.need("paySn", "订单不存在");
      Order o = shop.orders.values().stream().filter(x -> sn.equals(x.paySn)).findFirst().orElse(null);
      if (o != null) return o.state != 10 && o.state != 0 && o.state != 50;
      return shop.rechargePaid.getOrDefault(sn, false);
    });
    s.on("api/wallet/excharges", r -> {
      r.user();
      if (r.d("amount", 0) <= 0) throw new Fail(400, "请输入充值金额");
      // WeChat app pay: a new serial, unpaid, and the signed prepay data the app hands to the WeChat SDK
      String sn = shop.newRecharge();
      Map<String, Object> pre = new TreeMap<>(m("appid", WECHAT_APP_ID, "partnerid", WECHAT_MCH_ID, "prepayid", "wx" + sn, "package", "Sign=WXPay",
          "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
      String signed = pre.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")) + "&key=" + WECHAT_KEY;
      pre.put("sign", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))));
      return as(P + "ui.order.dto.PayOrderDto", m("orderSn", sn, "tocodeurl", ShopServer.GSON.toJson(pre)));
    });
    s.on("api/wallet/unionExcharges", r -> {
      r.user();
      if (r.d("pdrAmount", 0) <= 0) throw new Fail(400, "请输入充值金额");
      shop.checkCode(r.s("mobile"), r.s("smsCode"), true); // the code sendUnionCode sent
      if (!shop.rechargePaid.containsKey(r.s("paySn"))) throw new Fail(400, "充值单不存在");
      return as(P + "ui.cart.dto.PayDto", m("status", -1, "message", "外部支付未完成", "tocodeurl", "9999|银联支付通道未接入，充值未完成"));
    });
    s.on("api/wallet/pointsDetail", r -> {
      User u = r.user();
      int type = r.i("type", 0);
      List<Map<String, Object>> out = u.pointsLog.stream().filter(x -> type == 0 || type == 1 || Shop.num(x, "opType", 0) == type)
          .map(x -> m("id", x.get("id"), "points", (int) ((Shop.num(x, "opType", 1) == 2 ? -1 : 1) * Shop.dbl(x, "amount")), "description", x.get("title"), "createTime", x.get("createTime")))
          .collect(Collectors.toList());
      return as(P + "ui.balance.dto.PointsDto", page(out, r.page(), 10));
    });
    // bindings and passwords
    s.on("api/user/bindStatus", r -> {
      User u = r.user();
      return as(P + "ui.user.dto.ThreeBindDto", m("bind_qq", u.qq == null ? 0 : 1, "bind_wechat", u.wechat == null ? 0 : 1, "bind_weibo", u.weibo == null ? 0 : 1));
    });
    s.on("api/user/bindUser", r -> {
      User u = r.user();
      int type = r.i("type", 0);
      if (type == 4 || type == 5) {
        String mobile = r.s("mobile"), email = r.s("email");
        if (type == 4 && !AuthHandlers.phone(mobile) || type == 5 && !AuthHandlers.email(email)) throw new Fail(400, type == 4 ? "请输入正确的手机号" : "请输入正确的邮箱");
        User other = shop.byAccount(type == 4 ? mobile : null, type == 5 ? email : null);
        if (other != null && other != u) throw new Fail(400, "该账号已被其他用户绑定");
        shop.checkCode(type == 4 ? mobile : email, r.s("code"), true);
        if (type == 4) u.mobile = mobile; else u.email = email;
      } else {
        String openid = type == 1 ? r.s("weichatOpenId") : type == 2 ? r.s("weiboOpenId") : type == 3 ? r.s("qqOpenId") : null;
        if (openid == null) throw new Fail(400, "授权失败");
        AuthHandlers.bindSocial(shop, u, loginType(type), openid);
      }
      return EMPTY;
    });
    s.on("api/user/unBindUser", r -> {
      User u = r.user();
      int type = r.i("type", 0);
      if (AuthHandlers.social(u, loginType(type)) == null) throw new Fail(400, "尚未绑定");
      if (type == 1) u.wechat = null; else if (type == 2) u.weibo = null; else u.qq = null;
      return EMPTY;
    });
    s.on("api/payPwd/checkSetPayPwd", r -> as(P + "dto.CheckSetPayPwdDto", m("isSetPayPwd", r.user().payPwd != null)));
    s.on("api/payPwd/setPayPwd", r -> {
      User u = r.user();
      String pwd = payPwd(r.s("payPwd"));
      String account = r.i("type", 5) == 5 ? u.mobile : u.email; // 5: the code went to the phone, 4: to the e-mail
      if (account == null) throw new Fail(400, "请先绑定手机或邮箱");
      shop.checkCode(account, r.s("code"), true);
      u.payPwd = pwd;
      return new ArrayList<>();
    });
    s.on("api/payPwd/modifyPayPwd", r -> {
      User u = r.user();
      samePayPwd(u, r.s("oldPayPwd"), "原支付密码错误");
      u.payPwd = payPwd(r.s("payPwd"));
      return new ArrayList<>();
    });
    s.on("api/payPwd/validOldPassword", r -> {
      User u = r.user();
      samePayPwd(u, r.s("payPwd"), "支付密码错误");
      return EMPTY;
    });
    s.on("api/user/validMemberPassword", r -> {
      if (!r.user().password.equals(r.s("password"))) throw new Fail(400, "原密码错误");
      return EMPTY;
    });
    s.on("api/user/updatePassword", r -> {
      User u = r.user();
      if (!u.password.equals(r.s("oldPassword"))) throw new Fail(400, "原密码错误");
      AuthHandlers.checkPassword(r.s("password"));
      u.password = r.s("password");
      shop.sessions.entrySet().removeIf(e -> e.getValue() == u && !e.getKey().equals(r.session));
      return as(AuthHandlers.LOGIN, shop.loginDto(u, r.session));
    });
    // favourites, footprints, messages, coupons, help, feedback
    s.on("api/fav/collect", r -> {
      User u = r.user();
      List<String> ids = new ArrayList<>(u.favs);
      Collections.reverse(ids);
      List<Map<String, Object>> out = new ArrayList<>();
      for (String id : ids) {
        Goods g = shop.goods.get(id);
        out.add(m("id", id, "favId", id, "picPath", shop.img("g" + id), "title", g.name, "goodsPrice", g.price(), "marketPrice", g.market, "activityType", 5));
      }
      return as(P + "ui.user.dto.MyCollectionDto", page(out, r.page(), 10));
    });
    s.on("api/fav/collectRemove", r -> {
      User u = r.user();
      Set<String> set = CartOrderHandlers.ids(r.s("ids"));
      if (set.isEmpty()) throw new Fail(400, "请选择要删除的收藏");
      u.favs.removeAll(set);
      return EMPTY;
    });
    s.on("api/user/goodsBrowse", r -> {
      User u = r.user();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> f : u.footprints) {
        Goods g = shop.goods.get(f.get("goodsId"));
        out.add(m("activityId", f.get("activityId"), "activityType", f.get("activityId") == null ? 5 : shop.activities.get(f.get("activityId")).type,
            "createTime", f.get("millis"), "goodsStorePrice", g.price(), "browseGoodsId", g.id, "browseGoodsImage", shop.img("g" + g.id)));
      }
      return as(P + "ui.user.dto.FootListBean", page(out, r.page(), 50));
    });
    s.on("api/message/messageCentre", r -> {
      User u = r.user();
      Map<String, Object> last = u.messages.isEmpty() ? null : u.messages.get(0);
      return as(P + "ui.user.dto.MessageCenterDto", m("count", CatalogHandlers.unread(u), "content", last == null ? "" : last.get("title"), "messageTime", last == null ? "" : last.get("createTime")));
    });
    s.on("api/message/systemMessage", r -> {
      User u = r.user();
      List<Map<String, Object>> out = new ArrayList<>();
      for (Map<String, Object> x : page(u.messages, r.page(), 10)) {
        out.add(m("title", x.get("title"), "content", x.get("content"), "createTime", x.get("createTime"), "isRead", x.get("isRead"), "image", shop.img("msg")));
        x.put("isRead", 1);
      }
      return as(P + "ui.user.dto.MessageDto", out);
    });
    s.on("api/coupon/myCouponList", r -> {
      User u = r.user();
      List<Map<String, Object>> unused = new ArrayList<>(), used = new ArrayList<>(), expired = new ArrayList<>();
      for (Map<String, Object> c : u.coupons) {
        Map<String, Object> seed = shop.couponSeed((String) c.get("couponId"));
        Map<String, Object> dto = m("couponId", c.get("couponId"), "couponName", seed.get("title"), "useLimit", CatalogHandlers.useLimit(seed), "couponType", 1,
            "couponAmount", Shop.str(seed, "value"), "startTime", c.get("start"), "endTime", c.get("end"));
        (Shop.num(c, "state", 1) == 2 ? used : CartOrderHandlers.expired(c) ? expired : unused).add(dto);
      }
      int type = r.i("listType", 0);
      List<Map<String, Object>> list = type == 1 ? unused : type == 2 ? used : type == 3 ? expired : new ArrayList<>();
      return as(P + "dto.MyCouponDto", m("notUsedNum", unused.size(), "userdNum", used.size(), "expiredNum", expired.size(), "couponList", page(list, Math.max(1, r.i("pageNumber", 1)), 10)));
    });
    s.on("api/help/list", r -> as(P + "ui.setting.dto.HelpCenterDto", m("articleList", shop.help.stream().map(h -> m("docTitle", h.get("title"), "id", h.get("id"))).collect(Collectors.toList()))));
    s.on("api/user/feedback", r -> {
      User u = r.user();
      String c = r.need("content", "请输入反馈内容");
      if (c.length() > 500) throw new Fail(400, "反馈内容最多 500 字");
      shop.feedback.add(m("userId", u.id, "content", c, "contact", r.s("contact"), "time", Shop.now()));
      return EMPTY;
    });
  }

  /** The WeChat account withdrawals go to: the one bound for withdrawals, else the WeChat login bound to the account. */
  static String withdrawAccount(User u) { return u.withdrawOpenId != null ? u.withdrawOpenId : u.wechat; }

  /** bindUser / unBindUser number the accounts 1 WeChat, 2 Weibo, 3 QQ; login and AuthHandlers 1 QQ, 2 WeChat, 3 Weibo. */
  static int loginType(int bindType) { return bindType == 1 ? 2 : bindType == 2 ? 3 : bindType == 3 ? 1 : 0; }

  static int count(List<Order> os, int tab) { return (int) os.stream().filter(o -> CartOrderHandlers.inTab(o, tab)).count(); }

  static void samePayPwd(User u, String pwd, String msg) { if (u.payPwd == null || !u.payPwd.equals(pwd)) throw new Fail(400, msg); }

  static String payPwd(String p) {
    if (p == null || !p.matches("\\d{6}")) throw new Fail(400, "支付密码为 6 位数字");
    return p;
  }

  static Map<String, Object> addr(User u, String id) {
    for (Map<String, Object> a : u.addresses) if (a.get("addressId").equals(id)) return a;
    throw new Fail(400, "地址不存在");
  }

  /** The region as the app shows it (province, city and county names run together); kept as stored when the region is unchanged. */
  static String areaInfo(Req r, Map<String, Object> old) {
    if (old.get("areaInfo") != null && Objects.equals(r.s("provinceId"), old.get("provinceId")) && Objects.equals(r.s("cityId"), old.get("cityId"))
        && Objects.equals(r.s("areaId"), old.get("areaId"))) return (String) old.get("areaInfo");
    return Arrays.asList(r.s("provinceId"), r.s("cityId"), r.s("areaId")).stream().filter(Objects::nonNull).collect(Collectors.joining());
  }
}
