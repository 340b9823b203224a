/*
 * Maps the inflated manage-storage layout to typed view fields and passes binding work on to the
 * included bottom downloading view. The static tables tell mapBindings where each view lands in a
 * six-slot array. The constructor reads the slots, registers the include as a contained binding
 * and marks everything dirty. dirtyFlags tracks this binding's own pending work; invalidation,
 * pending checks, execution and the lifecycle owner also go to the include.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

/**
 * Binding for R.layout.activity_manage_storage: back and close buttons above fl_container, with
 * the download bottom view in cl_bottom_view.
 */
public class ActivityManageStorageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six slots: 0 is the root, 1 the coordinator and 2 the include, nested under
        // slot 1. Slots 3 to 5 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"bottom_downloading_view"}, new int[]{2}, new int[]{R.layout.bottom_downloading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.fl_container, 5);
    }

    public final ImageView backButton;
    public final ImageView closeButton;
    public final CoordinatorLayout clBottomView;
    public final FrameLayout flContainer;
    public final AppBar includeBottomDownloadingView;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before its first
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityManageStorageBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityManageStorageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1);
        backButton = (ImageView) bindings[3];
        closeButton = (ImageView) bindings[4];
        // The slot numbers here must match the static tables, or the casts would fail or pick the
        // wrong views.
        clBottomView = (CoordinatorLayout) bindings[1];
        flContainer = (FrameLayout) bindings[5];
        includeBottomDownloadingView = (AppBar) bindings[2];
        // Registering the include links it to this binding, so its rebinds are driven from here.
        setContainedBinding(includeBottomDownloadingView);
        ((View) bindings[0]).setTag(null);
        // The binding tags that mapBindings used to find the root and the coordinator are cleared
        // once they are mapped.
        clBottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag, then runs only the include's bindings, since this layout binds no
            // variables of its own.
            dirtyFlags = 0L;
        }
        executeBindingsOn(includeBottomDownloadingView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is this binding's invalidate-all bit; any non-zero value reads as pending.
            dirtyFlags = 2L;
        }
        includeBottomDownloadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending while this binding is dirty or the include still has work.
        return includeBottomDownloadingView.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any data it observes follows the same lifecycle.
        includeBottomDownloadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // This layout has no variables, so every setVariable is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
