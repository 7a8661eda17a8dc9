/*
 * Handles the policy dialog's agree button: it dismisses the dialog and calls onChoice(true) when
 * a callback is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class PolicyAgreeListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PolicyDialog.PolicyCallback callback;
    public final Context context;
    public final PolicyDialog policy;

    public PolicyAgreeListener(PolicyDialog policy, Dialog dialog, PolicyDialog.PolicyCallback callback, Context context) {
        this.policy = policy;
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.onChoice(true);
        }
        // Recorded after the callback runs; once the flag is stored, showPolicy shows nothing on
        // later calls.
        this.policy.markAccepted(this.context);
    }
}
