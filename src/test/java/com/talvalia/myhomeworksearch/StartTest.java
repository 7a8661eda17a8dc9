/*
 * Robolectric tests of the first start through SplashActivity and its privacy dialog. Agreeing
 * must start Main and be remembered, so a fresh splash shows no dialog. The two links in the
 * dialog text must open WebPolicyActivity with the agreement page URLs. Refusing through the
 * cancel button and then the follow-up dialog must finish the splash without starting anything or
 * storing the rule flag.
 */
package com.talvalia.myhomeworksearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.talvalia.myhomeworksearch.banner.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingReachesMainAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        // Each test starts from fresh Robolectric state, so the dialog of a first start is
        // expected here.
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The next start skips the dialog.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The reset above drops the first splash's dialog, so null here means the second start
        // opened none.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper();
        assertEquals(Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyLinksOpenTheAgreements() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_text);
        // The dialog text is a Spanned whose ClickableSpans are found by character range around
        // the bracket marks.
        Spanned links = (Spanned) text.getText();
        // The first 《…》 is the user agreement, the second the privacy policy.
        links.getSpans(0, links.toString().indexOf("》"), ClickableSpan.class)[0].onClick(text);
        // getNextStartedActivity removes the intent it returns, so reading it right after each
        // click keeps the two intents apart.
        Intent user = shadowOf(splash).getNextStartedActivity();
        links.getSpans(links.toString().lastIndexOf("《"), links.length(), ClickableSpan.class)[0].onClick(text);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebPolicyActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("file:////android_asset/userRule.html", user.getStringExtra("url"));
        assertEquals("file:////android_asset/privateRule.html", privacy.getStringExtra("url"));
        // The privacy page is told apart by the privateRule extra as well as by its URL.
        assertTrue(privacy.getBooleanExtra("privateRule", false));
    }

    @Test
    public void refusingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Dialog sorry = ShadowDialog.getLatestDialog();
        // The cancel button only opens a second dialog; that dialog's no button is what ends the
        // app.
        sorry.findViewById(R.id.no).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Reading with a default of false makes the check pass whether the key is absent or was
        // stored as false.
        assertTrue(!RuntimeEnvironment.getApplication().getSharedPreferences("rule", 0).getBoolean("rule", false));
    }
}
