package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebviewActivity;

/**
 * Finishes WebviewActivity on click. Nothing else happens here.
 */
public class WebviewCloseListener implements View.OnClickListener {
    public final WebviewActivity webviewActivity;

    public WebviewCloseListener(WebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public void onClick(View view) {
        webviewActivity.finish();
    }
}
