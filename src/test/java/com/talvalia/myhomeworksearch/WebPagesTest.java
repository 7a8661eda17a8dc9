/*
 * Drives the app's web-backed screens through Robolectric. Each test opens Main, a drawer item or
 * a page directly, takes the intent that was launched, and starts the target activity with that
 * same intent so its extras arrive as in the app. The checks read the shadow WebView's last loaded
 * URL, view visibility, started intents, dialogs and toasts. The helpers keep no state, and each
 * call to fromMain or fromDrawer builds a new Main. The file-chooser tests hand a stub
 * FileChooserParams and a recording callback straight to the page's WebChromeClient.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.dialog.FamilyDialog8;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * setup() runs create, start and resume, so every view and listener exists before the test
     * clicks anything.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next intent passed to startActivity off the shadow's queue and returns null when
     * none is left. Each call consumes one launch, so a second call sees the launch after it.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the URL most recently passed to loadUrl on that WebView, or null if loadUrl never
     * ran.
     */
    private static String loadedUrl(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * Builds a new Main, clicks one of its entry views and returns the launched intent. The target
     * class is not asserted here, because the caller starts it by type.
     */
    private static Intent fromMain(int doorId) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(doorId).performClick();
        return next(main);
    }

    /**
     * Works like fromMain but goes through the navigation drawer: performIdentifierAction fires
     * the menu item's handler as if it were tapped. The launched component is checked against the
     * expected class before that class is started with the intent.
     */
    private static <T extends Activity> T fromDrawer(int itemId, Class<T> type) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        Intent intent = next(main);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void grammarTopicOpensItsPage() {
        YuFaActivity yuFa = start(YuFaActivity.class, fromMain(R.id.ll_yufa));
        ListView list = yuFa.findViewById(R.id.yufa_list);
        // Clicks index 4 (the fifth row) with a null view, so the list's click listener gets
        // position 4 and id 4 and must launch the page for that topic.
        list.performItemClick(null, 4, 4);
        Intent intent = next(yuFa);
        WebActivity web = start(WebActivity.class, intent);
        // The four slashes after file: are part of the expected value, and the comparison is
        // exact.
        assertEquals("file:////android_asset/gaunci.html", loadedUrl(web, R.id.web_webview));
        // Tapping the back view must finish the page at once.
        web.findViewById(R.id.no_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void drawerPolicyPagesShowTheirAssets() {
        // Both drawer items launch WebPolicyActivity, so only the intent extras decide which asset
        // loads.
        WebPolicyActivity rules = fromDrawer(R.id.nav_user_rule, WebPolicyActivity.class);
        assertEquals("file:////android_asset/userRule.html", loadedUrl(rules, R.id.web_webview));
        WebPolicyActivity privacy = fromDrawer(R.id.nav_private_rule, WebPolicyActivity.class);
        assertEquals("file:////android_asset/privateRule.html", loadedUrl(privacy, R.id.web_webview));
        privacy.findViewById(R.id.no_back).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void aboutShowsTheAppAndOpensThePolicyPages() throws Exception {
        OpinionActivity about = fromDrawer(R.id.nav_about, OpinionActivity.class);
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_appname)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.aboutVersion)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(R.id.ig_logo)).getDrawable());
        // The two policy links are checked only through their intents. The privacy link differs
        // from the service link by also setting privateRule to true.
        about.findViewById(R.id.fuwu).performClick();
        Intent service = next(about);
        assertEquals(WebPolicyActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("file:////android_asset/userRule.html", service.getStringExtra("url"));
        about.findViewById(R.id.yinsi).performClick();
        Intent privacy = next(about);
        assertTrue(privacy.getBooleanExtra("privateRule", false));
        assertEquals("file:////android_asset/privateRule.html", privacy.getStringExtra("url"));
        about.findViewById(R.id.icp_text).performClick();
        // The ICP link's intent is started as is, so its extras alone pick the external address
        // that is loaded.
        WebmakeviewActivity icp = start(WebmakeviewActivity.class, next(about));
        assertEquals("https://beian.miit.gov.cn/", loadedUrl(icp, R.id.web_webview));
    }

    @Test
    public void offlineWebPageShowsTheNoNetworkPanel() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network must be cleared before the page starts, because setup() runs onCreate, where
        // connectivity decides between the WebView and the offline panel.
        shadowOf(manager).setActiveNetworkInfo(null);
        WebmakeviewActivity page = start(WebmakeviewActivity.class, new Intent().putExtra("makeurl", "https://beian.miit.gov.cn/"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.not_net).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.web_webview).getVisibility());
        // A null URL shows that loadUrl was never called, not just that the WebView was hidden.
        assertNull(loadedUrl(page, R.id.web_webview));
    }

    @Test
    public void productIntroductionAndReportPages() {
        RecomentActivity intro = fromDrawer(R.id.nav_intro, RecomentActivity.class);
        assertTrue(((TextView) intro.findViewById(R.id.tv_text2)).getText().toString().startsWith("搜索答疑"));
        ReportActivity report = fromDrawer(R.id.nav_report, ReportActivity.class);
        report.findViewById(R.id.no_back).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void feedbackSubmitShowsLoadingThenToastsAndCloses() {
        WebmakeviewActivity1 feedback = fromDrawer(R.id.nav_feedback, WebmakeviewActivity1.class);
        feedback.findViewById(R.id.bt_submit).performClick();
        // The loading dialog must be visible right after the click, before any queued main-looper
        // task runs.
        assertTrue(WebmakeviewActivity1.getLoadingDialog(feedback).dialog.isShowing());
        // Moves the paused main looper's clock forward one second and runs only the tasks due by
        // then. A longer delay in the page would leave the dialog showing and the page still open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(WebmakeviewActivity1.getLoadingDialog(feedback).dialog.isShowing());
        assertEquals("成功提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void functionPageOpensTheFeedbackWebPage() {
        FunctionActivity function = start(FunctionActivity.class, fromMain(R.id.ll_function));
        function.findViewById(R.id.function_web).performClick();
        Intent intent = next(function);
        // getIntExtra defaults to 0 here, so a missing urlid extra fails the check instead of
        // passing as 2.
        assertEquals(2, intent.getIntExtra("urlid", 0));
        WebmakeviewActivity web = start(WebmakeviewActivity.class, intent);
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", loadedUrl(web, R.id.web_webview));
        web.findViewById(R.id.web_makeview_back).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void compositionDoorOpensItsWebPage() {
        ZuoWenActivity zuoWen = start(ZuoWenActivity.class, fromMain(R.id.ll_zuowenweb));
        // Uri.encode percent-encodes the query, so the page must load the encoded form. This page
        // uses the web_makeview WebView rather than web_webview.
        assertEquals("https://www.so.com/s?q=" + Uri.encode("作文"), loadedUrl(zuoWen, R.id.web_makeview));
        zuoWen.findViewById(R.id.web_makeview_back).performClick();
        assertTrue(zuoWen.isFinishing());
    }

    // File chooser of WebmakeviewActivity

    private static class Params extends WebChromeClient.FileChooserParams {
        /**
         * Stands in for the params a page's file input would supply: single-file open mode, image
         * types only, and a GET_CONTENT intent for images.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
    }

    /**
     * Records whether the callback ran and what it received, so a null result can be told apart
     * from no call at all.
     */
    private static class Received implements ValueCallback<Uri[]> {
        Uri[] value;
        boolean called;
        @Override public void onReceiveValue(Uri[] value) { this.value = value; called = true; }
    }

    /**
     * Calls the WebChromeClient that the page installed on its WebView. The return value is true
     * when the page took the callback and launched a picker, and false when it declined.
     */
    private static boolean chooseFile(WebmakeviewActivity page, Received received) {
        WebView webView = page.findViewById(R.id.web_webview);
        return shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, received, new Params());
    }

    /**
     * Assumes the latest dialog is a FamilyDialog8 and reads its messageText and yesButton fields
     * directly.
     */
    private static FamilyDialog8 latestDialog() {
        return (FamilyDialog8) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fileInputWithoutPermissionAsksThenSendsToSettingsAfterPermanentDenial() {
        WebmakeviewActivity page = start(WebmakeviewActivity.class, new Intent().putExtra("makeurl", "https://support.qq.com/"));
        // Without the storage permission the chooser returns false and shows an explanation dialog
        // instead of a picker.
        assertFalse(chooseFile(page, new Received()));
        assertEquals("权限说明", latestDialog().messageText);
        latestDialog().yesButton.performClick();
        // Confirming the dialog must request READ_EXTERNAL_STORAGE with request code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // Robolectric does not answer permission requests, so the test calls the result method
        // itself. The denial must store 30 under rusult_text2 in MyResult2, and after onResume a
        // second attempt shows a different dialog.
        page.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(30, page.getSharedPreferences("MyResult2", Context.MODE_PRIVATE).getInt("rusult_text2", 0));
        page.onResume();
        assertFalse(chooseFile(page, new Received()));
        assertEquals("存储权限被禁用", latestDialog().messageText);
        latestDialog().yesButton.performClick();
        // Confirming the second dialog must start an activity for result with request code 2,
        // aimed at a system settings package.
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, settings.requestCode);
        assertEquals("com.huawei.systemmanager", settings.intent.getComponent().getPackageName());
    }

    @Test
    public void fileInputWithPermissionOpensThePickerAndHandsTheResultToThePage() {
        // Granting the permission before the page starts makes the chooser go straight to the
        // picker with no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebmakeviewActivity page = start(WebmakeviewActivity.class, new Intent().putExtra("makeurl", "https://support.qq.com/"));
        Received received = new Received();
        assertTrue(chooseFile(page, received));
        assertNull(ShadowDialog.getLatestDialog());
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/1");
        // receiveResult delivers the picker result to the page's onActivityResult. The picked Uri
        // must come back as the first element of the array passed to the callback.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, received.value[0]);
    }
}
