/*
 * Chooses between two paths on each start. A stored true under "rule" in the "rule" preferences
 * posts a SplashNavigator straight away; otherwise PolicyDialog is shown with this activity as its
 * callback. Each link callback opens WebPolicyActivity on an asset page, agreeing posts the same
 * navigator, and refusing finishes. shouldStartMain reports whether the screen is still running.
 */
package com.talvalia.myhomeworksearch.banner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.WebPolicyActivity;

import app.dialog.PolicyDialog;
import app.splash.SplashNavigator;

/**
 * The start: asks for the privacy agreement on a first start, then opens Main.
 */
public class SplashActivity extends AppCompatActivity implements PolicyDialog.PolicyCallback {

    /**
     * Tied to the main looper explicitly, so posted navigators run on the UI thread whichever
     * thread builds the activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so a first start always gets the
        // dialog.
        if (getSharedPreferences("rule", 0).getBoolean("rule", false)) {
            // Posted rather than run here, so navigation waits until onCreate has returned.
            handler.post(new SplashNavigator(this));
        } else {
            PolicyDialog.getInstance().showPolicy(this, "用户协议和隐私政策",
                    "欢迎使用！请您阅读并同意《用户协议》和《隐私政策》后开始使用。", R.color.colorPrimary, this);
        }
    }

    // Main is not started once the splash screen was closed.
    public static boolean shouldStartMain(SplashActivity activity) {
        return !activity.isFinishing();
    }

    // 《用户协议》
    @Override
    public void onPrimaryLinkClick() {
        openPolicy(false, "file:////android_asset/userRule.html");
    }

    // 《隐私政策》
    @Override
    public void onSecondaryLinkClick() {
        openPolicy(true, "file:////android_asset/privateRule.html");
    }

    // Agreeing goes on to Main; refusing closes the app.
    @Override
    public void onChoice(boolean accepted) {
        if (accepted) {
            handler.post(new SplashNavigator(this));
        } else {
            finish();
        }
    }

    /**
     * Shared by both links; only the boolean under "privateRule" and the page under "url" differ.
     */
    private void openPolicy(boolean privateRule, String url) {
        Intent intent = new Intent(this, WebPolicyActivity.class);
        intent.putExtra("privateRule", privateRule);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
