/*
 * Handles the main action button by branching on the user type and unlock state kept in Main. User
 * type 100 shows a policy notice, type 50 either opens the OCR camera page or offers the free-task
 * dialog, and any other type asks through a FamilyDialog6 whether the user is a parent or a
 * student. On Android M and above the OCR page opens only when every camera permission is granted;
 * otherwise one permission dialog is shown and the click ends. Both load calls run on each click
 * before any getter is compared.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.AcknowledgeDialog;
import app.dialog.ChoiceDialog;
import app.dialog.PermissionDialog;
import app.dialog.DialogHolder;
import app.dialog.HolderCancelListener;
import app.dialog.HolderOkListener;
import app.dialog.FamilyDialog6;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

/**
 * 主功能按钮点击：按用户身份与解锁状态弹出提示或进入拍照识别。
 */
public class MainPrimaryClickListener implements View.OnClickListener {

    public final Main main;

    public MainPrimaryClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View view) {
        Main.loadUserType(main);
        Main.loadUnlockState(main);

        // Example: user type 100 enters the notice branch, 50 enters the unlock branch, and 0 or
        // any other value goes to the identity question in the outer else.
        if (Main.getUserType(main) == 100 || Main.getUserType(main) == 50) {
            if (Main.getUserType(main) == 100) {
                AcknowledgeDialog acknowledgeDialog = new AcknowledgeDialog();
                acknowledgeDialog.show(
                        main,
                        "政策说明：",
                        "为响应国家“双减”政策相关规定，义务教育阶段学生无法使用本产品的搜索答疑功能，但不影响您使用本产品的其他功能！家长可正常搜题检查作业。",
                        new PermissionNoOpCallback(this)
                );
            } else if (Main.getUserType(main) == 50) {
                // Unlock state 200 leads to the camera path; any other value shows the free-task
                // ChoiceDialog instead, without touching permissions.
                if (Main.getUnlockState(main) == 200) {
                    // Runtime permissions only exist from API 23 (M), so below it the else branch
                    // starts the OCR page with no permission check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Each permission is checked separately. A missing one shows a dialog
                        // and ends the click; with all granted the OCR page starts once.
                        for (String permission : Main.cameraPermissions) {
                            // The loop stops at the first permission that is not granted, so later
                            // entries in the list are not checked on that click.
                            if (ContextCompat.checkSelfPermission(main, permission) != PackageManager.PERMISSION_GRANTED) {
                                // When the camera permission state is 30, the settings dialog is
                                // shown; for other states the explanation dialog, which requests
                                // the whole list.
                                if (Main.getCameraPermissionState(main) == 30) {
                                    // 相机权限已被拒绝 → 提示前往设置开启
                                    PermissionDialog permissionDialog = new PermissionDialog();
                                    permissionDialog.show(
                                            main,
                                            "相机权限被禁用",
                                            "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。",
                                            new PermissionManagerCallback(this)
                                    );
                                    return;
                                } else {
                                    PermissionDialog permissionDialog = new PermissionDialog();
                                    permissionDialog.show(
                                            main,
                                            "权限说明",
                                            "为保证您正常地使用搜索答疑功能，需要申请您的相机使用权限。",
                                            new PermissionRequestCallback2(this)
                                    );
                                    return;
                                }
                            }
                        }
                        // 权限可用 → 启动 OCR 拍照页
                        Intent ocrIntent = new Intent(main, OcrCreamerACtivity.class);
                        // Reached only when the loop found no missing permission; an empty
                        // cameraPermissions list also lands here and starts the page.
                        main.startActivity(ocrIntent);
                    } else {
                        main.startActivity(new Intent(main, OcrCreamerACtivity.class));
                    }
                } else {
                    ChoiceDialog choiceDialog = new ChoiceDialog();
                    choiceDialog.show(
                            main,
                            "免费好礼：",
                            "完成任务免费解锁高级版！！",
                            new ShareCallback(
                                    this
                            )
                    );

                }
            }
        } else {
            // 询问用户身份
            DialogHolder dialogHolder = new DialogHolder();
            // MainDialogHolder wraps this listener so the ok and cancel listeners can reach main
            // through owner.
            MainDialogHolder callback = new MainDialogHolder(this);
            // The dialog is stored in dialogHolder before HolderOkListener and
            // HolderCancelListener are built with that same holder.
            dialogHolder.dialog = new FamilyDialog6(main);
            FamilyDialog6 dialog = dialogHolder.dialog;
            dialog.messageText = "温馨提示：";
            dialog.contentText = "请问你是中小学生还是家长?";
            HolderOkListener okListener = new HolderOkListener(dialogHolder, callback);
            // The yes button is labelled as the parent choice and wired to okListener; the no
            // button, labelled as the student choice, goes to cancelListener.
            dialog.yesText = "我是家长";
            dialog.yesAction = okListener;
            HolderCancelListener cancelListener = new HolderCancelListener(dialogHolder, callback);
            dialog.noText = "中小学生";
            dialog.noAction = cancelListener;
            // show is called last, after every text and action field has been assigned.
            dialogHolder.dialog.show();
        }
    }

}
