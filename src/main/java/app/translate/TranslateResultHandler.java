/*
 * Main-thread receiver for message 100. It shows the activity's stored query text in the result
 * view and records 100 under intvisite in the visite preferences.
 */
package app.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class TranslateResultHandler extends Handler {

    public final EnglishSearchActivity activity;

    public TranslateResultHandler(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100) {
            // The text comes from the activity's query text, not msg.obj, so senders must store it
            // there before posting.
            EnglishSearchActivity.getResultTextView(activity).setText(EnglishSearchActivity.getQueryText(activity));
            SharedPreferences sharedPreferences = activity.getSharedPreferences("visite", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("intvisite", 100);
            // apply writes to disk asynchronously and does not block the main thread.
            editor.apply();
        }
    }
}
