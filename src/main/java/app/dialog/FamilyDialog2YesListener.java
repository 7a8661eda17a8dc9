/*
 * Handles the yes button of FamilyDialog2. A set yesAction must be an AcknowledgeOkListener. Its
 * callback's onPositive runs if present, and then the owner's AcknowledgeDialog is dismissed. With
 * no action the click does nothing.
 */
package app.dialog;

import android.view.View;

public class FamilyDialog2YesListener  implements View.OnClickListener{
	public final FamilyDialog2 dialog;

	public FamilyDialog2YesListener(FamilyDialog2 dialog){
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view) {
		if(FamilyDialog2.getYesAction(dialog) != null){
            AcknowledgeOkListener action = (AcknowledgeOkListener) FamilyDialog2.getYesAction(dialog);
            AcknowledgeDialog.AcknowledgeCallback callback = action.callback;
            if (callback != null){
                callback.onPositive();
            }
            // The dismiss runs whether or not a callback was set.
            AcknowledgeDialog.getDialog(action.owner).dismiss();
        }
	}
}
