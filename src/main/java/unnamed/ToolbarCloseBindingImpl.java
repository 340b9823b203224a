/*
 * Data binding for a layout whose root LinearLayout holds a content LinearLayout with an included
 * title layout, plus a toolbar and a close ImageView. Setting the title marks bit 1 of the dirty
 * flags and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * pushes the title into the included binding when bit 1 or bit 4 is set. invalidateAll sets bit 4
 * so the next pass rewrites the title, and the included binding is invalidated and executed
 * together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

public class ToolbarCloseBindingImpl extends ToolbarBinding2 {
    /**
     * Maps view ids to their slots in the mapped view array: toolbar at 3, close icon at 4.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Five view slots; the include named include_toolbar_title goes into slot 2, inside the view
     * at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private final LinearLayout mLayoutContent;
    private final LinearLayout mLayoutRoot;
    private final TitleBinding mIncludeToolbarTitle;

    public void setEnabledState(boolean enabledState) {
        // Only stores the value; unlike setTitle it sets no dirty bit and requests no rebind.
        this.dirty = enabledState;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"include_toolbar_title"}, new int[]{2}, new int[]{R.layout.include_toolbar_title});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sparseIntArray.put(R.id.iv_toolbar_close, 4);
    }

    public ToolbarCloseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setTitle racing with this pass sets
            // its bit again for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        // Mask 5 covers bit 1 from setTitle and bit 4 from invalidateAll; flags of 1 or 4 both
        // push the title, while flags of 2 would not.
        if ((dirtyFlags & 5) != 0) {
            this.mIncludeToolbarTitle.setTitle(title);
        }
        // Runs the included binding's pending work even when the title did not change.
        ViewDataBinding.executeBindingsOn(this.mIncludeToolbarTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included title binding has pending
            // work of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mIncludeToolbarTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with bit 4, which mask 5 in executeBindings treats as a
            // title refresh.
            this.mDirtyFlags = 4;
        }
        this.mIncludeToolbarTitle.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle owner as this one.
        this.mIncludeToolbarTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 173 is the id setTitle notifies with; for id 84 the value is unboxed from Boolean, so a
        // null value throws NullPointerException.
        if (173 == variableId) {
            setTitle((String) variable);
        } else if (84 == variableId) {
            setEnabledState((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    private ToolbarCloseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (Toolbar) objArr[3]);
        // All bits set, so the first executeBindings pushes the title whatever bits are set later.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mLayoutRoot = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[1];
        this.mLayoutContent = linearLayout2;
        linearLayout2.setTag(null);
        TitleBinding titleBinding = (TitleBinding) objArr[2];
        this.mIncludeToolbarTitle = titleBinding;
        setContainedBinding(titleBinding);
        setRootTag(view);
        invalidateAll();
    }
}
