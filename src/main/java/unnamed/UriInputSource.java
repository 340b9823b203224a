/*
 * Opens a PDF for PdfiumCore from a uri by asking the content resolver for a read-only file
 * descriptor and wrapping that descriptor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ahmer.afzal.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

/**
 * A PDF behind a content or file uri.
 */
public final class UriInputSource implements DocumentSource {
    private final Uri uri;

    public UriInputSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public com.ahmer.afzal.pdfium.a openDocument(Context context, PdfiumCore core) throws FileNotFoundException {
        // Throws FileNotFoundException when the uri cannot be opened; a null descriptor gives a
        // null document instead of an exception.
        ParcelFileDescriptor fileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        return fileDescriptor == null ? null : new com.ahmer.afzal.pdfium.a(fileDescriptor);
    }
}
