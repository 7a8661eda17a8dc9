/*
 * Fills a new FamilyDialog8 with a message, a bottom hint and fixed yes and no labels. It attaches
 * PermissionOkListener and PermissionCancelListener, both carrying the callback, and shows the
 * dialog. getDialog returns the most recent one.
 */
package app.dialog;

import android.content.Context;

public class PermissionDialog {
    public FamilyDialog8 dialog;

    public interface PermissionCallback {
        void onNegative();

        void onPositive();
    }

    public void show(Context context, String str, String bottomHint, PermissionCallback callback) {
        this.dialog = new FamilyDialog8(context);
        this.dialog.messageText = str;
        this.dialog.contentText = bottomHint;
        this.dialog.yesText = "去允许";
        this.dialog.yesAction = new PermissionOkListener(this, callback);
        this.dialog.noText = "取消";
        this.dialog.noAction = new PermissionCancelListener(this, callback);
        this.dialog.show();
    }

    public static FamilyDialog8 getDialog(PermissionDialog permissionDialog) {
        return permissionDialog.dialog;
    }
}
