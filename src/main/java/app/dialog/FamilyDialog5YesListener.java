/*
 * Handles the yes button of FamilyDialog5. A set yesAction must be a UseNowOkListener. Its
 * callback's onPositive runs if one exists, and then the owner's UseNowDialog is dismissed. A null
 * action leaves the dialog open.
 */
package app.dialog;

import android.view.View;

public class FamilyDialog5YesListener implements View.OnClickListener{

	public final FamilyDialog5 dialog;

	public FamilyDialog5YesListener(FamilyDialog5 dialog){
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view){
        if(FamilyDialog5.getYesAction(dialog) != null){
            UseNowOkListener action = (UseNowOkListener) FamilyDialog5.getYesAction(dialog);
            UseNowDialog.UseNowCallback callback = action.callback;
            if (callback != null){
                callback.onPositive();
            }
            // The dismiss also runs when the callback is null.
            UseNowDialog.getDialog(action.owner).dismiss();
        }
	}

}
