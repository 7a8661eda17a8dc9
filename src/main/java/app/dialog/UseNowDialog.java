/*
 * Each show() builds a new FamilyDialog5 with the given message and content, a fixed yes label and
 * an empty no label. It attaches listener objects carrying the callback and shows the dialog.
 * getDialog returns the most recent dialog.
 */
package app.dialog;

import android.content.Context;

public class UseNowDialog {
    public FamilyDialog5 dialog;

    public interface UseNowCallback {
        void onNegative();

        void onPositive();
    }

    public void show(Context context, String content, String contentText, UseNowCallback callback) {
        this.dialog = new FamilyDialog5(context);
        this.dialog.messageText = content;
        this.dialog.contentText = contentText;
        this.dialog.yesText = "立即使用";
        this.dialog.yesAction = new UseNowOkListener(this, callback);
        this.dialog.noText = "";
        this.dialog.noAction = new UseNowCancelListener(this, callback);
        this.dialog.show();
    }

    public static FamilyDialog5 getDialog(UseNowDialog useNowDialog) {
        return useNowDialog.dialog;
    }
}
