/*
 * Search screen that accepts typed text or an image, runs text recognition on the image and shows
 * the outcome, with a native express ad loaded into a container. Images arrive through
 * onActivityResult, either from a picked content Uri (request 101) or from the file returned by
 * MiscUtils.getPicFile (request 102); both go through searchByImage, which switches between the
 * result and no-result layouts and hands the file to OcrClient with an OcrResultCallback. A
 * camera-permission denial the system will no longer ask about is saved in shared preferences and
 * reread on every onResume. Click handling lives in separate listener classes, each given this
 * activity; static accessors expose its views and state to other classes.
 */
package com.talvalia.myhomeworksearch;

import app.ocr.util.MiscUtils;
import app.homework.search.ui.CameraPermissionClick;
import app.homework.search.ui.OcrResultCallback;
import app.homework.search.ui.SearchZuoWenCameraListener;
import app.homework.search.ui.SearchZuoWenClearClick;
import app.homework.search.ui.SearchZuoWenCloseListener;
import app.homework.search.ui.SearchZuoWenGalleryPickClick;
import app.homework.search.ui.SearchZuoWenHideListener;
import app.homework.search.ui.SearchZuoWenImageListener;
import app.homework.search.ui.SearchZuoWenStartClick;
import app.homework.search.ui.SearchZuoWenTextSearchClick;
import app.homework.search.ui.SearchZuoWenTextSearchAltClick;
import app.dialog.LoadingDialog;
import app.ocr.sdk.api.OcrClient;
import app.ocr.sdk.api.model.RecognizeParams;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

