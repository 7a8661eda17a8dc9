/*
 * Applies the reward after the UseNowDialog's positive choice. It hides ShareActivity's button,
 * shows its done view and stores 200 under "successed_text20" with apply(). Then it calls
 * loadRewardVideo and finishes the activity. onNegative does nothing.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.util.ShareActivity;

public class UseNowSuccessCallback implements UseNowDialog.UseNowCallback {
    public final RewardClickListener owner;

    public UseNowSuccessCallback(RewardClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        ShareActivity.getButtonView(this.owner.activity).setImageResource(R.drawable.get1);
        ShareActivity.getButtonView(this.owner.activity).setVisibility(View.GONE);
        ShareActivity.getButtonDoneView(this.owner.activity).setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = ShareActivity.getSuccessedPrefs(this.owner.activity).edit();
        editor.putInt("successed_text20", 200);
        editor.apply();
        ShareActivity.loadRewardVideo(this.owner.activity);
        this.owner.activity.finish();
    }

    @Override
    public void onNegative() {
    }
}
