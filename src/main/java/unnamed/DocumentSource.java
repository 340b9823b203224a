package unnamed;

import android.content.Context;

import com.ahmer.afzal.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

/**
 * Where a PDF to read comes from.
 */
public interface DocumentSource {
    /** The opened document, or null when there is none to open. */
    com.ahmer.afzal.pdfium.a openDocument(Context context, PdfiumCore core) throws FileNotFoundException;
}
