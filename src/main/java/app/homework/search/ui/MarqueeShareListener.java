/*
 * Opens ShareActivity when the first or second marquee item is tapped, but only while the main
 * activity's ad cooldown reads exactly 0 or 60. Other positions and other cooldown values do
 * nothing.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.util.ShareActivity;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Listener for MarqueeView item click to handle share actions.
 */
public class MarqueeShareListener implements MarqueeView.OnItemClickListener {

    private final Main mainActivity;

    public MarqueeShareListener(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        Intent shareIntent;
        if (position == 0) {
            // A cooldown of 30, for example, matches neither branch and returns before
            // startActivity, so no screen opens.
            if (Main.getAdCooldown(mainActivity) == 0) {
                shareIntent = new Intent(mainActivity, ShareActivity.class);
            } else if (Main.getAdCooldown(mainActivity) == 60) {
                shareIntent = new Intent(mainActivity, ShareActivity.class);
            } else {
                return;
            }
            mainActivity.startActivity(shareIntent);
        } else if (position == 1) {
            // Position 1 applies the same cooldown test and the same target screen as position 0.
            if (Main.getAdCooldown(mainActivity) == 0) {
                shareIntent = new Intent(mainActivity, ShareActivity.class);
            } else if (Main.getAdCooldown(mainActivity) == 60) {
                shareIntent = new Intent(mainActivity, ShareActivity.class);
            } else {
                return;
            }
            mainActivity.startActivity(shareIntent);
        }
    }
}
