package translate.ui;

import a.a.b.r;
import a.a.b.v;

import android.util.Log;

public class TranslateResponseLogger implements r.a_2 {
    public TranslateResponseLogger(TranslatePresenterImpl presenter) {
    }
    /**
     * Logs the whole response's toString at debug level under "trans.response".
     */
    @Override
    public void a(v response) {
        Log.d("trans.response",response.toString());
    }
}
