package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talvalia.myhomeworksearch.util.ShareImageActivity;

import java.io.File;

public class ShareFileClickListener implements View.OnClickListener {
    public final ShareImageActivity activity;

    public ShareFileClickListener(ShareImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File file = ShareImageActivity.getImageFile(this.activity);
        if (file != null) {
            Uri uri;
            Context context = this.activity;
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The receiving app may read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws.
                uri = FileProvider.getUriForFile(context, "com.demo.myhomeworksearch.fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, MimeTypeHelper.getMimeType(file.getPath()));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SEND);
            // setType clears the URI from setDataAndType, so the EXTRA_STREAM extra is what
            // carries the file.
            intent.setType("image/*");
            context.startActivity(Intent.createChooser(intent, "分享"));
            return;
        }
        Toast.makeText(this.activity, "保存图片失败", Toast.LENGTH_SHORT).show();
    }
}
