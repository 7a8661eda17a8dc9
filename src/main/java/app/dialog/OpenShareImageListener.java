/*
 * Counts a share tap and opens ShareImageActivity. The count on ShareActivity is reloaded from the
 * stored "new_count", raised by one and written back with apply(). Each click therefore adds one
 * to the stored value: a stored 2 becomes 3.
 */
package app.dialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.talvalia.myhomeworksearch.util.ShareActivity;
import com.talvalia.myhomeworksearch.util.ShareImageActivity;

public class OpenShareImageListener implements View.OnClickListener {
    public final ShareActivity activity;

    public OpenShareImageListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int shareCount = ShareActivity.getShareCount(this.activity);
        if (shareCount == 0) {
            ShareActivity.incrementShareCount(this.activity);
        }
        ShareActivity.setShareCount(this.activity, ShareActivity.getCountPrefs(this.activity).getInt("new_count", 0));
        ShareActivity.incrementShareCount(this.activity);
        SharedPreferences.Editor editor = ShareActivity.getCountPrefs(this.activity).edit();
        editor.putInt("new_count", ShareActivity.getShareCount(this.activity));
        editor.apply();
        Log.i("success==", ShareActivity.getShareCount(this.activity) + "");
        // Once this count is 1 or more, RewardClickListener accepts the task as done.
        Intent intent = new Intent(this.activity, ShareImageActivity.class);
        this.activity.startActivity(intent);
    }
}
