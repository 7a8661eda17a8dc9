package translate.ui;

import a.a.b.r;
import a.a.b.v;

import android.util.Log;

public class DetectResponseLogger implements r.a_2 {
    public DetectResponseLogger(TranslatePresenterImpl presenter) {
    }
    /**
     * Logs the whole response's toString at debug level under "det.response".
     */
    @Override
    public void a(v response) {
        Log.d("det.response",response.toString());
    }
}
