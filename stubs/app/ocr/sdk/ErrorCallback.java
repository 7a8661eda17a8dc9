// Stand-in for the Baidu OCR SDK (a sign-in service that can't be had here): the result listener.
package app.ocr.sdk;

import app.ocr.sdk.exception.OcrException;

public interface ErrorCallback {
    void onResult(Object result);

    void onError(OcrException e);
}
