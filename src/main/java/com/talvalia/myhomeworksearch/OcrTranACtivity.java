/*
 * Runs the translation variant of the photo-recognition screen. onCreate binds the views, attaches
 * one listener object per panel, clicks the camera button at once and asks for a single native
 * express ad. onActivityResult resolves the returned image to a file path and calls
 * recognizeImage, which sends it to OcrClient with OcrTranResultCallback. The flow matches
 * OcrCreamerACtivity except that here a null path also overwrites imagePath, onADClosed hides the
 * ad container as well, and onDestroy frees only the ad view.
 */
package com.talvalia.myhomeworksearch;

import app.dialog.LoadingDialog;
import app.homework.search.ui.OcrTranResultCallback;
import app.homework.search.ui.OcrPhotoShowListener;
import app.homework.search.ui.OcrPhotoHideListener;
import app.homework.search.ui.OcrTranCloseListener;
import app.homework.search.ui.OcrTranBackListener;
import app.homework.search.ui.OcrTranStartListener;
import app.homework.search.ui.OcrTranRetryListener;
import app.homework.search.ui.OcrPickImageListener;
import app.homework.search.ui.OcrCameraListener;
import app.homework.search.ui.TranslateClickListener;
import app.ocr.util.MiscUtils;
import app.ocr.sdk.api.model.RecognizeParams;
import app.ocr.sdk.api.OcrClient;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

/**
 * Photo-to-text screen used for translation. It takes an image, sends it to OcrClient with
 * OcrTranResultCallback and shows one native express ad. Listeners reach its views through the static
 * accessors below.
 */
