/*
 * Handles the yes button of FamilyDialog6. For a HolderOkListener action whose callback is a
 * MainDialogHolder, it stores 50 under successed_text and then branches on Main.getUnlockState. At
 * 200 it opens OcrCreamerACtivity if the camera permissions are granted, and otherwise shows a
 * PermissionDialog. Any other state shows a ChoiceDialog with a ShareChooserCallback. The action's
 * DialogHolder dialog is dismissed after the branch, and a null action makes the click do nothing.
 */
package app.dialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.homework.search.ui.MainDialogHolder;
import app.homework.search.ui.MainPermissionCallback;
import app.homework.search.ui.PermissionRequestCallback;
import app.homework.search.ui.ShareChooserCallback;

import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.OcrCreamerACtivity;

public class FamilyDialog6YesListener implements View.OnClickListener{

	public final FamilyDialog6 dialog;

	public FamilyDialog6YesListener(FamilyDialog6 dialog){
        this.dialog = dialog;
    }

	@Override
	public void onClick(View view){
        if(FamilyDialog6.getYesAction(dialog) != null){
            // yesAction must be a HolderOkListener; any other YesAction implementation throws
            // ClassCastException.
            HolderOkListener action = (HolderOkListener) FamilyDialog6.getYesAction(dialog);
            DialogHolder.DialogHolderCallback callback = action.callback;
            if (callback != null){
                // The cast requires a MainDialogHolder. Its owner.main serves as the context for
                // preferences, permission checks and every dialog and intent below.
                MainDialogHolder holder = (MainDialogHolder) callback;
                SharedPreferences.Editor editor = Main.getPrefs(holder.owner.main).edit();
                // apply makes the value visible in memory right away, before any dialog or
                // activity below starts.
                editor.putInt("successed_text", 50);
                editor.apply();
                // The comparison is exact: every value other than 200 goes to the ChoiceDialog
                // branch.
                if (Main.getUnlockState(holder.owner.main) == 200) {
                    // Below API 23 permissions are granted at install, so the camera screen opens.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Open the camera screen for granted permissions, otherwise explain them
                        boolean denied = false;
                        // Example: with two permissions where the first is granted and the second
                        // denied, the loop passes the first, shows one PermissionDialog for the
                        // second and breaks. At most one dialog appears per click, and the camera
                        // screen is not opened.
                        for (String permission : Main.cameraPermissions) {
                            // If a permission is denied and the permission state is 30, the
                            // disabled explanation is shown, otherwise the request explanation;
                            // either ends the loop without opening the camera screen.
                            if (ContextCompat.checkSelfPermission(holder.owner.main, permission) != PackageManager.PERMISSION_GRANTED) {
                                denied = true;
                                // State 30 selects MainPermissionCallback instead of
                                // PermissionRequestCallback. Both callbacks are built from the
                                // same holder.
                                if (Main.getCameraPermissionState(holder.owner.main) == 30) {
                                    new PermissionDialog().show(holder.owner.main, "\u76f8\u673a\u6743\u9650\u88ab\u7981\u7528",
                                            "\u60a8\u8fd8\u6ca1\u6709\u5f00\u542f\u76f8\u673a\u6743\u9650\uff0c\u8bf7\u524d\u5f80\u201c\u8bbe\u7f6e\u2192\u6743\u9650\u7ba1\u7406\u201d\u4e2d\u5f00\u542f\u76f8\u673a\u6743\u9650\u3002",
                                            new MainPermissionCallback(holder));
                                    break;
                                }
                                new PermissionDialog().show(holder.owner.main, "\u6743\u9650\u8bf4\u660e",
                                        "\u4e3a\u4fdd\u8bc1\u60a8\u6b63\u5e38\u5730\u4f7f\u7528\u641c\u7d22\u7b54\u7591\u529f\u80fd\uff0c\u9700\u8981\u7533\u8bf7\u60a8\u7684\u76f8\u673a\u4f7f\u7528\u6743\u9650\u3002",
                                        new PermissionRequestCallback(holder));
                                break;
                            }
                        }
                        // This runs once, when every permission in the list is granted.
                        if (!denied) {
                            // The activity is started from holder.owner.main, the same context
                            // used for the permission checks.
                            Intent intent = new Intent(holder.owner.main, OcrCreamerACtivity.class);
                            holder.owner.main.startActivity(intent);
                        }
                    } else {
                        holder.owner.main.startActivity(new Intent(holder.owner.main, OcrCreamerACtivity.class));
                    }
                } else {
                    // This path opens no activity; what happens next depends on
                    // ShareChooserCallback.
                    new ChoiceDialog().show(holder.owner.main, "\u514d\u8d39\u597d\u793c\uff1a",
                            "\u5b8c\u6210\u4efb\u52a1\u514d\u8d39\u89e3\u9501\u9ad8\u7ea7\u7248\uff01\uff01",
                            new ShareChooserCallback(holder));
                }
            }
            // The dismiss runs after whichever branch above ran, and also when the action has no
            // callback. The dialog dismissed is the one DialogHolder.getDialog returns for the
            // action's owner.
            DialogHolder.getDialog(action.owner).dismiss();
        }
	}

}
