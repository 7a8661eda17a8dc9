/*
 * Records a praise by raising the stored "praise_text" count by one, then opens the market through
 * the activity.
 */
package app.homework.search.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.talvalia.myhomeworksearch.ShareSuccessedActivity;

public class SharePraiseClick implements View.OnClickListener
{

    public final ShareSuccessedActivity activity;

    public SharePraiseClick(ShareSuccessedActivity ac)
    {
        activity = ac;
    }

    @Override
    public void onClick(View information)
    {
        // As with the share count, the zero-case increment is replaced by the stored value on the
        // next line. A stored 0 or no value yields 1, and a stored 4 yields 5.
        if (ShareSuccessedActivity.getPraiseCount(activity) == 0)
        {
            ShareSuccessedActivity.incrementPraiseCount(activity);
        }
        ShareSuccessedActivity.setPraiseCount(activity, ShareSuccessedActivity.getPraisePrefs(activity).getInt("praise_text", 0));
        ShareSuccessedActivity.incrementPraiseCount(activity);
        SharedPreferences.Editor editor = ShareSuccessedActivity.getPraisePrefs(activity).edit();
        editor.putInt("praise_text", ShareSuccessedActivity.getPraiseCount(activity));
        editor.apply();
        ShareSuccessedActivity.openMarket(activity);
    }
}
