/*
 * Handles the no button of FamilyDialog5. A set noAction must be a UseNowCancelListener. Its
 * callback's onNegative runs if one exists, and then the owner's UseNowDialog is dismissed. A null
 * action leaves the dialog open.
 */
package app.dialog;

import android.view.View;

public class FamilyDialog5NoListener implements View.OnClickListener{

	public final FamilyDialog5 dialog ;

	public FamilyDialog5NoListener(FamilyDialog5 dialog){
        this.dialog = dialog;
    }
	@Override
	public void onClick(View view) {
		if (FamilyDialog5.getNoAction(dialog) != null){
            UseNowCancelListener action = (UseNowCancelListener) FamilyDialog5.getNoAction(dialog);
            UseNowDialog.UseNowCallback callback = action.callback;
            if (callback != null){
                callback.onNegative();
            }
            // The dismiss also runs when the callback is null.
            UseNowDialog.getDialog(action.owner).dismiss();
        }
	}

}
