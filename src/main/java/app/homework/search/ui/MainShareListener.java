/*
 * Starts ShareActivity from Main when clicked, provided Main's ad cooldown is exactly 0 or exactly
 * 60.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.util.ShareActivity;

public class MainShareListener implements View.OnClickListener {
    public final Main mainActivity;

    public MainShareListener(Main main) {
        mainActivity = main;
    }

    @Override
    public void onClick(View v) {
        final Intent shareIntent;
        // The two branches are identical in effect; a cooldown such as 10 matches neither, so the
        // tap is silently ignored.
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
