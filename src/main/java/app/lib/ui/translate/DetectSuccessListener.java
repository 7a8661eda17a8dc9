/*
 * Detection responses are handled by TranslateSuccessListener's parsing, unchanged.
 */
package app.lib.ui.translate;

import translate.ui.TranslatePresenterImpl;

public class DetectSuccessListener extends TranslateSuccessListener {
    public DetectSuccessListener(TranslatePresenterImpl presenter) {
        super(presenter);
    }
}
