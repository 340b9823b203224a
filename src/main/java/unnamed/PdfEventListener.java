/*
 * Callback that receives each PdfEvent delivered to it.
 */
package unnamed;

import com.ahmer.afzal.pdfium.model.PdfEvent;

public interface PdfEventListener {
    void onEvent(PdfEvent event);
}
