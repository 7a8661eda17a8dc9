/*
 * Receives OCR outcomes for SearchZuoWenActivity. On success it joins the text of all recognized
 * words in order, clicks the activity's load view and installs a ResultMessageHandler holding that
 * text, which later fills the result view when its message arrives. On failure it switches between
 * the no-result and general layouts according to the error code.
 */
package app.homework.search.ui;

import android.util.Log;
import android.widget.FrameLayout;

import app.dialog.AcknowledgeDialog;
import app.ocr.sdk.ErrorCallback;
import app.ocr.sdk.exception.OcrException;
import app.ocr.sdk.model.OcrResult;
import app.ocr.sdk.model.OcrWord;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/**
 * 核心逻辑需要访问 SearchZuoWenActivity 的成员，这里通过构造函数传入 Activity。
 */
public class OcrResultCallback implements ErrorCallback {
    public final SearchZuoWenActivity activity;

    public OcrResultCallback(SearchZuoWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The cast expects the SDK to pass an OcrResult; any other type throws ClassCastException.
        OcrResult ocrResult = (OcrResult) result;
        StringBuilder sb = new StringBuilder();
        // Words are appended with no separator, so words "ab" and "cd" give "abcd"; a result with
        // no words leaves the builder empty.
        for (OcrWord word : ocrResult.words) {
            sb.append(word.text);
        }
        // The load view's click handlers run before the new handler is set on the activity.
        SearchZuoWenActivity.getLoadSpot(activity).performClick();
        // The StringBuilder itself is handed over, not a String, so the handler reads whatever the
        // builder holds when its message is handled.
        ResultMessageHandler handler = new ResultMessageHandler(
                this,
                sb
        );
        SearchZuoWenActivity.setHandler(activity, handler);
    }

    @Override
    public void onError(OcrException e) {

        // The empty-string prefix turns a null message into the text "null" instead of passing
        // null to the logger.
        Log.i("Tag=", "" + e.getMessage());
        // Error code 17 shows the general layout and a dialog that closes the activity on confirm.
        // Any other error shows its message in the no-result layout.
        if (e.code == 17) {
            SearchZuoWenActivity.getNoResultLayout(activity).setVisibility(FrameLayout.GONE);
            SearchZuoWenActivity.getGeneralLayout(activity).setVisibility(FrameLayout.VISIBLE);
            AcknowledgeDialog dialog = new AcknowledgeDialog();
            dialog.show(
                    activity,
                    "温馨提示：",
                    "很可惜，今天的免费识别次数已经被抢光了，明天再来试试吧！",
                    new SearchZuoWenFinishCallback(
                            this
                    )
            );
        } else {
            SearchZuoWenActivity.getNoResultLayout(activity).setVisibility(FrameLayout.VISIBLE);
            SearchZuoWenActivity.getGeneralLayout(activity).setVisibility(FrameLayout.GONE);
            // Unlike code 17, this path shows no dialog and leaves the activity open with the
            // error text in the info view.
            SearchZuoWenActivity.getInfoTextView(activity).setText(e.getMessage());
        }
    }
}
