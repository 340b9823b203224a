package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.ahmer.afzal.pdfium.PdfDocument;
import com.ahmer.afzal.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;

public final class FilePdfSource implements PdfSource {

    private final File file;

    public FilePdfSource(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore core) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(core, "core");
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. A missing file throws
        // FileNotFoundException.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(this.file, 268435456);
        Intrinsics.checkNotNull(pfd);
        // Mask 2 leaves the second parameter at its default, so the null passed is not used.
        return PdfiumCore.newDocument$default(core, pfd, (String) null, 2, (Object) null);
    }
}
