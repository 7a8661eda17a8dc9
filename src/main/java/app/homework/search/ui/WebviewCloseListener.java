/*
 * Holds the WebmakeviewActivity given at construction in a final field and calls its finish on
 * each click, returning to the previous screen.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebmakeviewActivity;

/**
 * Finishes WebmakeviewActivity on click. Nothing else happens here.
 */
public class WebviewCloseListener implements View.OnClickListener {
    public final WebmakeviewActivity webviewActivity;

    public WebviewCloseListener(WebmakeviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public void onClick(View view) {
        webviewActivity.finish();
    }
}
