/*
 * Acknowledge-dialog callback whose positive and negative handlers both return without doing
 * anything.
 */
package app.homework.search.ui;

import app.dialog.AcknowledgeDialog;

/** 无操作的对话框回调 */
public class EmptyDialogCallback implements AcknowledgeDialog.AcknowledgeCallback {
    public EmptyDialogCallback(MainDialogHolder mainDialogHolder) {
    }

    @Override
    public void onPositive() {}

    @Override
    public void onNegative() {}
}
