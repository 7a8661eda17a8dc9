/*
 * Performs HTTP GET requests and parses the reply body as a JSON object. getJson builds the full
 * URL with buildUrl and opens the connection, using a TLS context with default managers for HTTPS.
 * It reads every line of the body into one string and parses it. Every checked failure is printed
 * and swallowed, so callers get null instead of an exception and must check for it.
 */
package app.translate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {
    public static TrustManager trustManager = new SystemTrustManager();

    /**
     * 返回http请求的json对象
     */
    public static JSONObject getJson(String requestUrl, Map<String,String> params){
        InputStream in = null;
        HttpURLConnection conn = null;
        JSONObject jobj = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null,null,null);

            String url = buildUrl(requestUrl,params);

            URL urlConn = new URL(url);

            conn = (HttpURLConnection) urlConn.openConnection();
            // The socket factory is set only for HTTPS connections; plain HTTP URLs skip it.
            if(conn instanceof HttpsURLConnection){
                ((HttpsURLConnection)conn).setSSLSocketFactory(sc.getSocketFactory());
            }
            // Only the connect timeout is set, so reads wait as long as the connection's default
            // allows.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            // A non-200 code is only logged. For codes of 400 and above, getInputStream then
            // throws IOException, which ends in a null return.
            int respCodeInt = conn.getResponseCode();

            if(respCodeInt != HttpURLConnection.HTTP_OK){
                System.out.println("Http错误码："+respCodeInt);
            }
            in = conn.getInputStream();
            // The reader uses the platform default charset, and readLine drops line breaks, so a
            // multi-line body is joined into one line before parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null){
                sb.append(line);
            }
            // A body that is not a JSON object throws JSONException, which is caught below and
            // leaves jobj null.
            jobj = new JSONObject(sb.toString());
            reader.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // Runs whether or not parsing succeeded. Each close is null-checked because a failure
            // can happen before the stream or connection is assigned.
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(conn != null){
                conn.disconnect();
            }
        }
        // Returns null on any caught failure.
        return jobj;

    }

    // 传入map,拼接请求api的字符串
    public static String buildUrl(String reqUrl,Map<String,String> params){
        // With null params the base URL is returned unchanged, with no separator appended.
        if(params == null){
            return reqUrl;
        }
        boolean isFirst = true;

        StringBuilder sb = new StringBuilder(reqUrl);
        if(reqUrl.contains("?")){
            sb.append("&");
        }else {
            sb.append("?");
        }
        // Keys follow the map's iteration order and are not encoded. Entries with null values are
        // dropped.
        for(String key : params.keySet()){
            String value = params.get(key);
            if(value == null){
                continue;
            }
            // isFirst places '&' only between pairs, not straight after the separator. If every
            // value is null, the result ends in the bare separator.
            if(isFirst){
                isFirst = false;
            }else {
                sb.append('&');
            }
            sb.append(key);
            sb.append('=');
            try {
                // Values are form-encoded as UTF-8; if encoding fails, the raw value is appended.
                value = URLEncoder.encode(value, "utf-8");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
            sb.append(value);

        }
        return sb.toString();
    }

}
