/*
 * Runs when the LoadingDialog is cancelled by back or by an outside touch, not by dismiss(). It
 * then sends a broadcast with a fixed cancel action through the dialog's context.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;

public class CancelBroadcastListener implements DialogInterface.OnCancelListener {
    public final LoadingDialog loading;

    public CancelBroadcastListener(LoadingDialog loading) {
        this.loading = loading;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intent cancelIntent = new Intent("com.oden.ACTION_DIALOG_CANCEL");
        this.loading.context.sendBroadcast(cancelIntent);
    }
}
