/*
 * Hosts a translation screen where text is typed in, or a photo is picked from the gallery or
 * taken with the camera, and then sent for OCR and translation. onCreate gives each clickable view
 * a listener object from app.translate, and each listener is handed this activity. The static
 * get/set helpers below read and write the activity's fields. Images returned to onActivityResult
 * go through uploadImage to the OCR client. A permanently refused camera permission is saved to
 * preferences and copied into resultCode on every onResume. The stored language label becomes
 * targetLanguage through updateLanguageCode, and a native ad is loaded at creation and torn down
 * with the handlers in onDestroy.
 */
package com.talvalia.myhomeworksearch.BaiduTranslate;

import app.ocr.util.MiscUtils;
import app.ocr.sdk.api.model.RecognizeParams;
import app.ocr.sdk.api.OcrClient;
import app.translate.CameraClickListener;
import app.translate.CameraPermissionCheckListener;
import app.translate.CameraPermissionClickListener;
import app.translate.CloseClickListener;
import app.translate.EnglishTranslateClickListener;
import app.translate.FinishClickListener;
import app.translate.GalleryClickListener;
import app.translate.LanguageSelectedListener;
import app.translate.OcrResultListener;
import app.translate.SearchClickListener;
import app.translate.TranslateResultHandler;
import app.dialog.LoadingDialog;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talvalia.myhomeworksearch.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the ad listener: the NativeExpressAD built in onCreate reports back through the
 * onAD and onRender callbacks near the end of the class.
 */
public class EnglishSearchActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {
public EditText inputEditText;
public TextView resultTextView;
public RelativeLayout loadSpotLayout ,photoTranLayout ,inputBackLayout,reTranLayout, noBackLayout,noActivityLayout;
/**
 * targetLanguage is only ever filled by updateLanguageCode from selectedLanguage, so it stays null
 * until that runs with a recognised label.
 */
public String queryText, selectedLanguage, targetLanguage, resultText;
public JSONObject jsonResult;
public JSONArray jsonArray;
public Handler translateHandler, handler;
public LinearLayout  generalLayout;
public LoadingDialog helper;
public ImageView searchImage;
    /**
     * Copy of the "rusult_text1" preference, refreshed in onResume: 30 means the camera permission
     * was refused with "don't ask again", and 0 means no such refusal has been recorded.
     */
    public int resultCode;
    public static String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    public ViewGroup adContainer;
    public NativeExpressAD nativeAd;
    public NativeExpressADView adView;
    /**
     * When true, onADLoaded keeps the new ad view without attaching or rendering it; onCreate
     * starts it as false.
     */
    public boolean adHidden;

    public  Spinner languageSpinner;
    public ArrayAdapter<CharSequence> languageAdapter;
    public Button galleryButton,cameraButton;
    public SharedPreferences resultPrefs;
    /**
     * Cancelled in onDestroy when non-null, so a scheduled task cannot fire after the screen is
     * gone.
     */
    public Timer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is showing, e.g. while the user aims
        // the camera or waits for a result.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置白色背景用黑色文字
        }
        setContentView(R.layout.activity_english);


        this.adContainer = findViewById(R.id.container);
        // Same preference file and key that onRequestPermissionsResult writes and onResume reads.
        resultPrefs=getSharedPreferences("MyResult1", Context.MODE_PRIVATE);
        this.adHidden = false;
        try {
            // Requests one ad that is 360 dp wide, with its height left to the SDK; the answer
            // arrives in onADLoaded or onNoAD. A NumberFormatException thrown here is swallowed,
            // so the screen still opens, just without an ad.
            this.nativeAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", this);
            this.nativeAd.loadAD(1);
        }catch (NumberFormatException e){}

        SharedPreferences visitPreferences=getSharedPreferences("visite", Context.MODE_PRIVATE);
        visitPreferences.getInt("intvisite",0);
   // 创建 LoadingDialog 对象
        helper = new LoadingDialog(EnglishSearchActivity.this);
        // Back presses and outside taps cannot dismiss the dialog; it stays up until code
        // dismisses it.
        helper.setCancelable(false);

        languageSpinner =findViewById(R.id.spinner);
       // Rows come from R.array.languagelist; a label that matches no case in updateLanguageCode
       // leaves targetLanguage unchanged.
       languageAdapter = ArrayAdapter.createFromResource(this, R.array.languagelist, android.R.layout.simple_list_item_1);
       languageSpinner.setAdapter(languageAdapter);

       generalLayout = findViewById(R.id.activity_general);
        noActivityLayout = findViewById(R.id.activity_no);
        loadSpotLayout = findViewById(R.id.load_spot);
        noBackLayout = findViewById(R.id.no_back);
        photoTranLayout = findViewById(R.id.re_photo_tran);
        // Every listener gets this activity rather than just the view, which is why the fields and
        // static helpers are public.
        noBackLayout.setOnClickListener(new CloseClickListener(this));
