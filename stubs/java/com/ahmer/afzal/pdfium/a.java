package com.ahmer.afzal.pdfium;

import android.os.ParcelFileDescriptor;

/**
 * Stand-in for the opened-document type of the pdfium Android library (not served by the
 * registry), under the short name the app's code uses: it holds the file descriptor of the PDF.
 */
public final class a {
    final ParcelFileDescriptor fileDescriptor;

    public a(ParcelFileDescriptor fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }
}
