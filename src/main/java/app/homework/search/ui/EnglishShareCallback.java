/*
 * Dialog callback that reads the ad cooldown from the owning listener's Main and, on a confirming
 * choice, starts ShareActivity from that same Main.
 */
package app.homework.search.ui;

import android.content.Intent;

import app.dialog.ChoiceDialog;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.util.ShareActivity;

/**
 * 免费解锁任务对话框的回调：确认后进入分享页
 */
public class EnglishShareCallback implements ChoiceDialog.ChoiceCallback {

    /**
     * Only its main field is used, both as the cooldown source and as the Context for the intent.
     */
    public final MainEnglishListener owner;

    public EnglishShareCallback(MainEnglishListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        // Cooldown values 0 and 60 both open the share page. Any other value does nothing.
        if (Main.getAdCooldown(owner.main) == 0) {
            owner.main.startActivity(new Intent(owner.main, ShareActivity.class));
        } else  if (Main.getAdCooldown(owner.main) == 60) {
            // Reached only after a second getAdCooldown call, because the first read was not 0.
            owner.main.startActivity(new Intent(owner.main, ShareActivity.class));
        }
    }

    @Override
    public void onNegative() {
        // 无操作
    }
}
