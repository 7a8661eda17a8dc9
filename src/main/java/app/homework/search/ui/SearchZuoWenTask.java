package app.homework.search.ui;

import android.os.Message;

import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/**
 * Runs on a worker thread. It waits while the recognition callback installs the screen's handler,
 * then dismisses the loading dialog and sends what 10 to that handler.
 */
public class SearchZuoWenTask implements Runnable {

    public final SearchZuoWenStartClick owner;

    public SearchZuoWenTask(SearchZuoWenStartClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SearchZuoWenActivity.getDialogHelper(owner.activity).dismiss();
        Message message = new Message();
        message.what = 10;
        SearchZuoWenActivity.getHandler(owner.activity).sendMessage(message);
    }
}
