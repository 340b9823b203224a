package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PreviewVo;

/**
 * Binding of include_toolbar_pdf_selection: the toolbar shown while text of a PDF is selected,
 * with its action and done buttons.
 */
public abstract class ToolbarPdfSelectionBinding extends ViewDataBinding {
    public final View actionButton;
    public final View doneButton;

    protected PreviewVo preview;
    protected boolean pdfSelectionMode;
    protected View.OnClickListener onCloseClickListener;

    protected ToolbarPdfSelectionBinding(Object bindingComponent, View root, int localFieldCount,
                                         View actionButton, View doneButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.doneButton = doneButton;
    }

    public abstract void setPreview(PreviewVo preview);

    public abstract void setPdfSelectionMode(boolean pdfSelectionMode);

    public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);
}
