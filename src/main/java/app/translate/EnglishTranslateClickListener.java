/*
 * Starts a translation of the typed text on click. With no network it tells the user and schedules
 * a settings prompt instead. Online, the input has its whitespace removed and is stored in the
 * activity's resultText. EnglishTranslateTask then runs on a new thread and reads that field.
 */
package app.translate;

import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

import java.util.Timer;

public class EnglishTranslateClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    public EnglishTranslateClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Offline path: shows a toast, then runs WifiSettingsTimerTask after 2000 ms on the
        // activity's Timer, made once and cancelled when the activity is destroyed.
        if (!activity.isNetworkAvailable(activity.getApplicationContext())){
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            if (activity.timer == null) activity.timer = new Timer();
            activity.timer.schedule(activity.new WifiSettingsTimerTask(), 2000);
        }else {
            EnglishSearchActivity.removeWhitespace(EnglishSearchActivity.getInputEditText(activity).getText().toString());
            // resultText must be set before the thread starts, because EnglishTranslateTask reads
            // it from the activity rather than taking it as an argument.
            activity.resultText = EnglishSearchActivity.removeWhitespace(EnglishSearchActivity.getInputEditText(activity).getText().toString());
            // The network call runs off the main thread, and its result comes back through the
            // activity's translate handler.
            new Thread(new EnglishTranslateTask(this)).start();
            try {
                Thread.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
