/*
 * Receives translation text as messages and shows it in the word-translation activity. Only
 * messages whose what is 10 are handled: obj becomes the query text and is shown in the result
 * view, the welcome layout is hidden, and 100 is saved under "intvisite" in the private "visite"
 * preferences.
 */
package app.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;

public class TranslateHandler extends Handler {
    public final WordTranslateActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * handler.
     */
    public TranslateHandler(WordTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // String.valueOf never yields null; a null obj becomes the text "null".
        String s = String.valueOf(msg.obj);
        if (msg.what == 10) {
            WordTranslateActivity.setQueryText(activity, s);
            if (WordTranslateActivity.getQueryText(activity) != null) {
                WordTranslateActivity.getResultTextView(activity).setText(WordTranslateActivity.getQueryText(activity));
                WordTranslateActivity.getWelcomeLayout(activity).setVisibility(View.GONE);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("visite", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // 写入缓存文件
                editor.putInt("intvisite", 100);
                // apply writes asynchronously and reports no failure.
                editor.apply();
            } else {
                WordTranslateActivity.getResultTextView(activity).setText(WordTranslateActivity.getQueryText(activity));
                WordTranslateActivity.getWelcomeLayout(activity).setVisibility(View.VISIBLE);
            }
        }
    }
}
