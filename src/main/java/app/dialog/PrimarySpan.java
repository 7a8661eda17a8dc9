package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that forwards a tap to onPrimaryLinkClick. With a null callback the tap does nothing.
 */
public class PrimarySpan extends ClickableSpan {
    public final PolicyDialog.PolicyCallback listener;

    public PrimarySpan(PolicyDialog dialog, PolicyDialog.PolicyCallback listener) {
        this.listener = listener;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        PolicyDialog.PolicyCallback policyCallback = this.listener;
        if (policyCallback != null) {
            policyCallback.onPrimaryLinkClick();
        }
    }
}
