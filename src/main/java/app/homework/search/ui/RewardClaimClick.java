/*
 * Lets the user claim the reward once at least one praise or one share has been counted. With both
 * counts below 1, a toast asks the user to finish the task first. Otherwise a dialog opens, and
 * its confirm button runs RewardUnlockCallback.
 */
package app.homework.search.ui;

import android.view.View;
import android.widget.Toast;

import app.dialog.UseNowDialog;
import com.talvalia.myhomeworksearch.ShareSuccessedActivity;

public class RewardClaimClick implements View.OnClickListener {
    public final ShareSuccessedActivity activity;

    public RewardClaimClick(ShareSuccessedActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        if (ShareSuccessedActivity.getPraiseCount(activity) < 1 && ShareSuccessedActivity.getShareCount(activity) < 1) {
            Toast.makeText(activity, "请先完成任务后再来领取", Toast.LENGTH_SHORT).show();
        } else {
            UseNowDialog dialog = new UseNowDialog();
            dialog.show(activity, "恭喜完成任务：", "成功解锁高级版所有功能！！", new RewardUnlockCallback(this));
        }
    }
}
