/*
 * Logs each Volley request error passed to it at debug level, using the error's toString text
 * under the tag det.response.
 */
package translate.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

public class DetectResponseLogger implements Response.ErrorListener {
    public DetectResponseLogger(TranslatePresenterImpl presenter) {
    }
    @Override
    public void onErrorResponse(VolleyError response) {
        Log.d("det.response",response.toString());
    }
}
