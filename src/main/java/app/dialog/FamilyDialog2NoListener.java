/*
 * Handles the no button of FamilyDialog2. A set noAction must be an AcknowledgeCancelListener. Its
 * callback's onNegative runs if present, and then the owner's AcknowledgeDialog is dismissed. With
 * no action the click does nothing.
 */
package app.dialog;

import android.view.View;

public class FamilyDialog2NoListener implements View.OnClickListener{

	public final FamilyDialog2 dialog ;

	public FamilyDialog2NoListener(FamilyDialog2 dialog){
        this.dialog = dialog;
    }
	@Override
	public void onClick(View v) {
		if (FamilyDialog2.getNoAction(dialog) != null){
            AcknowledgeCancelListener action = (AcknowledgeCancelListener) FamilyDialog2.getNoAction(dialog);
            AcknowledgeDialog.AcknowledgeCallback callback = action.callback;
            if (callback != null){
                callback.onNegative();
            }
            // The dismiss runs whether or not a callback was set.
            AcknowledgeDialog.getDialog(action.owner).dismiss();
        }
	}
}
