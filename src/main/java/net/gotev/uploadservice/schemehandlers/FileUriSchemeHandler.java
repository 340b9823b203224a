/*
 * Serves a local file named by a URI string. c parses the string and keeps a File built from its
 * path component. a, b, d, e and f then read that stored file for its name, MIME type,
 * readability, byte length and an open input stream. c must run first, because every other method
 * uses the field it sets.
 */
package net.gotev.uploadservice.schemehandlers;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import unnamed.Intrinsics;
import unnamed.MimeTypes;

public final class FileUriSchemeHandler implements SchemeHandler {

    private File file;

    @Override
    public void c(String path) {
        String uriPath = Uri.parse(path).getPath();
        Intrinsics.d(uriPath);
        file = new File(uriPath);
    }

    @Override
    public String a(Context context) {
        Intrinsics.g(context, "context");
        return file.getName();
    }

    @Override
    public String b(Context context) {
        Intrinsics.g(context, "context");
        return MimeTypes.fromPath(file.getAbsolutePath());
    }

    @Override
    public boolean d(Context context) {

        Intrinsics.g(context, "context");
        return (file.exists() && file.canRead());
    }

    @Override
    public long e(Context context) {

        Intrinsics.g(context, "context");
        // File.length gives 0 for a file that does not exist, so callers should check d first.
        return file.length();
    }

    @Override
    public InputStream f(Context context) {
        try {
            Intrinsics.g(context, "context");
            return new FileInputStream(file);
        } catch (Throwable thrown) {
            // Failures such as FileNotFoundException are rethrown unchanged instead of wrapped,
            // even though f declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
