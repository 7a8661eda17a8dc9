package app.dialog;

import android.content.Context;

public class DeleteDialog {
    public FamilyDialog8 dialog;

    public interface DeleteCallback {
        void onNegative();

        void onPositive();
    }

    /**
     * Every field is set before show(). Each call builds a new dialog with the "去允许" and "取消"
     * labels.
     */
    public void show(Context context, String str, String bottomHint, DeleteCallback callback) {
        this.dialog = new FamilyDialog8(context);
        this.dialog.messageText = str;
        this.dialog.contentText = bottomHint;
        this.dialog.yesText = "去允许";
        this.dialog.yesAction = new DeleteOkListener(this, callback);
        this.dialog.noText = "取消";
        this.dialog.noAction = new DeleteCancelListener(this, callback);
        this.dialog.show();
    }

    /**
     * Returns the field as is: null before the first show().
     */
    public static FamilyDialog8 getDialog(DeleteDialog deleteDialog) {
        return deleteDialog.dialog;
    }
}
