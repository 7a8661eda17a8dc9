/*
 * Builds and sends a signed text-translation request to the Baidu translate API and returns the
 * JSON reply. Each call signs with the MD5 of the app id, query, a millisecond salt and the secret
 * key, then hands every parameter to HttpUtil.getJson.
 */
package app.translate;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaiduTranslateRequest {
    public String appId;
    public String secretKey;
    /**
     * The translate API; runs and tests may point it elsewhere.
     */
    public static String translateUrl = System.getProperty("baidu.translate.url", "http://api.fanyi.baidu.com/api/trans/vip/translate");

    public BaiduTranslateRequest(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    /**
     * 发起百度通用文本翻译请求
     *
     * @param query 待翻译的文字。
     * @param from  翻译源语言
     * @param to    翻译目标语言
     * @return 接口返回的 JSON
     */
    public JSONObject translate(String query, String from, String to) throws UnsupportedEncodingException {
        // 参数准备
        Map<String, String> params = new HashMap<String, String>();
        params.put("q", query);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", appId);
        // The current time as salt gives each request a different sign; the same salt goes into
        // both the sign and the parameters.
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);
        // The sign covers exactly this concatenation order: app id, query, salt, secret key.
        String src = appId + query + salt + secretKey;
        // md5 returns null when the MD5 algorithm is unavailable.
        params.put("sign", Md5Utils.md5(src));

        String url = translateUrl;

        JSONObject json = HttpUtil.getJson(url, params);
        return json;
    }
}
