/* Part of the stand-in for the shop's backend (the HTTP API whose paths are in
 * com.library.ui.https.HttpApi): an in-memory server on okhttp3 MockWebServer. This class starts
 * it, routes each request to the handler a domain class registered, and wraps answers in the
 * envelope the app parses (com.library.common.https.Response). */
package shop.backend;


import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Use: {@code ShopBackend backend = new ShopBackend(); backend.start();}, then point the app's host
 * setting (SpUtils key "https://trade.bbmall.cn/api/") at {@link #baseUrl()} and run the app;
 * {@code backend.shutdown()} at the end.
 *
 * <p>Routes are "METHOD path" with the path written as the app writes it: a relative API path
 * ("mall/...", "gmp/...") is served under "/api/" (the base URL is "&lt;server&gt;/api/"); a path
 * starting with "/" is at the server root ("/portal-config.js?dataId=pay-config.json",
 * "/page/getNativeConfig", "/lkb/mini/..."). A route may carry a query; it then matches only that
 * exact query. A route ending in "*" matches every path with that prefix.
 *
 * <p>Handlers return ok(data) / fail(code, msg), or throw {@link Fail} from anywhere (e.g.
 * {@link ShopRequest#user()} throws NOT_LOGGED_IN). One lock, this object, guards all state:
 * requests are handled one at a time, the test-facing methods take the same lock, and a test that
 * changes data() while the app runs does it inside synchronized (backend) { ... }.
 *
 * <p>Adding a domain: write a class implementing {@link Api} whose register() calls route(...)
 * for its endpoints, keep its state in {@link ShopData} (shared) or in its own fields, and add an
 * instance to the list in the constructor below. Other domains and tests reach it with api(X.class).
 */
public class ShopBackend {

    /** Answer of every endpoint that needs a signed-in user when the token is missing or invalid. */
    public static final String NOT_LOGGED_IN = "BBMALL10002";
    public static final String NOT_LOGGED_IN_MSG = "登录已失效，请重新登录";
    /** A required parameter is missing or malformed. */
    public static final String BAD_REQUEST = "BBMALL10001";
    public static final String BAD_REQUEST_MSG = "请求参数错误";

    /** SharedPreferences file and key under which the app keeps its API base URL. */

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Api {
        void register(ShopBackend backend);
    }

    public interface Handler {
        MockResponse handle(ShopRequest request) throws Exception;
    }

    /** Thrown by a handler (or a helper it calls) to answer an error envelope. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final ShopData data = new ShopData();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    private final List<Api> apis = new ArrayList<>();
    private final List<String> unhandled = new ArrayList<>();
    private final List<ShopRequest> received = new ArrayList<>();
    private MockWebServer server;

    public ShopBackend() {
        apis.add(new ContentApi());
        apis.add(new AccountApi());
        apis.add(new UserApi());
        apis.add(new CartApi());
        apis.add(new CatalogueApi());
        apis.add(new OrderApi());
        apis.add(new MeApi());
        for (Api api : apis) {
            api.register(this);
        }
    }

    public void route(String method, String path, Handler handler) {
        if (path.endsWith("*")) {
            prefixRoutes.put(method + " " + path.substring(0, path.length() - 1), handler);
        } else {
            routes.put(method + " " + path, handler);
        }
    }

    /** The handler routed for method and path, for tests that change its answer. */
    public Handler handler(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** The registered domain object of that class, for other domains and tests. */
    public <T extends Api> T api(Class<T> type) {
        for (Api api : apis) {
            if (type.isInstance(api)) {
                return type.cast(api);
            }
        }
        throw new IllegalArgumentException("no api " + type.getName());
    }

    public ShopData data() {
        return data;
    }

    /** Starts on a free port of the loopback address. */
    public void start() throws IOException {
        server = new MockWebServer();
        serve();
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /**
     * Serves on the running server of an earlier backend, whose state is dropped: a fresh
     * backend at the same address.
     */
    public void startOn(ShopBackend earlier) {
        server = earlier.server;
        serve();
    }

    private void serve() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ShopBackend.this.dispatch(request);
            }
        });
    }

    /** The API base URL, "http://&lt;host&gt;:&lt;port&gt;/api/". */
    public String baseUrl() {
        return server.url("/api/").toString();
    }

    /** Origin of the server, "http://&lt;host&gt;:&lt;port&gt;/" (H5, home config and images live here). */
    public String origin() {
        return server.url("/").toString();
    }

    /** Absolute URL of an image the server holds (see ShopData.images). */
    public String imageUrl(String name) {
        return origin() + "img/" + name;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    // ---- test-facing views of the state ----

    /** The last SMS (or e-mail) code sent to this phone number or address, null if none. */
    public synchronized String lastSmsCode(String account) {
        ShopData.SentCode sent = data.lastCode(account);
        return sent == null ? null : sent.code;
    }

    /** The text shown in the captcha image with this key, null if unknown. */
    public synchronized String captchaCode(String authCodeKey) {
        ShopData.Captcha captcha = data.captchas.get(authCodeKey);
        return captcha == null ? null : captcha.code;
    }

    /** The text of the captcha image fetched last, null if none. */
    public synchronized String lastCaptchaCode() {
        return data.lastCaptcha == null ? null : data.lastCaptcha.code;
    }

    /** Signs the user with this phone or e-mail in without the login screen; returns the token. */
    public synchronized String tokenFor(String account) {
        return data.issueToken(data.userByAccount(account)).token;
    }

    /** Analytics reports received (xy.gif and track.gif), oldest first. */
    public synchronized List<ShopData.Report> reports() {
        return new ArrayList<>(data.reports);
    }

    /** The routed requests received, oldest first (headers, body, parameters as the app sent them). */
    public synchronized List<ShopRequest> requests() {
        return new ArrayList<>(received);
    }

    /** "METHOD path" of each request no route answered (HTTP 404). */
    public synchronized List<String> unhandledRequests() {
        return new ArrayList<>(unhandled);
    }

    // ---- envelope ----

    public static MockResponse ok(Object payload) {
        return ok(payload, "操作成功");
    }

    public static MockResponse ok(Object payload, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "200");
        body.addProperty("success", true);
        body.addProperty("msg", msg);
        body.addProperty("traceId", UUID.randomUUID().toString().replace("-", ""));
        body.add("data", payload == null ? JsonNull.INSTANCE : GSON.toJsonTree(payload));
        return json(body);
    }

    public static MockResponse fail(String code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("success", false);
        body.addProperty("msg", msg);
        body.add("data", JsonNull.INSTANCE);
        return json(body);
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(GSON.toJson(body));
    }

    /** A raw answer, e.g. an image. */
    public static MockResponse bytes(byte[] body, String contentType) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", contentType)
                .setBody(new Buffer().write(body));
    }

    /** Map from alternating keys and values, in that order; for building answers. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- dispatch ----

    private synchronized MockResponse dispatch(RecordedRequest recorded) {
        HttpUrl url = recorded.getRequestUrl();
        String path = url.encodedPath();
        String key = path.startsWith("/api/") ? path.substring("/api/".length()) : path;
        String method = recorded.getMethod();
        Handler handler = null;
        if (url.encodedQuery() != null) {
            handler = routes.get(method + " " + key + "?" + url.encodedQuery());
        }
        if (handler == null) {
            handler = routes.get(method + " " + key);
        }
        if (handler == null) {
            for (Map.Entry<String, Handler> entry : prefixRoutes.entrySet()) {
                if ((method + " " + key).startsWith(entry.getKey())) {
                    handler = entry.getValue();
                    break;
                }
            }
        }
        if (handler == null) {
            unhandled.add(method + " " + path);
            return new MockResponse().setResponseCode(404).setBody("no route: " + method + " " + path);
        }
        ShopRequest request = new ShopRequest(this, recorded, key);
        received.add(request);
        try {
            return handler.handle(request);
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return fail("500", "服务器内部错误: " + e);
        }
    }
}
