/*
 * Finishes the WebActivity it holds when the bound view is clicked.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebActivity;

public class WebCloseListener implements View.OnClickListener {
    public final WebActivity webActivity;

    public WebCloseListener(WebActivity webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onClick(View view) {
        webActivity.finish();
    }
}
