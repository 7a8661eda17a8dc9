/*
 * Handler set by OcrResultCallback that, on a message whose what is 10, copies the recognized text
 * into the activity's info view and shows either the no-result or the general layout. It shares
 * the StringBuilder with the callback and reaches the activity through callback.activity. Messages
 * with any other what get only the base handling.
 */
package app.homework.search.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.FrameLayout;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

public class ResultMessageHandler extends Handler {
    public final StringBuilder resultText;
    public final OcrResultCallback callback;

    /**
     * The implicit super() call binds this handler to the Looper of the thread that creates it, so
     * that thread must have one or construction throws.
     */
    public ResultMessageHandler(OcrResultCallback callback, StringBuilder resultText) {
        this.callback = callback;
        this.resultText = resultText;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 10) {
            // The view receives the builder's current content; for example, a builder holding
            // "abc" shows abc, while an empty one leads to the no-result branch below.
            SearchZuoWenActivity.getInfoTextView(callback.activity).setText(resultText);
            Log.i("info==", "" + resultText);
            // Emptiness is checked on the TextView after setText. An empty result shows the no-result
            // layout; otherwise the general layout is shown and the input is cleared.
            if (SearchZuoWenActivity.getInfoTextView(callback.activity).getText().toString().isEmpty()) {
                SearchZuoWenActivity.getNoResultLayout(callback.activity).setVisibility(FrameLayout.VISIBLE);
                SearchZuoWenActivity.getGeneralLayout(callback.activity).setVisibility(FrameLayout.GONE);
            } else {
                SearchZuoWenActivity.getNoResultLayout(callback.activity).setVisibility(FrameLayout.GONE);
                SearchZuoWenActivity.getGeneralLayout(callback.activity).setVisibility(FrameLayout.VISIBLE);
                SearchZuoWenActivity.getInputEdit(callback.activity).setText("");
            }
        }
    }
}
