/*
 * Adapts activity_search to ContentCoordinatorBinding, which receives its views from a five-slot
 * array. The two includes become contained bindings, so invalidation, execution, pending checks
 * and the lifecycle owner are passed to both. This binding's own dirtyFlags only records whether a
 * rebind is due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

/** The bound form of R.layout.activity_search: fl_content above the upload and download bottom views. */
public class ActivitySearchBinding extends ContentCoordinatorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off the root in slot 0: the uploading view goes to slot 1 and the
        // downloading view to slot 2. fl_content is slot 3, which leaves slot 4 for a view reached
        // by its binding tag rather than by an id.
        sIncludes.setIncludes(0, new String[]{"bottom_uploading_view", "bottom_downloading_view"}, new int[]{1, 2}, new int[]{R.layout.bottom_uploading_view, R.layout.bottom_downloading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 3);
    }

    private long dirtyFlags = -1L;

    public ActivitySearchBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts fix which slot becomes each constructor argument, so any change to the tables
        // must keep this order. Two local fields are declared to the base.
        super(component, root, 2, (CoordinatorLayout) bindings[0], (FrameLayout) bindings[3], (AppBar) bindings[2], (UploadingItemBinding) bindings[1], (View) bindings[4]);
        setContainedBinding(includedBar);
        setContainedBinding(includedEmptyView);
        // The binding tags on the coordinator and loadingView are cleared once they are mapped.
        coordinatorLayout.setTag(null);
        loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // The empty view's bindings run before the bar's.
        executeBindingsOn(includedEmptyView);
        executeBindingsOn(includedBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is this binding's invalidate-all bit. The includes are invalidated too, so their
            // next run rebinds them fully.
            dirtyFlags = 4L;
        }
        includedEmptyView.invalidateAll();
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when this binding or either include still has work.
        return includedEmptyView.hasPendingBindings() || includedBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedEmptyView.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This layout has no variables, so setVariable always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
