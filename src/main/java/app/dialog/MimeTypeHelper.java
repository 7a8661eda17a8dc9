package app.dialog;

import android.webkit.MimeTypeMap;

/**
 * MIME type of a file from its extension; null when the extension is unknown.
 */
public class MimeTypeHelper {
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
