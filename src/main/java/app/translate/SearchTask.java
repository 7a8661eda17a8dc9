package app.translate;

import android.os.Message;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

/**
 * Runs on a worker thread. It waits while the recognition callback installs the screen's handler,
 * then dismisses the loading dialog and sends what 10 to that handler.
 */
public class SearchTask implements Runnable {

    public final SearchClickListener owner;

    public SearchTask(SearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        EnglishSearchActivity.getHelper(owner.activity).dismiss();
        Message message = new Message();
        message.what = 10;
        EnglishSearchActivity.getHandler(owner.activity).sendMessage(message);
    }
}
