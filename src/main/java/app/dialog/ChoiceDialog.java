/*
 * Shows a ConfirmDialog with the given message and content and fixed button labels.
 * TaskConfirmListener and TaskLaterListener pass the callback through, and each one dismisses the
 * dialog after calling it.
 */
package app.dialog;

import android.content.Context;

public class ChoiceDialog {
    public ConfirmDialog dialog;

    public interface ChoiceCallback {
        void onNegative();

        void onPositive();
    }

    public void show(Context context, String content, String contentText, ChoiceCallback callback) {
        this.dialog = new ConfirmDialog(context);
        this.dialog.setMessage(content);
        this.dialog.setContent(contentText);
        this.dialog.setPositiveButton("免费领取", new TaskConfirmListener(this, callback));
        this.dialog.setNegativeButton("稍后再领", new TaskLaterListener(this, callback));
        this.dialog.show();
    }
}
