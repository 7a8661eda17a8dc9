/*
 * Shows the result of a photo text recognition: the image file and recognized text passed in the
 * launching Intent are displayed, and the text is sent as a query to a web search page loaded in
 * an embedded WebView. onCreate does all the work in order: window flags, layout, reading the
 * extras, binding views, loading the search, configuring the WebView, then attaching click
 * listeners. File-chooser requests from the page go to ChooserChromeClient, which claims them.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.PhotoOcrActivity2BackClickListener;
import app.homework.search.ui.PhotoOcrActivity2CloseClickListener;
import app.homework.search.ui.PhotoOcrActivity2NoOpClickListener;
import app.homework.ui.dialog.StyledDialog;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PhotoOcrSearchActivity2 extends AppCompatActivity {
    public String infoText ;
    public String imagePath ;
    public ImageView resultImageView ;
    public TextView resultText ;
    public WebView webView ;
    public WebSettings webSettings ;

    public RelativeLayout backLayout ;
    public ImageView topImage ;

    public String query ;
    public RelativeLayout searchBackLayout ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //实现Activity全屏化
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//常亮
        // Window features must be requested before setContentView further down, or the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉Activity的标题栏
        getSupportActionBar().hide();//隐藏ActionBar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //状态栏透明化
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {  ///////////////状态栏文字颜色设置
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this call clears every system UI visibility flag
            // previously set on the decor view.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        setContentView(R.layout.activity_ocrsearch2);
        Intent intent = getIntent();
        infoText = intent.getStringExtra("infotext2");
        imagePath = intent.getStringExtra("imgpath2");
        Log.i("photoresulttext=", "" + infoText);

        new StyledDialog(PhotoOcrSearchActivity2.this, R.style.CustomDialog);

        searchBackLayout = findViewById(R.id.re_back_search);
        topImage = findViewById(R.id.img_top);
        backLayout = findViewById(R.id.re_back);

        resultImageView = findViewById(R.id.re_img_show);//结果图片
        RelativeLayout resultLayout = findViewById(R.id.re_searchresult);
        resultText = findViewById(R.id.re_text_result);
        webView = findViewById(R.id.webview_result) ;

        if (imagePath != null) {
            // Decodes the whole file at full size; a file that cannot be decoded yields a null
            // bitmap, which leaves the image view empty.
            resultImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        }
        if (!infoText.equals("")){
            resultText.setText(infoText);
            // Uri.encode percent-encodes the recognized text so spaces and non-ASCII characters
            // survive in the query; for example "a b" becomes "a%20b".
            webView.loadUrl("https://www.so.com/s?q="+Uri.encode(infoText));
        }

        webSettings=webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, lets a page served over HTTPS still load some HTTP resources, as a
            // regular browser would.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ChooserChromeClient());
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser app.
        webView.setWebViewClient(new WebViewClient());
        searchBackLayout.setOnClickListener(new PhotoOcrActivity2CloseClickListener(PhotoOcrSearchActivity2.this));
        topImage.setOnClickListener(new PhotoOcrActivity2NoOpClickListener(PhotoOcrSearchActivity2.this));
        backLayout.setOnClickListener(new PhotoOcrActivity2BackClickListener(PhotoOcrSearchActivity2.this));


    }


    // 拦截网页的文件选择请求
    public class ChooserChromeClient extends WebChromeClient{
        /**
         * Returning true tells the WebView this client has taken the file-chooser request; the
         * callback is passed to setFileCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setFileCallback(PhotoOcrSearchActivity2.this, filePathCallback);
            return true;
        }
    }
    /**
     * Returns the given callback unchanged; the activity argument is not read.
     */
    public static ValueCallback setFileCallback(PhotoOcrSearchActivity2 photoOcrSearchActivity2, ValueCallback filePathCallback) {
        return filePathCallback ;
    }
}
