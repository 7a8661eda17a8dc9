/*
 * Logs each Volley request error passed to it at debug level, using the error's toString text
 * under the tag trans.response.
 */
package translate.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

public class TranslateResponseLogger implements Response.ErrorListener {
    public TranslateResponseLogger(TranslatePresenterImpl presenter) {
    }
    @Override
    public void onErrorResponse(VolleyError response) {
        Log.d("trans.response",response.toString());
    }
}
