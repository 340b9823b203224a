package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PreviewVo;

/**
 * Binding of include_toolbar_pdf_search: the search field, its previous and next buttons and the
 * view that takes the focus when the keyboard closes.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    public final EditText etSearch;
    public final View focusView;
    public final View nextButton;
    public final View previousButton;

    protected PreviewVo preview;
    protected boolean searchMode;
    protected View.OnClickListener onCloseClickListener;

    protected SearchBindingBase(Object bindingComponent, View root, int localFieldCount, EditText etSearch,
                                View focusView, View nextButton, View previousButton) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.focusView = focusView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
    }

    public abstract void setPreview(PreviewVo preview);

    public abstract void setSearchMode(boolean searchMode);

    public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);
}
