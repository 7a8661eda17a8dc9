/*
 * Shows a page, whose address comes in the "makeurl" extra, in a WebView, under a unified banner
 * ad. onCreate builds the banner, sized from the screen width, adds it to the container and loads
 * it. The close and no-ad callbacks remove and destroy it, and onDestroy releases any banner that
 * is left. PageWebViewClient keeps every navigation inside the WebView, cancels loads with
 * certificate errors, shows a toast for load errors, and turns image loading on after a page
 * finishes. The static helpers give the inner client access to the settings and the toast.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.ZuoWenCloseClickListener;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class ZuoWenActivity extends AppCompatActivity implements UnifiedBannerADListener {

    public String makeUrl;
    public RelativeLayout backLayout;
    public WebSettings webSettings;
    public WebView webView;

    public UnifiedBannerView bv;
    public String bannerPosId;//广告id
    public ViewGroup bannerContainer;//广告容器




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_zuowen);

        bannerContainer = this.findViewById(R.id.bannerContainer);
        // For a new activity bv is null, so this block always runs in onCreate. The id check only
        // matters when a banner already exists.
        if (bv == null || !bannerPosId.equals("YOUR_BANNER_POS_ID")) {
            if (bv != null) {
                // An old banner is removed and destroyed before it is replaced, so the container
                // never holds two banners.
                bannerContainer.removeView(bv);
                bv.destroy();
            }
            bannerPosId = "YOUR_BANNER_POS_ID";
            this.bv = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", this);
            bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        }
        // bv is never null here, since the block above creates one whenever it was missing.
        bv.loadAD();




        Intent data = getIntent();
        makeUrl = data.getStringExtra("makeurl");
        boolean makeView = data.getBooleanExtra("makeview", true);

        backLayout = findViewById(R.id.web_makeview_back);
        webView = findViewById(R.id.web_makeview);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);




        // The custom client keeps links in this WebView and adds the error handling below.
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl(makeUrl);

        Log.i("urlll===",""+makeUrl);

        backLayout.setOnClickListener(new ZuoWenCloseClickListener(this));



    }

    /**
     * Static getters for the inner WebViewClient.
     */
    public static WebSettings getWebSettings(ZuoWenActivity activity) {
        return activity.webSettings;
    }
    public static void displayToast(ZuoWenActivity activity, String str) {
        activity.showToast(str);
    }

    // Banner spans the screen width with a 6.4:1 aspect ratio
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {

        // For example, a screen 1080 pixels wide gives a banner 1080 by round(1080 / 6.4) =
        // round(168.75) = 169 pixels.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {
        // The banner is set to null after it is destroyed, so onDestroy does not destroy it a
        // second time.
        bannerContainer.removeAllViews();
        if(bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load is handled like a close: the space is emptied and the banner released.
        bannerContainer.removeAllViews();
        if(bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bv != null) {
            bv.destroy();
        }
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }




    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Turns automatic image loading on after each page finishes, if it was turned off.
            if (!getWebSettings(ZuoWenActivity.this).getLoadsImagesAutomatically()) {
                getWebSettings(ZuoWenActivity.this).setLoadsImagesAutomatically(true);
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Can run once for each failed resource, not just the main page, so one page can show
            // several toasts.
            displayToast(ZuoWenActivity.this, "加载出错");
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error, so such pages do not display.
            handler.cancel();
        }
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads every request URL in this same view, and true tells the WebView the app has
            // handled it. Devices below API 24 call the String overload below instead, which does
            // the same.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The older overload, used on devices before API 24, also keeps each link inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }

    }

}
