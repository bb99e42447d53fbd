/*
 * Stand-in for the app's backend server (hosts api.example, app-server.example, config.example,
 * api.service.example, api.quizapp.example, the policy pages and the speed-test download): a small
 * working replacement on 127.0.0.1. The app reaches it through the JVM's http proxy settings, so
 * its URLs stay as written; https (CONNECT) is refused. Users are told apart by the "device-id"
 * header; their coins, coin records and withdrawals, and all feedback and reports, are kept in memory.
 * Run: mvn -q compile exec:java -Dexec.mainClass=backend.BackendServer [-Dbackend.port=PORT]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    static final int DOWNLOAD_BYTES = 4 * 1024 * 1024;
    static final int QUESTIONS_PER_PAGE = 10;

    private final HttpServer server;
    private final String config;
    private final JsonArray questions;
    private final Map<String, User> users = new HashMap<>();
    /** Every report, coin record and feedback received, as path and form fields. */
    public final List<Map<String, String>> reports = new ArrayList<>();

    static class User {
        final String id;
        int gold;
        final List<Map<String, Object>> goldRecords = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        long lastWithdraw;
        String openid = "";

        User(String id) {
            this.id = id;
        }
    }

    public BackendServer(int port, Path configFile, Path questionFile) throws IOException {
        config = new String(Files.readAllBytes(configFile), StandardCharsets.UTF_8);
        questions = JsonParser.parseString(new String(Files.readAllBytes(questionFile), StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "0"));
        Path dir = Paths.get("stubs", "backend");
        BackendServer s = new BackendServer(port, dir.resolve("config.json"), dir.resolve("questions.json"));
        System.out.println("backend listening on 127.0.0.1:" + s.start());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if ("CONNECT".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "https is not served".getBytes(StandardCharsets.UTF_8));
                return;
            }
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = parseForm(uri.getRawQuery());
            Map<String, String> form = "POST".equals(ex.getRequestMethod()) ? parseForm(readBody(ex)) : new HashMap<String, String>();
            String device = ex.getRequestHeaders().getFirst("device-id");
            Object reply = route(path, query, form, device == null ? "" : device);
            if (reply instanceof byte[]) {
                send(ex, 200, path.endsWith(".php") ? "text/html; charset=utf-8" : "application/octet-stream", (byte[]) reply);
            } else if (reply != null) {
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    synchronized Object route(String path, Map<String, String> query, Map<String, String> form, String device) {
        User user = user(device);
        switch (path) {
            case "/config-app/list":
                return config;
            case "/question-bank/list":
                return questionPage(Integer.parseInt(query.getOrDefault("page", "0")));
            case "/user/info":
                return userInfo(user);
            case "/user/gold-list":
                return list(user.goldRecords);
            case "/user/gold-record":
                credit(user, form.getOrDefault("name", ""), Integer.parseInt(form.getOrDefault("gold", "0")));
                return report(path, form, device);
            case "/user/wechat-login":
                return wechatLogin(user, form.getOrDefault("code", ""));
            case "/withdraw/list":
                return list(user.withdrawals);
            case "/withdraw/wechat":
                return withdraw(user, form);
            case "/common/feedback":
            case "/report/install":
            case "/report/event":
            case "/report/ad-event":
            case "/report/install-order":
                return report(path, form, device);
            default:
                if (path.endsWith(".apk")) {
                    return download();
                }
                if (path.endsWith(".php")) {
                    return ("<html><body><h3>" + path.substring(1) + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
                }
                return null;
        }
    }

    private JsonObject report(String path, Map<String, String> form, String device) {
        Map<String, String> report = new LinkedHashMap<>(form);
        report.put("path", path);
        report.put("device", device);
        reports.add(report);
        return ok();
    }

    private User user(String device) {
        User user = users.get(device);
        if (user == null) {
            user = new User(String.valueOf(users.size() + 1));
            users.put(device, user);
        }
        return user;
    }

    private void credit(User user, String name, int gold) {
        user.gold += gold;
        user.goldRecords.add(0, record(name, "1", gold));
    }

    /** Exchanges a WeChat sign-in code for the user's openid and an access token. */
    private JsonObject wechatLogin(User user, String code) {
        if (code.isEmpty()) {
            return fail("授权码无效");
        }
        user.openid = "wx_openid_" + user.id;
        JsonObject data = new JsonObject();
        data.addProperty("openid", user.openid);
        data.addProperty("access_token", "token_" + code);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private JsonObject withdraw(User user, Map<String, String> form) {
        int cost = Integer.parseInt(form.getOrDefault("gold", "0"));
        int amount = Integer.parseInt(form.getOrDefault("transfer_amount", "0"));
        if (cost <= 0 || amount <= 0) {
            return fail("提现参数有误");
        }
        if (user.gold < cost) {
            return fail("金币不足，无法提现");
        }
        user.gold -= cost;
        user.goldRecords.add(0, record("微信提现", "2", cost));
        String bonus = form.get("get_coupon");
        if (bonus != null && bonus.matches("\\d+")) {
            credit(user, "提现奖励", Integer.parseInt(bonus));
        }
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("id", form.getOrDefault("id", ""));
        w.put("created_time", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("status", "1");
        w.put("transfer_amount", amount);
        user.withdrawals.add(0, w);
        user.lastWithdraw = System.currentTimeMillis();
        return ok();
    }

    private static Map<String, Object> record(String name, String status, int gold) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", name);
        r.put("created_time", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("type", "1");
        r.put("status", status);
        r.put("gold", String.valueOf(gold));
        return r;
    }

    private JsonObject userInfo(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("gold_total", String.valueOf(user.gold));
        data.addProperty("red_total", user.gold);
        data.addProperty("campaign", "");
        data.addProperty("coupon_total", 0);
        data.addProperty("last_withdraw", user.lastWithdraw);
        data.addProperty("clickid", "");
        data.addProperty("tkip", "");
        data.addProperty("agent", "");
        data.addProperty("media", "");
        data.addProperty("openid", user.openid);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private JsonObject questionPage(int page) {
        JsonArray data = new JsonArray();
        for (int i = page * QUESTIONS_PER_PAGE; i < Math.min(questions.size(), (page + 1) * QUESTIONS_PER_PAGE); i++) {
            data.add(questions.get(i));
        }
        JsonObject reply = ok();
        reply.addProperty("total", questions.size());
        reply.add("data", data);
        return reply;
    }

    private static JsonObject list(List<Map<String, Object>> items) {
        JsonObject reply = ok();
        JsonElement data = new Gson().toJsonTree(items);
        reply.add("data", data);
        return reply;
    }

    /** A body of a few MB for the speed test, the same bytes on every request. */
    private static byte[] download() {
        byte[] body = new byte[DOWNLOAD_BYTES];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31 + (i >> 8));
        }
        return body;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    private static JsonObject fail(String txt) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("txt", txt);
        return o;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
