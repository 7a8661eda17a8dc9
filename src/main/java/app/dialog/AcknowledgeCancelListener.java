/*
 * Holds an AcknowledgeDialog and its callback as the no-action that AcknowledgeDialog.show assigns
 * to FamilyDialog2.noAction.
 */
package app.dialog;

public class AcknowledgeCancelListener implements FamilyDialog2.NoAction {
    public final AcknowledgeDialog.AcknowledgeCallback callback;
    public final AcknowledgeDialog owner;

    public AcknowledgeCancelListener(AcknowledgeDialog owner, AcknowledgeDialog.AcknowledgeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