loadSpotLayout.setOnClickListener(new SearchClickListener(this));
       galleryButton =  findViewById(R.id.gallery_button);
      galleryButton.setOnClickListener(new GalleryClickListener(this));
        cameraButton=findViewById(R.id.camera_button);
        cameraButton.setOnClickListener(new CameraClickListener(this));
       photoTranLayout.setOnClickListener(new CameraPermissionCheckListener(this));
       inputBackLayout = findViewById(R.id.input_back);
        searchImage = findViewById(R.id.serach);
        ImageView tranImage = findViewById(R.id.img_tran);
        reTranLayout = findViewById(R.id.re_tran);
        inputBackLayout.setOnClickListener(new FinishClickListener(this));

        searchImage.setOnClickListener(new CameraPermissionClickListener(this));

        reTranLayout.setOnClickListener(new EnglishTranslateClickListener(this));
       languageSpinner.setOnItemSelectedListener(new LanguageSelectedListener(this));
       inputEditText =   findViewById(R.id.tran_input);
       resultTextView= findViewById(R.id.tran_show);
        // Focus goes to the input box and the soft keyboard is forced visible, so typing can start
        // at once.
        inputEditText.setFocusable(true);
        inputEditText.setFocusableInTouchMode(true);
        inputEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Cleared of pending messages in onDestroy, together with handler.
        translateHandler=new TranslateResultHandler(this);
    }
    @Override
    public void onResume(){
        super.onResume();
        // Re-read on each resume so the field follows the latest stored value; an unset key yields
        // 0.
        resultCode=resultPrefs.getInt("rusult_text1",0);
        Log.i("resultcode1",""+resultCode);
    }

    /**
     * Inner (non-static) so it can start an activity through EnglishSearchActivity.this.
     * TimerTask.run executes on the Timer's background thread, not the UI thread.
     */
    public class WifiSettingsTimerTask extends TimerTask {
        @Override
        public void run() {
            //开启wifi设置界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            EnglishSearchActivity.this.startActivity(intent);
        }
    }
    /**
     * Sends the image at the given path to OCR as a form upload: the file goes under the field
     * "image", the layouts are swapped, and the request is submitted. The result is delivered
     * asynchronously to OcrResultListener, which holds this activity. The path is not checked for
     * existence here.
     */
    public final void uploadImage(String path) {
        /**
         * 表单方式上传
         */
        RecognizeParams request = new RecognizeParams();
        request.setOptionFlag(true);
        File f = new File(path);
        request.files.put("image", f);

        // The placeholder layout is hidden and the result layout shown before the request starts,
        // so the user sees the working view while OCR runs.
        noActivityLayout.setVisibility(View.GONE);
        generalLayout.setVisibility(View.VISIBLE);
        OcrClient.getInstance(this).recognize(request, new OcrResultListener(this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the gallery pick. The content URI is resolved to a file path through the
        // MediaStore DATA column, or the URI's own path is used when the query returns no cursor,
        // no row, or no path in the DATA column.
        // These request codes must match the ones used when the gallery and camera activities were
        // started.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Cursor c = getContentResolver().query(uri, null, null, null, null);
            String path;
            if (c == null) {
                path = uri.getPath();

            } else {
                int index = c.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
                path = c.moveToFirst() && index != -1 && !c.isNull(index) ? c.getString(index) : uri.getPath();
                c.close();

            }
            uploadImage(path);
        }
        // The camera result carries no image in data; the photo is read back from the file that
        // MiscUtils.getPicFile names, which has to be where the camera was told to save it.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            uploadImage(MiscUtils.getPicFile(getApplicationContext()).getAbsolutePath());
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
       super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Only request code 1 is handled; results for any other code are ignored beyond the super
        // call.
        if (requestCode == 1){
            for (int i = 0; i < permissions.length; i++) {
                // Logs the code and grant value run together, e.g. "10" when granted (0) and "1-1"
                // when denied (-1).
                Log.i("requestCode==",""+requestCode+grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // False after a denial means the user also chose "don't ask again", so the
                    // system dialog will not show again; true means a later request can still
                    // prompt.
                    boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (showRequestPermission) {
                        // 用户拒绝了，但是没有点击“不再询问”，下次还有机会弹出权限申请对话框

                    }
                    else {
                        // 用户选择了拒绝并且不再提示，记录到resultCode
                        SharedPreferences.Editor result = resultPrefs.edit();
                        // Stores 30, which onResume copies into resultCode. apply writes
                        // asynchronously, and nothing in this class resets the value.
                        result.putInt("rusult_text1", 30);
                        result.apply();
                    }
                }
            }
        }
    }
    /**
     * First tries to open a vendor-specific permission manager component. Any exception, such as
     * that activity not existing on the device, falls back to this app's standard details page in
     * system settings. A failure there is only printed.
     */
    public void openPermissionSettings(Context context) {

        try {
            Intent intent = new Intent(context.getPackageName());
            // NEW_TASK lets startActivity work when the given context is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * Static setters write the field on the given activity and return the value just stored.
     */
    public static Handler setHandler(EnglishSearchActivity searchActivity, Handler handler){
        searchActivity.handler=handler;
        return searchActivity.handler;
    }
    public static String setSelectedLanguage(EnglishSearchActivity searchActivity, String language){
        searchActivity.selectedLanguage=language;
        return searchActivity.selectedLanguage;
    }
    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Static getters return the activity's fields as they are, including null for fields not yet
     * assigned.
     */
    public static EditText getInputEditText(EnglishSearchActivity searchActivity){
        return searchActivity.inputEditText;
    }

    public static String setQueryText(EnglishSearchActivity searchActivity, String queryText){
        searchActivity.queryText=queryText;
        return searchActivity.queryText;
    }

    public static RelativeLayout getNoActivityLayout(EnglishSearchActivity searchActivity){
        return searchActivity.noActivityLayout;
    }

    /**
     * Strips tabs and line breaks but keeps the spaces between words, e.g. " Hello World\n"
     * becomes " Hello World". null yields "" rather than null.
     */
    public static String removeWhitespace( String str){

        String resultstr = null;

        if (str != null) {
            Pattern pattern = Pattern.compile("\t|\r|\n");
            Matcher matcher = pattern.matcher(str);

            resultstr = matcher.replaceAll("");

        }else{
            resultstr = "";
        }
        return resultstr;
    }
    public static LinearLayout getGeneralLayout(EnglishSearchActivity searchActivity){
        return searchActivity.generalLayout;
    }

    public static String getTargetLanguage(EnglishSearchActivity searchActivity){

        return searchActivity.targetLanguage;
    }
    public static Handler getTranslateHandler(EnglishSearchActivity searchActivity){
        return searchActivity.translateHandler;
    }
    public static String getQueryText(EnglishSearchActivity searchActivity){
        return searchActivity.queryText;
    }
    public static TextView getResultTextView(EnglishSearchActivity searchActivity){
        return searchActivity.resultTextView;
    }
    public static LoadingDialog getHelper(EnglishSearchActivity searchActivity){
        return searchActivity.helper;
    }

    public static Handler getHandler(EnglishSearchActivity searchActivity){
        return searchActivity.handler;
    }
    public static int getResultCode(EnglishSearchActivity searchActivity){
        return searchActivity.resultCode;
    }
    public static Button getCameraButton(EnglishSearchActivity searchActivity){
        return searchActivity.cameraButton;
    }
    public static RelativeLayout getLoadSpotLayout(EnglishSearchActivity searchActivity){
        return searchActivity.loadSpotLayout;
    }

    /**
     * True only when a ConnectivityManager exists and it reports an active network in the
     * connected state; no manager or no active network gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The previous ad view is destroyed before being replaced, so a second load does not leak
        // the first one.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.adContainer.getVisibility() != View.VISIBLE) {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        // Old children are removed so at most one ad occupies the container.
        if (this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
        // loadAD(1) asked for a single ad, so only the first element is used.
        this.adView = list.get(0);
        if (!this.adHidden) {
            this.adContainer.addView(this.adView);
            this.adView.render();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The view is only detached here; adView is still referenced and gets destroyed on the
        // next load or in onDestroy.
        if (this.adContainer != null && this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Ad, both handlers and the timer are released so no queued message or task touches the
        // activity after it is destroyed.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.handler!= null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.translateHandler!= null) {
            this.translateHandler.removeCallbacksAndMessages(null);
        }
        if (this.timer != null) {
            this.timer.cancel();
        }

    }
    // 更新targetLanguage变量的值

    public static void updateLanguageCode(EnglishSearchActivity activity ) {
        String languageCode = null;

        // Maps the stored spinner label to a short language code, e.g. "英语" gives "en" and "日语"
        // gives "jp". A label with no case returns early and leaves targetLanguage as it was. A
        // null selectedLanguage throws NullPointerException, because a switch on a String
        // dereferences it.
        switch (activity.selectedLanguage) {
            case "中文":
                languageCode = "zh";
                break;

            case "英语":
                languageCode = "en";
                break;

            case "粤语":
                languageCode = "yue";
                break;

            case "文言文":
                languageCode = "wyw";
                break;
            case "日语":
                languageCode = "jp";
                break;
            case "韩语":
                languageCode = "kor";
                break;
            case "法语":
                languageCode = "fra";
                break;

            case "西班牙语":
                languageCode = "spa";
                break;

            case "泰语":
                languageCode = "th";
                break;

            case "阿拉伯语":
                languageCode = "ara";
                break;

            case "俄语":
                languageCode = "ru";
                break;

            case "葡萄牙语":
                languageCode = "pt";
                break;

            case "德语":
                languageCode = "de";
                break;

            case "意大利语":
                languageCode = "it";
                break;

            case "希腊语":
                languageCode = "el";
                break;

            case "荷兰语":
                languageCode = "nl";
                break;

            case "波兰语":
                languageCode = "pl";
                break;

            case "保加利亚语":
                languageCode = "bul";
                break;

            case "爱沙尼亚语":
                languageCode = "est";
                break;

            case "丹麦语":
                languageCode = "dan";
                break;

            case "芬兰语":
                languageCode = "fin";
                break;

            case "捷克语":
                languageCode = "cs";
                break;

            case "罗马尼亚语":
                languageCode = "rom";
                break;

            case "斯洛文尼亚语":
                languageCode = "slo";
                break;

            case "瑞典语":
                languageCode = "swe";
                break;

            case "匈牙利语":
                languageCode = "hu";
                break;

            case "繁体中文":
                languageCode = "cht";
                break;

            case "越南语":
                languageCode = "vie";
                break;

            default:
                return;
        }

        // Reached only when a case matched, so languageCode is never null here.
        activity.targetLanguage = languageCode;
    }
}
