/*
 * Tests the task screen reached from Main. Share and praise taps are counted in SharedPreferences,
 * and a claim stores an unlock value once a task is done. State moves between activity instances
 * only through preference files (MyCount/new_count, MyPraise/praise_text,
 * MySuccessed20/successed_text20). Tests therefore seed or read those files directly and start new
 * instances to see what a later visit shows.
 */
package com.talvalia.myhomeworksearch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.talvalia.myhomeworksearch.BaiduTranslate.EnglishSearchActivity;
import com.talvalia.myhomeworksearch.Main;
import com.talvalia.myhomeworksearch.R;
import com.talvalia.myhomeworksearch.TaskMatterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The task centre (免费好礼): share and praise tasks, the claim and the unlock it stores. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * The same application context the activities use, so the preference files read here are the
     * ones they write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private int stored(String file, String key) {
        // Mode 0 is MODE_PRIVATE. A key never written reads as 0, which the refused-claim test
        // depends on.
        return app.getSharedPreferences(file, 0).getInt(key, 0);
    }

    private static void addMarket(Intent intent) {
        // Registers a made-up resolver entry for exactly this intent, so a package-manager lookup
        // for a matching intent finds an app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "market.app";
        info.activityInfo.name = "market.app.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(intent, info);
    }

    private static Intent next(android.app.Activity activity, Class<?> expected) {
        // Fails with a NullPointerException if nothing was launched, and otherwise asserts the
        // target class.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ShareActivity fromGiftItem() {
        // Reaches the task screen through the drawer's gift item, using the intent Main built.
        Main main = Robolectric.setupActivity(Main.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gift, 0);
        return Robolectric.buildActivity(ShareActivity.class, next(main, ShareActivity.class)).setup().get();
    }

    @Test
    public void giftDoorsOnMainOpenTheTaskCentre() {
        Main main = Robolectric.setupActivity(Main.class);
        // The share row, the gift icon and the first two marquee children must each launch
        // ShareActivity. Each launch is consumed before the next click, so the checks cannot mix.
        main.findViewById(R.id.ll_share).performClick();
        next(main, ShareActivity.class);
        main.findViewById(R.id.iv_gift).performClick();
        next(main, ShareActivity.class);
        ViewGroup marquee = main.findViewById(R.id.marqueeView);
        marquee.getChildAt(0).performClick();
        next(main, ShareActivity.class);
        marquee.getChildAt(1).performClick();
        next(main, ShareActivity.class);
    }

    @Test
    public void shareTaskCountsOpensTheShareImageAndShowsDoneOnReturn() {
        Main main = Robolectric.setupActivity(Main.class);
        main.findViewById(R.id.ll_share).performClick();
        ActivityController<ShareActivity> controller =
                Robolectric.buildActivity(ShareActivity.class, next(main, ShareActivity.class)).setup();
        ShareActivity activity = controller.get();
        activity.findViewById(R.id.re_now_share).performClick();

        // The share count is written at the tap, before the share image screen opens.
        assertEquals(1, stored("MyCount", "new_count"));
        next(activity, ShareImageActivity.class);

        // Walks the controller through leaving and coming back. Only after returning does the done
        // view replace the share button.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.re_now_share).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_now_share1).getVisibility());
    }

    @Test
    public void praiseTaskCountsAndOpensTheMarketOrTellsThereIsNone() {
        ShareActivity activity = fromGiftItem();
        activity.findViewById(R.id.re_now_praise).performClick();
        // With no store app to resolve, the praise count still goes up, a toast appears and
        // nothing is launched.
        assertEquals(1, stored("MyPraise", "praise_text"));
        assertEquals("您的手机没有安装应用市场", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        addMarket(new Intent().setData(Uri.parse("market://details?id=android.browser")));
        // This entry matches ACTION_VIEW on the market URL for this app's package. The data of the
        // started intent proves that is the intent launched.
        addMarket(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
        activity.findViewById(R.id.re_now_praise).performClick();
        // Counts build up per tap, so the second tap makes 2.
        assertEquals(2, stored("MyPraise", "praise_text"));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void claimWithoutATaskIsRefused() {
        // Started with no intent and no stored counts, so the claim is refused and nothing is
        // written.
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        activity.findViewById(R.id.get_button).performClick();

        assertEquals("请先完成任务后再来领取", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, stored("MySuccessed20", "successed_text20"));
    }

    @Test
    public void claimAfterAShareStores200AndShowsTheTasksDoneNextTime() {
        // commit() writes synchronously, so onCreate of the activity started next already sees a
        // finished share.
        app.getSharedPreferences("MyCount", 0).edit().putInt("new_count", 1).commit();
        ShareActivity activity = fromGiftItem();
        activity.findViewById(R.id.get_button).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("成功解锁高级版所有功能！！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // Confirming the dialog stores 200 and must finish the task screen.
        dialog.findViewById(R.id.yes).performClick();

        assertEquals(200, stored("MySuccessed20", "successed_text20"));
        assertTrue(activity.isFinishing());
        Main main = Robolectric.setupActivity(Main.class);
        // After the claim, Main's English entry must launch EnglishSearchActivity.
        main.findViewById(R.id.ll_english).performClick();
        next(main, EnglishSearchActivity.class);
        ShareActivity again = Robolectric.setupActivity(ShareActivity.class);
        // A later visit hides the claim button and shows the claimed and done variants instead.
        assertEquals(View.GONE, again.findViewById(R.id.get_button).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.get_button1).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.re_now_praise1).getVisibility());
    }

    @Test
    public void countsAreKeptAcrossVisits() {
        ShareActivity first = Robolectric.setupActivity(ShareActivity.class);
        first.findViewById(R.id.re_now_praise).performClick();
        first.findViewById(R.id.re_now_share).performClick();
        // finish() alone carries nothing over; the next instance reads only the preference files.
        first.finish();

        ShareActivity second = Robolectric.setupActivity(ShareActivity.class);
        // The praise count shows as "1", and the share task shows as done.
        assertEquals("1", ((TextView) second.findViewById(R.id.praisecode)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.re_now_share1).getVisibility());
        // The sum of both tasks is stored on this visit and shown on the next one.
        ShareActivity third = Robolectric.setupActivity(ShareActivity.class);
        assertEquals("2", ((TextView) third.findViewById(R.id.finshcode)).getText().toString());
    }

    @Test
    public void taskSettingsLinkOpensTaskMatter() {
        ShareActivity activity = fromGiftItem();
        // The link opens TaskMatterActivity and leaves the task screen running.
        activity.findViewById(R.id.text_taskmatter).performClick();
        next(activity, TaskMatterActivity.class);
        assertFalse(activity.isFinishing());
    }
}
