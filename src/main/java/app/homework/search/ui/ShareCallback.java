/*
 * Answers the share choice dialog. The negative button does nothing, and the positive one opens
 * ShareActivity from the main activity reached through the host listener.
 */
package app.homework.search.ui;

import android.content.Intent;

import app.dialog.ChoiceDialog.ChoiceCallback;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.util.ShareActivity;

/**
 * Callback that handles the share dialog response (positive opens ShareActivity).
 */
public class ShareCallback implements ChoiceCallback {

    private final MainPrimaryClickListener host;

    public ShareCallback(MainPrimaryClickListener host) {
        this.host = host;
    }

    @Override
    public void onNegative() {
        // No operation
    }

    @Override
    public void onPositive() {
        Intent shareIntent;
        // Only cooldown values 0 and 60 launch the screen. Any other value, say 15, returns early
        // without starting anything.
        if (Main.getAdCooldown(host.main) == 0) {
            shareIntent = new Intent(host.main, ShareActivity.class);
        } else if (Main.getAdCooldown(host.main) == 60) {
            shareIntent = new Intent(host.main, ShareActivity.class);
        } else {
            return;
        }
        host.main.startActivity(shareIntent);
    }
}
