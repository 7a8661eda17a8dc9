/*
 * Text-only twin of PhotoOcrSearchActivity. onCreate reads the recognized text from the
 * "infotext1" extra, shows it and loads a search for it in a WebView with JavaScript and DOM
 * storage on. No image path is read, so the image view keeps its layout content. The close,
 * top-image and back views each get a listener object holding this activity, and FileChooserClient
 * passes file-chooser callbacks to setFileCallback.
 */
package com.talvalia.myhomeworksearch;

import app.homework.ui.dialog.StyledDialog;
import app.homework.search.ui.PhotoOcrActivity1CloseClickListener;
import app.homework.search.ui.PhotoOcrActivity1NoOpClickListener;
import app.homework.search.ui.PhotoOcrActivity1BackClickListener;

import android.content.Intent;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class PhotoOcrSearchActivity1 extends AppCompatActivity {
    public TextView resultText;
    public ImageView topImage;
    public RelativeLayout searchBackLayout, backLayout;
    public String infoText;
    public WebView resultWebView;
    public WebSettings webSettings;
    public String query;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Window features must be requested before setContentView; the platform rejects them once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar bar = this.getSupportActionBar();
        bar.hide();
        // Translucent bars from API 19 let the layout draw under the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Strictly above M, so API 23 skips this and only API 24 and later reset the UI flags to
        // visible.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        setContentView(R.layout.activity_ocrsearch1);
        Intent intent = getIntent();
        // The key "infotext1" differs from the one PhotoOcrSearchActivity reads, so the starting
        // screen must use this exact key.
        infoText = intent.getStringExtra("infotext1");//文字内容
        Log.i("photoresulttext=", "" + infoText);
        new StyledDialog(this, R.style.CustomDialog);
        searchBackLayout = findViewById(R.id.re_back_search);
        topImage = findViewById(R.id.img_top);
        backLayout = findViewById(R.id.re_back);
        ImageView resultImage = findViewById(R.id.re_img_show);
        RelativeLayout searchResultLayout = findViewById(R.id.re_searchresult);
        resultText = findViewById(R.id.re_text_result);
        resultWebView = findViewById(R.id.webview_result);

        // Empty text loads no page. Uri.encode percent-encodes the text, so "x + y" is sent as
        // x%20%2B%20y.
        if (!infoText.equals("")) {
            resultText.setText(infoText);
            resultWebView.loadUrl("https://www.so.com/s?q=" + Uri.encode(infoText));
        }
        webSettings = resultWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content, which Lollipop and
            // later block by default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        resultWebView.setWebChromeClient(new FileChooserClient());
        webSettings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        resultWebView.setWebViewClient(new WebViewClient());

        searchBackLayout.setOnClickListener(new PhotoOcrActivity1CloseClickListener(this));

        topImage.setOnClickListener(new PhotoOcrActivity1NoOpClickListener(this));

        backLayout.setOnClickListener(new PhotoOcrActivity1BackClickListener(this));


    }

    /**
     * Returning true tells WebView that the app has taken the file request, so WebView shows no
     * picker of its own.
     */
    public class FileChooserClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setFileCallback(PhotoOcrSearchActivity1.this, filePathCallback);
            return true;
        }
    }

    /**
     * Returns the given callback as it is.
     */
    public static ValueCallback setFileCallback(PhotoOcrSearchActivity1 activity, ValueCallback filePathCallback) {
        return filePathCallback;
    }
}
