/*
 * Serves a fixed File as a PDF document: each openDocument call opens the file as a new
 * ParcelFileDescriptor and wraps it in the returned object.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.ahmer.afzal.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;

public final class FilePdfSource implements DocumentSource {

    private final File file;

    public FilePdfSource(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    @Override
    public com.ahmer.afzal.pdfium.a openDocument(Context context, PdfiumCore core) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(core, "core");
        // ParcelFileDescriptor.open throws FileNotFoundException when the file cannot be opened,
        // and this method passes it on to the caller.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(this.file, 268435456);
        Intrinsics.checkNotNull(pfd);
        return new com.ahmer.afzal.pdfium.a(pfd);
    }
}
