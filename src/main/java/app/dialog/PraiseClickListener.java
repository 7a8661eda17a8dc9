/*
 * Counts a praise tap, then opens the app market through ShareActivity. The praise count is
 * reloaded from the stored "praise_text", raised by one and saved with apply(), so a stored 0
 * becomes 1. RewardClickListener treats any count of 1 or more as a finished task.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myhomeworksearch.util.ShareActivity;

public class PraiseClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public PraiseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int praiseCount = ShareActivity.getPraiseCount(this.activity);
        if (praiseCount == 0) {
            ShareActivity.incrementPraiseCount(this.activity);
        }
        ShareActivity.setPraiseCount(this.activity, ShareActivity.getPraisePrefs(this.activity).getInt("praise_text", 0));
        ShareActivity.incrementPraiseCount(this.activity);
        SharedPreferences.Editor editor = ShareActivity.getPraisePrefs(this.activity).edit();
        editor.putInt("praise_text", ShareActivity.getPraiseCount(this.activity));
        editor.apply();
        ShareActivity.openAppMarket(this.activity);
    }
}
