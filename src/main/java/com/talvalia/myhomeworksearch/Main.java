/*
 * Builds the home screen: a toolbar with a drawer toggle, a scrolling marquee, an exit overlay,
 * and entry views each bound to a listener given this activity. State the listeners need lives in
 * private fields read through static getters and loaders that take the activity. User type and
 * unlock state are read from preferences only when their loaders run, while the camera permission
 * state is re-read on every resume. A main-thread handler runs the camera icon's pulse between
 * onResume and onPause and posts the delayed update check. The OCR licence is started last in
 * onCreate.
 */
package com.talvalia.myhomeworksearch;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.Arrays;

import app.dialog.LoadingDialog;
import app.homework.search.ui.AnimationRunnable;
import app.homework.search.ui.ExitClickListener;
import app.homework.search.ui.HideViewClickListener;
import app.homework.search.ui.LatestVersionRunnable;
import app.homework.search.ui.LicenceErrorCallback;
import app.homework.search.ui.MainCalculatorListener;
import app.homework.search.ui.MainEnglishListener;
import app.homework.search.ui.MainFunctionListener;
import app.homework.search.ui.MainInputOpenListener;
import app.homework.search.ui.MainMathSearchListener;
import app.homework.search.ui.MainNavigationListener;
import app.homework.search.ui.MainNoOpClickListener;
import app.homework.search.ui.MainOcrTranListener;
import app.homework.search.ui.MainPrimaryClickListener;
import app.homework.search.ui.MainSearchOpenListener;
import app.homework.search.ui.MainShareAltListener;
import app.homework.search.ui.MainShareListener;
import app.homework.search.ui.MainShareSuccessedListener;
import app.homework.search.ui.MainWordTranslateListener;
import app.homework.search.ui.MainYuFaListener;
import app.homework.search.ui.MainZuoWenListener;
import app.homework.search.ui.MarqueeShareListener;
import app.homework.search.ui.NoOpDialogListener;
import app.homework.search.ui.ToolbarIconClickListener;
import app.homework.search.ui.WifiSettingsDialogListener;
import app.ocr.sdk.api.OcrClient;

/**
 * The main screen: search entries, translate and calculator entries, the task centre, the drawer
 * and the exit overlay.
 */
public class Main extends AppCompatActivity {

    // Asked with request code 1 before the photo search opens.
    public static String[] cameraPermissions = {Manifest.permission.CAMERA};

