/* Part of the stand-in for the shop's backend: one request as the handlers read it (parameters
 * from the JSON body, a form body or the query, and the signed-in user from the Bearer token). */
package shop.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class ShopRequest {

    public final ShopBackend backend;
    public final String method;
    /** The route path: relative for "/api/..." requests, absolute for root paths. */
    public final String path;
    public final RecordedRequest recorded;
    /** The request body as text ("" when none). */
    public final String body;
    /** The request body as sent (e.g. a multipart upload). */
    public final byte[] bodyBytes;
    private final JsonObject json;
    private final Map<String, String> form = new LinkedHashMap<>();

    ShopRequest(ShopBackend backend, RecordedRequest recorded, String path) {
        this.backend = backend;
        this.recorded = recorded;
        this.method = recorded.getMethod();
        this.path = path;
        this.bodyBytes = recorded.getBody().readByteArray();
        this.body = new String(bodyBytes, java.nio.charset.StandardCharsets.UTF_8);
        String contentType = recorded.getHeader("Content-Type");
        JsonObject parsed = null;
        if (contentType != null && contentType.contains("json") && !body.isEmpty()) {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                parsed = element.getAsJsonObject();
            }
        } else if (contentType != null && contentType.contains("form-urlencoded") && !body.isEmpty()) {
            // a=1&b=2
            HttpUrl formUrl = HttpUrl.get("http://localhost/?" + body);
            for (String name : formUrl.queryParameterNames()) {
                form.put(name, formUrl.queryParameter(name));
            }
        }
        this.json = parsed == null ? new JsonObject() : parsed;
    }

    /** The JSON body (empty when the request had none). */
    public JsonObject json() {
        return json;
    }

    /**
     * A parameter from the JSON body, the form body or the query, in that order; numbers and
     * booleans as their text, objects and arrays as JSON; null when absent.
     */
    public String param(String name) {
        JsonElement element = json.get(name);
        if (element != null && !element.isJsonNull()) {
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return recorded.getRequestUrl().queryParameter(name);
    }

    /** A parameter that must be present and not empty; BAD_REQUEST otherwise. */
    public String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ShopBackend.Fail(ShopBackend.BAD_REQUEST, ShopBackend.BAD_REQUEST_MSG + ": " + name);
        }
        return value;
    }

    /** All query parameters (first value of each). */
    public Map<String, String> query() {
        HttpUrl url = recorded.getRequestUrl();
        Map<String, String> map = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            map.put(name, url.queryParameter(name));
        }
        return map;
    }

    public String header(String name) {
        return recorded.getHeader(name);
    }

    /** The token of "Authorization: Bearer &lt;token&gt;", null when none. */
    public String token() {
        String authorization = header("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return authorization.substring("Bearer ".length()).trim();
    }

    /** The signed-in user, or null when the token is missing, unknown or expired. */
    public ShopData.User userOrNull() {
        return backend.data().userByToken(token());
    }

    /** The signed-in user; answers NOT_LOGGED_IN when there is none. */
    public ShopData.User user() {
        ShopData.User user = userOrNull();
        if (user == null) {
            throw new ShopBackend.Fail(ShopBackend.NOT_LOGGED_IN, ShopBackend.NOT_LOGGED_IN_MSG);
        }
        return user;
    }
}
