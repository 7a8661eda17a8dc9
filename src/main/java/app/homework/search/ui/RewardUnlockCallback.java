/*
 * When the reward dialog is confirmed, swaps the claim button for the received view, stores 100
 * under "successed_text" and closes the share screen.
 */
package app.homework.search.ui;

import android.content.SharedPreferences;

import app.dialog.UseNowDialog;
import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.ShareSuccessedActivity;

public class RewardUnlockCallback implements UseNowDialog.UseNowCallback {
    public final RewardClaimClick owner;

    public RewardUnlockCallback(RewardClaimClick c) {
        this.owner = c;
    }

    @Override
    public void onPositive() {
        ShareSuccessedActivity.getButtonView(owner.activity).setImageResource(R.drawable.get1);
        // The raw values 8 and 0 are View.GONE and View.VISIBLE.
        ShareSuccessedActivity.getButtonView(owner.activity).setVisibility(8);
        ShareSuccessedActivity.getButtonReceivedView(owner.activity).setVisibility(0);
        SharedPreferences.Editor editor = ShareSuccessedActivity.getSuccessedPrefs(owner.activity).edit();

        // apply returns without waiting for the disk write. The refresh below runs before the
        // activity finishes.
        editor.putInt("successed_text", 100);
        editor.apply();
        ShareSuccessedActivity.triggerShareViewsRefresh(owner.activity);
        owner.activity.finish();

    }

    @Override
    public void onNegative() {
    }
}
