/*
 * Tests Main's search paths with Robolectric: typed search, composition search, photo search, the
 * gates before the camera, gallery picks and recognition errors. Tests feed recognised text
 * straight into OcrCallback or OcrResultCallback, and awaitTask waits for the background task's
 * message before idling the main looper. given writes the user type and unlock state into shared
 * preferences and grants or denies the camera; Main reads these when its camera icon is tapped.
 * follow checks the class of the next started intent and builds that screen from it.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import app.homework.search.ui.OcrCallback;
import app.homework.search.ui.OcrResultCallback;
import app.ocr.sdk.exception.OcrException;
import app.ocr.sdk.model.OcrResult;
import app.ocr.sdk.model.OcrWord;

import com.talvalia.myhomeworksearch.util.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The search jobs from Main. The OCR stand-in refuses everything, so recognised text is handed to
 * the screens' callbacks. Photo translate from Main is TranslateTest's text translator test.
 */
@RunWith(RobolectricTestRunner.class)
public class OcrSearchTest {

    /**
     * Each argument becomes one OcrWord, so result() with no arguments gives the empty result used
     * for the no-text case.
     */
    static OcrResult result(String... lines) {
        OcrResult result = new OcrResult();
        for (String line : lines) {
            result.words.add(new OcrWord(line));
        }
        return result;
    }

    // The task waits a second on its own thread, then sends what 10 to the screen's handler.
    static void awaitTask(Handler handler) throws InterruptedException {
        // Polls every 100 ms for at most 50 tries, about five seconds. If the message never
        // arrives, the loop ends anyway and the assertions that follow fail.
        for (int i = 0; i < 50 && !handler.hasMessages(10); i++) {
            Thread.sleep(100);
        }
        // Idling runs the handler's queued message on the test thread, so the screen has been
        // updated when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Main startMain() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call uses up one start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from that intent, so the new screen receives the extras the old one put.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void licenceIsRefusedAtMainStart() {
        // Creating Main on its own is enough to bring up the licence refusal dialog.
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("licence方式获取token失败", title.getText().toString());
    }

