package app.lib.ui.translate;

import translate.ui.DetectResponseLogger;
import translate.ui.TranslatePresenterImpl;

/**
 * A TranslateRequest whose lang is only the target code, so the service detects the source.
 */
public class DetectRequest extends TranslateRequest {
    public DetectRequest(TranslatePresenterImpl presenter, int method, String url, DetectSuccessListener listener,
                         DetectResponseLogger errorListener, String text, String toCode) {
        super(presenter, method, url, listener, errorListener, text, toCode);
    }
}
