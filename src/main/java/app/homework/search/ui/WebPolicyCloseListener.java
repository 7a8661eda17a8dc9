/*
 * Ends the WebPolicyActivity given at construction by calling finish on each click of the bound
 * view.
 */
package app.homework.search.ui;

import android.view.View;

import com.talvalia.myhomeworksearch.WebPolicyActivity;

public class WebPolicyCloseListener implements View.OnClickListener {
    public final WebPolicyActivity webPolicyActivity;

    public WebPolicyCloseListener(WebPolicyActivity webPolicyActivity) {
        this.webPolicyActivity = webPolicyActivity;
    }

    @Override
    public void onClick(View view) {
        webPolicyActivity.finish();
    }
}
