package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PreviewVo;

/**
 * Binding of include_toolbar_pdf_search: the search field, its close button, the previous and next
 * result buttons and the result counter. PreviewSearchBinding binds them.
 */
public abstract class SearchBindingBase extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView closeButton;
    public final ImageView nextResultImage;
    public final ImageView previousResultImage;
    public final Toolbar toolbar;
    public final TextView searchCounterText;

    protected PreviewVo preview;
    protected boolean visible;
    protected View.OnClickListener clickListener;

    protected SearchBindingBase(Object bindingComponent, View root, int localFieldCount, EditText etSearch,
                                ImageView closeButton, ImageView nextResultImage, ImageView previousResultImage,
                                Toolbar toolbar, TextView searchCounterText) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.closeButton = closeButton;
        this.nextResultImage = nextResultImage;
        this.previousResultImage = previousResultImage;
        this.toolbar = toolbar;
        this.searchCounterText = searchCounterText;
    }

    public abstract void setPreview(PreviewVo preview);

    /** Shows the search toolbar while search mode is on. */
    public abstract void setVisible(boolean visible);

    /** Hears the close button. */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
