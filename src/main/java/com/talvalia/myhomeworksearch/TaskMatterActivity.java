/*
 * Shows a screen with a back button, a switch restored from the default SharedPreferences key
 * "taskopen" (on when absent) and one native express ad. onCreate also opens MySuccessed, MyCount
 * and MyPraise, the files ShareSuccessedActivity keeps its counters in, and reads the share and
 * praise counts once. Static getters return those counts, the MySuccessed preferences and the
 * DiskCache instance from an activity passed in. The ad callbacks put the loaded view in
 * adContainer, remove it on close and destroy it in onDestroy.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.TaskMatterCheckListener;
import app.homework.search.ui.TaskMatterCloseListener;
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

public class TaskMatterActivity extends AppCompatActivity
        implements NativeExpressAD.NativeExpressADListener {

    /**
     * Most recent ad view from onADLoaded, destroyed before a newer one replaces it and again in
     * onDestroy.
     */
    public NativeExpressADView nativeAdView;
    public NativeExpressAD nativeAd;
    public ImageView backButton;
    public ViewGroup adContainer;
    /**
     * When true, onADLoaded keeps the new view without attaching it; onCreate sets it to false.
     */
    public boolean adCancelled;
    public Switch taskSwitch;
    /**
     * Set in onCreate from DiskCache.getInstance and null until then.
     */
    public DiskCache diskCache = null;

    /**
     * MyCount, the file that holds "new_count".
     */
    public SharedPreferences sharePrefs;
    public SharedPreferences praisePrefs;
    /**
     * MySuccessed, where ShareSuccessedActivity keeps "successed_text".
     */
    public SharedPreferences successedPrefs;

    /**
     * Snapshot taken in onCreate; changes made after that are not seen here.
     */
    public int shareCount;
    public int praiseCount;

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
        setContentView(R.layout.activity_taskmatter);
        this.successedPrefs = getSharedPreferences("MySuccessed", 0);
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

        this.sharePrefs = getSharedPreferences("MyCount", 0);
        this.praisePrefs = getSharedPreferences("MyPraise", 0);

        // Both counts are read once here and not refreshed while the screen stays open; both
        // default to 0. The share count is the "new_count" in MyCount that the share screens
        // write. Praise uses the same "praise_text" key in MyPraise.
        this.shareCount = this.sharePrefs.getInt("new_count", 0);
        this.praiseCount = this.praisePrefs.getInt("praise_text", 0);

        this.backButton = findViewById(R.id.img_back);
        this.taskSwitch = findViewById(R.id.switch_task);
        this.backButton.setOnClickListener(new TaskMatterCloseListener(this));
        this.diskCache = DiskCache.getInstance(this);
        SharedPreferences pm1 = PreferenceManager.getDefaultSharedPreferences(this);
        String key = "taskopen";
        // An absent key reads as true, so the switch starts on until something stores false.
        Boolean open = pm1.getBoolean(key, true);
        Log.i("OPEN===", "" + open);
        // The saved state is applied before the listener is attached, so restoring it does not
        // fire the listener.
        this.taskSwitch.setChecked(open);
        this.taskSwitch.setOnCheckedChangeListener(new TaskMatterCheckListener(this));
    }

    /**
     * Returns the count read in onCreate, not a fresh read of MyPraise.
     */
    public static int getPraiseCount(TaskMatterActivity activity) {
        return activity.praiseCount;
    }

    /**
     * Returns the MySuccessed preferences opened in onCreate; before that it is null.
     */
    public static SharedPreferences getSuccessedPrefs(TaskMatterActivity activity) {
        return activity.successedPrefs;
    }

    /**
     * Returns the count read in onCreate, not a fresh read of MyCount.
     */
    public static int getShareCount(TaskMatterActivity activity) {
        return activity.shareCount;
    }

    /**
     * Null if called before onCreate has run.
     */
    public static DiskCache getDiskCache(TaskMatterActivity activity) {
        return activity.diskCache;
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
