/*
 * Holds a DialogHolder and its callback as a FamilyDialog6 no-action.
 */
package app.dialog;

public class HolderCancelListener implements FamilyDialog6.NoAction {
    public final DialogHolder.DialogHolderCallback callback;
    public final DialogHolder owner;

    public HolderCancelListener(DialogHolder owner, DialogHolder.DialogHolderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
