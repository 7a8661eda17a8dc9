/*
 * Opens ShareActivity from Main on click, but only while Main's ad cooldown equals 0 or 60.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.util.ShareActivity;

public class MainShareAltListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainShareAltListener(Main main) {
        mainActivity = main;
    }

    @Override
    public void onClick(View v) {
        final Intent shareIntent;
        // Both accepted values lead to the same screen; for any other cooldown, for example 45,
        // the click does nothing and gives no feedback.
        if (Main.getAdCooldown(mainActivity) == 0) {
            shareIntent = new Intent(mainActivity, ShareActivity.class);
            // 启动分享活动
            mainActivity.startActivity(shareIntent);
        }else if (Main.getAdCooldown(mainActivity) == 60) {
            shareIntent = new Intent(mainActivity, ShareActivity.class);
            // 启动分享活动
            mainActivity.startActivity(shareIntent);
        }
    }
}
