/*
 * Handles the policy dialog's refuse button. It dismisses that dialog and shows a ConfirmDialog
 * prompt whose two buttons go to PolicyReconsiderListener and PolicyExitListener. Both carry a
 * ChoiceDialogCallback that can show the policy dialog again or report refusal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class PolicyRefuseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;
    public final PolicyDialog.PolicyCallback callback;

    public PolicyRefuseListener(PolicyDialog policy, Dialog dialog, Context context, PolicyDialog.PolicyCallback callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        final ChoiceDialog choiceDialog = new ChoiceDialog();
        Context context = this.context;
        ChoiceDialogCallback choiceCallback = new ChoiceDialogCallback(this);
        choiceDialog.dialog = new ConfirmDialog(context);
        choiceDialog.dialog.setMessage("十分抱歉：");
        choiceDialog.dialog.setContent("若您不同意《隐私政策》相关\n内容，我们将无法为您提供服务！！");
        choiceDialog.dialog.setPositiveButton("我再想想", new PolicyReconsiderListener(choiceDialog, choiceCallback));
        choiceDialog.dialog.setNegativeButton("关闭应用", new PolicyExitListener(choiceDialog, choiceCallback));
        choiceDialog.dialog.show();
        // Called after show() because ConfirmDialog.onCreate, run by that first show(), turns
        // cancel-on-touch-outside on. These calls leave the buttons as the only way to close the
        // prompt.
        choiceDialog.dialog.setCanceledOnTouchOutside(false);
        choiceDialog.dialog.setCancelable(false);
    }
}
