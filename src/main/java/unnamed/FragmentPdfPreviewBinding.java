/*
 * Binds the PDF preview screen: an included toolbar whose title follows toolbarTitle, and a PDF
 * view that shows only while the PdfPreviewVo says the document is loaded. Three dirty bits split
 * the work: 1 for the vo (set by setPdfPreview and by the vo's change events), 2 for the title and
 * 4 for invalidateAll. executeBindings takes and clears the flags, updates only the views whose
 * bits are set, then runs the toolbar binding's pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.github.barteksc.pdfviewer.view.PDFView;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PdfPreviewVo;
import tr.com.sysabex.ui.view.PdfNestedScrollView;

/**
 * The fragment_pdf_preview binding the mapper creates: the toolbar shows the title, the PDF view
 * shows once the document is loaded.
 */
public class FragmentPdfPreviewBinding extends PdfPreviewBinding {

    /**
     * Five slots: root, included toolbar, container, scroll view and PDF view.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 0 is the root; the toolbar layout is included into it at slot 1.
        includes.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1},
                new int[]{R.layout.include_toolbar_with_home_button});
        viewIds.put(R.id.pdf_container, 2);
        viewIds.put(R.id.pdf_scroll_view, 3);
        viewIds.put(R.id.pdf_view, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4, which still
     * matches both masks in executeBindings.
     */
    private long dirtyFlags = -1L;

    public FragmentPdfPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private FragmentPdfPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBinding5) bindings[1], (FrameLayout) bindings[2],
                (PdfNestedScrollView) bindings[3], (PDFView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Makes the toolbar binding a child of this one, so its bindings run from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            // Only the title bit is set; a String has nothing to register.
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setPdfPreview(PdfPreviewVo pdfPreview) {
        updateRegistration(0, pdfPreview);
        this.pdfPreview = pdfPreview;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of both masks, 6 and 5, so the next pass refreshes the title and the
            // visibility.
            dirtyFlags = 4L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the preview may change whether the document is loaded.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 6 is bits 2 and 4, so the title is set only after setToolbarTitle or invalidateAll;
        // flags of 1 from a vo change skip it.
        if ((flags & 6L) != 0L) {
            this.toolbar.toolbar.setTitle(toolbarTitle);
        }
        // Mask 5 is bits 1 and 4: a vo change or invalidateAll recomputes the visibility, and a
        // null vo counts as not loaded.
        if ((flags & 5L) != 0L) {
            boolean loaded = pdfPreview != null && pdfPreview.isDocumentLoaded();
            // INVISIBLE, unlike GONE, keeps the view's space in the layout while the document is
            // not loaded.
            this.pdfView.setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
        }
        // Runs after this binding's own views, so the toolbar's pending bindings are flushed in
        // the same pass.
        executeBindingsOn(this.toolbar);
    }
}
