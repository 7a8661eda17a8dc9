/*
 * Starts WebPolicyActivity from the held OpinionActivity on click, passing a boolean flag and an
 * in-app page address as extras.
 */
package app.homework.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.OpinionActivity;
import com.talvalia.myhomeworksearch.WebPolicyActivity;

/**
 * Opens the privacy policy in WebPolicyActivity, as the drawer item "隐私政策" does.
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final OpinionActivity opinionActivity;

    public PrivacyClickListener(OpinionActivity opinionActivity) {
        this.opinionActivity = opinionActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(opinionActivity, WebPolicyActivity.class);
        // The keys "privateRule" and "url" must match what WebPolicyActivity reads;
        // ServiceClickListener sends the same keys with false.
        intent.putExtra("privateRule", true);
        intent.putExtra("url", "file:////android_asset/privateRule.html");
        opinionActivity.startActivity(intent);
    }
}