    @Test
    public void typedSearch() {
        Main main = startMain();
        main.findViewById(R.id.tv_search).performClick();
        InputActivity input = follow(main, InputActivity.class);
        input.findViewById(R.id.serach).performClick();
        assertEquals("没有可搜索的内容", ShadowToast.getTextOfLatestToast());
        InputActivity.getSearchInput(input).setText("勾股定理");
        input.findViewById(R.id.img_search).performClick();
        PhotoOcrSearchActivity1 page = follow(input, PhotoOcrSearchActivity1.class);
        WebView webView = page.findViewById(R.id.webview_result);
        // The expected URL encodes the query with Uri.encode, the same way the page must build it.
        assertEquals("https://www.so.com/s?q=" + android.net.Uri.encode("勾股定理"), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void compositionSearch() throws InterruptedException {
        Main main = startMain();
        main.findViewById(R.id.ll_zuowen).performClick();
        SearchZuoWenActivity zuowen = follow(main, SearchZuoWenActivity.class);
        // A photo's text arrives, shows in the result box and clears the typed text.
        EditText input = zuowen.findViewById(R.id.et_input);
        input.setText("旧");
        // The two words are joined with no separator: "我的" + "妈妈" gives "我的妈妈".
        new OcrResultCallback(zuowen).onResult(result("我的", "妈妈"));
        awaitTask(zuowen.handler);
        assertEquals("我的妈妈", zuowen.infoTextView.getText().toString());
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, zuowen.generalLayout.getVisibility());
        zuowen.findViewById(R.id.serach).performClick();
        Intent intent = shadowOf(zuowen).getNextStartedActivity();
        assertEquals(PhotoOcrSearchActivity2.class.getName(), intent.getComponent().getClassName());
        // The search text is the recognised text followed by 作文.
        assertEquals("我的妈妈作文", intent.getStringExtra("infotext2"));
        // Typed text wins over the recognised text.
        input.setText("春天");
        zuowen.findViewById(R.id.img_search).performClick();
        // Typed text gets the same suffix, giving "春天作文".
        assertEquals("春天作文", shadowOf(zuowen).getNextStartedActivity().getStringExtra("infotext2"));
    }

    // The state Main's camera icon reads: who the user is, the unlock, the camera permission.
    static void given(int userType, int unlockState, boolean cameraGranted) {
        Application app = RuntimeEnvironment.getApplication();
        // apply writes to disk later but updates the in-memory preferences at once, so a Main
        // started next reads these values.
        app.getSharedPreferences("MyUser", 0).edit().putInt("successed_text", userType).apply();
        app.getSharedPreferences("MySuccessed20", 0).edit().putInt("successed_text20", unlockState).apply();
        if (cameraGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        }
    }

    static String dialogTitle() {
        // In these dialogs, R.id.message holds the heading, such as 温馨提示：.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return title.getText().toString();
    }

    @Test
    public void photoSearch() throws InterruptedException {
        // User type 50, unlock 200 and a granted camera pass every gate shown in
        // gatesBeforeTheCamera, so the camera screen opens.
        given(50, 200, true);
        Main main = startMain();
        main.findViewById(R.id.iv_camera).performClick();
        OcrCreamerACtivity ocr = follow(main, OcrCreamerACtivity.class);
        // The camera screen asks for a photo for a result as soon as it is created.
        Intent camera = shadowOf(ocr).getNextStartedActivityForResult().intent;
        assertEquals("com.baidu.ocr.ui.camera.CameraActivity", camera.getComponent().getClassName());
        // Set by hand, as a camera shot would set it, to check that the search page receives the
        // path.
        ocr.imagePath = "/photo.jpg";
        new OcrCallback(ocr).onResult(result("1+1=?"));
        awaitTask(ocr.handler);
        // On this screen each word is followed by a newline, unlike the composition screen.
        assertEquals("1+1=?\n", ocr.infoTextView.getText().toString());
        PhotoOcrSearchActivity page = follow(ocr, PhotoOcrSearchActivity.class);
        assertEquals("/photo.jpg", page.imagePath);
        WebView webView = page.findViewById(R.id.webview_result);
        // The trailing newline is part of the query; + becomes %2B, = %3D, ? %3F and the newline
        // %0A.
        assertEquals("https://www.so.com/s?q=1%2B1%3D%3F%0A", shadowOf(webView).getLastLoadedUrl());
        // The photo preview opened after the search closes again.
        assertEquals(View.VISIBLE, ocr.lookImage.getVisibility());
        ocr.thanCloseLayout.performClick();
        assertEquals(View.GONE, ocr.lookImage.getVisibility());
        assertEquals(View.VISIBLE, ocr.thanLayout.getVisibility());
    }

    @Test
    public void identityAnswers() {
        // User type 0 brings up the identity question. yes stores 50 and opens the camera screen,
        // while no stores 100 and shows the policy notice instead.
        given(0, 200, true);
        Main main = startMain();
        main.findViewById(R.id.iv_camera).performClick();
        assertEquals("温馨提示：", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(50, Main.getPrefs(main).getInt("successed_text", 0));
        assertEquals(OcrCreamerACtivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // given runs again because the yes answer stored 50, which would skip the question.
        given(0, 200, true);
        main.findViewById(R.id.iv_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(100, Main.getPrefs(main).getInt("successed_text", 0));
        assertEquals("政策说明：", dialogTitle());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void gatesBeforeTheCamera() {
        // A pupil gets the 双减 notice and nothing opens.
        given(100, 200, true);
        Main main = startMain();
        main.findViewById(R.id.iv_camera).performClick();
        assertEquals("政策说明：", dialogTitle());
        assertNull(shadowOf(main).getNextStartedActivity());
        // A parent without the unlock gets the free-gift offer, which opens the task centre.
        given(50, 0, true);
        main.findViewById(R.id.iv_camera).performClick();
        assertEquals("免费好礼：", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Without the camera permission: its rationale, then the request with code 1.
        given(50, 200, false);
        main.findViewById(R.id.iv_camera).performClick();
        assertEquals("权限说明", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Code 1 is the same code aDenialForGoodIsRemembered passes to onRequestPermissionsResult.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void deniedForGoodLeadsToSettings() {
        given(50, 200, false);
        // 30 under this key is the state MainTest sees after a denial for good. With it, Main
        // offers the settings screen instead of asking again.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyResult1", 0).edit().putInt("rusult_text1", 30).apply();
        Main main = startMain();
        main.findViewById(R.id.iv_camera).performClick();
        assertEquals("相机权限被禁用", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        // This path makes no permission request at all.
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    // Picks from the gallery images whose file path can't be read: "named" has no _data column,
    // "empty" no row, "unstored" a null path. Each shows the no-result panel and closes its cursor.
    static void pickImagesWithoutPath(Activity screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (String kind : new String[]{"named", "empty", "unstored"}) {
            Uri photo = Uri.parse("content://picker/" + kind);
            RoboCursor cursor = new RoboCursor();
            // Only "named" gets a DISPLAY_NAME column; the other two get the data column but no
            // usable value.
            cursor.setColumnNames(Arrays.asList(kind.equals("named") ? OpenableColumns.DISPLAY_NAME : MediaStore.Images.ImageColumns.DATA));
            // "empty" has no rows. The others have one row whose single cell is "photo.jpg" for
            // "named" and null for "unstored".
            cursor.setResults(kind.equals("empty") ? new Object[0][] : new Object[][]{{kind.equals("named") ? "photo.jpg" : null}});
            shadowOf(screen.getContentResolver()).setCursor(photo, cursor);
            screen.findViewById(R.id.gallery_button).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(101, pick.requestCode);
            // The picked URI comes back as the result of the very request the gallery button made.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
            assertEquals(kind, View.VISIBLE, screen.findViewById(R.id.activity_no).getVisibility());
            assertEquals(kind, View.GONE, screen.findViewById(R.id.activity_general).getVisibility());
            // Nothing was sent to recognise, so no refusal shows.
            assertEquals(kind, "", ((TextView) screen.findViewById(R.id.info_text_view)).getText().toString());
            // The cursor has to be closed on each of the three failure paths.
            assertTrue(kind, cursor.isClosed());
        }
    }

    @Test
    public void galleryImagesWithoutPath() {
        given(50, 200, true);
        Main main = startMain();
        main.findViewById(R.id.iv_camera).performClick();
        OcrCreamerACtivity ocr = follow(main, OcrCreamerACtivity.class);
        // Uses up the camera request made at creation, so the gallery pick is the next request for
        // a result.
        shadowOf(ocr).getNextStartedActivityForResult();
        pickImagesWithoutPath(ocr);
        // The same three picks then run against the composition screen, opened from the same Main.
        main.findViewById(R.id.ll_zuowen).performClick();
        pickImagesWithoutPath(follow(main, SearchZuoWenActivity.class));
    }

    @Test
    public void recognitionErrors() throws InterruptedException {
        OcrCreamerACtivity ocr = Robolectric.buildActivity(OcrCreamerACtivity.class).setup().get();
        // The stand-in refuses a photo with no token: the no-result panel shows its message.
        Intent camera = shadowOf(ocr).getNextStartedActivityForResult().intent;
        shadowOf(ocr).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, ocr.noResultLayout.getVisibility());
        assertEquals(View.GONE, ocr.generalLayout.getVisibility());
        assertEquals("no access token: recognition refused", ocr.infoTextView.getText().toString());
        // 再试一次 opens the camera again.
        ocr.tryAgainLayout.performClick();
        // A retry asks the camera again with code 102, while the gallery uses 101.
        assertEquals(102, shadowOf(ocr).getNextStartedActivityForResult().requestCode);
        // Empty text shows the no-result panel too.
        ocr.noResultLayout.setVisibility(View.GONE);
        ocr.generalLayout.setVisibility(View.VISIBLE);
        new OcrCallback(ocr).onResult(result());
        awaitTask(ocr.handler);
        assertEquals(View.VISIBLE, ocr.noResultLayout.getVisibility());
        assertEquals(View.GONE, ocr.generalLayout.getVisibility());
        // The daily quota (17) shows a dialog whose button closes the screen.
        new OcrCallback(ocr).onError(new OcrException(17, "quota"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        // isFinishing becomes true once the dialog's button has called finish.
        assertTrue(ocr.isFinishing());
    }
}
