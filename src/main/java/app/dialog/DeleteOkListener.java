package app.dialog;

/**
 * Only keeps the owner and callback it was built with.
 */
public class DeleteOkListener implements FamilyDialog8.YesAction {
    public final DeleteDialog.DeleteCallback callback;
    public final DeleteDialog owner;

    public DeleteOkListener(DeleteDialog owner, DeleteDialog.DeleteCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
