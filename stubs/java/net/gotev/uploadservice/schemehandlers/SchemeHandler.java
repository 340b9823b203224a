package net.gotev.uploadservice.schemehandlers;

import android.content.Context;

import java.io.InputStream;

/**
 * Part of the stand-in for the upload library (see net.gotev.uploadservice.BinaryUploadRequest): reads
 * a file to upload. c sets the path; a is its name, b its content type, d whether it can be read, e its
 * length, f a stream of it.
 */
public interface SchemeHandler {
    String a(Context context);

    String b(Context context);

    void c(String path);

    boolean d(Context context);

    long e(Context context);

    InputStream f(Context context);
}
