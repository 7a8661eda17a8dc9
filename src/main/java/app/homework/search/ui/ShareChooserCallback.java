/*
 * Choice-dialog callback that, on confirm, reads the ad cooldown from the owner's Main activity
 * and starts ShareActivity when the value is exactly 0 or 60; cancelling does nothing.
 */
package app.homework.search.ui;

import android.content.Intent;

import app.dialog.ChoiceDialog;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.util.ShareActivity;

/** 免费解锁任务对话框的回调：确认后进入分享页 */
public class ShareChooserCallback implements ChoiceDialog.ChoiceCallback {

    public final MainDialogHolder dialogOwner;

    public ShareChooserCallback(MainDialogHolder dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onPositive() {
        // Example: a cooldown of 30 matches neither branch, so confirming starts nothing.
        if (Main.getAdCooldown(dialogOwner.owner.main) == 0) {
            dialogOwner.owner.main.startActivity(new Intent(dialogOwner.owner.main, ShareActivity.class));
        } else if (Main.getAdCooldown(dialogOwner.owner.main) == 60) {
            dialogOwner.owner.main.startActivity(new Intent(dialogOwner.owner.main, ShareActivity.class));
        }
    }

    @Override
    public void onNegative() {
        // 无操作
    }
}
