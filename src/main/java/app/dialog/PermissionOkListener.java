/*
 * Pairs a PermissionDialog with its PermissionCallback as a FamilyDialog8.YesAction; the
 * constructor only stores both in final fields.
 */
package app.dialog;

public class PermissionOkListener implements FamilyDialog8.YesAction {
    public final PermissionDialog.PermissionCallback callback;
    public final PermissionDialog owner;

    public PermissionOkListener(PermissionDialog owner, PermissionDialog.PermissionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
