// Stand-in for the Baidu general translate API and the Yandex translate v1.5 API: a loopback HTTP server that marks the text with the target language.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateServer {
    public static final String BAIDU_PATH = "/api/trans/vip/translate";
    public static final String YANDEX_PATH = "/api/v1.5/tr.json/translate";

    public final HttpServer server;
    public final String baiduAppId;
    public final String baiduSecretKey;
    public final String yandexKey;

    public TranslateServer(String baiduAppId, String baiduSecretKey, String yandexKey) throws IOException {
        this.baiduAppId = baiduAppId;
        this.baiduSecretKey = baiduSecretKey;
        this.yandexKey = yandexKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(BAIDU_PATH, this::baidu);
        server.createContext(YANDEX_PATH, this::yandex);
        server.start();
    }

    public String baiduUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BAIDU_PATH;
    }

    public String yandexUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + YANDEX_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    /** GET q, from, to, appid, salt, sign = md5(appid + q + salt + key); one trans_result per line of q. */
    public void baidu(HttpExchange exchange) throws IOException {
        // Only the query string is read, so parameters sent in a POST form body are ignored,
        // unlike the Baidu API, which also takes them by POST.
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        JSONObject answer = new JSONObject();
        String q = params.get("q");
        String to = params.get("to");
        try {
            if (q == null || q.isEmpty() || params.get("from") == null || to == null || params.get("salt") == null || params.get("sign") == null) {
                answer.put("error_code", "54000").put("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            } else if (!baiduAppId.equals(params.get("appid"))) {
                answer.put("error_code", "52003").put("error_msg", "UNAUTHORIZED USER");
            } else if (!md5(baiduAppId + q + params.get("salt") + baiduSecretKey).equals(params.get("sign"))) {
                answer.put("error_code", "54001").put("error_msg", "Invalid Sign");
            } else {
                JSONArray results = new JSONArray();
                for (String line : q.split("\n")) {
                    results.put(new JSONObject().put("src", line).put("dst", mark(to, line)));
                }
                answer.put("from", params.get("from")).put("to", to).put("trans_result", results);
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, answer);
    }

    /** POST form key, text, lang ("from-to" or just "to"); answers {code, lang, text:[...]}. */
    public void yandex(HttpExchange exchange) throws IOException {
        // Only the form body is read, and a repeated text field keeps only its last value. Yandex
        // also takes query parameters and answers with one text entry per text field.
        Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String lang = params.get("lang");
        JSONObject answer = new JSONObject();
        int code;
        try {
            if (!yandexKey.equals(params.get("key"))) {
                code = 401;
                answer.put("code", code).put("message", "API key is invalid");
            } else if (lang == null || params.get("text") == null) {
                code = 400;
                answer.put("code", code).put("message", "Invalid parameter: lang");
            } else {
                code = 200;
                String to = lang.substring(lang.indexOf('-') + 1);
                // lang is echoed as sent, so a bare target such as ru comes back as ru, whereas
                // Yandex answers with the detected pair, such as en-ru.
                answer.put("code", code).put("lang", lang).put("text", new JSONArray().put(mark(to, params.get("text"))));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        send(exchange, code, answer);
    }

    public static String mark(String to, String text) {
        return "[" + to + "] " + text;
    }

    public static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void send(HttpExchange exchange, int code, JSONObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