public class SearchZuoWenActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    public EditText inputEdit ;
    public ImageView searchImage ;
    public ImageView creamerSearchImage ;   //拍照片搜索
    public RelativeLayout loadSpot ;
    public EditText infoTextView ;
    public ImageView searchIcon ;   // 搜索
    public LoadingDialog dialogHelper ;
    public ImageView thanImage ;
    public ImageView thanCloseImage ;
    public CardView thanCard ;
    public ImageView bankLookImage ;
    public Button galleryButton ;
    public Button cameraButton ;
    public String imagePath ;
    public RelativeLayout generalLayout ;
    public RelativeLayout noResultLayout ;
    public RelativeLayout inputBack ;//返回
    public SharedPreferences resultPrefs ;
    public int resultCode ;
    public Handler handler ;

    /**
     * Runtime permissions this screen needs; only the camera is listed.
     */
    public static String[] permissions = {Manifest.permission.CAMERA} ;
    /**
     * Tries a specific vendor permission-manager component first; if starting it throws, for
     * example because that component is absent on the device, it falls back to the system
     * app-details settings page for this package, and a failure there is also caught and only
     * logged.
     */
    public void openPermissionSettings(final Context context) {
        try {
            Intent intent = new Intent(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 抛出异常就直接打开设置页面
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            try {
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //广点通广告序
    public boolean adDisabled;
    /**
     * The ad currently shown, if any; it is destroyed before being replaced in onADLoaded and
     * again in onDestroy.
     */
    public NativeExpressADView adView;//广点通广告
    public ViewGroup adContainer;
    public NativeExpressAD expressAd;
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  ///////////////状态栏文字颜色设置
            View decorView = getWindow().getDecorView();
            //设置状态栏前景色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_searchzuowen);

        //广告代码
        adContainer = this.findViewById(R.id.container);
        //广告代码结束


        resultPrefs = getSharedPreferences("MyResult1", Context.MODE_PRIVATE);
        dialogHelper = new LoadingDialog(SearchZuoWenActivity.this);
        // With cancelable off, the back key cannot dismiss the loading dialog, so it stays up
        // until code dismisses it.
        dialogHelper.setCancelable(false);

        infoTextView = findViewById(R.id.info_text_view);  //识别出的文字text
        // Recognized text is made selectable so the user can copy part of it.
        infoTextView.setTextIsSelectable(true);
        inputBack = findViewById(R.id.input_back);
        searchImage = findViewById(R.id.img_search);  //输入框的搜索
        searchIcon = findViewById(R.id.serach) ; //可变的搜索图标
        inputEdit = findViewById(R.id.et_input);
        loadSpot = findViewById(R.id.load_spot) ;  //点击效果
        thanImage = findViewById(R.id.re_than) ; //搜索结果点赞图标
        thanCard = findViewById(R.id.card_than) ; // 获取控件点赞弹框
        thanCloseImage = findViewById(R.id.re_than_close) ; //获取弹出框的关闭按钮
        bankLookImage = findViewById(R.id.ig_bank_look) ;
        generalLayout = findViewById(R.id.activity_general);
        noResultLayout = findViewById(R.id.activity_no);
        // Focus starts in the input field so typing can begin right away.
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.requestFocus();

        inputBack.setOnClickListener(new SearchZuoWenCloseListener(SearchZuoWenActivity.this));


        creamerSearchImage = findViewById(R.id.img_creamersearch); //点击拍照图片
        thanImage.setOnClickListener(new SearchZuoWenImageListener(SearchZuoWenActivity.this));
        thanCloseImage.setOnClickListener(new SearchZuoWenHideListener(SearchZuoWenActivity.this));

        if (infoTextView.getText() == null) {
            noResultLayout.setVisibility(View.VISIBLE);
            generalLayout.setVisibility(View.GONE);
        }

        loadSpot.setOnClickListener(new SearchZuoWenStartClick(SearchZuoWenActivity.this));
        inputEdit.setOnClickListener(new SearchZuoWenClearClick(SearchZuoWenActivity.this));
        creamerSearchImage.setOnClickListener(new CameraPermissionClick(SearchZuoWenActivity.this));

        searchIcon.setOnClickListener(new SearchZuoWenTextSearchClick(SearchZuoWenActivity.this));
        searchImage.setOnClickListener(new SearchZuoWenTextSearchAltClick(SearchZuoWenActivity.this));
        galleryButton = findViewById(R.id.gallery_button) ;
        galleryButton.setOnClickListener(new SearchZuoWenGalleryPickClick(SearchZuoWenActivity.this));
        cameraButton = findViewById(R.id.camera_button) ;
        cameraButton.setOnClickListener(new SearchZuoWenCameraListener(SearchZuoWenActivity.this));
        // adDisabled is reset each time the screen is created, so a loaded ad is shown unless
        // something sets the flag later.
        adDisabled = false;
        try {
            // Requests one ad, 360 wide with automatic height; this activity is the listener, so
            // the outcome arrives in onADLoaded or onNoAD.
            expressAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_AD_PLACEMENT_ID", this);
            expressAd.loadAD(1);
        } catch (NumberFormatException nfe) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the value written by onRequestPermissionsResult, defaulting to 0 when nothing is
        // stored; after a denial the system will not ask about again it reads 30. Reading it here
        // picks up changes made while the activity was paused.
        resultCode = resultPrefs.getInt("rusult_text1",0) ;
        Log.i("resultcode1",""+resultCode);
    }

    /**
     * Sends one image file for recognition: the request has its option flag set and carries the
     * file under the "image" part, and OcrResultCallback receives the response.
     */
    public final void searchByImage(String imagePath) {
        RecognizeParams bodyParams = new RecognizeParams();
        bodyParams.setOptionFlag(true);
        // The path is stored before the null check, so a null path also replaces the previous one
        // returned by getImagePath.
        this.imagePath = imagePath;

        // A null imagePath shows the no-result layout and sends nothing.
        if (imagePath != null) {
            bodyParams.files.put("image", new File(imagePath));
            noResultLayout.setVisibility(View.GONE);
            generalLayout.setVisibility(View.VISIBLE);
        } else {
            noResultLayout.setVisibility(View.VISIBLE);
            generalLayout.setVisibility(View.GONE);
            return;
        }
        OcrClient.getInstance(this).recognize(bodyParams, new OcrResultCallback(SearchZuoWenActivity.this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 returns a content Uri in data, and its file path must be resolved before
        // recognition.
        if (requestCode == 101 && resultCode == android.app.Activity.RESULT_OK) {
            Uri uri = data.getData();
            Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);/* 数据库光标查询本地图片 */
            String imagePath = null;
            if (cursor == null) { /* 外接sd卡第三方图片无光标 */
                // Without a cursor, the Uri's own path is used as the file path.
                imagePath = uri.getPath();
            } else { /* 本地图片查询结果 */
                // The file path comes from the "_data" column of the first row; an empty cursor or
                // one without that column leaves the path null.
                int idx = cursor.getColumnIndex("_data");
                if (cursor.moveToFirst() && idx >= 0) {
                    imagePath = cursor.getString(idx);
                }
                // The cursor is closed after the read, whether or not a path was found.
                cursor.close();
            }
            searchByImage(imagePath);

        }

        if (requestCode == 102 && resultCode == android.app.Activity.RESULT_OK) {
            // Request 102 carries no Uri; the image is read from the file that
            // MiscUtils.getPicFile returns for the application context.
            File cropImgFile = MiscUtils.getPicFile(SearchZuoWenActivity.this.getApplicationContext());
            searchByImage(cropImgFile.getAbsolutePath());
        }
    }

    /**
     * Static accessors give other classes read access to this activity's fields; setHandler stores
     * the handler so onDestroy can clear its pending messages, and returns the same handler.
     */
    public static Handler setHandler(SearchZuoWenActivity searchZuoWenActivity, Handler handler) {
        searchZuoWenActivity.handler = handler;
        return handler ;
    }

    public static String getImagePath(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.imagePath;
    }

    public static ImageView getPreviewImage(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.bankLookImage;
    }

    public static Button getCameraButton(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.cameraButton;
    }

    public static EditText getInputEdit(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.inputEdit;
    }

    public static RelativeLayout getLoadSpot(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.loadSpot;
    }

    public static CardView getThanCard(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.thanCard;
    }

    public static LoadingDialog getDialogHelper(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.dialogHelper;
    }

    public static Handler getHandler(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.handler;
    }

    public static EditText getInfoTextView(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.infoTextView;
    }

    public static RelativeLayout getNoResultLayout(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.noResultLayout;
    }

    public static RelativeLayout getGeneralLayout(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.generalLayout;
    }

    public static int getResultCode(SearchZuoWenActivity searchZuoWenActivity) {
        return searchZuoWenActivity.resultCode;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. For each denied permission,
        // shouldShowRequestPermissionRationale returning false means the system will not show the
        // request dialog again, so 30 is saved under "rusult_text1" for onResume to pick up;
        // granted permissions and denials that still allow a rationale write nothing.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("requestCode==", "" + requestCode + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!showRequestPermission) {
                        SharedPreferences.Editor resultEditor = resultPrefs.edit();
                        resultEditor.putInt("rusult_text1",30) ;
                        resultEditor.apply();
                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the ad view releases its resources, and removeCallbacksAndMessages(null)
        // drops every pending message and runnable on the stored handler, so none runs after the
        // activity is gone.
        if (adView != null) {
            adView.destroy();
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
        }
    }



    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The old ad view is destroyed and the container emptied before the new one is taken, so
        // repeated loads never stack views; only the first ad in the list is used, matching the
        // single ad requested.
        if (adView != null) {
            adView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adView = list.get(0);
        // With ads disabled the new view is still kept in adView, so onDestroy or the next load
        // still destroys it.
        if (!adDisabled) {
            adContainer.addView(adView);
            adView.render();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Closing the ad only empties the container; adView is kept, so onDestroy or the next load
        // still destroys it.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }
}
