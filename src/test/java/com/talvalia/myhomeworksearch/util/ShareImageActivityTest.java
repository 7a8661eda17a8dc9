package com.talvalia.myhomeworksearch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.talvalia.myhomeworksearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareImageActivityTest {

    @Test
    public void shareButtonSharesTheSavedPictureThroughTheFileProvider() {
        ShareImageActivity activity = Robolectric.setupActivity(ShareImageActivity.class);
        File file = ShareImageActivity.getImageFile(activity);
        assertTrue(file.length() > 0);

        activity.findViewById(R.id.share_button).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.demo.myhomeworksearch.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("share.png"));
    }
}
