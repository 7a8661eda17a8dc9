/*
 * Holds a UseNowDialog and its callback as the FamilyDialog5 no-action that UseNowDialog.show
 * assigns.
 */
package app.dialog;

public class UseNowCancelListener implements FamilyDialog5.NoAction {
    public final UseNowDialog.UseNowCallback callback;
    public final UseNowDialog owner;

    public UseNowCancelListener(UseNowDialog owner, UseNowDialog.UseNowCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
