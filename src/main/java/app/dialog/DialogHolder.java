/*
 * Holds a FamilyDialog6 with a static getter; the callback interface declares no methods.
 */
package app.dialog;

public class DialogHolder {
    public FamilyDialog6 dialog;

    public static FamilyDialog6 getDialog(DialogHolder dialogHolder) {
        return dialogHolder.dialog;
    }

    public interface DialogHolderCallback {
    }
}
