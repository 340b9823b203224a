/*
 * Data binding for a layout that holds one WebView and binds no variables. The public constructor
 * maps the root and the web_view into a two-slot array and hands slot 1 to the base class.
 * dirtyFlags only records whether a rebind is pending: invalidateAll sets it, and executeBindings
 * clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

import com.sysabex.lifebox.business.R;

/**
 * The fragment_document_web_view binding the mapper creates. No variables are bound.
 */
public class FragmentDocumentWebViewBinding extends DocumentWebViewBinding {

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slot 0 is the root.
        viewIds.put(R.id.web_view, 1);
    }

    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * the flag to 1.
     */
    private long dirtyFlags = -1L;

    public FragmentDocumentWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array for the root and the web view; an id in viewIds mapped to a
        // higher slot would need a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FragmentDocumentWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
