/*
 * Shows a recognition result next to a web search for it. onCreate reads the recognized text and
 * an image path from the starting intent, shows the decoded image and the text, and loads a search
 * for the text in a WebView with JavaScript and DOM storage on. The close, top-image and back
 * views each get a listener object holding this activity. FileChooserClient answers WebView
 * file-chooser requests by passing the callback to setFileCallback.
 */
package com.talvalia.myhomeworksearch;

import app.homework.ui.dialog.StyledDialog;
import app.homework.search.ui.PhotoOcrCloseClickListener;
import app.homework.search.ui.PhotoOcrNoOpClickListener;
import app.homework.search.ui.PhotoOcrBackClickListener;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class PhotoOcrSearchActivity extends AppCompatActivity {
    public TextView resultText;
    public ImageView topImage, resultImage;
    public RelativeLayout backLayout, searchBackLayout;
    public String infoText, imagePath, query;
    public WebView resultWebView;
    public WebSettings webSettings;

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
        setContentView(R.layout.activity_ocrsearch);

        Intent intent = getIntent();

        // The keys "infotext" and "imgpath" must match what the starting screen puts into the
        // intent.
        infoText = intent.getStringExtra("infotext");//文字内容
        imagePath = intent.getStringExtra("imgpath");//图片
        Log.i("photoresulttext=", "" + infoText);

        new StyledDialog(this, R.style.CustomDialog);

        searchBackLayout = findViewById(R.id.re_back_search);
        topImage = findViewById(R.id.img_top);
        backLayout = findViewById(R.id.re_back);
        resultImage = findViewById(R.id.re_img_show);
        RelativeLayout searchResultLayout = findViewById(R.id.re_searchresult);
        resultText = findViewById(R.id.re_text_result);
        resultWebView = findViewById(R.id.webview_result);
        // Without a path the image view keeps its layout content. decodeFile returns null for a
        // file it cannot read, and that clears the view.
        if (imagePath != null) {
            resultImage.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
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

        searchBackLayout.setOnClickListener(new PhotoOcrCloseClickListener(this));

        topImage.setOnClickListener(new PhotoOcrNoOpClickListener(this));

        backLayout.setOnClickListener(new PhotoOcrBackClickListener(this));

    }

    /**
     * Returning true tells WebView that the app has taken the file request, so WebView shows no
     * picker of its own.
     */
    public class FileChooserClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            setFileCallback(PhotoOcrSearchActivity.this, filePathCallback);
            return true;
        }
    }

    /**
     * Returns the given callback as it is.
     */
    public static ValueCallback setFileCallback(PhotoOcrSearchActivity activity, ValueCallback filePathCallback) {
        return filePathCallback;
    }

}
