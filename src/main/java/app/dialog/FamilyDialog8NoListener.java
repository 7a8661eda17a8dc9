package app.dialog;

import android.view.View;

public class FamilyDialog8NoListener implements View.OnClickListener{

	public final FamilyDialog8 dialog ;

	public FamilyDialog8NoListener(FamilyDialog8 dialog){
        this.dialog = dialog;
    }
	@Override
	public void onClick(View view) {
		// The cast below assumes noAction is a PermissionCancelListener; with no action the click does
		// nothing and the dialog stays open.
		if (FamilyDialog8.getNoAction(dialog) != null){
            PermissionCancelListener action = (PermissionCancelListener) FamilyDialog8.getNoAction(dialog);
            PermissionDialog.PermissionCallback callback = action.callback;
            if (callback != null){
                callback.onNegative();
            }
            PermissionDialog.getDialog(action.owner).dismiss();
        }
	}

}
