package com.telnetec.wyshop.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

/**
 * Stands in for the shop's server (the backend of com.telnetec.wyshop, reached through
 * com.library.http.Http and the Retrofit interfaces of com.telnetec.wyshop.api). JDK HttpServer on
 * 127.0.0.1, a free port, all state in memory ({@link Shop}); a new server = fresh state.
 * Protocol: POST form/multipart, header sessionId, reply {code, message, data}; 401 = not logged in.
 * The server's log (stdout) stands in for the SMS / e-mail gateway (verification codes).
 */
public class ShopServer {
  public interface Handler { Object handle(Req r) throws Exception; }

  /** A reply other than success: the code and message go into the envelope. */
  public static class Fail extends RuntimeException {
    final int code;
    public Fail(int code, String msg) { super(msg); this.code = code; }
  }

  private static ShopServer current;
  static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  final HttpServer http;
  public final String base;
  public volatile Shop shop;
  final Map<String, Handler> routes = new HashMap<>();
  /** Requests being served now (tests wait for 0). */
  public final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
  final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());

  /** Starts a new server (stopping the one before) with fresh state; returns its base URL. */
  public static synchronized String start() {
    stop();
    try {
      current = new ShopServer();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return current.base;
  }

  public static synchronized void stop() {
    if (current != null) current.http.stop(0);
    current = null;
  }

  /** The running server (its state: get().shop), or null. */
  public static synchronized ShopServer get() { return current; }

  ShopServer() throws IOException {
    System.setProperty("java.awt.headless", "true");
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    base = "http://127.0.0.1:" + http.getAddress().getPort();
    reset();
    http.createContext("/", ex -> {
      busy.incrementAndGet();
      try { serve(ex); } finally { busy.decrementAndGet(); }
    });
    http.setExecutor(Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "shop-server");
      t.setDaemon(true);
      return t;
    }));
    http.start();
    log("server replacement at " + base + " (" + routes.size() + " API methods)");
  }

  /** Fresh state on the same address (the app keeps one Retrofit per process, on one base URL). */
  public synchronized void reset() {
    shop = new Shop(this);
    routes.clear();
    files.clear();
    AuthHandlers.register(this);
    CatalogHandlers.register(this);
    CartOrderHandlers.register(this);
    UserHandlers.register(this);
  }

  static void log(String s) { System.out.println("[shop-server] " + s); }

  /** Registers a handler for the @POST path (leading '/' and '.json' are ignored). */
  void on(String path, Handler h) { routes.put(key(path), h); }

  static String key(String path) {
    String p = path.startsWith("/") ? path.substring(1) : path;
    return p.endsWith(".json") ? p.substring(0, p.length() - 5) : p;
  }

  // ---------------------------------------------------------------- requests

  /** One request: form fields, uploaded files, the session's user. */
  public class Req {
    public final Map<String, String> p = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new HashMap<>();
    final String session;

    Req(String session) { this.session = session; }

    public String s(String k) { String v = p.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
    public String s(String k, String def) { String v = s(k); return v == null ? def : v; }
    public int i(String k, int def) {
      String v = s(k);
      try { return v == null ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }
    public double d(String k, double def) {
      String v = s(k);
      try { return v == null ? def : Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }
    public String need(String k, String msg) { String v = s(k); if (v == null) throw new Fail(400, msg); return v; }
    /** The logged-in user, or a 401 reply. */
    public Shop.User user() {
      Shop.User u = userOrNull();
      if (u == null) throw new Fail(401, "请先登录");
      return u;
    }
    public Shop.User userOrNull() { return session == null ? null : shop.sessions.get(session); }
    public int page() { return Math.max(1, i("pageNumber", 1)); }
  }

  void serve(HttpExchange ex) throws IOException {
    try {
      String path = ex.getRequestURI().getPath();
      if (path.startsWith("/files/")) { byte[] b = files.get(path.substring(7)); send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, "image/jpeg"); return; }
      if (path.startsWith("/img/")) { send(ex, 200, picture(path.substring(5)), "image/png"); return; }
      if (path.startsWith("/views/") || path.startsWith("/h5/")) { send(ex, 200, page(path, ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"); return; }
      Handler h = routes.get(key(path));
      Map<String, Object> env = new LinkedHashMap<>();
      if (h == null) {
        log("no handler for " + path);
        send(ex, 404, ("{\"code\":404,\"message\":\"no such API: " + path + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        return;
      }
      Req r = new Req(ex.getRequestHeaders().getFirst("sessionId"));
      parse(ex, r);
      try {
        Object data;
        synchronized (shop) { data = h.handle(r); }
        env.put("code", 200); env.put("message", "success"); env.put("data", data);
      } catch (Fail f) {
        env.put("code", f.code); env.put("message", f.getMessage());
      }
      log(path + " " + r.p.keySet() + " -> " + env.get("code") + ("success".equals(env.get("message")) ? "" : " " + env.get("message")));
      send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    } catch (Exception e) {
      e.printStackTrace();
      send(ex, 200, GSON.toJson(Map.of("code", 500, "message", "服务器错误: " + e)).getBytes(StandardCharsets.UTF_8), "application/json");
    }
  }

  static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(body); }
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
    return bo.toByteArray();
  }

  void parse(HttpExchange ex, Req r) throws IOException {
    byte[] body = readAll(ex.getRequestBody());
    String q = ex.getRequestURI().getRawQuery();
    if (q != null) form(q, r.p);
    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    if (type.startsWith("multipart/")) {
      String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
      String all = new String(body, StandardCharsets.ISO_8859_1); // byte-for-byte
      for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
        int h = part.indexOf("\r\n\r\n");
        if (h < 0) continue;
        String head = part.substring(0, h), content = part.substring(h + 4);
        if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
        String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
        byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
        if (head.contains("filename=")) {
          r.files.put(name, bytes);
          r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
        } else r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
      }
    } else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
  }

  static void form(String s, Map<String, String> into) {
    for (String kv : s.split("&")) {
      if (kv.isEmpty()) continue;
      int e = kv.indexOf('=');
      String k = dec(e < 0 ? kv : kv.substring(0, e)), v = e < 0 ? "" : dec(kv.substring(e + 1));
      into.merge(k, v, (a, b) -> a + "," + b);
    }
  }

  static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

  /** Keeps uploaded bytes; answers the URL that serves them. */
  String store(byte[] bytes, String name) {
    String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
    String id = UUID.randomUUID().toString().replace("-", "") + ext;
    files.put(id, bytes);
    return base + "/files/" + id;
  }

  // ---------------------------------------------------------------- pictures and pages

  private final Map<String, byte[]> pictures = new HashMap<>();

  /** A plain picture whose colour comes from its name (the seed's picture URLs point here). */
  synchronized byte[] picture(String name) throws IOException {
    byte[] b = pictures.get(name);
    if (b != null) return b;
    BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g = img.createGraphics();
    g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f));
    g.fillRect(0, 0, 240, 240);
    g.setColor(Color.WHITE);
    g.drawString(name.replaceAll("\\..*", ""), 20, 125);
    g.dispose();
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    javax.imageio.ImageIO.write(img, "png", bo);
    pictures.put(name, b = bo.toByteArray());
    return b;
  }

  /** The web pages the app opens: agreements and help articles from the seed, H5 pages by name. */
  String page(String path, String rawQuery) {
    String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
    if (name.equals("help-detail") && rawQuery != null) { // HelpCenterActivity: h5/help-detail.html?id=ARTICLE
      Map<String, String> q = new HashMap<>();
      form(rawQuery, q);
      if (q.get("id") != null) name = "help-" + q.get("id");
    }
    Map<String, Object> pg = shop.pages.get(name);
    String title = pg != null ? String.valueOf(pg.get("title")) : name;
    StringBuilder text = new StringBuilder(pg != null ? String.valueOf(pg.get("text")) : "");
    if (rawQuery != null) {
      Map<String, String> q = new LinkedHashMap<>();
      form(rawQuery, q);
      text.append("<ul>");
      q.forEach((k, v) -> { if (!k.equals("sessionId")) text.append("<li>").append(esc(k)).append(": ").append(esc(v)).append("</li>"); });
      text.append("</ul>");
    }
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
        + esc(title) + "</h1><div>" + text + "</div></body></html>";
  }

  static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

  // ---------------------------------------------------------------- DTOs

  private static final Map<String, Optional<Class<?>>> classes = new HashMap<>();

  /**
   * Turns a reply map into the app's DTO class (Gson round trip), so that the JSON keys are the
   * DTO's field names; keys the DTO lacks are logged. A DTO class that can't be loaded leaves the map.
   */
  static Object as(String cls, Object value) {
    if (value instanceof List) {
      List<Object> out = new ArrayList<>();
      for (Object o : (List<?>) value) out.add(as(cls, o));
      return out;
    }
    Class<?> c;
    synchronized (classes) {
      c = classes.computeIfAbsent(cls, n -> {
        try { return Optional.of(Class.forName(n, true, ShopServer.class.getClassLoader())); } catch (Throwable t) { return Optional.empty(); }
      }).orElse(null);
    }
    if (c == null || !(value instanceof Map)) return value;
    try {
      Set<String> names = new HashSet<>();
      for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) for (Field f : k.getDeclaredFields()) names.add(f.getName());
      for (Object k : ((Map<?, ?>) value).keySet()) if (!names.contains(k)) log("note: " + c.getSimpleName() + " has no field " + k);
      return GSON.fromJson(GSON.toJsonTree(value), c);
    } catch (Throwable t) {
      log("note: " + cls + ": " + t);
      return value;
    }
  }

  /** A map from key/value pairs (nulls skipped). */
  static Map<String, Object> m(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  /** One page of a list (pageNumber from 1, 10 per page unless given). */
  static <T> List<T> page(List<T> all, int page, int size) {
    int from = Math.max(0, (page - 1) * size);
    return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
  }
}
