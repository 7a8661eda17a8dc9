/*
 * Robolectric tests that reach the second task centre by tapping R.id.ll_task on Main and building
 * the activity from the intent Main starts. One test shares, claims the reward through its confirm
 * dialog, then checks the stored reward and that the screen closes. The other checks that a claim
 * is refused with a toast until the screen's delayed refresh, run by advancing the main looper,
 * picks up a praise count written to preferences.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.util.ShareImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The second task centre (任务中心 on Main). */
@RunWith(RobolectricTestRunner.class)
public class ShareSuccessedActivityTest {
    /**
     * Preferences are read through the same application the activities use, so values the screens
     * write are visible here and values written here reach them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fails at once if Main starts any other screen, then builds the task centre from that exact
     * intent so any extras Main adds reach it.
     */
    private ShareSuccessedActivity openFromMain() {
        Main main = Robolectric.setupActivity(Main.class);
        main.findViewById(R.id.ll_task).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareSuccessedActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ShareSuccessedActivity.class, next).setup().get();
    }

    @Test
    public void shareThenClaimStores100AndCloses() {
        ShareSuccessedActivity activity = openFromMain();
        // The share tap does two things: it raises MyCount/new_count from 0 to 1 and starts
        // ShareImageActivity.
        activity.findViewById(R.id.re_now_share).performClick();
        assertEquals(1, app.getSharedPreferences("MyCount", 0).getInt("new_count", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), next.getComponent().getClassName());

        activity.findViewById(R.id.get_button).performClick();
        // The claim only opens a confirm dialog; pressing its yes button stores 100, shows
        // get_button1 and finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        assertEquals(100, app.getSharedPreferences("MySuccessed", 0).getInt("successed_text", 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.get_button1).getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void claimIsRefusedUntilTheRefresherShowsATaskDoneElsewhere() {
        ShareSuccessedActivity activity = openFromMain();
        // The screen already shows a dialog when it opens; keeping a reference lets the test prove
        // the refused claim opens no new one.
        Dialog licence = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.get_button).performClick();
        assertEquals("请先完成任务后再来领取", ShadowToast.getTextOfLatestToast());
        assertSame(licence, ShadowDialog.getLatestDialog());

        // commit() writes synchronously, so the value is in place before the looper is advanced.
        app.getSharedPreferences("MyPraise", 0).edit().putInt("praise_text", 1).commit();
        // Advancing the main looper by 3 seconds runs the screen's delayed refresh, which copies
        // praise_text into praisecode and reveals re_now_praise1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1", ((TextView) activity.findViewById(R.id.praisecode)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.re_now_praise1).getVisibility());

        // With a task now shown as done, the same tap opens a dialog instead of the toast.
        activity.findViewById(R.id.get_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
