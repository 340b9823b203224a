/*
 * Binds a header row to a SuggestedHeaderItemPrivateShareVo and shows only the title, which the
 * item builds from the root view's context. setItem stores the item and calls invalidateAll, which
 * sets one dirty flag and requests a rebind. executeBindings clears the flag and sets the text.
 * setVariable and onFieldChange return false for any input.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SuggestedHeaderItemPrivateShareVo;

public class ItemSuggestedHeaderPrivateShareBinding extends SuggestedHeaderBinding {
    private boolean dirty = true;

    public ItemSuggestedHeaderPrivateShareBinding(DataBindingComponent bindingComponent, View root) {
        // VIEWS_WITH_IDS, inherited from SuggestedHeaderBinding, tells mapBindings where to put
        // the views that have ids. Index 1 of the two-slot result is cast to the title TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private ItemSuggestedHeaderPrivateShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first executeBindings sets the title
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void setItem(SuggestedHeaderItemPrivateShareVo item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // A null item clears the title instead of leaving the previous one in place.
        titleView.setText(item == null ? null : item.getTitle(getRoot().getContext()));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
