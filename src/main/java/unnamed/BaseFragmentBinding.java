/*
 * Holds the preview screen's views as final fields, each set once in the constructor, along with
 * two bound variables that subclasses assign through the abstract setters. getPreview only reads
 * back the protected field, so it returns whatever the implementing subclass last stored there.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import tr.com.sysabex.data.ui.PreviewVo;
import tr.com.sysabex.ui.view.pulldismiss.DragDismissView;

/**
 * Binding of fragment_preview: the app bar with its three included toolbars, the progress bar,
 * the pull-to-dismiss container and the pager. FragmentPreviewBinding binds the variables.
 */
public abstract class BaseFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final PreviewBinding toolbarPreview;
    public final SearchBindingBase pdfSearch;
    public final ToolbarPdfSelectionBinding pdfSelection;
    public final ProgressBar progressBar;
    public final DragDismissView dragDismissView;
    public final ViewPager2 vpPreview;

    /**
     * Protected so that the implementing setPreview can store the value, which getPreview then
     * returns as it is.
     */
    protected PreviewVo preview;
    /**
     * No getter reads this back, so only subclasses and their bindings use the handler.
     */
    protected PreviewPresenter previewHandler;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable variables the
     * subclass registers.
     */
    protected BaseFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                  PreviewBinding toolbarPreview, SearchBindingBase pdfSearch,
                                  ToolbarPdfSelectionBinding pdfSelection, ProgressBar progressBar,
                                  DragDismissView dragDismissView, ViewPager2 vpPreview) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarPreview = toolbarPreview;
        this.pdfSearch = pdfSearch;
        this.pdfSelection = pdfSelection;
        this.progressBar = progressBar;
        this.dragDismissView = dragDismissView;
        this.vpPreview = vpPreview;
    }

    public abstract void setPreview(PreviewVo preview);

    public abstract void setPreviewHandler(PreviewPresenter previewHandler);

    public PreviewVo getPreview() {
        return preview;
    }
}
