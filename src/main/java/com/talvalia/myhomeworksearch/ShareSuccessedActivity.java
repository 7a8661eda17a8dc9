/*
 * Shows a task screen whose share, praise and reward-claim states are rebuilt from four
 * SharedPreferences files and from counters held in fields. onCreate binds views, requests one
 * native express ad, posts startupTask three seconds later, then loads the share count
 * ("new_count" in MyCount) and the praise count ("praise_text" in MyPraise), stores their sum as
 * "finsh_sum" in MyNote, and reads "successed_text" in MySuccessed, where 100 marks the reward as
 * claimed. refreshShareViews, refreshPraiseState and refreshSuccessState use the fields as they
 * stand, so each field must be set before its refresh method runs. The static helpers take the
 * activity as an argument to read, set or increment the counters, return its preferences, views
 * and handler, or call the refresh methods.
 */
package com.talvalia.myhomeworksearch;

import app.homework.search.ui.RewardClaimClick;
import app.homework.search.ui.ShareCloseClick;
import app.homework.search.ui.ShareCountClick;
import app.homework.search.ui.SharePraiseClick;
import app.homework.search.ui.ShareStatusRefresher;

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

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own listener for the native express ad, the reward video ad and AdapterView item
 * selection; the item-selection callbacks have empty bodies.
 */
