package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PreviewVo;

/**
 * Binding of include_toolbar_pdf_selection: the toolbar shown while text of a PDF is selected, with
 * its done, copy and select-all buttons. PreviewItemBinding binds them.
 */
public abstract class ToolbarPdfSelectionBinding extends ViewDataBinding {
    public final ImageView doneView;
    public final ImageView copySelectedTextView;
    public final ImageView selectAllView;
    public final Toolbar toolbar;

    protected PreviewVo preview;
    protected boolean visible;
    protected View.OnClickListener listener;

    protected ToolbarPdfSelectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView doneView,
                                         ImageView copySelectedTextView, ImageView selectAllView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.doneView = doneView;
        this.copySelectedTextView = copySelectedTextView;
        this.selectAllView = selectAllView;
        this.toolbar = toolbar;
    }

    public abstract void setPreview(PreviewVo preview);

    /** Shows the selection toolbar while PDF text is selected. */
    public abstract void setVisible(boolean visible);

    public abstract void setListener(View.OnClickListener listener);
}
