/*
 * Stand-in for the app's own HTTP backend (BaseApi.OUTER_BASE_URL, served under /API/) and its image host
 * (BaseApi.IMAGE_URL, served under /image/), which can't be had. A small in-memory server on 127.0.0.1 for the
 * tests, seeded from backend-seed.json; it also serves the agreement, banner and goods video pages it hands out
 * (/page/).
 * Payments (Alipay, WeChat, recharges) answer unpaid with a charge string; only a test's settle(charge) pays one.
 * Alone: java -cp <compiled stubs>:stubs/backend/resources:<gson jar> com.solrevel.ajgwpt.backend.BackendServer [port, 8088]
 */
package com.solrevel.ajgwpt.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    interface Handler {
        Object handle(Map<String, String> p);
    }

    /** A refusal: answered with a non-200 code and this message, which the app shows. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** A success whose message or top-level parameter block matters to the app. */
    static class Reply {
        final String message;
        final Object data;
        final JsonObject parameter;

        Reply(String message, Object data, JsonObject parameter) {
            this.message = message;
            this.data = data;
            this.parameter = parameter;
        }
    }

    private static BackendServer shared;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, JsonObject> charges = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer server;
    private JsonObject db;
    private int serial;

    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = new BackendServer(0);
            System.setProperty("ajgwpt.api.base", shared.url("API/"));
            System.setProperty("ajgwpt.image.base", shared.url("image/"));
        }
        return shared;
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(s.url("API/"));
        try {
            Thread.currentThread().join(); // the server threads are daemons
        } catch (InterruptedException ignored) {
            s.server.stop(0);
        }
    }

    BackendServer(int port) {
        routes();
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    // ---------------------------------------------------------------- test-only calls

    /** Reloads every piece of state from the seed. */
    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        codes.clear();
        lastIds.clear();
        uploads.clear();
        charges.clear();
    }

    /** The seller ships an order: deliverstatus 1 → 3. */
    public synchronized void ship(int orderId) {
        JsonObject o = find("orders", "id", orderId);
        if (o == null || !"1".equals(s(o, "deliverstatus"))) throw new Fail("该订单不能发货");
        o.addProperty("deliverstatus", "3");
        orderMessage(o, "您的订单已发货");
    }

    /** Credits the available balance of a user, with a bill. */
    public synchronized void credit(int userId, double amount) {
        JsonObject u = userById(userId);
        add(u, "money", amount);
        bill(userId, "2", "余额充值", amount);
    }

    public synchronized void approveDealer(int userId) {
        approve(userId, "dealer_apps", "is_dealers");
    }

    public synchronized void approveGuide(int userId) {
        approve(userId, "guide_apps", "is_shoppers");
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The payment provider reports a charge paid: the order, VIP grade or top-up it was made for is settled. */
    public synchronized void settle(String charge) {
        JsonObject c = charges.remove(charge);
        if (c == null) throw new Fail("no such charge");
        JsonObject u = userById(i(c, "user_id"));
        switch (s(c, "kind")) {
            case "order":
                JsonObject o = find("orders", "id", i(c, "order_id"));
                if (!"3".equals(s(o, "deliverstatus")) && !"4".equals(s(o, "deliverstatus"))) throw new Fail("该订单不能支付");
                receive(o, s(c, "channel"));
                break;
            case "vip":
                u.addProperty("vip_type", s(c, "vip_type"));
                break;
            default:
                add(u, "money", d(c, "money"));
                bill(i(u, "id"), "2", "余额充值", d(c, "money"));
        }
    }

    private void approve(int userId, String apps, String flag) {
        userById(userId).addProperty(flag, 1);
        remove(apps, a -> i(a, "user_id") == userId);
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        if (path.startsWith("/API/")) {
            JsonObject env = call(path.substring(5), params(ex, body));
            if (i(env, "code") == 404) status = 404;
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/image/")) {
            out = image(path.substring(7));
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
        } else {
            out = page(path);
            type = "text/html;charset=UTF-8";
        }
        if (out == null) {
            status = 404;
            out = new byte[0];
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized JsonObject call(String route, Map<String, String> p) {
        JsonObject env = new JsonObject();
        Handler h = routes.get(route);
        try {
            if (h == null) {
                env.addProperty("code", 404);
                throw new Fail("接口不存在");
            }
            Object r = h.handle(p);
            Reply reply = r instanceof Reply ? (Reply) r : new Reply("ok", r, null);
            env.addProperty("code", 200);
            env.addProperty("message", reply.message);
            env.add("data", GSON.toJsonTree(reply.data));
            if (reply.parameter != null) env.add("parameter", reply.parameter);
        } catch (Fail f) {
            if (!env.has("code")) env.addProperty("code", 400);
            env.addProperty("message", f.getMessage());
            env.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("message", "服务器错误：" + e);
            env.add("data", null);
        }
        return env;
    }

    private static Map<String, String> params(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (ct != null && ct.startsWith("multipart/")) {
            multipart(ct, body, p);
        } else if ((ct != null && ct.contains("urlencoded")) || (ct == null && text.contains("="))) {
            form(text, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Parts become params; a file part keeps its bytes as an ISO-8859-1 string. */
    private static void multipart(String ct, byte[] body, Map<String, String> p) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = PART_NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String v = part.substring(h + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            boolean file = part.substring(0, h).contains("filename=");
            p.put(m.group(1), file ? v : new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private synchronized byte[] image(String path) throws IOException {
        if (uploads.containsKey(path)) return uploads.get(path);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-images/" + path.substring(path.lastIndexOf('/') + 1))) {
            return in == null ? null : readAll(in);
        }
    }

    /** /page/KEY (agreements, goods videos) and /page/banner/ID: small HTML pages. */
    private synchronized byte[] page(String path) {
        String key = path.startsWith("/page/") ? path.substring(6) : "";
        JsonObject pg = key.startsWith("banner/") ? find("banners", "id", parseInt(key.substring(7), -1))
                : db.getAsJsonObject("pages").getAsJsonObject(key);
        if (pg == null) return null;
        return ("<html><head><meta charset=\"utf-8\"><title>" + s(pg, "title") + "</title></head><body><h3>"
                + s(pg, "title") + "</h3><p>" + s(pg, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- state helpers

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : arr(name)) r.add(e.getAsJsonObject());
        return r;
    }

    private boolean remove(String name, Predicate<JsonObject> test) {
        boolean any = false;
        for (int k = arr(name).size() - 1; k >= 0; k--) {
            if (test.test(arr(name).get(k).getAsJsonObject())) {
                arr(name).remove(k);
                any = true;
            }
        }
        return any;
    }

    private List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : list(name)) if (test.test(o)) r.add(o);
        return r;
    }

    private JsonObject find(String name, String key, int value) {
        List<JsonObject> r = where(name, o -> i(o, key) == value);
        return r.isEmpty() ? null : r.get(0);
    }

    private JsonObject insert(String name, String idKey, JsonObject o) {
        int max = lastIds.getOrDefault(name, 0); // ids are never reused
        for (JsonObject e : list(name)) max = Math.max(max, i(e, idKey));
        lastIds.put(name, max + 1);
        o.addProperty(idKey, max + 1);
        arr(name).add(o);
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        return parseInt(s(o, key), 0);
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static int parseInt(String v, int def) {
        try {
            return v == null || v.trim().isEmpty() ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Adds to a money field, kept to the cent. */
    private static void add(JsonObject o, String key, double delta) {
        o.addProperty(key, Math.round((d(o, key) + delta) * 100) / 100.0);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], kv[k + 1] instanceof JsonElement ? (JsonElement) kv[k + 1] : GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    /** The request's code must be the last one sent to its phone_number. */
    private void checkCode(Map<String, String> p) {
        if (!need(p, "code", "请输入验证码").equals(codes.get(p.get("phone_number")))) throw new Fail("验证码输入错误");
    }

    private static String need(Map<String, String> p, String key, String message) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(message);
        return v.trim();
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int number = Math.max(1, parseInt(p.get("number"), 10));
        int from = (Math.max(1, parseInt(p.get("page"), 1)) - 1) * number;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + number)));
    }

    private static <T> List<T> newestFirst(List<T> l) {
        java.util.Collections.reverse(l);
        return l;
    }

    private JsonObject userById(int id) {
        JsonObject u = find("users", "id", id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private JsonObject user(Map<String, String> p) {
        return userById(parseInt(p.get("user_id"), 0));
    }

    private JsonObject userByPhone(String phone) {
        List<JsonObject> r = where("users", u -> s(u, "phone").equals(phone));
        return r.isEmpty() ? null : r.get(0);
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        int id = i(u, "id");
        o.addProperty("is_message", where("messages", m -> i(m, "user_id") == id && i(m, "read") == 0).isEmpty() ? 0 : 1);
        return o;
    }

    private JsonObject goods(int id) {
        JsonObject g = find("goods", "goodsid", id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private static int group(JsonObject g) {
        return g.has("group") ? i(g, "group") : i(g, "goodsid");
    }

    private void bill(int userId, String type, String remark, double amount) {
        insert("bills", "id", obj("user_id", userId, "type", type, "remark", remark, "money", money(amount), "publishtime", now()));
    }

    private void message(int userId, int type, String content, JsonObject order) {
        JsonObject first = order == null ? new JsonObject() : order.getAsJsonArray("order_goods_row").get(0).getAsJsonObject();
        insert("messages", "id", obj("user_id", userId, "type", type, "content", content, "photo", s(first, "photo"),
                "goodsname", s(first, "goodsname"), "order_id", order == null ? "" : s(order, "id"), "read", 0, "publishtime", now()));
    }

    private void orderMessage(JsonObject order, String content) {
        message(i(order, "user_id"), 2, content + "，订单号：" + s(order, "ordernumber"), order);
    }

    private JsonObject order(Map<String, String> p) {
        int uid = i(user(p), "id");
        JsonObject o = find("orders", "id", parseInt(p.get("order_id"), 0));
        if (o == null || i(o, "user_id") != uid || o.has("deleted")) throw new Fail("订单不存在");
        return o;
    }

    /** Receipt confirmed and paid: the order waits for its review. */
    private void receive(JsonObject o, String channel) {
        o.addProperty("deliverstatus", "5");
        o.addProperty("status", "2");
        o.addProperty("channel", channel);
        for (JsonElement e : o.getAsJsonArray("order_goods_row")) {
            JsonObject g = find("goods", "goodsid", i(e.getAsJsonObject(), "order_goods_id"));
            if (g != null) g.addProperty("salenumber", i(g, "salenumber") + i(e.getAsJsonObject(), "order_buy_number"));
        }
        orderMessage(o, "您已确认收货");
    }

    private String charge(String kind, int userId, String payType, Object... kv) {
        if (!"1".equals(payType) && !"2".equals(payType)) throw new Fail("不支持的支付方式");
        String charge = ("1".equals(payType) ? "alipay-" : "wxpay-") + kind + "-" + (++serial) + "-" + Long.toString(System.nanoTime(), 36);
        JsonObject c = obj(kv);
        c.addProperty("kind", kind);
        c.addProperty("user_id", userId);
        charges.put(charge, c);
        return charge;
    }

    private static Reply unpaid(String charge) {
        return new Reply("unpaid", charge, null);
    }

    private JsonObject category(JsonArray level, int id) {
        for (JsonElement e : level) {
            JsonObject c = e.getAsJsonObject();
            if (i(c, "id") == id) return c;
            JsonObject r = c.has("thre_type") ? category(c.getAsJsonArray("thre_type"), id) : null;
            if (r != null) return r;
        }
        return null;
    }

    private static void ids(JsonObject c, Set<Integer> into) {
        into.add(i(c, "id"));
        if (c.has("thre_type")) for (JsonElement e : c.getAsJsonArray("thre_type")) ids(e.getAsJsonObject(), into);
    }

    private JsonObject region(JsonObject node, String id) {
        if (s(node, "region_id").equals(id)) return node;
        if (node.has("subList")) for (JsonElement e : node.getAsJsonArray("subList")) {
            JsonObject r = region(e.getAsJsonObject(), id);
            if (r != null) return r;
        }
        return null;
    }

    /** Copies of the children of a node, keeping `depth` further levels of subList. */
    private static JsonArray children(JsonObject node, int depth) {
        JsonArray out = new JsonArray();
        if (node != null && node.has("subList")) for (JsonElement e : node.getAsJsonArray("subList")) {
            JsonObject c = pick(e.getAsJsonObject(), "region_id", "region_name");
            if (depth > 0) c.add("subList", children(e.getAsJsonObject(), depth - 1));
            out.add(c);
        }
        return out;
    }

    private JsonObject evaluation(JsonObject g) {
        List<JsonObject> all = newestFirst(where("evaluations", e -> {
            JsonObject eg = find("goods", "goodsid", i(e, "goods_id"));
            return eg != null && group(eg) == group(g);
        }));
        JsonObject ev = obj("count", all.size(), "totality_evaluation", 0);
        if (!all.isEmpty()) {
            double sum = 0;
            for (JsonObject e : all) sum += d(e, "overall");
            ev.addProperty("totality_evaluation", (int) Math.round(sum / all.size()));
            ev.add("content", pick(all.get(0), "imgurl", "username", "overall", "publishtime", "content", "photo"));
        }
        return ev;
    }

    private JsonObject coupon(JsonObject owned) {
        JsonObject c = find("coupons", "id", i(owned, "coupon_id")).deepCopy();
        c.add("favourableid", owned.get("favourableid"));
        boolean expired = parseInt(s(c, "end_time"), 0) < System.currentTimeMillis() / 1000;
        c.addProperty("usestate", "0".equals(s(owned, "usestate")) && expired ? "3" : s(owned, "usestate"));
        return c;
    }

    private void dealerApplication(Map<String, String> p, String apps, String flag, Object... fields) {
        JsonObject u = user(p);
        if (i(u, flag) == 1) throw new Fail("您已通过审核");
        if (find(apps, "user_id", i(u, "id")) != null) throw new Fail("申请正在审核中");
        JsonObject a = obj(fields);
        a.addProperty("user_id", i(u, "id"));
        a.addProperty("publishtime", now());
        insert(apps, "id", a);
    }

    private JsonObject status(int userId, String apps, String flag, int is) {
        return obj(flag, String.valueOf(is), "is_post", find(apps, "user_id", userId) != null ? "1" : "0");
    }

    // ---------------------------------------------------------------- endpoints (api.md §1)

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    private void routes() {
        // A. account
        on("User/login", p -> {
            JsonObject u = userByPhone(need(p, "phone_number", "请输入手机号"));
            if (u == null || !s(u, "password").equals(p.get("password"))) throw new Fail("用户名或密码错误");
            return userInfo(u);
        });
        on("User/get_code", p -> {
            String phone = need(p, "phone_number", "请输入手机号");
            int type = parseInt(p.get("register"), 0);
            JsonObject u = userByPhone(phone);
            if ((type == 1 || type == 2) && u == null) throw new Fail("用户不存在");
            if (type == 3 && u != null) throw new Fail("该账号已被注册");
            if (type == 1 && p.containsKey("code")) {
                checkCode(p); // the code sent back logs in
                return userInfo(u);
            }
            codes.put(phone, String.format(Locale.US, "%06d", random.nextInt(1000000)));
            return null; // the code goes to the phone only
        });
        on("User/register", p -> {
            String phone = need(p, "phone_number", "请输入手机号");
            if (userByPhone(phone) != null) throw new Fail("该账号已被注册");
            if (need(p, "password", "请输入密码").length() < 6) throw new Fail("密码至少6位");
            String invite = p.get("invite_code") == null ? "" : p.get("invite_code").trim();
            List<JsonObject> inviter = where("users", u -> s(u, "invite_code").equalsIgnoreCase(invite));
            if (!invite.isEmpty() && inviter.isEmpty()) throw new Fail("邀请码无效");
            checkCode(p);
            JsonObject u = insert("users", "id", obj("phone", phone, "password", p.get("password"), "username", phone, "sex", 0,
                    "imgurl", "", "vip_type", "", "is_dealers", 0, "is_shoppers", 0,
                    "pid_discount", s(db.getAsJsonObject("settings"), "pid_discount"), "quarters", p.get("quarters"),
                    "money", 0.0, "freeze", 0.0));
            u.addProperty("invite_code", String.format(Locale.US, "AJ%04d", i(u, "id")));
            if (!inviter.isEmpty()) u.addProperty("inviter", i(inviter.get(0), "id"));
            message(i(u, "id"), 1, s(db.getAsJsonObject("settings"), "welcome"), null);
            return null;
        });
        on("User/reset", p -> {
            JsonObject u = userByPhone(need(p, "phone_number", "请输入手机号"));
            if (u == null) throw new Fail("用户不存在");
            if (need(p, "password", "请输入密码").length() < 6) throw new Fail("密码至少6位");
            checkCode(p);
            u.addProperty("password", p.get("password"));
            return null;
        });
        on("User/oauth_login", p -> {
            String key = need(p, "access_token_type", "登录失败") + ":" + need(p, "access_token", "登录失败");
            List<JsonObject> r = where("users", u -> s(u, "oauth").equals(key));
            JsonObject u = !r.isEmpty() ? r.get(0) : insert("users", "id", obj("oauth", key, "phone", "", "password", "",
                    "sex", 0, "vip_type", "", "is_dealers", 0, "is_shoppers", 0,
                    "pid_discount", s(db.getAsJsonObject("settings"), "pid_discount"), "money", 0.0, "freeze", 0.0));
            u.addProperty("username", p.get("username") == null ? "" : p.get("username"));
            u.addProperty("imgurl", p.get("icon") == null ? "" : p.get("icon"));
            if (!u.has("invite_code")) u.addProperty("invite_code", String.format(Locale.US, "AJ%04d", i(u, "id")));
            return userInfo(u);
        });
        on("User/user_info", p -> userInfo(user(p)));
        on("User/upd_myinfo", p -> {
            JsonObject u = user(p);
            if (p.get("username") != null) u.addProperty("username", p.get("username"));
            if (p.get("sex") != null) u.addProperty("sex", parseInt(p.get("sex"), 0));
            if (p.get("icon") != null) u.addProperty("imgurl", p.get("icon"));
            return null;
        });

        // B. addresses
        on("User/get_address_list", p -> {
            int uid = i(user(p), "id");
            return where("addresses", a -> i(a, "user_id") == uid);
        });
        on("User/add_address", p -> {
            int uid = i(user(p), "id");
            JsonObject a = fillAddress(new JsonObject(), p);
            a.addProperty("user_id", uid);
            a.addProperty("addressdefault", where("addresses", o -> i(o, "user_id") == uid).isEmpty() ? "Y" : "N"); // the first one is the default
            return insert("addresses", "id", a);
        });
        on("User/upd_address", p -> fillAddress(address(p), p));
        on("User/del_address", p -> {
            JsonObject a = address(p);
            remove("addresses", o -> o == a);
            List<JsonObject> rest = where("addresses", o -> i(o, "user_id") == i(a, "user_id"));
            if ("Y".equals(s(a, "addressdefault")) && !rest.isEmpty()) rest.get(0).addProperty("addressdefault", "Y");
            return null;
        });
        on("User/set_address", p -> {
            JsonObject a = address(p);
            for (JsonObject o : where("addresses", o -> i(o, "user_id") == i(a, "user_id"))) o.addProperty("addressdefault", o == a ? "Y" : "N");
            return null;
        });
        on("User/get_default_row", p -> {
            int uid = parseInt(p.get("user_id"), 0);
            JsonObject data = new JsonObject();
            List<JsonObject> def = where("addresses", a -> i(a, "user_id") == uid && "Y".equals(s(a, "addressdefault")));
            if (!def.isEmpty()) data.add("addressDefault", def.get(0));
            data.add("system_message", db.get("system"));
            return data;
        });

        // C. wallet, bank cards, bills
        on("User/my_money", p -> {
            JsonObject u = user(p);
            return obj("money", d(u, "money"), "freeze", d(u, "freeze"), "user_money", Math.round((d(u, "money") - d(u, "freeze")) * 100) / 100.0, "dj_money", d(u, "freeze"));
        });
        on("User/add_banck", p -> {
            int uid = i(user(p), "id");
            String number = need(p, "idcard", "请输入银行卡号");
            if (number.length() < 4) throw new Fail("银行卡号有误");
            checkCode(p);
            return insert("cards", "id", obj("user_id", uid, "bankname", need(p, "banck_name", "请输入开户银行"),
                    "name", need(p, "name", "请输入持卡人"), "banknumber", number));
        });
        on("User/banck_list", p -> {
            int uid = i(user(p), "id");
            return where("cards", c -> i(c, "user_id") == uid);
        });
        on("User/banck_delete", p -> {
            JsonObject c = card(p, "id");
            remove("cards", o -> o == c);
            return null;
        });
        on("Pay/withdrawal", p -> {
            JsonObject u = user(p);
            JsonObject c = card(p, "bank_id");
            double amount;
            try {
                amount = Double.parseDouble(need(p, "amount", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new Fail("提现金额有误");
            }
            if (amount <= 0) throw new Fail("提现金额有误");
            if (amount > d(u, "money") - d(u, "freeze") + 1e-9) throw new Fail("可用余额不足");
            add(u, "freeze", amount); // frozen until the bank transfer is done
            String n = s(c, "banknumber");
            bill(i(u, "id"), "1", "提现到" + s(c, "bankname") + "(" + n.substring(n.length() - 4) + ")", amount);
            return null;
        });
        on("User/my_record_list", p -> {
            int uid = i(user(p), "id");
            return page(newestFirst(where("bills", b -> i(b, "user_id") == uid)), p);
        });

        // D. messages
        on("User/my_default_message", p -> {
            int uid = i(user(p), "id");
            JsonObject r = obj("system_message", "", "order_message", "");
            for (JsonObject m : where("messages", m -> i(m, "user_id") == uid)) r.add(i(m, "type") == 1 ? "system_message" : "order_message", m.get("content"));
            return r;
        });
        on("User/message_list", p -> {
            int uid = i(user(p), "id");
            int type = parseInt(p.get("meassage_type"), 2);
            List<JsonObject> r = page(newestFirst(where("messages", m -> i(m, "user_id") == uid && i(m, "type") == type)), p);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : r) {
                out.add(m.deepCopy());
                m.addProperty("read", 1); // listed = seen
            }
            return out;
        });
        on("User/message_read", p -> {
            int uid = i(user(p), "id");
            JsonObject m = find("messages", "id", parseInt(p.get("message_id"), 0));
            if (m == null || i(m, "user_id") != uid) throw new Fail("消息不存在");
            m.addProperty("read", 1);
            return null;
        });

        // E. coupons
        on("User/my_coupon_list", p -> {
            int uid = i(user(p), "id");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : where("user_coupons", c -> i(c, "user_id") == uid && !"1".equals(s(c, "usestate")))) r.add(coupon(c));
            return page(r, p);
        });
        on("User/coupon_list", p -> page(where("coupons", c -> i(c, "surplus_number") > 0
                && parseInt(s(c, "end_time"), 0) > System.currentTimeMillis() / 1000), p));
        on("User/get_coupon", p -> {
            int uid = i(user(p), "id");
            JsonObject c = find("coupons", "id", parseInt(p.get("favourableid"), 0));
            if (c == null) throw new Fail("优惠券不存在");
            if (i(c, "surplus_number") <= 0) throw new Fail("优惠券已领完");
            if (!where("user_coupons", o -> i(o, "user_id") == uid && i(o, "coupon_id") == i(c, "id")).isEmpty()) throw new Fail("您已领取过该优惠券");
            c.addProperty("surplus_number", String.valueOf(i(c, "surplus_number") - 1));
            insert("user_coupons", "favourableid", obj("coupon_id", i(c, "id"), "user_id", uid, "usestate", "0"));
            return new Reply("领取成功", new JsonArray(), null);
        });
        on("User/my_coupon_delete", p -> {
            int uid = i(user(p), "id");
            int id = parseInt(p.get("id"), 0);
            if (!remove("user_coupons", c -> i(c, "user_id") == uid && i(c, "favourableid") == id)) throw new Fail("优惠券不存在");
            return null;
        });

        // F. VIP and recharges
        on("User/vip_list", p -> db.get("vip"));
        on("Pay/recharge", p -> {
            JsonObject u = user(p);
            String amount = need(p, "recharge_moeny", "请选择会员等级");
            JsonArray vip = db.getAsJsonArray("vip");
            for (int k = 0; k < vip.size(); k++) {
                if (d(vip.get(k).getAsJsonObject(), "money") == parseAmount(amount)) {
                    if (parseInt(s(u, "vip_type"), 0) >= k + 1) throw new Fail("您已是该等级会员");
                    return unpaid(charge("vip", i(u, "id"), p.get("recharge_type"), "vip_type", String.valueOf(k + 1), "money", amount));
                }
            }
            throw new Fail("会员等级不存在");
        });
        on("pay/balance_pay", p -> {
            JsonObject u = user(p);
            double amount = parseAmount(p.get("money"));
            return unpaid(charge("topup", i(u, "id"), p.get("type"), "money", amount));
        });

        // G. pages, agreements, banners
        on("User/agreement", p -> {
            String code = p.get("code") == null || p.get("code").isEmpty() ? "USER_AGREEMENT" : p.get("code");
            if (!db.getAsJsonObject("pages").has(code)) throw new Fail("页面不存在");
            return url("page/" + code);
        });
        on("User/shopping_guide", p -> url("page/Shopping_guide"));
        on("User/disclaimer", p -> url("page/disclaimer"));
        on("User/get_banners", p -> {
            JsonObject set = db.getAsJsonObject("settings");
            JsonObject parameter = obj("service_line", obj("value", s(set, "service_line")), "service", obj("value", s(set, "service")));
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject b : list("banners")) r.add(pick(b, "id", "image", "title"));
            return new Reply("ok", r, parameter);
        });
        on("User/get_banner_WebView", p -> {
            int id = parseInt(p.get("banner_id"), 0);
            if (find("banners", "id", id) == null) throw new Fail("页面不存在");
            return url("page/banner/" + id);
        });

        // H. collections
        on("User/collection", p -> {
            int uid = i(user(p), "id");
            int gid = i(goods(parseInt(p.get("goods_id"), 0)), "goodsid");
            if (remove("collections", c -> i(c, "user_id") == uid && i(c, "goods_id") == gid)) return new Reply("取消收藏成功", null, null);
            insert("collections", "id", obj("user_id", uid, "goods_id", gid));
            return new Reply("收藏成功", null, null);
        });
        on("User/collection_list", p -> {
            int uid = i(user(p), "id");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : newestFirst(where("collections", c -> i(c, "user_id") == uid))) r.add(listItem(goods(i(c, "goods_id"))));
            return page(r, p);
        });

        // I. cart
        on("User/add_shopping_cart", p -> {
            int uid = i(user(p), "id");
            int gid = i(goods(parseInt(p.get("goods_id"), 0)), "goodsid");
            int n = Math.max(1, parseInt(p.get("number"), 1));
            JsonObject row = cartRow(uid, gid);
            if (row == null) insert("carts", "id", obj("user_id", uid, "goods_id", gid, "number", n));
            else row.addProperty("number", i(row, "number") + n);
            return null;
        });
        on("User/my_shopping_cart_list", p -> {
            int uid = i(user(p), "id");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : newestFirst(where("carts", c -> i(c, "user_id") == uid))) {
                JsonObject g = goods(i(c, "goods_id"));
                r.add(obj("id", i(c, "id"), "goodsid", i(g, "goodsid"), "number", i(c, "number"), "price", d(g, "price"),
                        "photo", s(g, "photo"), "goodsname", s(g, "goodsname"), "model", s(g, "model")));
            }
            return page(r, p);
        });
        on("User/upd_cart", p -> {
            JsonObject row = cartRow(i(user(p), "id"), parseInt(p.get("goods_id"), 0));
            if (row == null) throw new Fail("购物车中没有该商品");
            int n = parseInt(p.get("number"), 0);
            if (n < 1) throw new Fail("数量至少为1");
            row.addProperty("number", n);
            return null;
        });
        on("User/del_shopping_cart", p -> {
            JsonObject row = cartRow(i(user(p), "id"), parseInt(p.get("goods_id"), 0));
            if (row == null) throw new Fail("购物车中没有该商品");
            remove("carts", o -> o == row);
            return null;
        });

        // J. dealers, guides, feedback
        on("User/is_dealers", p -> {
            JsonObject u = user(p);
            int uid = i(u, "id");
            return obj("dealers", status(uid, "dealer_apps", "is_dealers", i(u, "is_dealers")),
                    "shoppers", status(uid, "guide_apps", "is_shoppers", i(u, "is_shoppers")));
        });
        on("User/application_dealers", p -> {
            dealerApplication(p, "dealer_apps", "is_dealers", "phone", need(p, "phone", "请输入手机号"),
                    "idcard_img", need(p, "idcard_img", "请上传身份证照片"), "business_license_img", need(p, "business_license_img", "请上传营业执照"));
            return null;
        });
        on("User/add_shoppers", p -> {
            dealerApplication(p, "guide_apps", "is_shoppers", "phone", need(p, "phone_number", "请输入手机号"),
                    "name", need(p, "name", "请输入姓名"), "idcard", need(p, "idcard", "请输入身份证号"));
            return null;
        });
        on("User/add_feedback", p -> {
            insert("feedback", "id", obj("user_id", i(user(p), "id"), "content", need(p, "content", "请输入反馈内容"), "publishtime", now()));
            return null;
        });

        // K. areas: type 1 provinces (after a root entry), 2 cities of a province with counties in subList, 3 villages of a county
        on("User/getAreaList", p -> {
            JsonObject root = db.getAsJsonObject("regions");
            String type = p.get("type") == null ? "" : p.get("type");
            if ("1".equals(type)) {
                JsonArray r = new JsonArray();
                r.add(pick(root, "region_id", "region_name"));
                r.addAll(children(root, 0));
                return r;
            }
            JsonObject node = region(root, p.get("id") == null ? "" : p.get("id"));
            if (node == null) throw new Fail("地区不存在");
            return children(node, "2".equals(type) ? 1 : 0);
        });

        // L. catalogue
        on("Goods/get_one_type", p -> {
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject c : list("categories")) r.add(pick(c, "id", "typename", "coverplan"));
            return r;
        });
        on("Goods/goods_type_list", p -> {
            JsonObject c = category(db.getAsJsonArray("categories"), parseInt(p.get("id"), -1));
            if (c == null) throw new Fail("分类不存在");
            JsonArray kids = c.has("thre_type") ? c.getAsJsonArray("thre_type").deepCopy() : new JsonArray();
            for (JsonElement e : kids) if (!e.getAsJsonObject().has("thre_type")) e.getAsJsonObject().add("thre_type", new JsonArray());
            return obj("thre_type", kids);
        });
        on("Goods/get_activity", p -> db.get("activities"));
        on("Goods/each_goods_list", p -> {
            Set<Integer> types = new HashSet<>();
            String typeId = p.get("type_id");
            if (typeId != null && !typeId.isEmpty()) {
                JsonObject c = category(db.getAsJsonArray("categories"), parseInt(typeId, -1));
                if (c != null) ids(c, types);
                else types.add(-1);
            }
            String name = p.get("goods_name") == null ? "" : p.get("goods_name").trim();
            List<JsonObject> r = where("goods", g -> matches(p, "brand_id", g, "brandid") && matches(p, "material_id", g, "materialid")
                    && (types.isEmpty() || types.contains(i(g, "typeid")))
                    && (empty(p, "activity_id") || g.getAsJsonArray("activity_ids").contains(GSON.toJsonTree(parseInt(p.get("activity_id"), -1))))
                    && (name.isEmpty() || s(g, "goodsname").contains(name) || s(g, "intro").contains(name)));
            if ("top".equals(p.get("price"))) r.sort(Comparator.comparingDouble((JsonObject g) -> -d(g, "price")));
            if ("bottom".equals(p.get("price"))) r.sort(Comparator.comparingDouble((JsonObject g) -> d(g, "price")));
            if ("top".equals(p.get("sale"))) r.sort(Comparator.comparingInt((JsonObject g) -> -i(g, "salenumber")));
            Set<Integer> groups = new HashSet<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : r) if (groups.add(group(g))) out.add(listItem(g)); // one entry per product, not per model
            return page(out, p);
        });
        on("Goods/goods_info", p -> {
            JsonObject g = goods(parseInt(p.get("goods_id"), 0));
            int uid = parseInt(p.get("user_id"), 0);
            int gid = i(g, "goodsid");
            JsonObject info = pick(g, "goodsid", "goodsname", "price", "oprice", "intro", "photo", "publishtime", "number", "detailsphoto",
                    "vr", "is_pay_on_delivery", "is_no_reason_to_return", "is_platform_to_recommend", "deliver_goods", "freight");
            if (!s(g, "vr").isEmpty()) info.addProperty("vr", url(s(g, "vr"))); // the seed names a page of its own
            info.add("evaluation", evaluation(g));
            JsonArray imgs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("photos")) imgs.add(obj("imgurl", e.getAsString(), "goodsid", gid));
            info.add("goods_img", imgs);
            info.add("goods_model", GSON.toJsonTree(models(g)));
            info.addProperty("is_collection", where("collections", c -> i(c, "user_id") == uid && i(c, "goods_id") == gid).isEmpty() ? "N" : "Y");
            int inCart = 0;
            for (JsonObject c : where("carts", c -> i(c, "user_id") == uid)) inCart += i(c, "number");
            info.addProperty("shoppingcart_number", String.valueOf(inCart));
            return info;
        });
        on("Goods/goods_model", p -> models(goods(parseInt(p.get("goods_id"), 0))));
        on("Goods/brands_list", p -> db.get("brands"));
        on("Goods/material_list", p -> db.get("materials"));

        // M. evaluations
        on("Goods/evaluation_goods_list", p -> {
            JsonObject g = goods(parseInt(p.get("goods_id"), 0));
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject e : newestFirst(where("evaluations", e -> {
                JsonObject eg = find("goods", "goodsid", i(e, "goods_id"));
                return eg != null && group(eg) == group(g);
            }))) r.add(pick(e, "id", "imgurl", "username", "overall", "publishtime", "content", "photo"));
            return page(r, p);
        });
        on("Goods/evaluation_order_goods", p -> {
            JsonObject u = user(p);
            JsonObject o = order(p);
            if (!"5".equals(s(o, "deliverstatus"))) throw new Fail("订单未收货，不能评价");
            if ("1".equals(s(o, "toevaluate"))) throw new Fail("该订单已评价");
            int gid = parseInt(p.get("goods_id"), 0);
            boolean inOrder = false;
            for (JsonElement e : o.getAsJsonArray("order_goods_row")) inOrder |= i(e.getAsJsonObject(), "order_goods_id") == gid;
            if (!inOrder) throw new Fail("订单中没有该商品");
            insert("evaluations", "id", obj("user_id", i(u, "id"), "goods_id", gid, "order_id", s(o, "id"), "username", s(u, "username"),
                    "imgurl", s(u, "imgurl"), "overall", p.get("overall") == null ? "5" : p.get("overall"), "mass", p.get("mass"),
                    "customer_service", p.get("customer_service"), "delivery_service", p.get("delivery_service"),
                    "content", p.get("content") == null ? "" : p.get("content"), "photo", p.get("photo") == null ? "" : p.get("photo"), "publishtime", now()));
            o.addProperty("toevaluate", "1");
            orderMessage(o, "您已评价订单");
            return null;
        });
        on("Goods/my_evaluation_goods_list", p -> {
            int uid = i(user(p), "id");
            List<JsonObject> r = new ArrayList<>();
            for (JsonObject e : newestFirst(where("evaluations", e -> i(e, "user_id") == uid))) {
                JsonObject g = find("goods", "goodsid", i(e, "goods_id"));
                r.add(obj("photo", s(g, "photo"), "goods_name", s(g, "goodsname"), "content", s(e, "content"), "publishtime", s(e, "publishtime")));
            }
            return page(r, p);
        });

        // N. orders
        on("Order/add_order", p -> addOrder(user(p), p));
        on("Order/my_order_list", p -> {
            int uid = i(user(p), "id");
            String logistics = p.get("logistics");
            return page(newestFirst(where("orders", o -> i(o, "user_id") == uid && !o.has("deleted")
                    && (empty(p, "logistics") || s(o, "deliverstatus").equals(logistics) || ("3".equals(logistics) && "4".equals(s(o, "deliverstatus"))))
                    && (empty(p, "status") || s(o, "status").equals(p.get("status")))
                    && (empty(p, "toEvaluate") || s(o, "toevaluate").equals(p.get("toEvaluate")))
                    && (empty(p, "order_number") || s(o, "ordernumber").contains(p.get("order_number").trim())))), p);
        });
        on("Order/my_order_info", p -> order(p));
        on("Order/del_my_order", p -> {
            JsonObject o = order(p);
            String ds = s(o, "deliverstatus");
            String st = s(o, "status");
            if ("1".equals(ds)) { // cancel: the coupon comes back
                for (JsonObject c : where("user_coupons", c -> i(c, "favourableid") == i(o, "coupons_id") && i(c, "user_id") == i(o, "user_id"))) c.addProperty("usestate", "0");
                orderMessage(o, "您的订单已取消");
            } else if (!"5".equals(ds) || "4".equals(st) || "5".equals(st)) {
                throw new Fail("该订单不能被删除");
            }
            o.addProperty("deleted", true);
            return null;
        });
        on("Order/deliver_order_goods", p -> {
            JsonObject o = order(p);
            if (!"1".equals(s(o, "deliverstatus"))) throw new Fail("该订单已发货");
            o.addProperty("reminded", i(o, "reminded") + 1);
            return null;
        });
        on("Order/apply_after_sale", p -> {
            JsonObject o = order(p);
            if (!"5".equals(s(o, "deliverstatus")) || parseInt(s(o, "status"), 0) >= 4) throw new Fail("该订单不能申请售后");
            o.addProperty("status", "5");
            o.addProperty("after_sale_content", need(p, "content", "请填写售后原因"));
            o.addProperty("after_sale_image", p.get("image") == null ? "" : p.get("image"));
            orderMessage(o, "您的售后申请已提交");
            return null;
        });

        // O. payment = confirming receipt of a shipped order
        on("Pay/pay", p -> {
            JsonObject u = user(p);
            JsonObject o = order(p);
            String ds = s(o, "deliverstatus");
            if (!"3".equals(ds) && !"4".equals(ds)) throw new Fail("该订单不能支付");
            String type = p.get("pay_type") == null ? "" : p.get("pay_type");
            double price = d(o, "orderprice");
            if ("3".equals(type)) {
                if (d(u, "money") - d(u, "freeze") + 1e-9 < price) throw new Fail("余额不足");
                add(u, "money", -price);
                bill(i(u, "id"), "1", "订单支付" + s(o, "ordernumber"), price);
            } else if (!"4".equals(type)) {
                return unpaid(charge("order", i(u, "id"), type, "order_id", i(o, "id"), "channel", type));
            }
            receive(o, type);
            return new Reply("支付成功", null, null);
        });

        // P. upload
        on("Uploaded/upload_img", p -> {
            String file = p.get("image");
            if (file == null || file.isEmpty()) throw new Fail("请选择图片");
            String path = "upload/" + System.currentTimeMillis() + "_" + (++serial) + ".jpg";
            uploads.put(path, file.getBytes(StandardCharsets.ISO_8859_1));
            List<String> r = new ArrayList<>();
            r.add(path);
            return r;
        });
    }

    private static boolean empty(Map<String, String> p, String key) {
        return p.get(key) == null || p.get(key).trim().isEmpty();
    }

    private static boolean matches(Map<String, String> p, String param, JsonObject g, String field) {
        return empty(p, param) || parseInt(p.get(param), -1) == i(g, field);
    }

    private static double parseAmount(String v) {
        try {
            double amount = Double.parseDouble(v == null ? "" : v.trim());
            if (amount > 0) return amount;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new Fail("金额有误");
    }

    private static JsonObject listItem(JsonObject g) {
        JsonObject o = pick(g, "goodsid", "goodsname", "photo", "intro", "price", "oprice");
        o.addProperty("buy_person_number", s(g, "salenumber"));
        return o;
    }

    private List<JsonObject> models(JsonObject g) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject m : where("goods", o -> group(o) == group(g))) r.add(obj("model", s(m, "model"), "goodsid", i(m, "goodsid")));
        return r;
    }

    private JsonObject cartRow(int uid, int goodsId) {
        List<JsonObject> r = where("carts", c -> i(c, "user_id") == uid && i(c, "goods_id") == goodsId);
        return r.isEmpty() ? null : r.get(0);
    }

    private JsonObject address(Map<String, String> p) {
        int uid = i(user(p), "id");
        JsonObject a = find("addresses", "id", parseInt(p.get("id"), 0));
        if (a == null || i(a, "user_id") != uid) throw new Fail("地址不存在");
        return a;
    }

    /** The request sends contactName and houseNumber; the app reads contactname and housenumber. */
    private static JsonObject fillAddress(JsonObject a, Map<String, String> p) {
        JsonObject v = obj("contactname", need(p, "contactName", "请输入联系人"), "phone", need(p, "phone", "请输入联系电话"),
                "address", need(p, "address", "请选择地址"), "housenumber", p.get("houseNumber") == null ? "" : p.get("houseNumber"),
                "sex", parseInt(p.get("sex"), 0));
        for (Map.Entry<String, JsonElement> e : v.entrySet()) a.add(e.getKey(), e.getValue());
        return a;
    }

    private JsonObject card(Map<String, String> p, String key) {
        int uid = i(user(p), "id");
        JsonObject c = find("cards", "id", parseInt(p.get(key), 0));
        if (c == null || i(c, "user_id") != uid) throw new Fail("银行卡不存在");
        return c;
    }

    private Object addOrder(JsonObject u, Map<String, String> p) {
        int uid = i(u, "id");
        JsonObject row;
        try {
            row = JsonParser.parseString(need(p, "order_row", "订单信息有误")).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Fail) throw e;
            throw new Fail("订单信息有误");
        }
        JsonObject addr = find("addresses", "id", i(row, "default_address"));
        if (addr == null || i(addr, "user_id") != uid) throw new Fail("请选择收货地址");
        if (!row.has("goods_row") || row.getAsJsonArray("goods_row").size() == 0) throw new Fail("请选择商品");
        JsonArray items = new JsonArray();
        double original = 0, freight = 0;
        int count = 0;
        for (JsonElement e : row.getAsJsonArray("goods_row")) {
            JsonObject g = goods(i(e.getAsJsonObject(), "goods_id"));
            int n = i(e.getAsJsonObject(), "number");
            if (n < 1) throw new Fail("商品数量有误");
            original += d(g, "price") * n;
            freight = Math.max(freight, d(g, "freight"));
            count += n;
            items.add(obj("order_goods_id", i(g, "goodsid"), "photo", s(g, "photo"), "goodsname", s(g, "goodsname"),
                    "price", s(g, "price"), "order_buy_number", String.valueOf(n), "model", s(g, "model")));
        }
        double couponMoney = 0;
        JsonObject owned = null;
        if (!s(row, "coupons_id").isEmpty()) {
            List<JsonObject> r = where("user_coupons", c -> i(c, "user_id") == uid && i(c, "favourableid") == i(row, "coupons_id"));
            if (r.isEmpty() || !"0".equals(s(coupon(r.get(0)), "usestate"))) throw new Fail("优惠券不可用");
            owned = r.get(0);
            JsonObject c = coupon(owned);
            if (original < d(c, "max_amount")) throw new Fail("未达到优惠券使用金额");
            couponMoney = d(c, "act_type_ext");
        }
        double vipOff = 0;
        int grade = parseInt(s(u, "vip_type"), 0);
        if (grade > 0 && grade <= db.getAsJsonArray("vip").size()) {
            vipOff = original * (100 - d(db.getAsJsonArray("vip").get(grade - 1).getAsJsonObject(), "discount")) / 100;
        }
        double total = Math.max(0, original - couponMoney - vipOff + freight);
        JsonObject o = insert("orders", "id", obj("user_id", uid, "order_goods_row", items, "buy_order_goods_number", String.valueOf(count),
                "original_price", money(original), "kuaidi_money", money(freight), "couponmoney", money(couponMoney),
                "vip_discount_money", money(vipOff), "orderprice", money(total), "deliverstatus", "1", "status", "1", "toevaluate", "0",
                "channel", "", "contactname", s(addr, "contactname"), "contactphone", s(addr, "phone"),
                "address", s(addr, "address") + " " + s(addr, "housenumber"), "orderstarttime", now(), "delivery_time", s(row, "delivery_time"),
                "coupons_id", owned == null ? "" : s(owned, "favourableid")));
        o.addProperty("ordernumber", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + String.format(Locale.US, "%04d", i(o, "id")));
        for (JsonElement e : items) e.getAsJsonObject().addProperty("order_id", i(o, "id"));
        if (owned != null) owned.addProperty("usestate", "1");
        if (row.has("cart_id")) for (JsonElement e : row.getAsJsonArray("cart_id")) {
            int cartId = parseInt(e.getAsString(), 0);
            remove("carts", c -> i(c, "id") == cartId && i(c, "user_id") == uid);
        }
        orderMessage(o, "您的订单已提交");
        return null;
    }
}
