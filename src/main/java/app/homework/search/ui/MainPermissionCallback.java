/*
 * Permission-dialog callback that, on confirm, goes from the holder to its owner's Main activity
 * and calls openPermissionManager there; cancelling does nothing.
 */
package app.homework.search.ui;

import app.dialog.PermissionDialog;

import com.talvalia.myhomeworksearch.Main;

/**
 * 对话框确认后打开权限设置
 */
public class MainPermissionCallback implements PermissionDialog.PermissionCallback {

    public final MainDialogHolder dialogOwner;

    public MainPermissionCallback(MainDialogHolder dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onPositive() {
        // Both dialogOwner.owner and owner.main are dereferenced here, so neither link may be null
        // when the dialog is confirmed.
        final Main main = dialogOwner.owner.main;
        main.openPermissionManager(main);
    }

    @Override
    public void onNegative() {
        // 无操作
    }
}
