/*
 * Holds an AcknowledgeDialog and its callback as the yes-action that AcknowledgeDialog.show
 * assigns to FamilyDialog2.yesAction.
 */
package app.dialog;

public class AcknowledgeOkListener implements FamilyDialog2.YesAction {
    public final AcknowledgeDialog.AcknowledgeCallback callback;
    public final AcknowledgeDialog owner;

    public AcknowledgeOkListener(AcknowledgeDialog owner, AcknowledgeDialog.AcknowledgeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
