package com.talvalia.myhomeworksearch.util;

import app.dialog.ShareFileClickListener;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvalia.myhomeworksearch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture of the app to share with friends, shows it, and shares it from its button.
 */
public class ShareImageActivity extends AppCompatActivity {
    public File imageFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareimage);
        ImageView shareImage = findViewById(R.id.img_share);
        Button shareButton = findViewById(R.id.share_button);
        // The app's icon, drawn whatever kind of drawable it is.
        Drawable icon = getApplicationInfo().loadIcon(getPackageManager());
        Bitmap bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 192, 192);
        icon.draw(new Canvas(bitmap));
        shareImage.setImageBitmap(bitmap);
        imageFile = saveImage(bitmap);
        shareButton.setOnClickListener(new ShareFileClickListener(this));
    }

    /**
     * Writes the picture as a PNG into the files folder, which the FileProvider serves. Returns
     * null when it could not be written.
     */
    public File saveImage(Bitmap bitmap) {
        File file = new File(getFilesDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The saved picture, or null when saving failed.
     */
    public static File getImageFile(ShareImageActivity activity) {
        return activity.imageFile;
    }
}
