/*
 * Click listener that launches the camera activity with an output file path from MiscUtils and the
 * content type "general", expecting a result. The outcome returns to SearchZuoWenActivity's
 * onActivityResult under request code 102, so that code must match what the activity checks there.
 */
package app.homework.search.ui;

import android.content.Intent;
import android.view.View;

import app.ocr.util.MiscUtils;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myhomeworksearch.SearchZuoWenActivity;

/** 点击后打开拍照识别页 */
public class SearchZuoWenCameraListener implements View.OnClickListener {
    public final SearchZuoWenActivity activity;

    public SearchZuoWenCameraListener(SearchZuoWenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 1. 创建Intent对象，指定目标Activity（相机页）
        Intent intent = new Intent(activity, CameraActivity.class);

        // 2. 携带数据（照片输出路径与识别类型）
        intent.putExtra("outputFilePath", MiscUtils.getPicFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "general");

        // 3. 跳转到相机页，等待返回结果
        int requestCode = 102;
        activity.startActivityForResult(intent, requestCode);
    }
}
