/*
 * Pairs a PermissionDialog with its PermissionCallback as a FamilyDialog8.NoAction; the
 * constructor only stores both in final fields.
 */
package app.dialog;

public class PermissionCancelListener implements FamilyDialog8.NoAction {
    public final PermissionDialog.PermissionCallback callback;
    public final PermissionDialog owner;

    public PermissionCancelListener(PermissionDialog owner, PermissionDialog.PermissionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
