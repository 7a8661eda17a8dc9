/*
 * Sends text from an input field to translateUrl: the field is filled from the launch intent's
 * "textdata" extra, two spinners over one list of language names pick the source and target, and
 * btnTranslate or btnDetect posts the text with language codes through a Volley queue made on
 * first use. Each press first checks for empty input and a network, calling showError on the
 * presenter's view when offline. Replies reach the screen through showTranslation, the
 * TranslateView callback. Click listener objects, each given this activity, are attached to the
 * copy, swap, back and no-signal views. One native express ad is requested at creation, and its
 * last view and the queue are released in onDestroy.
 */
package com.talvalia.myhomeworksearch.translateutil;

import translate.ui.CopyResultClickListener;
import translate.ui.CopyInputClickListener;
import translate.ui.CloseTranslateClickListener;
import app.lib.ui.translate.DetectRequest;
import translate.ui.DetectResponseLogger;
import app.lib.ui.translate.DetectSuccessListener;
import translate.ui.InputChecks;
import translate.ui.RoamingSettingsClickListener;
import translate.ui.SwapLanguageClickListener;
import translate.ui.TranslatePresenterImpl;
import app.lib.ui.translate.TranslateRequest;
import translate.ui.TranslateResponseLogger;
import app.lib.ui.translate.TranslateSuccessListener;
import translate.ui.TranslateView;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.talvalia.myhomeworksearch.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class TranMianactivity extends AppCompatActivity implements TranslateView,
        NativeExpressAD.NativeExpressADListener {

    public RelativeLayout backLayout;
    public RelativeLayout swapLanguageLayout;
    public RelativeLayout copyInputLayout;
    public RelativeLayout copyTranslationLayout;
    public RelativeLayout noInternetLayout;

    public ImageView noSignalImage;

    /**
     * Built with this activity as both arguments; the button handlers use its context for the
     * network check and the queue, and pass it to the request, listener and logger objects.
     */
    public TranslatePresenterImpl presenter;
    public String inputData;
    public TextView outputText;
    public EditText inputText;
    public String[] languageNames;
    public String[] languageCodes;
    /**
     * Default indices 3 ("zh") and 4 ("en") into both arrays; onCreate applies them crosswise, so
     * the screen starts as en to zh.
     */
    public int fromIndex = 3;
    public int toIndex = 4;
    public NiceSpinner fromSpinner;
    public NiceSpinner toSpinner;
    /**
     * Last text given to showTranslation; null until a result arrives.
     */
    public String translatedText;

    /**
     * The translate API both buttons post to; runs and tests may point it elsewhere.
     */
    public static String translateUrl = System.getProperty("yandex.translate.url", "https://translate.yandex.net/api/v1.5/tr.json/translate");

    public ViewGroup adContainer;
    public NativeExpressADView adView;
    public NativeExpressAD adLoader;
    public boolean adDisabled;
    /**
     * Created on the first request and reused after that; onDestroy stops it.
     */
    public RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_tran);

        adContainer = findViewById(R.id.container);

        presenter = new TranslatePresenterImpl(this, this);

        inputText = findViewById(R.id.et_text_to_translate);
        outputText = findViewById(R.id.tv_translated_text);
        // inputData starts as the "textdata" extra; when present it is re-read from the EditText
        // so it holds the text as the field stores it, while a missing extra leaves the field
        // empty and inputData null.
        inputData = getIntent().getStringExtra("textdata");
        inputText.setText(inputData);
        if (inputData != null) {
            inputData = inputText.getText().toString();
        }

        // languageNames and languageCodes are parallel, 46 entries each, and a spinner index picks
        // the code at the same position, so an entry added to one array must go at the same index
        // in the other.
        languageNames = new String[]{"阿塞拜疆语", "阿尔巴尼亚语", "阿姆哈拉语", "中文", "英语",
                "日语", "法语", "韩语", "俄语", "阿拉伯语",
                "亚美尼亚语", "南非语", "巴斯克语", "巴什基尔语", "白俄罗斯语",
                "孟加拉语", "缅甸语", "保加利亚语", "波斯尼亚语", "威尔士语",
                "匈牙利语", "越南语", "海地语", "加利西亚语", "荷兰语",
                "希腊语", "格鲁吉亚语", "丹麦语", "印度尼西亚语", "爱尔兰语",
                "意大利语", "西班牙语", "拉丁语", "德语", "尼泊尔语",
                "挪威语", "波斯语", "波兰语", "葡萄牙语",
                "罗马尼亚语", "土耳其语", "乌兹别克语", "乌克兰语",
                "印地语", "捷克语", "瑞典语"};
        languageCodes = new String[]{"az", "sq", "am", "zh", "en", "ja", "fr", "ko", "ru", "ar",
                "hy", "af", "eu", "ba", "be", "bn", "my", "bg", "bs", "cy", "hu", "vi", "ht",
                "gl", "nl", "el", "ka", "da", "id", "ga", "it", "es", "la", "de", "ne", "no",
                "fa", "pl", "pt", "ro", "tr", "uz", "uk", "hi", "cs", "sv"};

        fromSpinner = findViewById(R.id.spinner_from_language);
        toSpinner = findViewById(R.id.spinner_to_language);

        backLayout = findViewById(R.id.tran_back);
        noInternetLayout = findViewById(R.id.no_internet_connection);

        copyInputLayout = findViewById(R.id.tran_copy);
        copyTranslationLayout = findViewById(R.id.tv_copy);

        noSignalImage = findViewById(R.id.nosingal);
        swapLanguageLayout = findViewById(R.id.iv_tran);

        // The activity checks here only at creation; each button press checks again through
        // InputChecks.
        if (!isNetworkAvailable()) noInternetLayout.setVisibility(View.VISIBLE);
        else noInternetLayout.setVisibility(View.GONE);

        noSignalImage.setOnClickListener(new RoamingSettingsClickListener(this));
        copyInputLayout.setOnClickListener(new CopyInputClickListener(this));
        copyTranslationLayout.setOnClickListener(new CopyResultClickListener(this));
        backLayout.setOnClickListener(new CloseTranslateClickListener(this));

        // Both spinners share one list view of languageNames, so their indices map straight into
        // languageCodes.
        List<String> languageDataSet = Arrays.asList(languageNames);
        fromSpinner.attachDataSource(languageDataSet);
        toSpinner.attachDataSource(languageDataSet);

        fromSpinner.setSelectedIndex(toIndex);
        toSpinner.setSelectedIndex(fromIndex);

        swapLanguageLayout.setOnClickListener(new SwapLanguageClickListener(this));

        adDisabled = false;
        // Requests one ad with this activity as listener; a NumberFormatException during setup is
        // caught, leaving no ad.
        try {
            adLoader = new NativeExpressAD(
                    TranMianactivity.this,
                    new ADSize(360, ADSize.AUTO_HEIGHT),
                    "9071616761841163",
                    TranMianactivity.this);

            adLoader.loadAD(1);

        } catch (NumberFormatException nfe) {
        }
    }

    /**
     * Returns true only for an active network that reports both available and connected; any
     * exception in the lookup is logged and reported as false.
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("LOG_TAG", e.getMessage());
        }
        return false;
    }

    @Override
    public void showTranslation(String translation) {
        // Shows the text and keeps it in translatedText for the getTranslatedText accessor.
        outputText.setText(translation);
        translatedText = translation;
        outputText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
    }

    /**
     * Checks run in order: empty input returns with no request and no error, no network calls
     * showError on the presenter's view, otherwise one POST is queued. Example: source "英语" (index
     * 4, "en") and target "中文" (index 3, "zh") give the direction "en-zh".
     */
    public void btnTranslate(View view) {
        int from = fromSpinner.getSelectedIndex();
        int to = toSpinner.getSelectedIndex();
        if (!InputChecks.isInputNotEmpty(inputText)) return;
        String text = inputText.getText().toString();
        String fromCode = languageCodes[from];
        String toCode = languageCodes[to];
        if (InputChecks.isNetworkAvailable(presenter.context)) {
            if (queue == null) queue = Volley.newRequestQueue(presenter.context);
            String direction = fromCode + "-" + toCode;
            Request<?> request = new TranslateRequest(presenter, Request.Method.POST,
                    translateUrl,
                    new TranslateSuccessListener(presenter), new TranslateResponseLogger(presenter), text, direction);
            // 30000 ms timeout with one retry; Volley adds timeout times the multiplier 1.0 on
            // retry, so the retry waits up to 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            queue.add(request);
        } else {
            presenter.view.showError();
        }
    }

    /**
     * Sends only the target code; the source spinner's selection is read but not used. The text is
     * the current EditText text.
     */
    public void btnDetect(View view) {
        fromSpinner.getSelectedIndex();
        int to = toSpinner.getSelectedIndex();
        if (!InputChecks.isInputNotEmpty(inputText)) return;
        String text = inputText.getText().toString();
        String toCode = languageCodes[to];
        if (InputChecks.isNetworkAvailable(presenter.context)) {
            if (queue == null) queue = Volley.newRequestQueue(presenter.context);
            // Unlike btnTranslate, the request gets the bare target code rather than a from-to
            // pair, and detect listener and logger objects handle the reply.
            Request<?> request = new DetectRequest(presenter, Request.Method.POST,
                    translateUrl,
                    new DetectSuccessListener(presenter), new DetectResponseLogger(presenter), text, toCode);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            queue.add(request);
        } else {
            presenter.view.showError();
        }
    }

    /**
     * Static accessors read and write fields of a given instance; the two setters return the value
     * they store. Changing fromIndex or toIndex through them does not move the spinners.
     */
    public static String getInputData(TranMianactivity activity) {
        return activity.inputData;
    }

    public static EditText getInputText(TranMianactivity activity) {
        return activity.inputText;
    }

    public static String getTranslatedText(TranMianactivity activity) {
        return activity.translatedText;
    }

    public static TextView getOutputText(TranMianactivity activity) {
        return activity.outputText;
    }

    public static NiceSpinner getFromSpinner(TranMianactivity activity) {
        return activity.fromSpinner;
    }

    public static NiceSpinner getToSpinner(TranMianactivity activity) {
        return activity.toSpinner;
    }

    public static int getFromIndex(TranMianactivity activity) {
        return activity.fromIndex;
    }

    public static int getToIndex(TranMianactivity activity) {
        return activity.toIndex;
    }

    public static int setFromIndex(TranMianactivity activity, int fromIndex) {
       return activity.fromIndex = fromIndex;
    }

    public static int setToIndex(TranMianactivity activity, int toIndex) {
        return activity.toIndex = toIndex;
    }

    public void onADLoaded(List<NativeExpressADView> adList) {

        // A later load destroys the previous view and empties the container before taking the
        // first view of the new list; with adDisabled set that view is kept for onDestroy but not
        // shown.
        if (adView != null) {
            adView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        adView = adList.get(0);
        if (!adDisabled) {
            adContainer.addView(adView);
            adView.render();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADClosed(NativeExpressADView adv) {
        // Empties the container; adView stays set so onDestroy still destroys it.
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

    /**
     * Releases the last loaded ad view and the request queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // The queue exists only if a request was sent; stopping it halts its dispatchers.
        if (queue != null) {
            queue.stop();
        }
    }
}
