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
 * Opens the user agreement in WebPolicyActivity, as the drawer item "用户协议" does.
 */
public class ServiceClickListener implements View.OnClickListener {
    public final OpinionActivity opinionActivity;

    public ServiceClickListener(OpinionActivity opinionActivity) {
        this.opinionActivity = opinionActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(opinionActivity, WebPolicyActivity.class);
        // The keys "privateRule" and "url" must match what WebPolicyActivity reads;
        // PrivacyClickListener sends the same keys with true.
        intent.putExtra("privateRule", false);
        intent.putExtra("url", "file:////android_asset/userRule.html");
        opinionActivity.startActivity(intent);
    }
}
