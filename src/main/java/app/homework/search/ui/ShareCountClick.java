/*
 * Counts a share, saves the new total under "new_count", then opens ShareImageActivity.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.talvalia.myhomeworksearch.ShareSuccessedActivity;
import com.talvalia.myhomeworksearch.util.ShareImageActivity;

public class ShareCountClick implements View.OnClickListener {

    public final ShareSuccessedActivity activity;

    public ShareCountClick(ShareSuccessedActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View information) {
        // The in-memory increment for a zero count is overwritten on the next line by the stored
        // value. The result is always the stored count plus one: a stored 2 gives 3, and no stored
        // value gives 1.
        if (ShareSuccessedActivity.getShareCount(activity) == 0) {
            ShareSuccessedActivity.incrementShareCount(activity);
        }
        ShareSuccessedActivity.setShareCount(activity, ShareSuccessedActivity.getCountPrefs(activity).getInt("new_count", 0));
        ShareSuccessedActivity.incrementShareCount(activity);
        SharedPreferences.Editor editor = ShareSuccessedActivity.getCountPrefs(activity).edit();
        // apply returns at once, and later reads of the same preferences already see the new total
        // before it reaches disk.
        editor.putInt("new_count", ShareSuccessedActivity.getShareCount(activity));
        editor.apply();
        Log.i("success==", ShareSuccessedActivity.getShareCount(activity) + "");
        Intent shareIntent = new Intent(activity, ShareImageActivity.class);
        activity.startActivity(shareIntent);
    }
}
