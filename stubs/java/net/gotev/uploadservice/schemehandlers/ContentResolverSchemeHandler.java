package net.gotev.uploadservice.schemehandlers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Part of the stand-in for the upload library (see net.gotev.uploadservice.BinaryUploadRequest): reads
 * a content: URI through the content resolver (name and size from its openable columns). A missing
 * row or a refused permission surfaces as the resolver's own exception.
 */
final class ContentResolverSchemeHandler implements SchemeHandler {
    private Uri uri;

    @Override
    public void c(String path) {
        uri = Uri.parse(path);
    }

    @Override
    public String a(Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Override
    public String b(Context context) {
        return context.getContentResolver().getType(uri);
    }

    /** False only when nothing stands under the URI; a refused permission is left to the upload. */
    @Override
    public boolean d(Context context) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return stream != null;
        } catch (FileNotFoundException e) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public long e(Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Override
    public InputStream f(Context context) {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
