// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): its licence always refuses.
package app.ocr.sdk.api;

import android.content.Context;

import app.ocr.sdk.ErrorCallback;
import app.ocr.sdk.api.model.RecognizeParams;
import app.ocr.sdk.exception.OcrException;

/**
 * The licence is never accepted, so no token is ever had and every recognition is refused with
 * NO_TOKEN. Callbacks are called at once, on the caller's thread.
 */
public class OcrClient {
    public static final int LICENCE_REFUSED = 110;
    public static final int NO_TOKEN = 111;

    private static OcrClient instance;

    public static synchronized OcrClient getInstance(Context context) {
        if (instance == null) {
            instance = new OcrClient();
        }
        return instance;
    }

    public void initLicence(ErrorCallback callback) {
        callback.onError(new OcrException(LICENCE_REFUSED, "licence refused: this build has no OCR licence"));
    }

    public void recognize(RecognizeParams params, ErrorCallback callback) {
        callback.onError(new OcrException(NO_TOKEN, "no access token: recognition refused"));
    }
}
