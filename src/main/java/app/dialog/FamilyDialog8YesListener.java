package app.dialog;

import android.view.View;

public class FamilyDialog8YesListener implements View.OnClickListener{

	public final FamilyDialog8 dialog;

	public FamilyDialog8YesListener(FamilyDialog8 dialog){
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view){
        // The cast below assumes yesAction is a PermissionOkListener; with no action the click does
        // nothing and the dialog stays open.
        if(FamilyDialog8.getYesAction(dialog) != null){
            PermissionOkListener action = (PermissionOkListener) FamilyDialog8.getYesAction(dialog);
            PermissionDialog.PermissionCallback callback = action.callback;
            if (callback != null){
                callback.onPositive();
            }
            PermissionDialog.getDialog(action.owner).dismiss();
        }
	}

}
