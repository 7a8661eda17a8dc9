package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.OpinionActivity;
import com.talvalia.myhomeworksearch.WebmakeviewActivity;

/**
 * Listener that opens the ICP link in a WebView.
 */
public class IcpLinkClickListener implements View.OnClickListener {

    private final OpinionActivity opinionActivity;

    public IcpLinkClickListener(OpinionActivity activity) {
        this.opinionActivity = activity;
    }

    /**
     * Opens the fixed ICP record site in WebmakeviewActivity.
     */
    @Override
    public void onClick(View v) {
        Intent webIntent = new Intent(opinionActivity, WebmakeviewActivity.class);
        // The "makeview" flag is always false for this link.
        webIntent.putExtra("makeview", false);
        webIntent.putExtra("makeurl", "https://beian.miit.gov.cn/");
        opinionActivity.startActivity(webIntent);
    }
}
