package app.dialog;

/**
 * Only keeps the owner and callback it was built with.
 */
public class DeleteCancelListener implements FamilyDialog8.NoAction {
    public final DeleteDialog.DeleteCallback callback;
    public final DeleteDialog owner;

    public DeleteCancelListener(DeleteDialog owner, DeleteDialog.DeleteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
