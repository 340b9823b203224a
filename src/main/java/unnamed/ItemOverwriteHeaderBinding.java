/*
 * Binds the overwrite header layout without any variables. mapBindings finds the root and the view
 * with id header_container, and the latter is handed to OverwriteHeaderBinding. All binding
 * callbacks are no-ops.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

/** The item_overwrite_header row; it binds no variables. */
public class ItemOverwriteHeaderBinding extends OverwriteHeaderBinding {
    /**
     * Tells mapBindings to put the view with id header_container at index 1 of its result; index 0
     * is the root, which is why the array has two slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
    }

    public ItemOverwriteHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ItemOverwriteHeaderBinding(DataBindingComponent component, View root, Object[] views) {
        // A localFieldCount of 0 means this binding registers no observables.
        super(component, root, 0, (View) views[1]);
        ((View) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }
}
