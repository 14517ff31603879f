/*
 * Registers the account endpoints on the server. Each handler reads request fields, checks the
 * phone or email format and the password length, and checks a verification code through the shop;
 * on success it returns a login object built by signIn. Accounts are looked up in the shop's user
 * list. bindSocial refuses an openid that is already bound to another user, and resetPassword
 * removes every session of that user.
 */
package com.telnetec.wyshop.server;

import com.telnetec.wyshop.server.Shop.User;
import com.telnetec.wyshop.server.ShopServer.Fail;
import com.telnetec.wyshop.server.ShopServer.Req;

import java.util.Map;

import static com.telnetec.wyshop.server.ShopServer.as;

/** AuthApi: verification codes, register, login (password or social), bind, reset password. */
class AuthHandlers {
  static final String LOGIN = "com.telnetec.wyshop.ui.auths.dto.LoginDto";
  static final Map<String, Object> EMPTY = new java.util.LinkedHashMap<>();

  static boolean phone(String s) { return s != null && s.matches("1\\d{10}"); }
  static boolean email(String s) { return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

  static void register(ShopServer s) {
    Shop shop = s.shop;
    s.on("api/common/msg", r -> sendCode(shop, r.s("mobile"), null, r.i("msgType", 1)));
    s.on("api/common/email", r -> sendCode(shop, null, r.s("email"), r.i("msgType", 1)));
    s.on("api/common/msgCheck", r -> {
      shop.checkCode(r.s("mobile") != null ? r.s("mobile") : r.s("email"), r.s("code"), false);
      return EMPTY;
    });
    s.on("api/auths/register", r -> {
      String mobile = r.s("mobile"), email = r.s("email"), pwd = r.s("password");
      if (!phone(mobile) && !email(email)) throw new Fail(400, "请输入正确的手机号或邮箱");
      if (shop.byAccount(mobile, email) != null) throw new Fail(400, "该账号已注册");
      checkPassword(pwd);
      shop.checkCode(mobile != null ? mobile : email, r.s("code"), true);
      User u = shop.newUser(mobile, email, pwd);
      if (r.s("openid") != null) bindSocial(shop, u, r.i("type", 0), r.s("openid"));
      String invite = r.s("inviteCode");
      if (invite != null) for (User x : shop.users) if (invite.equalsIgnoreCase(x.distCode) && x != u) {
        x.points += 100; shop.log(x.pointsLog, "邀请好友注册", 100, 1);
      }
      shop.message(u, "欢迎来到购物商城", "注册成功，新人优惠券已放入领券中心。");
      return signIn(shop, u);
    });
    s.on("api/auths/resetPassword", r -> {
      String mobile = r.s("mobile"), email = r.s("email");
      User u = shop.byAccount(mobile, email);
      if (u == null) throw new Fail(400, "该账号未注册");
      checkPassword(r.s("password"));
      shop.checkCode(mobile != null ? mobile : email, r.s("code"), true);
      u.password = r.s("password");
      shop.sessions.values().removeIf(x -> x == u);
      return EMPTY;
    });
    s.on("api/auths/login", r -> {
      String mobile = r.s("mobile"), email = r.s("email");
      if (mobile == null && email == null) throw new Fail(400, "请输入手机号或邮箱");
      if (r.s("password") == null) throw new Fail(400, "请输入密码");
      User u = shop.byAccount(mobile, email);
      if (u == null) throw new Fail(400, "该账号未注册");
      if (!r.s("password").equals(u.password)) throw new Fail(400, "账号或密码错误");
      return signIn(shop, u);
    });
    s.on("api/auths/socialLogin", r -> {
      String openid = r.need("openid", "授权失败");
      int type = r.i("type", 0);
      for (User u : shop.users) if (openid.equals(social(u, type))) return signIn(shop, u);
      throw new Fail(40006, "该账号尚未绑定，请先绑定手机或邮箱");
    });
    s.on("api/auths/bindAcount", r -> {
      String mobile = r.s("mobile"), email = r.s("email");
      String account = mobile != null ? mobile : email;
      if (account == null) throw new Fail(400, "请输入手机号或邮箱");
      shop.checkCode(account, r.s("code"), false);
      int type = r.s("qqOpenId") != null ? 1 : r.s("weichatOpenId") != null ? 2 : r.s("weiboOpenId") != null ? 3 : 0;
      String openid = type == 1 ? r.s("qqOpenId") : type == 2 ? r.s("weichatOpenId") : r.s("weiboOpenId");
      if (openid == null) throw new Fail(400, "缺少第三方账号");
      User u = shop.byAccount(mobile, email);
      if (u == null) throw new Fail(50777, "该账号尚未注册，请设置密码完成注册");
      shop.checkCode(account, r.s("code"), true);
      bindSocial(shop, u, type, openid);
      return signIn(shop, u);
    });
  }

  /** A new session for the user, as the LoginDto the app keeps. */
  static Object signIn(Shop shop, User u) { return as(LOGIN, shop.loginDto(u, shop.login(u))); }

  static Object sendCode(Shop shop, String mobile, String email, int type) {
    String account = mobile != null ? mobile : email;
    if (mobile != null ? !phone(mobile) : !email(email)) throw new Fail(400, mobile != null || email == null ? "请输入正确的手机号" : "请输入正确的邮箱");
    User u = shop.byAccount(mobile, email);
    if ((type == 1 || type == 5) && u != null) throw new Fail(400, "该账号已注册");
    if (type == 2 && u == null) throw new Fail(400, "该账号未注册");
    shop.sendCode(account, type);
    return EMPTY;
  }

  static void checkPassword(String pwd) {
    if (pwd == null || pwd.length() < 6 || pwd.length() > 20) throw new Fail(400, "密码长度为 6-20 位");
  }

  static String social(User u, int type) { return type == 1 ? u.qq : type == 2 ? u.wechat : type == 3 ? u.weibo : null; }

  static void bindSocial(Shop shop, User u, int type, String openid) {
    for (User x : shop.users) if (x != u && openid.equals(social(x, type))) throw new Fail(400, "该第三方账号已绑定其他账号");
    if (type == 1) u.qq = openid; else if (type == 2) u.wechat = openid; else if (type == 3) u.weibo = openid;
    else throw new Fail(400, "未知的第三方账号类型");
  }
}
