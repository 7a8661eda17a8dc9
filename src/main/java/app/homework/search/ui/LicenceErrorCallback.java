/*
 * Handles the result of the OCR licence token request. On error it stores the error code on the
 * main activity and shows a dialog chosen by that code. On success it releases the result holder.
 */
package app.homework.search.ui;

import app.ocr.sdk.ErrorCallback;
import app.ocr.sdk.exception.OcrException;
import app.ocr.sdk.model.ResultHolder;

import com.talvalia.myhomeworksearch.Main;

/**
 * Callback for the licence token request; shows a dialog on errors.
 */
public class LicenceErrorCallback implements ErrorCallback {

    private final Main mainActivity;

    public LicenceErrorCallback(Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onError(OcrException ex) {
        ex.printStackTrace();
        Main.setPendingState(mainActivity, ex.code);
        // Code 283504 gets the no-network title. WifiSettingsDialogListener later reads the same
        // stored value.
        if (Main.getPendingState(mainActivity) == 283504) {
            Main.showDialog(mainActivity, "没有网络，请先设置网络", ex.getMessage());
        } else {
            Main.showDialog(mainActivity, "licence方式获取token失败", ex.getMessage());
        }
    }

    @Override
    public void onResult(Object result) {
        ((ResultHolder) result).release();
    }
}
