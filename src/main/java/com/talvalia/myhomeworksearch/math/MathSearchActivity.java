/*
 * Sets up a keypad screen: the window stays on, the action bar is hidden, API 23 and later get a
 * light status bar, a MathKeypad is built with this activity, and the back button gets a
 * FinishClickListener. At creation one native express ad of width 360 and automatic height is
 * requested, with this activity as its listener. onADLoaded swaps the newest ad view into the
 * container and destroys the previous one, onADClosed empties the container, and onDestroy
 * destroys the last loaded view. The other ad callbacks do nothing.
 */
package com.talvalia.myhomeworksearch.math;

import app.calculator.input.FinishClickListener;
import app.calculator.input.MathKeypad;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myhomeworksearch.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class MathSearchActivity extends AppCompatActivity implements
        NativeExpressAD.NativeExpressADListener {

    public ViewGroup adContainer;
    public NativeExpressADView adView;
    public NativeExpressAD adLoader;
    public boolean adDisabled;
    public Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // The light status bar flag is applied from API 23; on older devices the status bar
        // keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_math_layout);

        adContainer = findViewById(R.id.container);
        adDisabled = false;
        try {
            // This activity is both host and listener, so the ad callbacks below land here; a
            // NumberFormatException while building or loading is caught and leaves the screen
            // without an ad.
            adLoader = new NativeExpressAD(
                    MathSearchActivity.this,
                    new ADSize(360, ADSize.AUTO_HEIGHT),
                    "9071616761841163",
                    MathSearchActivity.this);
            adLoader.loadAD(1);
        } catch (NumberFormatException nfe) {
        }

        backButton = findViewById(R.id.button_back);
        // No reference to the keypad is kept here.
        new MathKeypad(this);
        backButton.setOnClickListener(new FinishClickListener(this));
    }

    public void onADLoaded(List<NativeExpressADView> adList) {

        // A repeat load replaces the earlier ad: the old view is destroyed and the container
        // emptied before the new one goes in.
        if (adView != null) {
            adView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Only the first view is used, matching the single ad asked for by loadAD(1); with
        // adDisabled set the view is kept in adView for onDestroy but is neither attached nor
        // rendered.
        adView = adList.get(0);
        if (!adDisabled) {
            adContainer.addView(adView);
            adView.render();
        }
    }
    @Override
    public void onNoAD(AdError error) {
    }
    @Override
    public void onADClosed(NativeExpressADView adv) {
        // Clears the container but keeps adView, which the next load or onDestroy destroys.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
    }
    @Override
    public void onRenderSuccess(NativeExpressADView adv) {
    }
    @Override
    public void onRenderFail(NativeExpressADView adv) {
    }
    @Override
    public void onADClicked(NativeExpressADView adv) {
    }
    @Override
    public void onADExposure(NativeExpressADView adv) {
    }
    @Override
    public void onADLeftApplication(NativeExpressADView adv) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
}
