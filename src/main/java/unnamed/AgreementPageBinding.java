/*
 * Data binding for a layout whose root LinearLayout holds an included toolbar binding, a TabLayout
 * and a ViewPager2. The constructor maps the inflated views into four slots, hands them to the
 * TabsBinding superclass, then calls invalidateAll to mark the title dirty and request a rebind.
 * executeBindings writes the toolbar title from a string resource when that bit is set, then runs
 * the header's own pending bindings. Invalidation, pending state and the lifecycle owner are all
 * forwarded to the nested header.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sysabex.lifebox.business.R;

public class AgreementPageBinding
extends TabsBinding {
    /**
     * The root in slot 0 includes the toolbar layout, whose binding lands in slot 1 of the
     * four-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout containerLayout;
    /**
     * Bit 1 marks a header change and bit 2 the title. Starting at -1 leaves every bit set until
     * invalidateAll resets it to 2 in the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1}, new int[]{R.layout.include_toolbar_with_home_button});
        sViewsWithIds = new SparseIntArray();
        // The tab and pager views are looked up by id into slots 2 and 3, which the private
        // constructor reads back.
        sViewsWithIds.put(R.id.tl_container, 2);
        sViewsWithIds.put(R.id.vp_container, 3);
    }

    public AgreementPageBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, AgreementPageBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AgreementPageBinding(DataBindingComponent dataBindingComponent, View root, Object[] objectArray) {
        // The 1 is the number of observable fields tracked; local field 0 is the header, as
        // onFieldChange shows.
        super(dataBindingComponent, root, 1, (ToolbarBinding5) objectArray[1], (TabLayout) objectArray[2], (ViewPager2) objectArray[3]);
        this.setContainedBinding(this.header);
        this.containerLayout = (LinearLayout) objectArray[0];
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeToolbarModel(ToolbarBinding5 toolbarBinding5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // This bit makes hasPendingBindings report true, but executeBindings never tests
                // it and only re-runs the header.
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps a change flagged during this pass for
            // the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2L) != 0L) {
            this.header.setTitle(this.getRoot().getResources().getString(R.string.business_app_agreement_page_title));
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: 
        }
        return this.onChangeToolbarModel((ToolbarBinding5) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }
}
