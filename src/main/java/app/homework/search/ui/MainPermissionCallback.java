package app.homework.search.ui;

import app.dialog.DeleteDialog;

import com.talvalia.myhomeworksearch.Main;

/**
 * 对话框确认后打开权限设置
 */
public class MainPermissionCallback implements DeleteDialog.DeleteCallback {

    public final MainDialogHolder dialogOwner;

    public MainPermissionCallback(MainDialogHolder dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onPositive() {
        // The Main instance is reached through the holder's owning click listener.
        final Main main = dialogOwner.owner.main;
        main.openPermissionManager(main);
    }

    @Override
    public void onNegative() {
        // 无操作
    }
}
