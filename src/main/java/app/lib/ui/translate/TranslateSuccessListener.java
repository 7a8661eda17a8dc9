/*
 * Volley success callback that parses the response body as JSON, takes the first entry of its
 * "text" array and hands it to the presenter's view. On malformed JSON it only logs the raw body,
 * and the view receives nothing.
 */
package app.lib.ui.translate;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import translate.ui.TranslatePresenterImpl;

/**
 * Shows text[0] of the answer {"code":200,"lang":"en-zh","text":["..."]} in the presenter's view.
 */
public class TranslateSuccessListener implements Response.Listener<String> {
    public final TranslatePresenterImpl presenter;

    public TranslateSuccessListener(TranslatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String response) {
        try {
            // A missing "text" key or an empty array also throws JSONException, so it reaches the
            // same catch.
            String translation = new JSONObject(response).getJSONArray("text").getString(0);
            TranslatePresenterImpl.viewOf(presenter).showTranslation(translation);
        } catch (JSONException e) {
            Log.d("trans.response", response);
        }
    }
}
