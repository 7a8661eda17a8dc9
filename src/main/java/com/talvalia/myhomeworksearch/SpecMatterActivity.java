/*
 * Shows a screen with a back button, one switch and one native express ad. onCreate hides the
 * action bar, requests one ad 360 wide with automatic height, and sets the switch from the default
 * SharedPreferences key "taskopen1", which reads as on when absent. The back button and the switch
 * get listeners built with this activity. The ad callbacks put a loaded view into adContainer,
 * remove it when the ad is closed and destroy it in onDestroy.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.SpecMatterCheckListener;
import app.homework.search.ui.SpecMatterCloseClick;
import app.dialog.DiskCache;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class SpecMatterActivity extends AppCompatActivity
        implements NativeExpressAD.NativeExpressADListener {

    /**
     * Most recent ad view from onADLoaded, destroyed before a newer one replaces it and again in
     * onDestroy.
     */
    public NativeExpressADView nativeAdView;

    public ImageView backButton;

    public ViewGroup adContainer;

    /**
     * When true, onADLoaded keeps the new view without attaching it; onCreate sets it to false.
     */
    public boolean adCancelled;

    public NativeExpressAD nativeAd;

    public Switch taskSwitch;

    /**
     * Set in onCreate from DiskCache.getInstance and null until then.
     */
    public DiskCache diskCache = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActionBar bar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (bar != null) {
            bar.hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_specmatter);
        SharedPreferences successedPrefs = getSharedPreferences("MySuccessed6", 0);
        this.adContainer = findViewById(R.id.container);
        this.adCancelled = false;
        // A NumberFormatException from building or loading the ad is caught, and the screen opens
        // without it.
        try {
            ADSize adSize = new ADSize(360, ADSize.AUTO_HEIGHT);
            this.nativeAd = new NativeExpressAD(this, adSize, "YOUR_NATIVE_EXPRESS_POS_ID", this);
            this.nativeAd.loadAD(1);
        } catch (NumberFormatException e) {
        }
        this.backButton = findViewById(R.id.img_back);
        this.taskSwitch = findViewById(R.id.switch_task);
        this.backButton.setOnClickListener(new SpecMatterCloseClick(this));
        this.diskCache = DiskCache.getInstance(this);
        SharedPreferences pm1 = PreferenceManager.getDefaultSharedPreferences(this);
        String key = "taskopen1";
        // An absent key reads as true, so the switch starts on until something stores false.
        Boolean open = pm1.getBoolean(key, true);
        Log.i("OPEN===", "" + open);
        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the listener.
        this.taskSwitch.setChecked(open);
        this.taskSwitch.setOnCheckedChangeListener(new SpecMatterCheckListener(this));
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

        if (this.adContainer != null && this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (this.nativeAdView != null) {
            this.nativeAdView.destroy();
        }
        if (this.adContainer.getVisibility() != View.VISIBLE) {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        if ((this.adContainer.getChildCount() > 0)) {
            this.adContainer.removeAllViews();
        }
        this.nativeAdView = list.get(0);
        if (!this.adCancelled) {
            this.adContainer.addView(this.nativeAdView);
            this.nativeAdView.render();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.nativeAdView != null) {
            this.nativeAdView.destroy();
        }
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }
}
