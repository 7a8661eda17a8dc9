package app.lib.ui.translate;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import translate.ui.TranslatePresenterImpl;

/**
 * POSTs key, text and lang ("from-to", or only the target to let the service detect the source)
 * as a form to the translate API.
 */
public class TranslateRequest extends StringRequest {
    public String text;
    public String lang;

    public TranslateRequest(TranslatePresenterImpl presenter, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener, String text, String lang) {
        super(method, url, listener, errorListener);
        this.text = text;
        this.lang = lang;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", "YOUR_API_KEY");
        params.put("text", text);
        params.put("lang", lang);
        return params;
    }
}
