/*
 * Loads the asset page named by the url extra once in onCreate, using its own layout and close
 * listener; back closes through WebPolicyCloseListener.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.WebPolicyCloseListener;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the user agreement or the privacy policy, the asset page named by the "url" extra.
 */
public class WebPolicyActivity extends AppCompatActivity {

    public String url;
    public RelativeLayout backLayout;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_web_policy);

        Intent data = getIntent();
        // Read only once; without an onNewIntent override, a later intent does not reload the
        // page.
        url = data.getStringExtra("url");

        backLayout = findViewById(R.id.no_back);
        // Default settings apply: JavaScript is off, and with no WebViewClient, link taps inside
        // the policy page are passed to the system instead of opening here.
        webView = findViewById(R.id.web_webview);
        webView.loadUrl(url);

        backLayout.setOnClickListener(new WebPolicyCloseListener(this));
    }
}
