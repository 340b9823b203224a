/*
 * Data binding base for a PDF preview screen. It exposes an included toolbar binding, a container
 * FrameLayout, a PdfNestedScrollView and a PDFView as final fields set once by the constructor.
 * Subclasses implement the setters for the toolbar title and the PdfPreviewVo; only the preview
 * has a getter here.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.view.PDFView;

import tr.com.sysabex.data.ui.PdfPreviewVo;
import tr.com.sysabex.ui.view.PdfNestedScrollView;

public abstract class PdfPreviewBinding extends ViewDataBinding {
    public final ToolbarBinding5 toolbar;

    public final FrameLayout container;

    public final PdfNestedScrollView scrollView;

    public final PDFView pdfView;

    /**
     * Both bound variables stay null until their setters run, so getPdfPreview may return null.
     */
    @Nullable
    protected String toolbarTitle;

    @Nullable
    protected PdfPreviewVo pdfPreview;

    protected PdfPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ToolbarBinding5 toolbar, FrameLayout container, PdfNestedScrollView scrollView,
                                PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.scrollView = scrollView;
        this.pdfView = pdfView;
    }

    public abstract void setToolbarTitle(@Nullable String toolbarTitle);

    public abstract void setPdfPreview(@Nullable PdfPreviewVo pdfPreview);

    @Nullable
    public PdfPreviewVo getPdfPreview() {
        return pdfPreview;
    }

}
