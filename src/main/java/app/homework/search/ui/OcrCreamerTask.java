package app.homework.search.ui;

import android.os.Message;

import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

/**
 * Runs on a worker thread. It waits while the recognition callback installs the screen's handler,
 * then dismisses the loading dialog and sends what 10 to that handler.
 */
public class OcrCreamerTask implements Runnable {

    public final OcrStartClick owner;

    public OcrCreamerTask(OcrStartClick owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        OcrCreamerACtivity.getHelper(owner.activity).dismiss();
        Message message = new Message();
        message.what = 10;
        OcrCreamerACtivity.getHandler(owner.activity).sendMessage(message);
    }
}
