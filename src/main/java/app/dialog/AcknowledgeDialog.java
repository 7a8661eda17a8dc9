/*
 * Each show() builds a new FamilyDialog2 with the given message and content, a fixed yes label and
 * an empty no label. It attaches listener objects carrying the callback and shows the dialog. The
 * field is replaced on every call, so getDialog returns the most recent dialog.
 */
package app.dialog;

import android.content.Context;

public class AcknowledgeDialog {
    public FamilyDialog2 dialog;

    public interface AcknowledgeCallback {
        void onNegative();

        void onPositive();
    }

    public void show(Context context, String content, String contentText, AcknowledgeCallback callback) {
        this.dialog = new FamilyDialog2(context);
        this.dialog.messageText = content;
        this.dialog.contentText = contentText;
        this.dialog.yesText = "知道了";
        this.dialog.yesAction = new AcknowledgeOkListener(this, callback);
        this.dialog.noText = "";
        this.dialog.noAction = new AcknowledgeCancelListener(this, callback);
        this.dialog.show();
    }

    public static FamilyDialog2 getDialog(AcknowledgeDialog acknowledgeDialog) {
        return acknowledgeDialog.dialog;
    }
}
