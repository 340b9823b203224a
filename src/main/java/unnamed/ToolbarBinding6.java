/*
 * Data-binding implementation for a toolbar layout with a home icon, a content layout and an
 * included title binding. The subtitle, title and home-visibility setters each store the value,
 * set a dirty bit, notify listeners and request a rebind. executeBindings later reads and clears
 * the bits under the lock and pushes only the changed values to views. Bit 0x1 is subtitle, 0x2
 * title, 0x4 home visibility and 0x8 the full refresh set by invalidateAll; 0x10 and 0x20 record
 * which visibility branch was taken.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

public class ToolbarBinding6 extends ToolbarBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five bound views; the one at index 2, the content layout, holds the included title
        // layout at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2,
                new String[]{"include_toolbar_title"},
                new int[]{3},
                new int[]{R.layout.include_toolbar_title});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is located by its id and stored at binding index 4.
        sViewsWithIds.put(R.id.toolbar, 4);
    }


    public ToolbarBinding6(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 root layout, 1 home icon, 2 content layout, 3 included
        // title, 4 toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    //initiate
    private ToolbarBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // Tags served only for mapBindings to locate views, so they are cleared once the views are
        // captured.
        ivHome.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (android.widget.LinearLayout) bindings[2];
        contentLayout.setTag(null);
        includedToolbarTitle = (TitleBinding) bindings[3];
        setContainedBinding(includedToolbarTitle);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    private final LinearLayout rootLayout;

    private final LinearLayout contentLayout;

    private final TitleBinding includedToolbarTitle;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        // Synchronized because executeBindings reads and clears the flags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setHomeVisible(boolean homeVisible) {
        this.mHomeVisible = homeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String subtitle;
        String title;
        boolean homeVisible;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        subtitle = this.mSubtitle;
        title = this.mTitle;
        homeVisible = this.mHomeVisible;

        int ivHomeVisibility = 0;
        // 0xc combines the home-visibility bit 0x4 and the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (homeVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // true hides the icon (INVISIBLE); false shows it (VISIBLE).
            ivHomeVisibility = homeVisible ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ivHome.setVisibility(ivHomeVisibility);
        }
        // 0x9 is the subtitle bit or full refresh; for example, after only setTitle the flags are
        // 0x2, so only the title check at 0xa passes.
        if ((dirtyFlags & 0x9L) != 0) {
            includedToolbarTitle.setSubtitle(subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            includedToolbarTitle.setTitle(title);
        }
        // Runs the included binding's pending work in this same pass.
        ViewDataBinding.executeBindingsOn(includedToolbarTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts.
        if (includedToolbarTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing any per-field bits with the single full-refresh
            // bit.
            mDirtyFlags = 0x8L;
        }
        includedToolbarTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbarTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 26, 173 and 73 match those the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (26 == variableId) {
            setSubtitle((String) variable);
        } else if (173 == variableId) {
            setTitle((String) variable);
        } else if (73 == variableId) {
            // Unboxing a null Boolean here throws NullPointerException.
            setHomeVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