public class ShareSuccessedActivity extends AppCompatActivity
        implements NativeExpressAD.NativeExpressADListener, RewardVideoADListener, AdapterView.OnItemSelectedListener {
    /**
     * Most recent ad view delivered to onADLoaded; it is destroyed before a newer one replaces it.
     */
    public NativeExpressADView nativeAdView;

    public static final String TAG = "ShareSuccessedActivity";

    public ViewGroup adContainer;

    /**
     * When true, onADLoaded keeps the new ad view without adding it to adContainer; onCreate sets
     * it to false before the ad request.
     */
    public boolean adCancelled;

    public NativeExpressAD nativeAd;

    /**
     * Cleared by loadRewardVideo before each reward video request and set to true by onADLoad.
     */
    public boolean adLoaded;

    /**
     * Bound to the looper of the thread that constructs the activity, so startupTask runs on that
     * thread.
     */
    public Handler handler = new Handler();

    /**
     * Share count from "new_count" in MyCount; 0 shows the share prompt and any positive value
     * shows the done state.
     */
    public int shareCount = 0;

    /**
     * Last sum written to "finsh_sum" in MyNote and shown in finishCodeText.
     */
    public int finishCount = 0;

    public TextView shareCodeText;

    public RelativeLayout shareLayout;

    public RelativeLayout shareDoneLayout;

    public ImageView shareImage1;

    public ImageView shareImage2;

    public ImageView shareImage3;

    /**
     * MyCount file, holding the share count under "new_count".
     */
    public SharedPreferences countPrefs;

    /**
     * MyNote file, holding the finished sum under "finsh_sum".
     */
    public SharedPreferences notePrefs;

    /**
     * MySuccessed file, holding the claim state under "successed_text".
     */
    public SharedPreferences successedPrefs;

    /**
     * MyPraise file, holding the praise count under "praise_text".
     */
    public SharedPreferences praisePrefs;

    public TextView finishCodeText;

    public TextView praiseCodeText;

    public RewardVideoAD rewardVideoAd;

    /**
     * Claim state; only the exact value 100 selects the received button and the done views in
     * refreshSuccessState.
     */
    public int successedCount;

    /**
     * Praise count from "praise_text"; 0 shows the praise prompt and any positive value shows the
     * done layout.
     */
    public int praiseCount;

    /**
     * Shown while the reward is unclaimed; refreshSuccessState keeps exactly one of this and
     * getButtonReceived visible.
     */
    public ImageView getButton;

    public RelativeLayout noBackLayout;

    public ImageView getButtonReceived;

    public ImageView praiseImage;

    public RelativeLayout praiseLayout;

    public RelativeLayout praiseDoneLayout;

    /**
     * Posted three seconds after onCreate starts and removed in onDestroy.
     */
    public Runnable startupTask = new ShareStatusRefresher(this);

    public static void openMarket(ShareSuccessedActivity activity) {
        String goToMarket = "market://details?id=" + activity.getPackageName();
        Context applicationContext = activity.getApplicationContext();
        Intent intent = new Intent();
        // The probe intent carries a market: URI and no action; only the size of the result list
        // is used.
        intent.setData(Uri.parse("market://details?id=android.browser"));
        PackageManager packageManager = applicationContext.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (infos.size() == 0) {
            Toast.makeText(activity.getApplicationContext(), "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = Uri.parse(goToMarket);
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //验证是否有应用能打开该链接
            if (marketIntent.resolveActivity(activity.getApplicationContext().getPackageManager()) != null) {
                activity.startActivity(marketIntent);
            }
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Builds a new RewardVideoAD from the volume checkbox state, replacing any earlier instance in
     * rewardVideoAd, clears adLoaded and starts the request; onADLoad then shows the video. The
     * current layout must contain R.id.volume_on_checkbox for the checkbox lookup to succeed.
     */
    public static void loadRewardVideo(ShareSuccessedActivity activity) {
        CheckBox cbShowPopUp = activity.findViewById(R.id.volume_on_checkbox);
        activity.rewardVideoAd = new RewardVideoAD(activity, cbShowPopUp.isChecked());
        activity.rewardVideoAd.a(activity, "YOUR_REWARD_VIDEO_POS_ID");
        activity.adLoaded = false;
        activity.rewardVideoAd.loadAD();
    }

    /**
     * At 100 it hides getButton, shows getButtonReceived and forces the share and praise sections
     * into their done state whatever their counters are. Any other value, for example 99 or 101,
     * shows getButton with the get8 image and leaves the share and praise views untouched.
     */
    public final void refreshSuccessState() {
        if (this.successedCount == 100) {
            this.getButton.setImageResource(R.drawable.get1);
            this.getButton.setVisibility(View.GONE);
            this.getButtonReceived.setVisibility(View.VISIBLE);

            this.shareImage1.setImageResource(R.drawable.share_succsed);
            this.shareImage2.setImageResource(R.drawable.share_succsed);
            this.shareImage3.setImageResource(R.drawable.share_succsed);
            this.shareLayout.setVisibility(View.GONE);
            this.shareDoneLayout.setVisibility(View.VISIBLE);

            this.praiseImage.setImageResource(R.drawable.img_praise_light);
            this.praiseLayout.setVisibility(View.GONE);
            this.praiseDoneLayout.setVisibility(View.VISIBLE);
        } else {
            this.getButton.setImageResource(R.drawable.get8);
            this.getButton.setVisibility(View.VISIBLE);
            this.getButtonReceived.setVisibility(View.GONE);
        }

    }

    /**
     * Copies "successed_text" from MySuccessed into the field, 0 when absent; it changes no view.
     */
    public static void loadSuccessedCount(ShareSuccessedActivity activity) {
        activity.successedCount = activity.successedPrefs.getInt("successed_text", 0);
    }

    /**
     * Rereads shareCount from "new_count", 0 when absent, clears shareCodeText and picks the same
     * views as refreshShareViews. The chained test below is true for every positive count, so 1
     * and 7 both show the done state, while a negative stored value leaves the views as they were.
     */
    public final void loadShareState() {
        String str = "";
        this.shareCount = this.countPrefs.getInt("new_count", 0);
        if (this.shareCount == 0) {
            this.shareCodeText.setText(str);
            this.shareImage1.setImageResource(R.drawable.share);
            this.shareImage2.setImageResource(R.drawable.share);
            this.shareImage3.setImageResource(R.drawable.share);
            this.shareLayout.setVisibility(View.VISIBLE);
            this.shareDoneLayout.setVisibility(View.GONE);
        } else if (this.shareCount == 1 || this.shareCount == 2 || this.shareCount == 3 || this.shareCount > 3) {
            this.shareCodeText.setText(str);
            this.shareImage1.setImageResource(R.drawable.share_succsed);
            this.shareImage2.setImageResource(R.drawable.share_succsed);
            this.shareImage3.setImageResource(R.drawable.share_succsed);
            this.shareLayout.setVisibility(View.GONE);
            this.shareDoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rereads "finsh_sum" from MyNote, 0 when absent, and shows it. The int goes through a
     * StringBuilder because TextView.setText(int) would treat it as a string resource id; a sum of
     * 4 is shown as "4".
     */
    public final void refreshFinishCount() {
        this.finishCount = this.notePrefs.getInt("finsh_sum", 0);
        this.finishCodeText.setText(new StringBuilder("").append(this.finishCount).toString());
    }

    /**
     * Rereads praiseCount from "praise_text" in MyPraise, 0 when absent, and shows it as text,
     * converted for the same setText reason as in refreshFinishCount.
     */
    public final void refreshPraiseCount() {
        this.praiseCount = this.praisePrefs.getInt("praise_text", 0);
        this.praiseCodeText.setText(new StringBuilder("").append(this.praiseCount).toString());
    }

    /**
     * Uses praiseCount as it stands: 0 shows the prompt with img_praise, and 1 or more shows the
     * done layout with img_praise_light; a negative value changes nothing.
     */
    public final void refreshPraiseState() {
        if (this.praiseCount == 0) {
            this.praiseImage.setImageResource(R.drawable.img_praise);
            this.praiseLayout.setVisibility(View.VISIBLE);
            this.praiseDoneLayout.setVisibility(View.GONE);
        } else if (this.praiseCount == 1 || this.praiseCount >= 2) {
            this.praiseImage.setImageResource(R.drawable.img_praise_light);
            this.praiseLayout.setVisibility(View.GONE);
            this.praiseDoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the same view choice as loadShareState but from the current field, without reading
     * preferences or touching shareCodeText, so it reflects a count set through setShareCount or
     * incrementShareCount.
     */
    public final void refreshShareViews() {

        if (this.shareCount == 0) {
            this.shareImage1.setImageResource(R.drawable.share);
            this.shareImage2.setImageResource(R.drawable.share);
            this.shareImage3.setImageResource(R.drawable.share);
            this.shareLayout.setVisibility(View.VISIBLE);
            this.shareDoneLayout.setVisibility(View.GONE);
        } else if (this.shareCount == 1 || this.shareCount == 2 || this.shareCount == 3 || this.shareCount >= 4) {
            this.shareImage1.setImageResource(R.drawable.share_succsed);
            this.shareImage2.setImageResource(R.drawable.share_succsed);
            this.shareImage3.setImageResource(R.drawable.share_succsed);
            this.shareLayout.setVisibility(View.GONE);
            this.shareDoneLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to come before setContentView, which is why the layout is set
        // only after these window calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar bar = getSupportActionBar();
        bar.hide();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_share_succed);
        this.adContainer = findViewById(R.id.container);
        TextView textView = findViewById(R.id.text_two);
        // Mode 0 is Context.MODE_PRIVATE; TaskMatterActivity opens MyCount, MyPraise and
        // MySuccessed under the same names and reads the same keys.
        this.countPrefs = getSharedPreferences("MyCount", 0);
        this.praisePrefs = getSharedPreferences("MyPraise", 0);
        this.notePrefs = getSharedPreferences("MyNote", 0);
        this.successedPrefs = getSharedPreferences("MySuccessed", 0);
        this.noBackLayout = findViewById(R.id.no_back);
        this.praiseLayout = findViewById(R.id.re_now_praise);
        this.praiseDoneLayout = findViewById(R.id.re_now_praise1);
        this.shareLayout = findViewById(R.id.re_now_share);
        this.shareDoneLayout = findViewById(R.id.re_now_share1);
        this.getButton = findViewById(R.id.get_button);
        this.getButtonReceived = findViewById(R.id.get_button1);
        this.praiseImage = findViewById(R.id.img_praise);
        this.shareImage1 = findViewById(R.id.share1);
        this.shareImage2 = findViewById(R.id.share2);
        this.shareImage3 = findViewById(R.id.share3);

        TextView textView2 = findViewById(R.id.share_tv_title);
        TextView textView3 = findViewById(R.id.text_one);
        TextView textView4 = findViewById(R.id.orfinish);
        RelativeLayout layout = findViewById(R.id.re_praise);
        TextView textView5 = findViewById(R.id.text_three);
        TextView textView6 = findViewById(R.id.tasktext);
        // Because onCreate and this handler share a thread, startupTask cannot run before onCreate
        // returns and every view is bound.
        this.handler.postDelayed(this.startupTask, 3000L);
        this.adCancelled = false;
        try {
            // Width 360 with automatic height; loadAD(1) asks for one ad, which arrives in
            // onADLoaded. If either call throws NumberFormatException, the screen continues
            // without a native ad.
            this.nativeAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_EXPRESS_POS_ID", this);
            this.nativeAd.loadAD(1);
        } catch (NumberFormatException e) {
        }
        // shareCodeText must be bound before loadShareState writes to it.
        this.shareCodeText = findViewById(R.id.sharecode);
        this.shareLayout.setOnClickListener(new ShareCountClick(this));
        loadShareState();
        refreshShareViews();

        // praiseCodeText is bound before refreshPraiseCount writes to it, and refreshPraiseState
        // then uses the count just read.
        this.praiseCodeText = findViewById(R.id.praisecode);
        this.praiseLayout.setOnClickListener(new SharePraiseClick(this));
        refreshPraiseCount();
        refreshPraiseState();

        // finishCodeText must be bound before either refreshFinishCount call below.
        this.finishCodeText = findViewById(R.id.finshcode);
        this.getButton.setOnClickListener(new RewardClaimClick(this));
        // This shows the sum stored on an earlier run. The sum written below is shown by the
        // refreshFinishCount call that follows it.
        refreshFinishCount();
        // successedCount has not been read from MySuccessed yet, so this call shows the state for
        // the field's current value; the stored value is read and applied further down.
        refreshSuccessState();

        // Needs shareCount and praiseCount loaded above; with 3 shares and 1 praise, 4 is stored
        // as "finsh_sum". apply() writes to disk in the background, but the in-memory preferences
        // already hold 4 when refreshFinishCount reads them.
        this.finishCount = this.shareCount + this.praiseCount;
        SharedPreferences.Editor edit = this.notePrefs.edit();
        edit.putInt("finsh_sum", this.finishCount);
        edit.apply();
        refreshFinishCount();

        // Only 100 counts as claimed, and it overrides the share and praise views set above, so
        // after a claim both show done even when both counts are 0.
        this.successedCount = this.successedPrefs.getInt("successed_text", 0);
        if (this.successedCount == 100) {
            this.getButton.setImageResource(R.drawable.get1);
            this.getButton.setVisibility(View.GONE);
            this.getButtonReceived.setVisibility(View.VISIBLE);

            this.shareImage1.setImageResource(R.drawable.share_succsed);
            this.shareImage2.setImageResource(R.drawable.share_succsed);
            this.shareImage3.setImageResource(R.drawable.share_succsed);
            this.shareLayout.setVisibility(View.GONE);
            this.shareDoneLayout.setVisibility(View.VISIBLE);

            this.praiseImage.setImageResource(R.drawable.img_praise_light);
            this.praiseLayout.setVisibility(View.GONE);
            this.praiseDoneLayout.setVisibility(View.VISIBLE);
        } else {
            this.getButton.setImageResource(R.drawable.get8);
            this.getButton.setVisibility(View.VISIBLE);
            this.getButtonReceived.setVisibility(View.GONE);
        }

        this.noBackLayout.setOnClickListener(new ShareCloseClick(this));
    }

    /**
     * Sets praiseCount without saving it or refreshing any view, and returns the value given.
     */
    public static int setPraiseCount(ShareSuccessedActivity activity, int count) {
        activity.praiseCount = count;
        return count;
    }

    /**
     * Calls loadShareState, which rereads "new_count" and so replaces any value set through
     * setShareCount or incrementShareCount.
     */
    public static void triggerShareRefresh(ShareSuccessedActivity activity) {
        activity.loadShareState();
    }

    /**
     * Sets shareCount only; refreshShareViews must be called for the screen to show it, and
     * nothing is saved.
     */
    public static int setShareCount(ShareSuccessedActivity activity, int count) {
        activity.shareCount = count;
        return count;
    }

    public static void triggerShareViewsRefresh(ShareSuccessedActivity activity) {
        activity.refreshShareViews();
    }

    public static int getPraiseCount(ShareSuccessedActivity activity) {
        return activity.praiseCount;
    }

    /**
     * Post-increment: returns the count before adding one, so 2 yields 2 and leaves 3; nothing is
     * saved.
     */
    public static int incrementPraiseCount(ShareSuccessedActivity activity) {
        return activity.praiseCount++;
    }

    public static SharedPreferences getPraisePrefs(ShareSuccessedActivity activity) {
        return activity.praisePrefs;
    }

    public static ImageView getButtonView(ShareSuccessedActivity activity) {
        return activity.getButton;
    }

    public static ImageView getButtonReceivedView(ShareSuccessedActivity activity) {
        return activity.getButtonReceived;
    }

    public static SharedPreferences getSuccessedPrefs(ShareSuccessedActivity activity) {
        return activity.successedPrefs;
    }

    /**
     * Rereads the praise count from MyPraise rather than only redrawing the view.
     */
    public static void triggerPraiseRefresh(ShareSuccessedActivity activity) {
        activity.refreshPraiseCount();
    }

    public static void triggerPraiseStateRefresh(ShareSuccessedActivity activity) {
        activity.refreshPraiseState();
    }

    public static void triggerFinishRefresh(ShareSuccessedActivity activity) {
        activity.refreshFinishCount();
    }

    public static void triggerSuccessRefresh(ShareSuccessedActivity activity) {
        activity.refreshSuccessState();
    }

    public static Handler getHandler(ShareSuccessedActivity activity) {
        return activity.handler;
    }

    public static int getShareCount(ShareSuccessedActivity activity) {
        return activity.shareCount;
    }

    /**
     * Post-increment like incrementPraiseCount: 0 yields 0 and leaves 1; nothing is saved to
     * MyCount.
     */
    public static int incrementShareCount(ShareSuccessedActivity activity) {
        return activity.shareCount++;
    }

    public static SharedPreferences getCountPrefs(ShareSuccessedActivity activity) {
        return activity.countPrefs;
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick clickUrl: ");
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {

    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {

        if (this.adContainer != null && this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public void onADLoad() {
        String str;
        this.adLoaded = true;

        if (this.adLoaded) {
            RewardVideoAD rewardVideoAD = this.rewardVideoAd;
            if (rewardVideoAD != null) {
                if (!rewardVideoAD.hasShown()) {
                    if (this.rewardVideoAd.isValid()) {
                        this.rewardVideoAd.showAD(this);
                        return;
                    } else {
                        str = "激励视频广告已过期，请再次请求广告后进行广告展示！";
                    }
                } else {
                    str = "此条广告已经展示过，请再次请求广告后进行广告展示！";
                }
            } else {
                str = "成功加载广告后再进行广告展示！";
            }
        } else {
            str = "成功加载广告后再进行广告展示！";
        }

        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        if (this.nativeAdView != null) {
            this.nativeAdView.destroy();
        }
        if (this.adContainer.getVisibility() != View.VISIBLE) {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        if (this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
        this.nativeAdView = list.get(0);
        if (!this.adCancelled) {
            this.adContainer.addView(this.nativeAdView);
            this.nativeAdView.render();
        }
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    /**
     * Releases the last ad view, including one that was never attached, and stops startupTask,
     * which reposts itself on this handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.nativeAdView != null) {
            this.nativeAdView.destroy();
        }
        this.handler.removeCallbacks(this.startupTask);
    }

    @Override
    public void onError(AdError adError) {
        String str = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg());
        Log.i(TAG, str);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {

    }

    @Override
    public void onReward(Map<String, Object> map) {

    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }
}
