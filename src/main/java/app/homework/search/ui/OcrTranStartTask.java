package app.homework.search.ui;

import android.os.Message;

import com.talvalia.myhomeworksearch.OcrTranACtivity;

/**
 * Runs on a worker thread. It waits while the recognition callback installs the screen's handler,
 * then dismisses the loading dialog and sends what 10 to that handler.
 */
public class OcrTranStartTask implements Runnable {

    public final OcrTranStartListener owner;

    public OcrTranStartTask(OcrTranStartListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        OcrTranACtivity.getHelper(owner.ocrActivity).dismiss();
        Message message = new Message();
        message.what = 10;
        OcrTranACtivity.getHandler(owner.ocrActivity).sendMessage(message);
    }
}
