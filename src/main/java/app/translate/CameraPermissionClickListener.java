package app.translate;

import app.dialog.PermissionDialog;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;

public class CameraPermissionClickListener implements View.OnClickListener {

    public final EnglishSearchActivity activity;

    @Override
    public void onClick(View v) {
        // Below API 23 permissions are granted at install, so the camera opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : EnglishSearchActivity.REQUIRED_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Result code 30 shows the settings dialog and stops checking the remaining
                    // permissions.
                    if (EnglishSearchActivity.getResultCode(activity) == 30){
                        new PermissionDialog().show(activity,"相机权限被禁用","您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。",
                                new CameraSettingsCallback(this));
                        return;
                    }else {
                        // Otherwise the rationale dialog is shown; it requests the whole set, so one
                        // dialog is enough.
                        new PermissionDialog().show(activity,"权限说明","为保证您正常地使用拍照翻译功能，需要申请您的相机使用权限。",
                                new CameraPermissionCallback(this));
                        return;
                    }
                }
            }
            // Reached only when every permission is granted.
            EnglishSearchActivity.getCameraButton(activity).performClick();
        } else {
            EnglishSearchActivity.getCameraButton(activity).performClick();
        }
    }

    public CameraPermissionClickListener(EnglishSearchActivity activity) {
        this.activity = activity;
    }
}
