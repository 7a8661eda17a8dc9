package app.homework.search.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.PermissionDialog;
import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/**
 * Checks each camera permission before taking a picture. Below API 23, where permissions are
 * granted at install, it takes the picture at once.
 */
public class CameraPermissionClick implements View.OnClickListener {
    public final SearchZuoWenActivity activity;


    public CameraPermissionClick(SearchZuoWenActivity ac) {
        activity = ac;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : SearchZuoWenActivity.permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) !=  PackageManager.PERMISSION_GRANTED) {
                    // When the result code is 30, a dialog points to the settings. Otherwise an
                    // explanation dialog offers the request of the whole list. Either way the
                    // click ends here.
                    if (SearchZuoWenActivity.getResultCode(activity) == 30) {
                        PermissionDialog dialog = new PermissionDialog();
                        dialog.show(activity, "相机权限被禁用", "您还没有开启相机权限，请前往“设置→权限管理”中开启相机权限。", new CameraPermissionSettingsCallback(this));
                        return;
                    } else {
                        PermissionDialog dialog = new PermissionDialog();
                        dialog.show(activity, "权限说明", "为保证您正常地使用拍照识别搜索功能，需要申请您的相机使用权限。", new CameraPermissionRequestCallback(this));
                        return;
                    }
                }
            }
            // This runs once, when every entry in the permissions list is granted.
            SearchZuoWenActivity.getCameraButton(activity).performClick();
        } else {
            SearchZuoWenActivity.getCameraButton(activity).performClick();
        }
    }
}
