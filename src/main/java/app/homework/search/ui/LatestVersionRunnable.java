package app.homework.search.ui;

import app.ocr.util.MiscUtils;

import android.widget.Toast;

import com.talvalia.myhomeworksearch.Main;

/**
 * Runnable that shows a Toast when the app is already the latest version.
 */
public class LatestVersionRunnable implements Runnable {

    private final Main mainActivity;

    public LatestVersionRunnable(Main activity) {
        this.mainActivity = activity;
    }

    /**
     * Must run on the UI thread, since it dismisses a dialog and shows a Toast.
     */
    @Override
    public void run() {
        // The loading dialog is dismissed first, so the Toast is not hidden behind it.
        Main.getLoadingDialog(mainActivity).dismiss();
        Toast.makeText(mainActivity, "已经是最新版本" + MiscUtils.getAppVersionName(mainActivity), Toast.LENGTH_SHORT).show();
    }
}
