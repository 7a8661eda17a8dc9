/*
 * Holds a UseNowDialog and its callback as the FamilyDialog5 yes-action that show assigns.
 */
package app.dialog;

public class UseNowOkListener implements FamilyDialog5.YesAction {
    public final UseNowDialog.UseNowCallback callback;
    public final UseNowDialog owner;

    public UseNowOkListener(UseNowDialog owner, UseNowDialog.UseNowCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
