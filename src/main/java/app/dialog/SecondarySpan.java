package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that forwards a tap to onSecondaryLinkClick. With a null callback the tap does nothing.
 */
public class SecondarySpan extends ClickableSpan {
    public final PolicyDialog.PolicyCallback listener;

    public SecondarySpan(PolicyDialog dialog, PolicyDialog.PolicyCallback listener) {
        this.listener = listener;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        PolicyDialog.PolicyCallback policyCallback = this.listener;
        if (policyCallback != null) {
            policyCallback.onSecondaryLinkClick();
        }
    }
}
