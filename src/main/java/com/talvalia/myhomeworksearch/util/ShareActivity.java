/*
 * Shows the progress of a share task and a praise task, with a native ad in a container and a
 * reward video shown on request. onCreate and onResume read the share count, the praise count, the
 * finished sum and a success value from four SharedPreferences files. They then switch each task
 * row between its open and done layouts. Click listeners from app.dialog handle the rows and
 * buttons and reach this activity's state through the static accessors. The ad SDK reports back
 * through the listener methods below: onADLoaded places the native ad and onADLoad shows the
 * reward video.
 */
package com.talvalia.myhomeworksearch.util;

import app.dialog.FinishClickListener;
import app.dialog.OpenShareImageListener;
import app.dialog.OpenTaskListener;
import app.dialog.PraiseClickListener;
import app.dialog.RewardClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.ShareSuccessedActivity;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareActivity extends AppCompatActivity implements
        NativeExpressAD.NativeExpressADListener, RewardVideoADListener, AdapterView.OnItemSelectedListener {
    /**
     * The log tag is the simple name of ShareSuccessedActivity, so this activity's log lines
     * appear under that name.
     */
    public static final String TAG = ShareSuccessedActivity.class.getSimpleName();
    public Handler handler = new Handler();
    public ViewGroup adContainer;
    /**
     * These hold cached copies of stored counts. The refresh methods reload them from storage,
     * while the static setters and increments change only these fields.
     */
    public int shareCount = 0;
    public int finishCount = 0;
    public int praiseCount;
    public SharedPreferences countPrefs;
    public SharedPreferences praisePrefs;
    public SharedPreferences successedPrefs;
    public SharedPreferences notePrefs;
    public ImageView getButton;
    public ImageView getButtonDone;
    public ImageView praiseImage;
    public TextView taskTwoText;
    public RelativeLayout noBackLayout;
    public RelativeLayout praiseLayout;
    public RelativeLayout sharedLayout;
    public RelativeLayout praisedLayout;
    public ImageView shareImage1;
    public ImageView shareImage2;
    public ImageView shareImage3;
    public TextView shareCodeText;
    public RelativeLayout shareLayout;
    public TextView praiseCodeText;
    public TextView finishCodeText;
    public NativeExpressADView nativeAdView;
    /**
     * When true, onADLoaded keeps the new native ad but does not add it to the container.
     */
    public boolean adPaused;
    public TextView taskMatterText;
    /**
     * Holds the value of successed_text20; 100 or 200 puts every task row and the get button in
     * the done state.
     */
    public int successedCount;
    public RewardVideoAD rewardVideoAd;
    /**
     * Cleared when a reward video load starts and set in onADLoad.
     */
    public boolean rewardVideoLoaded;
    public NativeExpressAD nativeExpressAd;

    /**
     * Override default on create method.
     *
     * @param savedInstanceState Receive parse bundle from other activity.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Keeps the screen on while this activity is in front; requestWindowFeature has to come
        // before setContentView.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = ShareActivity.this.getSupportActionBar();
        actionBar.hide();
        // On API 23 and later, the light status bar flag draws dark status icons over a light
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_share);
        adContainer = findViewById(R.id.container);
        taskTwoText = findViewById(R.id.text_two);
        // Mode 0 is MODE_PRIVATE. Each count lives in its own file, and onResume fetches the same
        // four files again.
        countPrefs = this.getSharedPreferences("MyCount", 0);
        praisePrefs = this.getSharedPreferences("MyPraise", 0);
        notePrefs = this.getSharedPreferences("MyNote", 0);
        successedPrefs = this.getSharedPreferences("MySuccessed20", 0);

        noBackLayout = findViewById(R.id.no_back);
        praiseLayout = findViewById(R.id.re_now_praise);
        praisedLayout = findViewById(R.id.re_now_praise1);
        shareLayout = findViewById(R.id.re_now_share);
        sharedLayout = findViewById(R.id.re_now_share1);
        getButton = findViewById(R.id.get_button);
        getButtonDone = findViewById(R.id.get_button1);
        praiseImage = findViewById(R.id.img_praise);
        shareImage1 = findViewById(R.id.share1);
        shareImage2 = findViewById(R.id.share2);
        shareImage3 = findViewById(R.id.share3);
        final TextView shareTextTitle = findViewById(R.id.share_tv_title);
        final TextView shareOneText = findViewById(R.id.text_one);
        final TextView shareFinishText = findViewById(R.id.orfinish);
        final RelativeLayout shareRelativeLayout = findViewById(R.id.re_praise);
        // Find id of share text
        final TextView shareThreeText = findViewById(R.id.text_three);

        final TextView shareTaskText = findViewById(R.id.tasktext);
        taskMatterText = findViewById(R.id.text_taskmatter);

        adPaused = false;
        try {
            // Requests one native ad 360 wide with a height chosen by the ad. The result comes to
            // onADLoaded, or to onNoAD when none is available.
            nativeExpressAd = new NativeExpressAD(
                    ShareActivity.this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_EXPRESS_AD_ID", this);
            nativeExpressAd.loadAD(1);
        } catch (NumberFormatException ignored) {
        }
        shareCodeText = findViewById(R.id.sharecode);
        shareLayout.setOnClickListener(new OpenShareImageListener(this));
        // Each refresh reads its count first, and the matching update then sets the row from that
        // count.
        refreshShareCount();
        updateShareViews();
        praiseCodeText = findViewById(R.id.praisecode);

        praiseLayout.setOnClickListener(new PraiseClickListener(this));
        refreshPraiseCount();
        updatePraiseViews();
        finishCodeText = findViewById(R.id.finshcode);
        getButton.setOnClickListener(new RewardClickListener(this));
        // This reads the sum stored by an earlier launch, since the new sum is written only a few
        // statements later.
        refreshFinishCount();
        // successedCount is still 0 here, so this sets the open state; the stored value is loaded
        // and applied just below.
        refreshSuccessViews();

        // The finished sum is the share count plus the praise count; e.g. 1 share and 2 praises
        // store 3. apply updates memory at once, so the refreshFinishCount in onResume, which runs
        // after onCreate, already shows it.
        finishCount = shareCount + praiseCount;
        SharedPreferences.Editor editor = notePrefs.edit();
        editor.putInt("finsh_sum", finishCount);
        editor.apply();
        successedCount = successedPrefs.getInt("successed_text20", 0);

        // Sets the same done state as refreshSuccessViews for 100 and 200: the done button
        // replaces the get button and both task rows show as finished.
        if (successedCount == 100 || successedCount == 200) {
            getButton.setImageResource(R.drawable.get1);
            getButton.setVisibility(View.GONE);
            getButtonDone.setVisibility(View.VISIBLE);
            shareImage1.setImageResource(R.drawable.share_succsed);
            shareImage2.setImageResource(R.drawable.share_succsed);
            shareImage3.setImageResource(R.drawable.share_succsed);
            shareLayout.setVisibility(View.GONE);
            sharedLayout.setVisibility(View.VISIBLE);
            praiseImage.setImageResource(R.drawable.img_praise_light);
            praiseLayout.setVisibility(View.GONE);
            praisedLayout.setVisibility(View.VISIBLE);
        } else {
            getButton.setImageResource(R.drawable.get8);
            getButton.setVisibility(View.VISIBLE);
            getButtonDone.setVisibility(View.GONE);
        }

        noBackLayout.setOnClickListener(new FinishClickListener(this));
        taskMatterText.setOnClickListener(new OpenTaskListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything from storage so that changes made by the listeners or by other
        // screens show on return. The finished sum is only read here, not recomputed.
        countPrefs = this.getSharedPreferences("MyCount", 0);
        praisePrefs = this.getSharedPreferences("MyPraise", 0);
        notePrefs = this.getSharedPreferences("MyNote", 0);
        successedPrefs = this.getSharedPreferences("MySuccessed20", 0);
        refreshShareCount();
        updateShareViews();
        refreshPraiseCount();
        updatePraiseViews();
        refreshFinishCount();
        successedCount = successedPrefs.getInt("successed_text20", 0);
        refreshSuccessViews();
    }

    /**
     * These static accessors let the listeners read and change state. The setters and increments
     * change memory only and write no preferences; an increment returns the count before adding one.
     */
    public static int getShareCount(ShareActivity activity) {
        return activity.shareCount;
    }

    public static int incrementShareCount(ShareActivity activity) {
        return activity.shareCount++;
    }

    public static int setShareCount(ShareActivity activity, int count) {
        activity.shareCount = count;
        return count;
    }

    public static SharedPreferences getCountPrefs(ShareActivity activity) {
        return activity.countPrefs;
    }

    public static int getPraiseCount(ShareActivity activity) {
        return activity.praiseCount;
    }

    public static int incrementPraiseCount(ShareActivity activity) {
        return activity.praiseCount++;
    }

    public static int setPraiseCount(ShareActivity activity, int count) {
        activity.praiseCount = count;
        return count;
    }

    public static SharedPreferences getPraisePrefs(ShareActivity activity) {
        return activity.praisePrefs;
    }

    public static ImageView getButtonView(ShareActivity activity) {
        return activity.getButton;
    }

    public static ImageView getButtonDoneView(ShareActivity activity) {
        return activity.getButtonDone;
    }

    public static SharedPreferences getSuccessedPrefs(ShareActivity activity) {
        return activity.successedPrefs;
    }

    /**
     * Reads new_count. The second condition matches every positive count, so any share count, e.g.
     * 1 or 7, marks all three share images done and clears the code text. A negative stored count
     * matches neither branch and leaves the views as they were.
     */
    public final void refreshShareCount() {
        shareCount = countPrefs.getInt("new_count", 0);
        if (shareCount == 0) {
            shareCodeText.setText("");
            shareImage1.setImageResource(R.drawable.share);
            shareImage2.setImageResource(R.drawable.share);
            shareImage3.setImageResource(R.drawable.share);
            shareLayout.setVisibility(View.VISIBLE);
            sharedLayout.setVisibility(View.GONE);
        } else if (shareCount == 1 || shareCount == 2 || shareCount == 3 || shareCount > 3) {
            shareCodeText.setText("");
            shareImage1.setImageResource(R.drawable.share_succsed);
            shareImage2.setImageResource(R.drawable.share_succsed);
            shareImage3.setImageResource(R.drawable.share_succsed);
            shareLayout.setVisibility(View.GONE);
            sharedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the cached shareCount to the share row without reading storage or touching the code
     * text, with the same mapping: 0 is open, positive is done.
     */
    public final void updateShareViews() {

        if (shareCount == 0) {
            shareImage1.setImageResource(R.drawable.share);
            shareImage2.setImageResource(R.drawable.share);
            shareImage3.setImageResource(R.drawable.share);
            shareLayout.setVisibility(View.VISIBLE);
            sharedLayout.setVisibility(View.GONE);
        } else if (shareCount == 1 || shareCount == 2 || shareCount == 3 || shareCount >= 4) {
            shareImage1.setImageResource(R.drawable.share_succsed);
            shareImage2.setImageResource(R.drawable.share_succsed);
            shareImage3.setImageResource(R.drawable.share_succsed);
            shareLayout.setVisibility(View.GONE);
            sharedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads praise_text and shows the number as text; e.g. 2 is shown as "2".
     */
    public final void refreshPraiseCount() {
        praiseCount = praisePrefs.getInt("praise_text", 0);
        praiseCodeText.setText(new StringBuilder("").append(praiseCount).toString());
    }

    /**
     * Any positive count lights the praise image and swaps in the done layout; 0 keeps the open
     * one.
     */
    public final void updatePraiseViews() {

        if (praiseCount == 0) {
            praiseImage.setImageResource(R.drawable.img_praise);
            praiseLayout.setVisibility(View.VISIBLE);
            praisedLayout.setVisibility(View.GONE);
        } else if (praiseCount == 1 || praiseCount >= 2) {
            praiseImage.setImageResource(R.drawable.img_praise_light);
            praiseLayout.setVisibility(View.GONE);
            praisedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows finsh_sum as stored; it does not add the current share and praise counts itself.
     */
    public final void refreshFinishCount() {
        finishCount = notePrefs.getInt("finsh_sum", 0);
        finishCodeText.setText(new StringBuilder("").append(finishCount).toString());
    }

    /**
     * Uses the successedCount field, so callers must load it first, as onResume does. The 100 and
     * 200 branches set identical views. Any other value shows the get button and leaves the task
     * rows as the other refreshes set them.
     */
    public final void refreshSuccessViews() {
        if (successedCount == 100) {
            getButton.setImageResource(R.drawable.get1);
            getButton.setVisibility(View.GONE);
            getButtonDone.setVisibility(View.VISIBLE);

            shareImage1.setImageResource(R.drawable.share_succsed);
            shareImage2.setImageResource(R.drawable.share_succsed);
            shareImage3.setImageResource(R.drawable.share_succsed);
            shareLayout.setVisibility(View.GONE);
            sharedLayout.setVisibility(View.VISIBLE);

            praiseImage.setImageResource(R.drawable.img_praise_light);
            praiseLayout.setVisibility(View.GONE);
            praisedLayout.setVisibility(View.VISIBLE);
        } else if (successedCount == 200) {
            getButton.setImageResource(R.drawable.get1);
            getButton.setVisibility(View.GONE);
            getButtonDone.setVisibility(View.VISIBLE);
            shareImage1.setImageResource(R.drawable.share_succsed);
            shareImage2.setImageResource(R.drawable.share_succsed);
            shareImage3.setImageResource(R.drawable.share_succsed);
            shareLayout.setVisibility(View.GONE);
            sharedLayout.setVisibility(View.VISIBLE);
            praiseImage.setImageResource(R.drawable.img_praise_light);
            praiseLayout.setVisibility(View.GONE);
            praisedLayout.setVisibility(View.VISIBLE);
        } else {
            getButton.setImageResource(R.drawable.get8);
            getButton.setVisibility(View.VISIBLE);
            getButtonDone.setVisibility(View.GONE);
        }
    }

    /**
     * First asks the package manager whether any activity handles a market details URI with a
     * fixed package id. If none does, a toast says no app market is installed. Otherwise it opens
     * the store page for this app's own package, starting only when something resolves the intent,
     * and shows a similar toast if starting throws.
     */
    public static void openAppMarket(final ShareActivity context) {
        final Context appContext = context.getApplicationContext();

        final Intent marketIntent = new Intent();
        marketIntent.setData(Uri.parse("market://details?id=android.browser"));

        PackageManager packageManager = appContext.getPackageManager();
        List<ResolveInfo> infoList =
                packageManager.queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (infoList.size() == 0) {
            Toast.makeText(context.getApplicationContext(), "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(context.getApplicationContext().getPackageManager()) != null) {
                    context.startActivity(intent);
                }

            } catch (Exception ignored) {
                Toast.makeText(context.getApplicationContext(), "手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void loadRewardVideo(final ShareActivity context) {
        // The volume checkbox decides whether the video plays with sound. The loaded flag is
        // cleared before loadAD, so only onADLoad sets it again.
        CheckBox videoOnCheckBox = context.findViewById(R.id.volume_on_checkbox);
        boolean volumeOn = videoOnCheckBox.isChecked();
        RewardVideoAD rewardVideoAD = new RewardVideoAD(context, volumeOn);
        rewardVideoAD.a(context, "YOUR_REWARD_VIDEO_AD_ID");
        context.rewardVideoAd = rewardVideoAD;
        context.rewardVideoLoaded = false;
        context.rewardVideoAd.loadAD();
    }

    @Override
    public void onADLoad() {
        String msg;
        // The flag is set just before the check, so the first condition holds only when
        // rewardVideoAd is null.
        rewardVideoLoaded = true;
        if (!rewardVideoLoaded || rewardVideoAd == null) {
            msg = "成功加载广告后再进行广告展示！";
        } else {
            // The video is shown only if it has not been shown yet and is still valid. Otherwise a
            // toast asks for a new request, naming expiry or earlier display as the reason.
            if (!rewardVideoAd.hasShown()) {
                if (rewardVideoAd.isValid()) {
                    rewardVideoAd.showAD(ShareActivity.this);
                    return;
                } else {
                    msg = "激励视频广告已过期，请再次请求广告后进行广告展示！";
                }
            } else {
                msg = "此条广告已经展示过，请再次请求广告后进行广告展示！";
            }
        }
        Toast.makeText(ShareActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");

    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // Destroys the previous native ad view before replacing it. The container is made visible
        // and emptied before the new view goes in.
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Only the first ad is used, matching the single ad requested in onCreate.
        nativeAdView = adList.get(0);
        if (!adPaused) {
            adContainer.addView(nativeAdView);
            nativeAdView.render();
        }
    }

    /**
     * Override default on destroy method.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the native ad view and drops any callbacks and messages still queued on the
        // handler.
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick clickUrl:");
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onNoAD(AdError adError) {
        // When no native ad is available, the task two label is set to the rate-the-app text.
        taskTwoText.setText("任务二     给应用评分");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        taskTwoText.setText("任务二     给应用评分");
        // Removes the closed ad so the container holds no views.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onError(AdError adError) {
        // Logs the reward video error code and message; nothing is shown to the user.
        Log.i(TAG, String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    //在选择状态发生变化时

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
