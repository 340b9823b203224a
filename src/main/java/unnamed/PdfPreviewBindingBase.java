/*
 * Keeps the four views of the document preview layout and the DocumentPreviewVo bound to them. The
 * generated subclass implements setDocumentPreview. getDocumentPreview returns the last stored
 * value, and null before any is set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.github.barteksc.pdfviewer.view.PDFView;

import tr.com.sysabex.data.ui.DocumentPreviewVo;
import tr.com.sysabex.ui.view.PdfNestedScrollView;

/**
 * Binding of fragment_document_preview: the container of the html view, the progress container,
 * the scroll view and the PDF view. DocumentPreviewBinding binds the document preview.
 */
public abstract class PdfPreviewBindingBase extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout progressContainer;
    public final PdfNestedScrollView scrollView;
    public final PDFView pdfView;

    protected DocumentPreviewVo documentPreview;

    /**
     * Each view reference is fixed here, so only documentPreview changes after construction.
     */
    protected PdfPreviewBindingBase(Object bindingComponent, View root, int localFieldCount,
                                    FragmentContainerView fragmentContainer, FrameLayout progressContainer,
                                    PdfNestedScrollView scrollView, PDFView pdfView) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.progressContainer = progressContainer;
        this.scrollView = scrollView;
        this.pdfView = pdfView;
    }

    /**
     * The generated subclass assigns documentPreview and updates the bound views, so a new value
     * should go through this method rather than the field.
     */
    public abstract void setDocumentPreview(DocumentPreviewVo documentPreview);

    public DocumentPreviewVo getDocumentPreview() {
        return documentPreview;
    }
}
