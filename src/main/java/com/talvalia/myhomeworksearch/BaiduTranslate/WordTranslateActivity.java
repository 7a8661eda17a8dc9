/*
 * Shows a typed-word translation screen: a word is entered, a language label is chosen in a
 * spinner, and a click on the translate image starts the work through a listener that is given
 * this activity. A TranslateHandler is built in onCreate and exposed through getHandler. At
 * creation the screen checks connectivity once, and a "visite" preference hides the welcome panel
 * when it equals 100. The same native-ad loading, replacement and teardown as the search screen is
 * wired through the listener callbacks.
 */
package com.talvalia.myhomeworksearch.BaiduTranslate;

import app.translate.CloseWordTranslateClickListener;
import app.translate.SpinnerSelectListener;
import app.translate.TranslateClickListener;
import app.translate.TranslateHandler;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myhomeworksearch.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The listener objects reach this class's state through the public fields and static helpers, and
 * the ad SDK calls back through the NativeExpressADListener methods.
 */
public class WordTranslateActivity extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    public RelativeLayout noBackLayout;
   public  Spinner languageSpinner;
    public ArrayAdapter<CharSequence> languageAdapter;
public  String selectedLanguage,queryText,targetLanguage;
    public JSONObject jsonResult;
   public JSONArray jsonArray;
   public EditText inputEditText;
   public TextView resultTextView;
    public String pendingText;
    /**
     * Panel hidden in onCreate when the stored visit value is exactly 100; getWelcomeLayout
     * exposes it for others to change.
     */
    public RelativeLayout welcomeLayout;
    public Handler handler;
    public ImageView imageTranButton;
    public ViewGroup adContainer;
    public NativeExpressAD nativeAd;
    public NativeExpressADView adView;
    public boolean adHidden;
    /**
     * Created only when the screen opens offline; onDestroy cancels it, so the delayed settings
     * launch cannot fire after the screen closes.
     */
    public Timer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置白色背景用黑色文字
        }
        setContentView(R.layout.activity_wordtanslate);

        this.adContainer = findViewById(R.id.container);
        this.adHidden = false;
        try {
            // Requests one 360 dp wide ad whose height the SDK decides; a NumberFormatException is
            // swallowed, leaving the screen without an ad.
            this.nativeAd = new NativeExpressAD(this, new ADSize(360, ADSize.AUTO_HEIGHT), "YOUR_NATIVE_AD_POS_ID", this);
            this.nativeAd.loadAD(1);
        }catch (NumberFormatException e){}

        SharedPreferences visitPreferences=getSharedPreferences("visite", Context.MODE_PRIVATE);
        // Reads "intvisite" from the "visite" preferences, defaulting to 0 when the key is absent.
        int visit=visitPreferences.getInt("intvisite",0);
        // When offline, a toast asks for a connection, and 2000 ms later the Wi-Fi settings screen
        // is opened from a background Timer thread, which onDestroy cancels. The check happens
        // only once, at creation.
        if(!isNetworkAvailable(WordTranslateActivity.this)){
            Toast.makeText(WordTranslateActivity.this, "请连接网络", Toast.LENGTH_SHORT).show();
            timer = new Timer();
            // 2000 ms delay gives the toast time to show before the settings screen covers it.
            timer.schedule(new WifiSettingsTimerTask(), 2000);
        }

        languageSpinner = findViewById(R.id.spinner);
        // Spinner labels must match the case labels of updateLanguageCode for targetLanguage to
        // change.
        languageAdapter = ArrayAdapter.createFromResource(this,R.array.languagelist,android.R.layout.simple_list_item_1);
        languageSpinner.setAdapter(languageAdapter);
        languageSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
        // Messages still queued on this handler are removed in onDestroy.
        handler=new TranslateHandler(this);
        inputEditText = findViewById(R.id.et_inputword);
        resultTextView = findViewById(R.id.result_word);
        TextView textRe = findViewById(R.id.text_re);
        welcomeLayout = findViewById(R.id.re_welcome);
        // Only an exact 100 hides the panel; any other value, including the default 0, leaves it
        // visible.
        if (visit == 100) {
            welcomeLayout.setVisibility(View.GONE);
        }
        // Keeps the soft keyboard visible whenever this window has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        noBackLayout = findViewById(R.id.no_back);
        noBackLayout.setOnClickListener(new CloseWordTranslateClickListener(this));
        imageTranButton = findViewById(R.id.ig_tran);
        imageTranButton.setOnClickListener(new TranslateClickListener(this));
    }
    /**
     * Static helpers read or write the given activity's fields; the setters return the value they
     * stored.
     */
    public static String setSelectedLanguage(WordTranslateActivity translateActivity, String language){
        translateActivity.selectedLanguage=language;
        return translateActivity.selectedLanguage;
    }
    public static String getQueryText(WordTranslateActivity translateActivity){
        return translateActivity.queryText;
    }
    public static String setQueryText(WordTranslateActivity translateActivity, String queryText){
        translateActivity.queryText=queryText;
        return translateActivity.queryText;
    }
    public static TextView getResultTextView(WordTranslateActivity translateActivity){
        return translateActivity.resultTextView;
    }
    public static RelativeLayout getWelcomeLayout(WordTranslateActivity translateActivity){
        return translateActivity.welcomeLayout;
    }
    public static EditText getInputEditText(WordTranslateActivity translateActivity){
        return translateActivity.inputEditText;
    }
    public static String getTargetLanguage(WordTranslateActivity translateActivity){
        return translateActivity.targetLanguage;
    }
    public static Handler getHandler(WordTranslateActivity translateActivity){
        return translateActivity.handler;
    }
    /**
     * Returns false when there is no ConnectivityManager or no active network, and otherwise
     * whether that network is connected.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
    /**
     * Inner (non-static) so it can start an activity through WordTranslateActivity.this. It runs
     * on the Timer thread, once, after the delay set in onCreate.
     */
    public class WifiSettingsTimerTask extends TimerTask {
        @Override
        public void run() {
            //开启wifi设置界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            WordTranslateActivity.this.startActivity(intent);
        }
    }
    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // The previous ad view is destroyed before being replaced, and any old children are
        // cleared, so one ad shows at a time.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.adContainer.getVisibility() != View.VISIBLE) {
            this.adContainer.setVisibility(View.VISIBLE);
        }
        if (this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
        // One ad was requested, so the first element is the one used; it is attached and rendered
        // only while adHidden is false.
        this.adView = list.get(0);
        if (!this.adHidden) {
            this.adContainer.addView(this.adView);
            this.adView.render();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // Only detaches the ad; adView itself is destroyed on the next load or in onDestroy.
        if (this.adContainer != null && this.adContainer.getChildCount() > 0) {
            this.adContainer.removeAllViews();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Destroys the ad view, drops queued handler messages and cancels the timer, so nothing
        // runs against the finished activity.
        if (this.adView != null) {
            this.adView.destroy();
        }
        if (this.handler!= null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.timer != null) {
            this.timer.cancel();
        }


    }
    // 更新targetLanguage变量的值

    public static void updateLanguageCode(WordTranslateActivity activity) {
        String languageCode = null;

        // Label-to-code lookup identical to the search screen's, e.g. "法语" gives "fra". An
        // unmatched label returns without touching targetLanguage, and a null selectedLanguage
        // throws NullPointerException from the String switch.
        switch (activity.selectedLanguage) {
            case "中文":
                languageCode = "zh";
                break;

            case "英语":
                languageCode = "en";
                break;

            case "粤语":
                languageCode = "yue";
                break;

            case "文言文":
                languageCode = "wyw";
                break;
            case "日语":
                languageCode = "jp";
                break;
            case "韩语":
                languageCode = "kor";
                break;
            case "法语":
                languageCode = "fra";
                break;

            case "西班牙语":
                languageCode = "spa";
                break;

            case "泰语":
                languageCode = "th";
                break;

            case "阿拉伯语":
                languageCode = "ara";
                break;

            case "俄语":
                languageCode = "ru";
                break;

            case "葡萄牙语":
                languageCode = "pt";
                break;

            case "德语":
                languageCode = "de";
                break;

            case "意大利语":
                languageCode = "it";
                break;

            case "希腊语":
                languageCode = "el";
                break;

            case "荷兰语":
                languageCode = "nl";
                break;

            case "波兰语":
                languageCode = "pl";
                break;

            case "保加利亚语":
                languageCode = "bul";
                break;

            case "爱沙尼亚语":
                languageCode = "est";
                break;

            case "丹麦语":
                languageCode = "dan";
                break;

            case "芬兰语":
                languageCode = "fin";
                break;

            case "捷克语":
                languageCode = "cs";
                break;

            case "罗马尼亚语":
                languageCode = "rom";
                break;

            case "斯洛文尼亚语":
                languageCode = "slo";
                break;

            case "瑞典语":
                languageCode = "swe";
                break;

            case "匈牙利语":
                languageCode = "hu";
                break;

            case "繁体中文":
                languageCode = "cht";
                break;

            case "越南语":
                languageCode = "vie";
                break;

            default:
                return;
        }

        activity.targetLanguage = languageCode;
    }
}
