/*
 * Shows a web page, whose address comes in the "makeurl" extra, in a WebView, or a no-network
 * panel instead when offline at creation. Page file uploads go through FileChooserClient: it
 * checks the storage permission, and either shows a permission dialog or keeps the WebView's
 * callback and starts the system chooser. The chosen files come back in onActivityResult, which
 * hands them to the page through handleFileResult. When a permission is denied with no rationale
 * left to show, the value 30 is stored in the "MyResult2" preferences. loadResultCode copies it
 * into resultCode in onCreate and onResume, and the chooser uses it to pick which dialog to show.
 */
package com.talvalia.myhomeworksearch;

import app.dialog.PermissionDialog;
import app.homework.search.ui.WebmakeviewCloseListener;
import app.homework.search.ui.WebmakeviewLongClickListener;
import app.homework.search.ui.WebmakeviewPermissionRationaleListener;
import app.homework.search.ui.WebmakeviewPermissionRequestListener;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class WebmakeviewActivity extends AppCompatActivity {
    /**
     * Tells the chooser result apart from request code 2, the return from openPermissionSettings,
     * in onActivityResult.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 10000;
    /**
     * Single-Uri form of the upload callback; onActivityResult falls back to it only when
     * filePathCallback is null.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Set by onShowFileChooser and cleared after delivery, so only one upload request is pending
     * at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Checked before each file chooser opens, and asked for again on return from the settings
     * page.
     */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };

    public RelativeLayout notNetLayout;


    public String url;
    public WebView webView;
    public RelativeLayout backLayout;
    public WebSettings webSettings;


    public SharedPreferences sharedPreferences;
    /**
     * 0 when nothing is stored, 30 after a denial with no rationale. The resultCode parameter of
     * onActivityResult hides this field inside that method.
     */
    public int resultCode;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {

            // No upload is waiting for an answer, so the chooser result is dropped.
            if (fileCallback == null && filePathCallback == null) {

                return;

            }



            // Null for a cancelled chooser or one that returns no data; only the single-Uri
            // callback uses this value.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();



            if (filePathCallback != null) {

                try {

                    // Builds the Uri array, delivers it and clears filePathCallback.
                    handleFileResult(requestCode,resultCode,data);

                } catch (Exception e) {

                }



            } else if (fileCallback != null) {



                fileCallback.onReceiveValue(result);



                // Cleared so that a later result cannot answer the same request twice.
                fileCallback = null;

            }

        }


        // On return from settings, each permission still missing starts a new request for the
        // whole array with code 1. onRequestPermissionsResult then handles that request.
        if (requestCode == 2) {
            for (String permission : storagePermissions) {

                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this, storagePermissions, 1);

                }

            }
        }

    }


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null)

            getSupportActionBar().hide();

        // The light status bar flag needs API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        setContentView(R.layout.activity_webview);
        notNetLayout = findViewById(R.id.not_net);
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Must run before loadResultCode, which reads from these preferences.
        sharedPreferences = getSharedPreferences("MyResult2", MODE_PRIVATE);
        loadResultCode();


        Intent data = getIntent();
        url = data.getStringExtra("makeurl");


        boolean makeView = data.getBooleanExtra("makeview", true);

        backLayout = findViewById(R.id.web_makeview_back);
        webView = findViewById(R.id.web_webview);
        webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http resources, such as images, instead of blocking all
            // of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The file chooser client answers file inputs on the page. The plain WebViewClient keeps
        // link navigation inside this WebView instead of handing it to a browser.
        webView.setWebChromeClient(new FileChooserClient());
        webView.setWebViewClient(new WebViewClient());
        // Connectivity is checked only here. When offline, the url is not loaded and nothing in
        // this class loads it later.
        if (!isNetworkAvailable(getApplicationContext())) {
            webView.setVisibility(View.GONE);
            notNetLayout.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            notNetLayout.setVisibility(View.GONE);
            webView.loadUrl(url);
        }

        Log.i("urlll===",""+url);

        backLayout.setOnClickListener(new WebmakeviewCloseListener(this));
        webView.setOnLongClickListener(new WebmakeviewLongClickListener(this));


    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the storage request of WebmakeviewPermissionRequestListener.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // A denial with no rationale to show means the system will no longer show the
                    // dialog. The value 30 records that case for loadResultCode.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        // Once 30 is stored, the next loadResultCode, for example in onResume,
                        // makes the chooser show the settings-route dialog instead of asking
                        // again.
                        SharedPreferences.Editor resultEditor = sharedPreferences.edit();
                        resultEditor.putInt("rusult_text2", 30);
                        resultEditor.apply();
                    }
                }
            }
        }
    }

    /**
     * Tries the vendor's own permission manager first, then the app-details settings page. Both
     * come back with request code 2, which asks again for a permission still missing.
     */
    public void openPermissionSettings(Context context) {
        try {
            // The explicit component chooses the target. If it is not installed,
            // startActivityForResult throws and the catch opens the app-details page instead.
            Intent intent = new Intent(context.getPackageName());
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            try {
                startActivityForResult(intent, 2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP)

    public final void handleFileResult(int requestCode, int resultCode, Intent data) {

        // Ignores other request codes and a result that arrives after the callback was already
        // answered.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || filePathCallback == null) {



            return;

        }



        Uri[] results = null;



        // Check that the response is a good one

        if (resultCode == Activity.RESULT_OK) {

            if (data != null) {

                String dataString = data.getDataString();

                ClipData clipData = data.getClipData();



                // A multi-file pick fills one slot per clip item. For example, three chosen files
                // give a three-element array.
                if (clipData != null) {

                    results = new Uri[clipData.getItemCount()];

                    for (int i = 0; i < clipData.getItemCount(); i++) {

                        ClipData.Item item = clipData.getItemAt(i);

                        results[i] = item.getUri();

                    }

                }



                // A non-null data string replaces any clip-data array with a single Uri. A
                // cancelled or empty result leaves results null, which tells the page that no file
                // was chosen.
                if (dataString != null) {

                    results = new Uri[]{Uri.parse(dataString)};

                }

            }

        }



        try {

            filePathCallback.onReceiveValue(results);

            // Cleared after delivery. The WebView expects exactly one onReceiveValue call for each
            // chooser it hands over.
            filePathCallback = null;

        }catch (Exception e){



        }



    }



    /**
     * Inner class that shares the activity's fields, so the callback it stores is the one
     * onActivityResult reads.
     */
    public class FileChooserClient extends WebChromeClient {
        public WebmakeviewActivity webmakeviewActivity = WebmakeviewActivity.this;

        // Keep the callback; the chosen files are delivered in onActivityResult
        @Override

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){

            // Without the storage permission a dialog is shown and false hands the request back to
            // the WebView, which answers the page with no file.
            for (String permission : storagePermissions) {
                if (ContextCompat.checkSelfPermission(webmakeviewActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    PermissionDialog dialog = new PermissionDialog();
                    // Code 30 selects the dialog that says storage is disabled and points to the
                    // settings page. Otherwise the dialog explains that uploads need the
                    // permission and asks for it.
                    if (resultCode == 30) {
                        dialog.show(webmakeviewActivity, "存储权限被禁用", "您还没有开启存储权限，请前往“设置→权限管理”中开启存储权限。", new WebmakeviewPermissionRationaleListener(this));
                    } else {
                        dialog.show(webmakeviewActivity, "权限说明", "为保证您正常地上传文件，需要申请您的存储使用权限。", new WebmakeviewPermissionRequestListener(this));
                    }
                    return false;
                }
            }

            // Stored only after every permission passed, so a pending callback always has a
            // chooser running.
            WebmakeviewActivity.this.filePathCallback = filePathCallback;

            // createIntent builds the chooser intent from the page's file input parameters, such
            // as accepted types and multiple selection.
            startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST_CODE);

            // Returning true means this class now owns the callback and must answer it later in
            // onActivityResult.
            return true;

        }





    }


    /**
     * Returns false when the connectivity service is missing, there is no active network, or that
     * network is not yet connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            return netinfo != null && netinfo.isConnected();
        }
        return false;
    }



    // 读取



    public final void loadResultCode() {

        // Falls back to 0 when the key has never been written.
        resultCode = sharedPreferences.getInt("rusult_text2", 0);
        Log.i("resultcode2",""+resultCode);


    }

    /**
     * The stored value can change while the activity is paused behind the settings page or the
     * permission dialog, so it is read again here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadResultCode();

    }
}