public class OcrTranACtivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    /**
     * Filled in through setHandler and null until then.
     */
    public Handler handler;
    public Button cameraButton, galleryButton;
    public EditText infoTextView;
    public LinearLayout generalLayout;
    public RelativeLayout thanCloseLayout, noBackLayout, generalBackLayout, loadSpot, thanLayout, tryAgainLayout, noResultLayout;
    public ImageView startSearchView, lookImage;
    public LoadingDialog helper;
    /**
     * Overwritten by each recognizeImage call, with null when no path was found.
     */
    public String imagePath;
    public ViewGroup adContainer;
    /**
     * 广告对象
     */
    public NativeExpressAD nativeAd;
    /**
     * 展示广告的view对象
     */
    public NativeExpressADView adView;
    /**
     * When true, onADLoaded keeps the ad view in adView but never adds it to adContainer or
     * renders it. onCreate sets it to false before the ad is requested.
     */
    public boolean adDisabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        // The light status bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_ocrtran);
        adContainer = findViewById(R.id.container);

        helper = new LoadingDialog(this);
        // Not cancelable, so the back key cannot dismiss the loading dialog; code that shows it
        // through getHelper must also dismiss it.
        helper.setCancelable(false);
        infoTextView = findViewById(R.id.info_text_view);
        // Selectable so the recognized text can be marked and copied.
        infoTextView.setTextIsSelectable(true);
        generalLayout = findViewById(R.id.activity_general);

        noResultLayout = findViewById(R.id.activity_no);
        noBackLayout = findViewById(R.id.no_back);
        generalBackLayout = findViewById(R.id.general_back);
        loadSpot = findViewById(R.id.load_spot);
        lookImage = findViewById(R.id.ig_bank_look);
        thanLayout = findViewById(R.id.re_than);
        thanCloseLayout = findViewById(R.id.re_than_close);
        tryAgainLayout = findViewById(R.id.try_agin);
        startSearchView = findViewById(R.id.start_serach);

        thanLayout.setOnClickListener(new OcrPhotoShowListener(this));

        thanCloseLayout.setOnClickListener(new OcrPhotoHideListener(this));

        // Runs only if getText() returns null and then starts on the no-result panel. Empty text
        // is a non-null object and keeps the layout's default visibility.
        if (infoTextView.getText() == null) {
            noResultLayout.setVisibility(View.VISIBLE);
            generalLayout.setVisibility(View.GONE);
        }

        noBackLayout.setOnClickListener(new OcrTranCloseListener(this));

        generalBackLayout.setOnClickListener(new OcrTranBackListener(this));

        loadSpot.setOnClickListener(new OcrTranStartListener(this));

        tryAgainLayout.setOnClickListener(new OcrTranRetryListener(this));

        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new OcrPickImageListener(this));
        cameraButton = findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new OcrCameraListener(this));

        startSearchView.setOnClickListener(new TranslateClickListener(this));

        // Opens the capture flow at once. It must run after the camera listener is set above,
        // or the click does nothing.
        cameraButton.performClick();

        adDisabled = false;
        try {
            // A width of 360 with AUTO_HEIGHT lets the ad's height follow its content. This
            // activity is the listener, so load results come to onADLoaded or onNoAD.
            nativeAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_POS_ID", this);
            // 请求广告
            nativeAd.loadAD(1);
        } catch (NumberFormatException ignored) {
            // 如果广告的填入参数有误，会拒绝展示广告
        }

    }

    /**
     * Starts recognition of one image file, and OcrTranResultCallback receives the result. A null
     * path shows the no-result layout and sends nothing. The path is stored for getImagePath.
     */
    public final void recognizeImage(String path) {
        RecognizeParams ocrRequest = new RecognizeParams();
        ocrRequest.setOptionFlag(true);
        // Stored before the null check, so a null path also clears the previous imagePath.
        imagePath = path;
        if (imagePath != null) {
            ocrRequest.files.put("image", new File(path));
            noResultLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
            generalLayout.setVisibility(View.GONE);
            return;
        }
        // Reached only with a non-null path. The callback is given this activity and works on it
        // through the accessors below.
        OcrClient.getInstance(this).recognize(ocrRequest, new OcrTranResultCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects an image URI in the result intent and resolves it to a file path for
        // recognizeImage.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            String imagePath = null;
            if (cursor == null) {
                // With no cursor to query, the URI's own path part is used as the file path.
                imagePath = uri.getPath();
            } else {
                // Only the first row is read. The file path comes from the MediaStore DATA column;
                // an empty cursor or one without that column leaves the path null.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0) {
                    imagePath = cursor.getString(idx);
                }
                // Closed whether or not a row was read, before recognition starts.
                cursor.close();
            }
            // A null path here shows the no-result panel and sets imagePath to null.
            recognizeImage(imagePath);
        }
        // Nothing is read from the intent. The image is expected at the fixed file
        // MiscUtils.getPicFile names, so whatever starts this request must write the picture
        // there.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            String imagePath = MiscUtils.getPicFile(getApplicationContext()).getAbsolutePath();
            recognizeImage(imagePath);
        }
    }

    // 供点击监听器和识别回调使用的存取方法
    public static Handler setHandler(OcrTranACtivity activity, Handler handler) {
        // Stores the handler on the activity and hands it back, so a caller can assign and use it
        // in one expression.
        activity.handler = handler;
        return handler;
    }

    public static String getImagePath(OcrTranACtivity activity) {
        // Can be null after a pick that yields no path, since recognizeImage stores null paths
        // too.
        return activity.imagePath;
    }


    public static ImageView getLookImage(OcrTranACtivity activity) {
        return activity.lookImage;
    }

    public static RelativeLayout getNoResultLayout(OcrTranACtivity activity) {
        return activity.noResultLayout;
    }


    public static LinearLayout getGeneralLayout(OcrTranACtivity activity) {
        return activity.generalLayout;
    }


    public static EditText getInfoTextView(OcrTranACtivity activity) {
        return activity.infoTextView;
    }

    public static RelativeLayout getLoadSpot(OcrTranACtivity activity) {
        return activity.loadSpot;
    }

    public static Button getCameraButton(OcrTranACtivity activity) {
        return activity.cameraButton;
    }

    public static Handler getHandler(OcrTranACtivity activity) {
        return activity.handler;
    }

    public static LoadingDialog getHelper(OcrTranACtivity activity) {
        return activity.helper;
    }

    public static RelativeLayout getThanCloseLayout(OcrTranACtivity activity) {
        return activity.thanCloseLayout;
    }

    public static RelativeLayout getThanLayout(OcrTranACtivity activity) {
        return activity.thanLayout;
    }

    /**
     * 广告加载成功后执行方法
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // 释放前一个展示的NativeExpressADView的资源
        if (adView != null) {
            adView.destroy();
        }
        // Made visible on every load, which undoes the GONE that onADClosed sets.
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Cleared so the container holds at most one ad view at a time.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        // Only the first view is used, matching the single ad asked for with loadAD(1).
        adView = list.get(0);
        if (!adDisabled) {
            adContainer.addView(adView);
            adView.render();
        }
    }

    /**
     * 广告被关闭后执行方法
     */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        if (adContainer != null && adContainer.getChildCount() > 0) {
            // Setting GONE collapses the container's space until the next onADLoaded shows it
            // again. adView stays set for onDestroy.
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 组件关闭后销毁方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the ad view last kept by onADLoaded, even one that was never added to the
        // container.
        if (adView != null) {
            adView.destroy();
        }

    }


    /**
     * A failed load leaves adContainer as the layout set it.
     */
    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADClicked(NativeExpressADView view) {

    }

    @Override
    public void onADExposure(NativeExpressADView view) {

    }

    @Override
    public void onRenderFail(NativeExpressADView view) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {

    }
}
