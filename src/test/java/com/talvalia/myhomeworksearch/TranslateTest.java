/*
 * Robolectric tests of the translation screens (word translate, English search, photo translate
 * and the text translator) and of BaiduTranslateRequest itself. Before each test a local
 * TranslateServer starts, and its URLs go into the static translateUrl fields of
 * BaiduTranslateRequest and TranMianactivity so requests from worker threads reach it. After each
 * test the server stops. Helpers poll the main looper while replies arrive, select spinner items,
 * find buttons by label and name Robolectric's network types. Several flows reuse OcrSearchTest's
 * helpers to start Main, follow started intents and wait on handler tasks.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;
import com.talvalia.myhomeworksearch.BaiduTranslate.WordTranslateActivity;
import com.talvalia.myhomeworksearch.translateutil.TranMianactivity;
import com.talvalia.myhomeworksearch.util.ShareActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import app.homework.search.ui.OcrTranResultCallback;
import app.ocr.sdk.exception.OcrException;
import app.translate.BaiduTranslateRequest;
import app.translate.OcrResultListener;
import standin.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /**
     * A new server is made for every test, so a test that stops it early, as the busy-notice test
     * does, leaves the next one unaffected.
     */
    TranslateServer server;

    @Before
    public void startServer() throws Exception {
        // The app id and secret key match those used in baiduRequestIsSignedAndNeedsTheTarget,
        // where a different secret key gets error code 54001.
        server = new TranslateServer("YOUR_APP_ID", "YOUR_SECRET_KEY", "YOUR_API_KEY");
        // Both URL fields are static, so they must be set before any screen sends a request, and
        // they keep their value until the next test overwrites them.
        BaiduTranslateRequest.translateUrl = server.baiduUrl();
        TranMianactivity.translateUrl = server.yandexUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the view shows some text, while worker threads answer. */
    static String waitForText(TextView view) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds: sleeping gives worker threads time to get a
        // reply and post it, and idling runs what they posted. On timeout the current text, often
        // empty, is returned, so the caller's assertion fails showing that value.
        for (int i = 0; i < 200 && view.getText().length() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    static void select(Spinner spinner, int position) {
        // An AdapterView reports a new selection during layout, so the spinner is measured, laid
        // out at an arbitrary 400 by 100 and the looper idled to deliver onItemSelected.
        spinner.setSelection(position);
        spinner.measure(0, 0);
        spinner.layout(0, 0, 400, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the door on Main and starts the activity it asks for. */
    static <T extends android.app.Activity> T fromMain(int door, Class<T> type) {
        Main main = OcrSearchTest.startMain();
        main.findViewById(door).performClick();
        return OcrSearchTest.follow(main, type);
    }

    @Test
    public void wordTranslateShowsTheTranslationAndRemembersTheVisit() throws Exception {
        WordTranslateActivity activity = fromMain(R.id.ll_word, WordTranslateActivity.class);
        // Position 4 selects the target the reply marks as [jp]; the expected replies here show
        // the target code in brackets before the text.
        select((Spinner) activity.findViewById(R.id.spinner), 4);
        ((TextView) activity.findViewById(R.id.et_inputword)).setText("good morning");
        activity.findViewById(R.id.ig_tran).performClick();
        assertEquals("[jp] good morning", waitForText((TextView) activity.findViewById(R.id.result_word)));
        // re_welcome is hidden after a translation, and the fresh activity below keeps it hidden,
        // so the visit is stored outside the activity instance.
        assertEquals(View.GONE, activity.findViewById(R.id.re_welcome).getVisibility());

        // Built without an intent, as after a new start of the screen.
        WordTranslateActivity again = Robolectric.buildActivity(WordTranslateActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.re_welcome).getVisibility());
    }

    @Test
    public void photoTranslateOpensTheTextTranslator() throws Exception {
        // Connected, named networks are set up first;
        // offlineTextTranslatorShowsThePanelAndSendsNothing shows this screen's behaviour
        // otherwise.
        nameNetworks(true);
        // Photo translate from Main: the recognised text is handed to the screen's callback.
        OcrTranACtivity ocr = fromMain(R.id.ll_ocrtran, OcrTranACtivity.class);
        // Takes the for-result start the OCR screen made on opening, before the search tap starts
        // the translator.
        shadowOf(ocr).getNextStartedActivityForResult();
        // The callback is built and called directly, feeding recognised text without camera or
        // network.
        new OcrTranResultCallback(ocr).onResult(OcrSearchTest.result("hello"));
        // The result is handled through ocr.handler, so the test waits on it before tapping
        // search.
        OcrSearchTest.awaitTask(ocr.handler);
        ocr.startSearchView.performClick();
        TranMianactivity activity = OcrSearchTest.follow(ocr, TranMianactivity.class);
        TextView output = activity.findViewById(R.id.tv_translated_text);
        // Buttons are found by their visible label because the test addresses them by no id.
        button(activity, "翻译").performClick();
        assertEquals("[zh] hello\n", waitForText(output));

        // Copy puts the shown translation on the clipboard exactly, trailing newline included.
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("[zh] hello\n", clipboard.getText().toString());
        // Detection sends only the target language.
        output.setText("");
        // Clearing the output first makes waitForText wait for the new reply instead of returning
        // the old text at once.
        button(activity, "自动检测").performClick();
        assertEquals("[zh] hello\n", waitForText(output));

        // iv_tran moves the translation into the input; translating again gives "[en] [zh] hello",
        // so the target becomes en.
        activity.findViewById(R.id.iv_tran).performClick();
        assertEquals("[zh] hello\n", ((TextView) activity.findViewById(R.id.et_text_to_translate)).getText().toString());
        output.setText("");
        button(activity, "翻译").performClick();
        assertEquals("[en] [zh] hello\n", waitForText(output));
        // Detection sends the text as edited, not the text the screen opened with.
        ((TextView) activity.findViewById(R.id.et_text_to_translate)).setText("good night");
        output.setText("");
        button(activity, "自动检测").performClick();
        assertEquals("[en] good night", waitForText(output));
    }

    @Test
    public void photoTranslateOfGalleryImagesWithoutPath() {
        OcrTranACtivity ocr = fromMain(R.id.ll_ocrtran, OcrTranACtivity.class);
        shadowOf(ocr).getNextStartedActivityForResult();
        OcrSearchTest.pickImagesWithoutPath(ocr);
    }

    /** Gives Robolectric's networks the type names InputChecks reads; offline, none is connected. */
    static void nameNetworks(boolean connected) {
        // Every network is named WIFI if its type is TYPE_WIFI and MOBILE otherwise, written by
        // reflection into the private mTypeName field.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            // Offline, each network is marked disconnected and no active network is left, so
            // per-network and active-network checks both see no connection.
            if (!connected) {
                shadowOf(info).setConnectionStatus(false);
            }
        }
        if (!connected) {
            shadowOf(connectivity).setActiveNetworkInfo(null);
        }
    }

    static View button(android.app.Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case, and the
        // first match in tree order is used; get(0) throws when nothing matches.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void englishSearchTranslatesTypedTextWhenUnlocked() throws Exception {
        // 200 in MySuccessed20 unlocks English search; without it Main offers the task-centre
        // dialog, as lockedEnglishSearchOffersTheTaskCentre checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySuccessed20", 0).edit().putInt("successed_text20", 200).commit();
        EnglishSearchActivity activity = fromMain(R.id.ll_english, EnglishSearchActivity.class);
        select((Spinner) activity.findViewById(R.id.spinner), 1);
        ((TextView) activity.findViewById(R.id.tran_input)).setText("how are\nyou");
        activity.findViewById(R.id.re_tran).performClick();
        // The newline in the input is dropped before sending, so "how are\nyou" comes back as
        // "[en] how areyou".
        assertEquals("[en] how areyou", waitForText((TextView) activity.findViewById(R.id.tran_show)));
        // A translation also stores 100 in visite/intvisite.
        assertEquals(100, activity.getSharedPreferences("visite", 0).getInt("intvisite", 0));
    }

    @Test
    public void translateWithNoReplyShowsTheBusyNotice() throws Exception {
        WordTranslateActivity word = fromMain(R.id.ll_word, WordTranslateActivity.class);
        // Both screens are built while the server still answers, so only the translate requests
        // after the stop go unanswered.
        EnglishSearchActivity english = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        // With the translate server gone no reply comes, and each screen shows its busy notice.
        server.stop();
        ((TextView) word.findViewById(R.id.et_inputword)).setText("good morning");
        word.findViewById(R.id.ig_tran).performClick();
        // waitForText keeps polling until the failed request posts the notice, up to its 5-second
        // limit.
        assertEquals("当前访问人数较多，请稍后再试...", waitForText((TextView) word.findViewById(R.id.result_word)));
        ((TextView) english.findViewById(R.id.tran_input)).setText("good morning");
        english.findViewById(R.id.re_tran).performClick();
        assertEquals("当前访问人数较多，请稍后再试...", waitForText((TextView) english.findViewById(R.id.tran_show)));
    }

    @Test
    public void lockedEnglishSearchOffersTheTaskCentre() {
        Main main = OcrSearchTest.startMain();
        main.findViewById(R.id.ll_english).performClick();
        // Without the unlock value the tap starts nothing; the dialog's yes button leads to
        // ShareActivity instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void englishSearchTakesRecognisedText() throws Exception {
        EnglishSearchActivity activity = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        TextView input = activity.findViewById(R.id.tran_input);
        // A picture from the gallery goes to the OCR stand-in, which refuses: its message goes into
        // the input and the empty panel shows.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage permission is granted first so the gallery tap goes straight to the pick
        // intent.
        activity.findViewById(R.id.gallery_button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult delivers the result to the activity's onActivityResult under the pick
        // request's code, as if the gallery returned that URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/page.jpg")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_no).getVisibility());
        assertEquals("no access token: recognition refused", input.getText().toString());
        // A picture whose provider has no file path column is sent by the URI's own path.
        Uri photo = Uri.parse("content://photos/page/1");
        // RoboCursor serves this one-row answer to queries on photo; isClosed below shows the
        // screen closes the cursor after reading it.
        RoboCursor noPath = new RoboCursor();
        noPath.setColumnNames(java.util.Arrays.asList("_display_name"));
        noPath.setResults(new Object[][]{{"page.jpg"}});
        shadowOf(activity.getContentResolver()).setCursor(photo, noPath);
        // Cleared so that the same message appearing again proves it came from this second pick.
        input.setText("");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals("no access token: recognition refused", input.getText().toString());
        assertTrue(noPath.isClosed());
        // A result handed to the callback fills the input once the task has run.
        new OcrResultListener(activity).onResult(OcrSearchTest.result("good", "night"));
        OcrSearchTest.awaitTask(activity.handler);
        // Each recognised word is followed by a newline, the last one included.
        assertEquals("good\nnight\n", input.getText().toString());
        // The daily quota ends the screen from its notice.
        new OcrResultListener(activity).onError(new OcrException(17, "quota"));
        // Only the notice's yes button finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void englishSearchCameraPermission() {
        ActivityController<EnglishSearchActivity> controller = Robolectric.buildActivity(EnglishSearchActivity.class).setup();
        EnglishSearchActivity activity = controller.get();
        // The first camera tap opens an explaining dialog; its yes button requests the camera
        // permission with request code 1.
        activity.findViewById(R.id.serach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Denied for good: remembered as 30, and the next tap offers the settings.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is delivered directly, then the activity is paused and resumed before the
        // next tap, as happens when a real permission prompt closes.
        controller.pause().resume();
        activity.findViewById(R.id.re_photo_tran).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("com.huawei.systemmanager", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // Granted: the OCR camera opens for request 102.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.serach).performClick();
        // Once the permission is granted, the tap starts CameraActivity for a result instead of
        // asking again.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(102, camera.requestCode);
    }

    @Test
    public void baiduRequestIsSignedAndNeedsTheTarget() throws Exception {
        // Called directly, without any screen: translate returns the parsed JSON, with
        // trans_result on success and error_code on failure.
        JSONObject answer = new BaiduTranslateRequest("YOUR_APP_ID", "YOUR_SECRET_KEY").translate("one two", "auto", "en");
        assertEquals("[en] one two", answer.getJSONArray("trans_result").getJSONObject(0).getString("dst"));
        // Only the secret key differs from the first call, so the rejection comes from the
        // signature that key is used to make.
        assertEquals("54001", new BaiduTranslateRequest("YOUR_APP_ID", "OTHER_KEY").translate("one", "auto", "en").getString("error_code"));
        assertEquals("54000", new BaiduTranslateRequest("YOUR_APP_ID", "YOUR_SECRET_KEY").translate("one", "auto", null).getString("error_code"));
    }

    @Test
    public void everyLanguageLabelMapsToACode() {
        WordTranslateActivity activity = Robolectric.buildActivity(WordTranslateActivity.class).setup().get();
        String[] labels = activity.getResources().getStringArray(R.array.languagelist);
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (String label : labels) {
            // targetLanguage is reset for each label so a value left from the previous label
            // cannot hide a missing mapping.
            activity.targetLanguage = null;
            // Both helpers are static and take the activity, so no spinner interaction is needed.
            WordTranslateActivity.setSelectedLanguage(activity, label);
            WordTranslateActivity.updateLanguageCode(activity);
            assertNotNull(label, activity.targetLanguage);
            codes.add(activity.targetLanguage);
        }
        // The set holds distinct codes, so 28 are expected whatever the number of labels, and two
        // labels mapping to one code would lower the count.
        assertEquals(28, codes.size());
    }

    @Test
    public void offlineTranslateOpensWifiSettings() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is cleared here, unlike nameNetworks(false), which also marks
        // each network disconnected.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Word translate warns at its start, English search at the translate tap; 2 s later each opens the Wi-Fi settings.
        WordTranslateActivity word = Robolectric.buildActivity(WordTranslateActivity.class).setup().get();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        EnglishSearchActivity english = Robolectric.buildActivity(EnglishSearchActivity.class).setup().get();
        english.findViewById(R.id.re_tran).performClick();
        // One toast comes from the word screen at its start and one from the English screen's
        // translate tap.
        assertEquals(2, ShadowToast.shownToastCount());
        // Waits 2.3 s of real time, past the 2-second delay, then idles the main looper before
        // reading the started intents.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(word).getNextStartedActivity().getAction());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(english).getNextStartedActivity().getAction());
    }

    @Test
    public void offlineTextTranslatorShowsThePanelAndSendsNothing() {
        nameNetworks(false);
        TranMianactivity activity = Robolectric.buildActivity(TranMianactivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_connection).getVisibility());
        // The offline panel's nosingal button opens the data roaming settings.
        activity.findViewById(R.id.nosingal).performClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        ((TextView) activity.findViewById(R.id.et_text_to_translate)).setText("hello");
        button(activity, "翻译").performClick();
        // With no connection the translate tap leaves the output empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_translated_text)).getText().toString());
    }
}
