/*
 * Contract for a PDF view scroll handle: setting up and tearing down its layout, showing and
 * hiding it, setting the scroll position and updating page info.
 */
package unnamed;

import com.github.barteksc.pdfviewer.view.PDFView;

public interface PdfScrollHandle2 {
    void destroyLayout();

    void hide();

    void hideDelayed();

    boolean shown();

    void onDetached();

    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void show();

    void updatePageInfo(int currentPage, int totalPages, int handleTopMargin);
}
