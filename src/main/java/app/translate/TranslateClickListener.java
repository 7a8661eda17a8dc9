package app.translate;

import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;

import java.util.Timer;

public class TranslateClickListener implements View.OnClickListener {

    public final WordTranslateActivity activity;

    public TranslateClickListener(WordTranslateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // With no network, shows a toast and schedules WifiSettingsTimerTask after 2000 ms (2 s) on
        // the activity's Timer thread, made once and cancelled when the activity is destroyed.
        if (!activity.isNetworkAvailable(activity.getApplicationContext())){
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            if (activity.timer == null) activity.timer = new Timer();
            activity.timer.schedule(activity.new WifiSettingsTimerTask(), 2000);
        }else {
            // pendingText must be set before the thread starts, because TranslateTask reads it
            // from the activity.
            activity.pendingText = WordTranslateActivity.getInputEditText(activity).getText().toString();
            new Thread(new TranslateTask(this)).start();
            try {
                Thread.sleep(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
