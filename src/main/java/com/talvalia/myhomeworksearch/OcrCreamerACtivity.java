/*
 * Runs a photo-recognition screen. onCreate binds the views, gives each clickable panel its own
 * listener object, clicks the camera button at once and requests one native express ad. An image
 * comes back through onActivityResult, which turns the result into a file path and passes it to
 * recognizeImage; that sends the file to OcrClient with an OcrCallback. The listeners and the
 * callback hold this activity and work on it through the static get/set methods, which only read
 * or write the public fields. The ad listener methods swap the loaded ad view into adContainer,
 * and onDestroy frees it and clears the handler's queued messages.
 */
package com.talvalia.myhomeworksearch;

import app.dialog.LoadingDialog;
import app.homework.search.ui.OcrCameraLaunchClick;
import app.homework.search.ui.OcrCloseClick;
import app.homework.search.ui.OcrCallback;
import app.homework.search.ui.OcrRetryClick;
import app.homework.search.ui.OcrGalleryPickClick;
import app.homework.search.ui.OcrImageShowClick;
import app.homework.search.ui.OcrPanelResetClick;
import app.homework.search.ui.OcrBackClick;
import app.homework.search.ui.OcrStartClick;
import app.homework.search.ui.OcrSearchStartClick;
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
 * Implements the ad listener itself, so the NativeExpressAD built in onCreate reports back to the
 * on* methods at the bottom of this class.
 */
public class OcrCreamerACtivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
    /**
     * Filled in through setHandler and null until then, which is why onDestroy checks it before
     * clearing its queue.
     */
    public Handler handler;
    public Button cameraButton, galleryButton;
    public EditText infoTextView;
    public LinearLayout generalLayout;
    public ImageView startSearchView, lookImage;
    public RelativeLayout noResultLayout, thanCloseLayout, noBackLayout, generalBackLayout, loadSpot, thanLayout, tryAgainLayout;
    public LoadingDialog helper;
    /**
     * Path of the last image sent for recognition. recognizeImage sets it only for a non-null
     * path, so a pick that yields no path keeps the earlier value.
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
     * When true, onADLoaded still keeps the ad view in adView, so onDestroy still destroys it, but
     * never adds it to adContainer or renders it. onCreate sets it to false before the ad is
     * requested.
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

        setContentView(R.layout.activity_ocrcreamer);
        adContainer = findViewById(R.id.container);
        // Not cancelable, so the back key cannot dismiss the loading dialog; code that shows it
        // through getHelper must also dismiss it.
        helper = new LoadingDialog(this);
        helper.setCancelable(false);
        infoTextView = findViewById(R.id.info_text_view);
        // Selectable so the recognized text can be marked and copied from the field.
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

        thanLayout.setOnClickListener(new OcrImageShowClick(this));

        thanCloseLayout.setOnClickListener(new OcrPanelResetClick(this));

        // Runs only if getText() returns null. Empty text is still a non-null object, so it skips
        // this block and keeps the layout's default visibility.
        if (infoTextView.getText() == null) {
            noResultLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
        }

        noBackLayout.setOnClickListener(new OcrCloseClick(this));

        generalBackLayout.setOnClickListener(new OcrBackClick(this));

        loadSpot.setOnClickListener(new OcrStartClick(this));

        tryAgainLayout.setOnClickListener(new OcrRetryClick(this));

        galleryButton = findViewById(R.id.gallery_button);
        galleryButton.setOnClickListener(new OcrGalleryPickClick(this));
        cameraButton = findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new OcrCameraLaunchClick(this));

        startSearchView.setOnClickListener(new OcrSearchStartClick(this));

        // Opens the capture flow at once, so the user does not have to tap. It must run after the
        // camera listener is set above, or the click does nothing.
        cameraButton.performClick();

        adDisabled = false;
        try {
            // A width of 360 with AUTO_HEIGHT lets the ad's height follow its content. This
            // activity is passed as the listener, so load results come to onADLoaded or onNoAD.
            nativeAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_POS_ID", this);
            // 请求广告
            nativeAd.loadAD(1);
        } catch (NumberFormatException ignored) {
            // 如果广告的填入参数有误，会拒绝展示广告
        }
    }

    /**
     * Starts recognition of one image file, and OcrCallback receives the result. A null path shows
     * the no-result layout and sends nothing. Any other path is stored for getImagePath, and the
     * result layout is shown before the request returns.
     */
    public final void recognizeImage(String path) {
        // Returns before any request is built, so imagePath is not touched for a null path.
        if (path == null) {
            noResultLayout.setVisibility(View.VISIBLE);
            generalLayout.setVisibility(View.GONE);
            return;
        }
        RecognizeParams ocrRequest = new RecognizeParams();
        ocrRequest.setOptionFlag(true);
        ocrRequest.files.put("image", new File(path));
        imagePath = path;
        noResultLayout.setVisibility(View.GONE);
        generalLayout.setVisibility(View.VISIBLE);
        // OcrCallback is given this activity and works on it through the accessors below.
        OcrClient.getInstance(this).recognize(ocrRequest, new OcrCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch expects an image URI in the result intent and resolves it to a file path,
        // since recognizeImage takes a path, not a URI.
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
            // A null path here takes recognizeImage's no-result branch.
            recognizeImage(imagePath);
        }
        // This branch reads nothing from the intent. The image is expected at the fixed file
        // MiscUtils.getPicFile names, so whatever starts this request must write the picture
        // there.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            String imagePath = MiscUtils.getPicFile(getApplicationContext()).getAbsolutePath();
            recognizeImage(imagePath);
        }
    }

    // 供点击监听器和识别回调使用的存取方法
    public static Handler setHandler(OcrCreamerACtivity activity, Handler handler) {
        activity.handler = handler;
        return handler;
    }

    /**
     * Returns the last non-null path given to recognizeImage, or null if none has been given yet.
     */
    public static String getImagePath(OcrCreamerACtivity activity) {
        return activity.imagePath;
    }


    public static ImageView getLookImage(OcrCreamerACtivity activity) {
        return activity.lookImage;
    }

    public static RelativeLayout getNoResultLayout(OcrCreamerACtivity activity) {
        return activity.noResultLayout;
    }


    public static LinearLayout getGeneralLayout(OcrCreamerACtivity activity) {
        return activity.generalLayout;
    }


    public static EditText getInfoTextView(OcrCreamerACtivity activity) {
        return activity.infoTextView;
    }

    public static RelativeLayout getLoadSpot(OcrCreamerACtivity activity) {
        return activity.loadSpot;
    }

    public static Button getCameraButton(OcrCreamerACtivity activity) {
        return activity.cameraButton;
    }

    public static Handler getHandler(OcrCreamerACtivity activity) {
        return activity.handler;
    }

    public static LoadingDialog getHelper(OcrCreamerACtivity activity) {
        return activity.helper;
    }

    public static RelativeLayout getThanCloseLayout(OcrCreamerACtivity activity) {
        return activity.thanCloseLayout;
    }

    public static RelativeLayout getThanLayout(OcrCreamerACtivity activity) {
        return activity.thanLayout;
    }

    public static ImageView getStartSearchView(OcrCreamerACtivity activity) {
        return activity.startSearchView;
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
        // Made visible on every load, whatever state it was left in.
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
        // Removes the ad view but leaves the container visible and adView set, so onDestroy still
        // destroys it.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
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
        // Drops everything still queued on the handler so posted work does not reach views after
        // the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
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
