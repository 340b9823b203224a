/*
 * Binds the FAQ screen layout: a root LinearLayout holding an included toolbar binding and a
 * RecyclerView. Pending work is a bit set guarded by the instance lock. Bit 1 is set when the
 * toolbar binding reports field 0, and bit 2 means the toolbar title must be set. invalidateAll
 * runs at the end of construction: it sets the bits to 2, invalidates the toolbar and requests a
 * rebind. executeBindings takes and clears the bits under the lock, sets the title when bit 2 is
 * present, and always runs the toolbar's own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

public class FaqPageBinding extends FaqFragmentBinding {

    /**
     * Three view slots; slot 0, the root, includes the toolbar layout, whose binding fills slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray idToViewMap;
    private long dirtyFlags;

    private final LinearLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1},
                new int[]{R.layout.include_toolbar_with_home_button});
        idToViewMap = new SparseIntArray();
        // The RecyclerView found by id fills slot 2, which is what the private constructor casts
        // views[2] to.
        idToViewMap.put(R.id.rv_faq, 2);
    }

    public FaqPageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includedLayouts, idToViewMap));
    }

    private boolean handleFieldChange(HomeButtonToolbarBinding toolbarBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With only bit 1 set, the title is left alone and just the toolbar's bindings run below.
        if ((flags & 2) != 0) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.business_app_faq_page_title));
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included toolbar counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so its bindings run again along with this one.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return handleFieldChange((HomeButtonToolbarBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private FaqPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 1, (HomeButtonToolbarBinding) views[1], (RecyclerView) views[2]);
        // Starts with every bit set until invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1L;
        setContainedBinding(this.toolbar);
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