    /**
     * Bound to the main looper, so runnables posted here, the pulse and the update check, may
     * touch views; getHandler shares this same queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The camera icon's pulse, reposting itself while the screen is shown.
    private final AnimationRunnable animationRunnable = new AnimationRunnable(this);
    private ImageView cameraIcon;
    private View exitLayout;
    private LoadingDialog loadingDialog;
    /**
     * Preferences file MyResult1, which keeps the camera permission state under the key
     * rusult_text1 across launches.
     */
    private SharedPreferences resultPrefs;
    // 0: not asked yet, 50: parent, 100: pupil
    private int userType;
    // 200: unlocked by the task centre
    private int unlockState;
    // 30: the camera permission was denied for good
    private int cameraPermissionState;
    // 0 or 60 lets the task centre open
    private int adCooldown;
    // the OCR licence's error code
    private int pendingState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer icon to match whether the drawer is open or closed
        // right now.
        toggle.syncState();
        toolbar.setOnClickListener(new ToolbarIconClickListener(this, toolbar));
        NavigationView navigationView = findViewById(R.id.nav_view);
        cameraIcon = findViewById(R.id.iv_camera);
        MarqueeView marqueeView = findViewById(R.id.marqueeView);
        // The marquee scrolls the strings of the marquee_items array resource in their array
        // order.
        marqueeView.startWithList(Arrays.asList(getResources().getStringArray(R.array.marquee_items)));
        exitLayout = findViewById(R.id.ll_exit);
        // Tapping the dimmed overlay outside the panel hides it, the same as the cancel button.
        exitLayout.setOnClickListener(new HideViewClickListener(this));
        // Giving the panel its own listener makes taps inside it stop there instead of reaching
        // the overlay and hiding it.
        findViewById(R.id.ll_exit_panel).setOnClickListener(new MainNoOpClickListener(this));
        findViewById(R.id.tv_exit_ok).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.tv_exit_cancel).setOnClickListener(new HideViewClickListener(this));
        // Must be set here, because onResume reads it right after onCreate.
        resultPrefs = getSharedPreferences("MyResult1", Context.MODE_PRIVATE);
        navigationView.setNavigationItemSelectedListener(new MainNavigationListener(this));
        // photo search, typed and composition search, photo translate
        cameraIcon.setOnClickListener(new MainPrimaryClickListener(this));
        findViewById(R.id.tv_search).setOnClickListener(new MainInputOpenListener(this));
        findViewById(R.id.ll_zuowen).setOnClickListener(new MainSearchOpenListener(this));
        findViewById(R.id.ll_ocrtran).setOnClickListener(new MainOcrTranListener(this));
        // English search and word translate
        findViewById(R.id.ll_english).setOnClickListener(new MainEnglishListener(this));
        findViewById(R.id.ll_word).setOnClickListener(new MainWordTranslateListener(this));
        // the two calculators
        findViewById(R.id.ll_math).setOnClickListener(new MainMathSearchListener(this));
        findViewById(R.id.ll_calculator).setOnClickListener(new MainCalculatorListener(this));
        // the task centres
        findViewById(R.id.ll_share).setOnClickListener(new MainShareListener(this));
        findViewById(R.id.iv_gift).setOnClickListener(new MainShareAltListener(this));
        marqueeView.setOnItemClickListener(new MarqueeShareListener(this));
        findViewById(R.id.ll_task).setOnClickListener(new MainShareSuccessedListener(this));
        // grammar, the function page and compositions
        findViewById(R.id.ll_yufa).setOnClickListener(new MainYuFaListener(this));
        findViewById(R.id.ll_function).setOnClickListener(new MainFunctionListener(this));
        findViewById(R.id.ll_zuowenweb).setOnClickListener(new MainZuoWenListener(this));
        // the OCR licence; its error is shown by LicenceErrorCallback
        OcrClient.getInstance(this).initLicence(new LicenceErrorCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that a value stored while the screen was hidden is seen. It
        // is 0 when never stored.
        cameraPermissionState = resultPrefs.getInt("rusult_text1", 0);
        // Paired with removeCallbacks in onPause, so the pulse is stopped whenever the screen
        // leaves the foreground.
        handler.post(animationRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending post of the runnable; an animation already started still plays to its
        // end.
        handler.removeCallbacks(animationRunnable);
    }

    @Override
    public void onBackPressed() {
        // Back is overridden without calling super: it only shows the exit overlay, and leaving
        // goes through the overlay's OK button.
        exitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the camera request, is handled; results for any other code are
        // ignored here.
        if (requestCode == 1) {
            for (int i = 0; i < permissions.length; i++) {
                // A denial with no rationale left to show is for good: 30 sends the next try to settings.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    // Example: grantResults[0] is DENIED with no rationale left, so 30 is stored
                    // for later resumes. The field is set too, so this visit sees it at once.
                    resultPrefs.edit().putInt("rusult_text1", 30).apply();
                    cameraPermissionState = 30;
                }
            }
        }
    }

    // 版本更新
    public void checkForUpdate() {
        // A new dialog is made on each call and kept in the field that getLoadingDialog returns.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The posted check runs 1000 ms later on the main thread, with the dialog already on
        // screen.
        handler.postDelayed(new LatestVersionRunnable(this), 1000L);
    }

    // 权限管理: the vendor's permission manager, else the system page of this app
    public void openPermissionManager(Context context) {
        try {
            // The action is just the package name; only the explicit component set below decides
            // which screen opens.
            Intent intent = new Intent(context.getPackageName());
            // NEW_TASK is needed because the passed context may not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The fallback uses this activity and its own package name, not the passed context.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            try {
                startActivity(intent);
            } catch (Exception ex) {
                // If neither screen can open, the error is only logged and the user sees nothing.
                ex.printStackTrace();
            }
        }
    }

    /**
     * User settings sit in a separate file, MyUser, opened on each call; mode 0 is MODE_PRIVATE.
     */
    public static SharedPreferences getPrefs(Main main) {
        return main.getSharedPreferences("MyUser", 0);
    }

    public static void loadUserType(Main main) {
        // Only refreshes the cached field. Call it before getUserType, which otherwise returns the
        // last loaded value, or 0 if none was loaded.
        main.userType = getPrefs(main).getInt("successed_text", 0);
    }

    public static int getUserType(Main main) {
        return main.userType;
    }

    // 200 is written by UseNowSuccessCallback when the task centre's reward is claimed.
    public static void loadUnlockState(Main main) {
        // Reads key successed_text20 from the file MySuccessed20, giving 0 when it was never
        // written.
        main.unlockState = main.getSharedPreferences("MySuccessed20", 0).getInt("successed_text20", 0);
    }

    /**
     * Returns the value cached by the latest loadUnlockState call, not a fresh read.
     */
    public static int getUnlockState(Main main) {
        return main.unlockState;
    }

    /**
     * Holds whatever the last onResume or camera permission result set.
     */
    public static int getCameraPermissionState(Main main) {
        return main.cameraPermissionState;
    }

    public static int getAdCooldown(Main main) {
        return main.adCooldown;
    }

    public static Handler getHandler(Main main) {
        return main.handler;
    }

    public static ImageView getCameraIcon(Main main) {
        return main.cameraIcon;
    }

    public static View getExitLayout(Main main) {
        return main.exitLayout;
    }

    public static LoadingDialog getLoadingDialog(Main main) {
        return main.loadingDialog;
    }

    public static void setPendingState(Main main, int state) {
        main.pendingState = state;
    }

    public static int getPendingState(Main main) {
        return main.pendingState;
    }

    // The pulse: scales from..to and back, with a small swing of the given angle.
    public static void runAnimation(Main main, View view, float from, float to, float angle, long duration) {
        // All three animators share one duration and start together. For example, with from 1, to
        // 1.2 and angle 10, the view grows to 1.2x while tilting to -10 then +10 degrees, and ends
        // at scale 1 and rotation 0.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", from, to, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", from, to, 1f),
                ObjectAnimator.ofFloat(view, "rotation", 0f, -angle, angle, 0f));
        set.setDuration(duration);
        set.start();
    }

    // The OCR licence's answer may come on another thread.
    public static void showDialog(final Main main, final String title, final String message) {
        // runOnUiThread runs the block at once on the main thread, or queues it from any other
        // thread, because the dialog must be built on the UI thread.
        main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // OK goes to WifiSettingsDialogListener and Cancel to NoOpDialogListener; the
                // builder's default keeps the dialog cancellable by back.
                new AlertDialog.Builder(main)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", new WifiSettingsDialogListener(main))
                        .setNegativeButton("取消", new NoOpDialogListener(main))
                        .show();
            }
        });
    }
}
