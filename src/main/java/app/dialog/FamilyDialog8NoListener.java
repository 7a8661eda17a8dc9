package app.dialog;

import android.view.View;

public class FamilyDialog8NoListener implements View.OnClickListener{

	public final FamilyDialog8 dialog ;

	public FamilyDialog8NoListener(FamilyDialog8 dialog){
        this.dialog = dialog;
    }
	@Override
	public void onClick(View view) {
		// The cast below assumes noAction is a DeleteCancelListener; with no action the click does
		// nothing and the dialog stays open.
		if (FamilyDialog8.getNoAction(dialog) != null){
            DeleteCancelListener action = (DeleteCancelListener) FamilyDialog8.getNoAction(dialog);
            DeleteDialog.DeleteCallback callback = action.callback;
            if (callback != null){
                callback.onNegative();
            }
            DeleteDialog.getDialog(action.owner).dismiss();
        }
	}

}
