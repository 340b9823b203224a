package unnamed;

import android.content.Context;

import com.ahmer.afzal.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public final class PdfTextExtractor {

    private final Context appContext;

    public PdfTextExtractor(Context context) {
        this.appContext = context;
    }

    /**
     * Returns null when the source opens no document. A new PdfiumCore is built on the stored
     * context for every call, and the document it opens is closed once its text is read.
     */
    public final String extractText(DocumentSource documentSource) throws FileNotFoundException {
        PdfiumCore pdfiumCore = new PdfiumCore(this.appContext);
        com.ahmer.afzal.pdfium.a documentData = documentSource.openDocument(this.appContext, pdfiumCore);
        if (documentData == null) {
            return null;
        }
        try {
            return pdfiumCore.b(documentData).a();
        } finally {
            pdfiumCore.closeDocument(documentData);
        }
    }
}
