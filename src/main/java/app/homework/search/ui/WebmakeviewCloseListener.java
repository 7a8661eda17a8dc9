/*
 * Calls finish on the WebmakeviewActivity given at construction each time the bound view is
 * clicked.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebmakeviewActivity;

public class WebmakeviewCloseListener implements View.OnClickListener {
    public final WebmakeviewActivity webmakeviewActivity;

    public WebmakeviewCloseListener(WebmakeviewActivity webmakeviewActivity) {
        this.webmakeviewActivity = webmakeviewActivity;
    }

    @Override
    public void onClick(View view) {
        webmakeviewActivity.finish();
    }
}
