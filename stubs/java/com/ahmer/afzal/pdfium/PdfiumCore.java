package com.ahmer.afzal.pdfium;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.content.PdfPageTextContent;
import android.os.Build;

import java.io.IOException;

/**
 * Stand-in for PdfiumCore of the pdfium Android library (not served by the registry), with the
 * members the app calls: b(document), its short name, gives the document's text, read with
 * android.graphics.pdf.PdfRenderer where the platform offers text (API 35); elsewhere, or for a
 * file it cannot read, the text is empty. closeDocument(document) closes the document's file.
 */
public final class PdfiumCore {
    private final Context context;

    public PdfiumCore(Context context) {
        this.context = context;
    }

    /** The text of every page of document, pages separated by a line break. */
    public PdfText b(a document) {
        StringBuilder text = new StringBuilder();
        if (Build.VERSION.SDK_INT >= 35) {
            try (PdfRenderer renderer = new PdfRenderer(document.fileDescriptor.dup())) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        for (PdfPageTextContent content : page.getTextContents()) {
                            text.append(content.getText());
                        }
                    }
                    text.append('\n');
                }
            } catch (IOException | RuntimeException e) {
                text.setLength(0);
            }
        }
        return new PdfText(text.toString().trim());
    }

    /** Closes document's file descriptor. */
    public void closeDocument(a document) {
        try {
            document.fileDescriptor.close();
        } catch (IOException ignored) {
        }
    }

    /** A document's text. */
    public static final class PdfText {
        private final String text;

        PdfText(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }
}
