/*
 * Ends a feedback submission: dismisses the loading dialog, shows a success toast, then closes
 * WebmakeviewActivity1; since it touches views, it must run on the UI thread.
 */
package app.homework.search.ui;

import android.widget.Toast;

import com.talvalia.myhomeworksearch.WebmakeviewActivity1;

public class WebmakeviewSubmitDoneRunnable implements Runnable {
    public final WebmakeviewActivity1 webmakeviewActivity1;

    public WebmakeviewSubmitDoneRunnable(WebmakeviewActivity1 webmakeviewActivity1) {
        this.webmakeviewActivity1 = webmakeviewActivity1;
    }

    @Override
    public void run() {
        WebmakeviewActivity1.getLoadingDialog(webmakeviewActivity1).dismiss();
        Toast.makeText(webmakeviewActivity1, "成功提交", Toast.LENGTH_SHORT).show();
        webmakeviewActivity1.finish();
    }
}
