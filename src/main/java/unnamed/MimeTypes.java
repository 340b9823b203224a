package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** MIME type of a file name's extension, from the platform's table; unknown types are binary. */
public final class MimeTypes {
    private static final String BINARY = "application/octet-stream";

    private MimeTypes() {
    }

    public static String getMimeTypeFromExtension(String extension) {
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ENGLISH));
        return type != null ? type : BINARY;
    }

    public static String fromPath(String path) {
        int dot = path.lastIndexOf('.');
        return getMimeTypeFromExtension(dot >= 0 ? path.substring(dot + 1) : null);
    }
}
