/*
 * Data binding for a layout whose root LinearLayout includes a toolbar layout and holds a
 * FrameLayout container. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and pushes only the
 * changed values into the included toolbar binding. invalidateAll sets bit 64, which every mask
 * includes, so the first pass pushes all five values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

public class ToolbarBinding extends TrashBinBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;


    private final LinearLayout toolbarContainer;

    /**
     * Pending changes: 1 included binding, 2 editable, 4 clickable, 8 title, 16 selectable, 32
     * deletable, 64 everything. The constructor's invalidateAll replaces the starting -1 with 64.
     */
    private long dirtyFlags = -1L;

    static {
        // Three bound views: index 0 is the root, 1 the included toolbar and 2 the container.
        includedLayouts = new IncludedLayouts(3);

        includedLayouts.setIncludes(0, new String[]{"include_toolbar_trash_bin"}, new int[]{1}, new int[]{R.layout.include_toolbar_trash_bin});
        viewsWithIds = new SparseIntArray();
        // Maps the container's id to bindings slot 2, which the constructor reads.
        viewsWithIds.put(R.id.fl_container, 2);
    }

    private boolean onChangeViewModel(IncludeToolbarTrashBinBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(51);
        super.requestRebind();
    }


    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Read and reset under the same lock the setters use, so a change made during this pass
        // sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean editable = this.editable;
        boolean clickable = this.clickable;
        String title = this.toolbarTitle;
        boolean selectable = this.selectable;
        boolean deletable = this.deletable;
        // Each mask is the property's bit plus 64: for example 66 = 64 | 2, so editable is pushed
        // after setEditable or after invalidateAll.
        long editableFlags = flags & 66L;
        boolean clickableChanged = (flags & 68L) != 0L;
        boolean selectableChanged = (flags & 80L) != 0L;
        boolean deletableChanged = (flags & 96L) != 0L;
        if ((flags & 72L) != 0L) {
            this.toolbarBinding.setTitle(title);
        }

        if (clickableChanged) {
            this.toolbarBinding.setClickable(clickable);
        }

        if (selectableChanged) {
            this.toolbarBinding.setSelectable(selectable);
        }

        if (editableFlags != 0L) {
            this.toolbarBinding.setEditable(editable);
        }

        if (deletableChanged) {
            this.toolbarBinding.setDeletable(deletable);
        }

        // Runs the included binding's own pending bindings after the new values have been set on
        // it.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 64 alone covers every mask, so earlier individual bits are not
            // needed.
            this.dirtyFlags = 64L;
        }

        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((IncludeToolbarTrashBinBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setToolbarTitle(String title) {
        this.toolbarTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }

        this.notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Ids 83, 87, 174, 51 and 88 select editable, clickable, title, selectable and deletable;
        // any other id returns false and changes nothing.
        if (83 == variableId) {
            this.setEditable((Boolean) variable);
        } else if (87 == variableId) {
            this.setClickable((Boolean) variable);
        } else if (174 == variableId) {
            this.setToolbarTitle((String) variable);
        } else if (51 == variableId) {
            this.setSelectable((Boolean) variable);
        } else {
            if (88 != variableId) {
                handled = false;
            }

            if (handled) {
                this.setDeletable((Boolean) variable);
            }
        }

        return handled;
    }

    public ToolbarBinding(DataBindingComponent component, View view) {
        // mapBindings finds the 3 views using the include and id tables built in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Super is given one local field, matching the single case 0 in onFieldChange.
        super(component, view, 1, (FrameLayout) bindings[2], (IncludeToolbarTrashBinBinding) bindings[1]);
        this.setContainedBinding(this.toolbarBinding);
        this.toolbarContainer = (LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.setRootTag(view);
        // invalidateAll comes last, so the first pass starts from bit 64 after every field has
        // been assigned.
        this.invalidateAll();
    }
}
