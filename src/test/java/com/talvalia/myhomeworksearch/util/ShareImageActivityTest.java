/*
 * Robolectric tests of ShareImageActivity's share button. With a saved, non-empty picture, the
 * click must start a chooser that wraps an image SEND intent whose stream URI comes from the app's
 * file provider and ends in share.png. With a folder put where the picture goes, so that saving
 * fails, getImageFile must give null, the click must show the failure toast and nothing may be
 * started.
 */
package com.talvalia.myhomeworksearch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.talvalia.myhomeworksearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {

    @Test
    public void shareButtonSharesTheSavedPictureThroughTheFileProvider() {
        ShareImageActivity activity = Robolectric.setupActivity(ShareImageActivity.class);
        File file = ShareImageActivity.getImageFile(activity);
        // A length above zero shows that the picture already has content before the button is
        // pressed.
        assertTrue(file.length() > 0);

        activity.findViewById(R.id.share_button).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent itself as its EXTRA_INTENT extra, so the type and
        // stream are checked there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.demo.myhomeworksearch.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("share.png"));
    }

    @Test
    public void pictureThatCannotBeSavedGivesTheToast() {
        // A folder in the picture's place makes writing it fail.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "share.png").mkdirs();
        // The folder is made before the activity is set up, so any attempt to save the picture
        // finds it already in place.
        ShareImageActivity activity = Robolectric.setupActivity(ShareImageActivity.class);
        assertNull(ShareImageActivity.getImageFile(activity));

        activity.findViewById(R.id.share_button).performClick();

        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
