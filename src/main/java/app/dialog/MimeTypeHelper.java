package app.dialog;

import android.webkit.MimeTypeMap;

/**
 * Tells a file's MIME type from the extension of its path, or null for an unknown extension.
 */
public class MimeTypeHelper {

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
