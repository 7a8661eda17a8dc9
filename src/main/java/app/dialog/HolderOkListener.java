/*
 * Holds a DialogHolder and its callback as a FamilyDialog6 yes-action.
 */
package app.dialog;

public class HolderOkListener implements FamilyDialog6.YesAction {
    public final DialogHolder.DialogHolderCallback callback;
    public final DialogHolder owner;

    public HolderOkListener(DialogHolder owner, DialogHolder.DialogHolderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
