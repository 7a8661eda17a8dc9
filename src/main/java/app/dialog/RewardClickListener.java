/*
 * Grants the reward once a task is done. If both the praise and share counts are below 1, it only
 * shows a toast. Otherwise it opens a UseNowDialog whose UseNowSuccessCallback applies the unlock.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talvalia.myhomeworksearch.util.ShareActivity;

public class RewardClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public RewardClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Passes when either count is 1 or more.
        if (ShareActivity.getPraiseCount(this.activity) < 1 && ShareActivity.getShareCount(this.activity) < 1) {
            Toast.makeText(this.activity, "请先完成任务后再来领取", Toast.LENGTH_SHORT).show();
            return;
        }
        UseNowDialog useNowDialog = new UseNowDialog();
        Context context = this.activity;
        useNowDialog.show(context, "恭喜完成任务：", "成功解锁高级版所有功能！！", new UseNowSuccessCallback(this));
    }
}
