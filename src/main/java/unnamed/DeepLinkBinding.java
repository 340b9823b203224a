/*
 * Binds a deep-link screen layout to a DeepLinkContainerVo: it maps the inflated views, forwards
 * lifecycle and invalidation to three included bindings, and copies the container's toolbar
 * visibility, title and plus-button state into emptyStateBinding. Changes arrive through
 * setDeepLinkContainer or observed field callbacks, and each sets bits in mDirtyFlags while
 * holding the lock on this binding. executeBindings then takes and clears those bits, and rewrites
 * only the values whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.DeepLinkContainerVo;

public class DeepLinkBinding extends CoordinatorBindingBase  {

    /**
     * Tells mapBindings which layouts are included where: the view at index 1 holds one include
     * stored at index 3, and the view at index 2 holds two, stored at 4 and 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, placed in slots 6 to 9 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar_with_home_and_plus_buttons"},
            new int[] {3},
            new int[] {R.layout.include_toolbar_with_home_and_plus_buttons});
        sIncludes.setIncludes(2, 
            new String[] {"bottom_uploading_view", "bottom_downloading_view"},
            new int[] {4, 5},
            new int[] {R.layout.bottom_uploading_view, R.layout.bottom_downloading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_content, 6);
        sViewsWithIds.put(com.obsalio.R.id.content, 7);
        sViewsWithIds.put(R.id.v_snackbar_position, 8);
        sViewsWithIds.put(R.id.v_close_context, 9);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;


    public DeepLinkBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 2 are tagged views, 3 to 5 the included bindings and 6 to 9 the
        // id-mapped views, so the size must match sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeepLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, matching localFieldId 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (AppBar) bindings[5]
            , (BaseToolbarBinding) bindings[3]
            , (UploadingItemBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
        );
        this.coordinatorLayout.setTag(null);
        // Marks each included binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.errorStateBinding);
        setContainedBinding(this.emptyStateBinding);
        setContainedBinding(this.contentBinding);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x100 is set, but every mask in executeBindings (0x118, 0x128, 0x148,
                // 0x188) includes it, so all four container values are rewritten.
                mDirtyFlags = 0x100L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before
        // the single rebind request.
        emptyStateBinding.invalidateAll();
        contentBinding.invalidateAll();
        errorStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; after that, a change pending only
        // in an included binding still counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the id that setDeepLinkContainer also notifies; any other id is left unset and
        // reported as false.
        if (35 == variableId) {
            // A value that is not a DeepLinkContainerVo throws ClassCastException here, while null
            // is accepted.
            setDeepLinkContainer((DeepLinkContainerVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and setDeepLinkContainer uses slot
        // 3; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeDownloadState((UploadingItemBinding) object, fieldId);
            case 2 :
                return onChangeUploadState((AppBar) object, fieldId);
            case 3 :
                return onChangeDeepLinkContainer((tr.com.sysabex.data.ui.DeepLinkContainerVo) object, fieldId);
        }
        return false;
    }
    /**
     * The bits 0x1, 0x2 and 0x4 set here and in the next two methods are tested by no mask in
     * executeBindings, so they only keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadState(UploadingItemBinding DownloadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUploadState(AppBar UploadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps a container property id to its own bit: 0 (whole object) to 0x8, 175 to 0x10, 174 to
     * 0x20, 120 to 0x40 and 121 to 0x80. For example, id 174 sets 0x20, which only the 0x128 test
     * matches, so only the title is re-read; unknown ids return false and schedule nothing.
     */
    private boolean onChangeDeepLinkContainer(DeepLinkContainerVo DeepLinkContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setDeepLinkContainer(DeepLinkContainerVo DeepLinkContainer) {
        // Moves the slot-3 observer to the new container, so field changes on it reach
        // onChangeDeepLinkContainer.
        updateRegistration(3, DeepLinkContainer);
        this.deepLinkContainer = DeepLinkContainer;
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings, so a new container refreshes all four
            // values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the container is null: a null title, false for both plus
        // flags, and a false toolbar test that yields View.GONE.
        java.lang.String deepLinkContainerToolbarTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeepLinkContainerPlusSelected = false;
        int viewVISIBLEViewGONE = 0;
        tr.com.sysabex.data.ui.DeepLinkContainerVo deepLinkContainer = this.deepLinkContainer;
        boolean androidxDatabindingViewDataBindingSafeUnboxDeepLinkContainerPlusVisible = false;
        boolean deepLinkContainerToolbarVisible = false;

        // 0x1f8 is the union of bits 3 to 8, which are the only bits that feed the values below.
        if ((dirtyFlags & 0x1f8L) != 0) {

                // Each value is read only when a bit from its own mask is set; 0x148 combines the
                // whole-object, plusSelected and full-invalidate bits.
                if ((dirtyFlags & 0x148L) != 0 && deepLinkContainer != null) {
                    // read deepLinkContainer.plusSelected
                    androidxDatabindingViewDataBindingSafeUnboxDeepLinkContainerPlusSelected = deepLinkContainer.isPlusSelected();
                }
                if ((dirtyFlags & 0x188L) != 0 && deepLinkContainer != null) {
                    // read deepLinkContainer.plusVisible
                    androidxDatabindingViewDataBindingSafeUnboxDeepLinkContainerPlusVisible = deepLinkContainer.isPlusVisible();
                }

            if((dirtyFlags & 0x118L) != 0) {

                    if (deepLinkContainer != null) {
                        // read deepLinkContainer.toolbarVisible
                        deepLinkContainerToolbarVisible = deepLinkContainer.isToolbarVisible();
                    }

                    if((dirtyFlags & 0x118L) != 0) {
                        if(deepLinkContainerToolbarVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read ((deepLinkContainer.toolbarVisible)) ? (View.VISIBLE) : (View.GONE)
                    viewVISIBLEViewGONE = ((deepLinkContainerToolbarVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                if ((dirtyFlags & 0x128L) != 0 && deepLinkContainer != null) {
                    // read deepLinkContainer.toolbarTitle
                    deepLinkContainerToolbarTitle = deepLinkContainer.getToolbarTitle();
                }
        }
        // Toolbar visibility goes to the root of emptyStateBinding; with a null container it
        // becomes View.GONE.
        if ((dirtyFlags & 0x118L) != 0) {

            this.emptyStateBinding.getRoot().setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            this.emptyStateBinding.setTitle(deepLinkContainerToolbarTitle);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.emptyStateBinding.setSelected(androidxDatabindingViewDataBindingSafeUnboxDeepLinkContainerPlusSelected);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.emptyStateBinding.setVisible(androidxDatabindingViewDataBindingSafeUnboxDeepLinkContainerPlusVisible);
        }
        // Included bindings run their pending work after the values are pushed into them, so the
        // new title and flags apply in this same pass.
        ViewDataBinding.executeBindingsOn(emptyStateBinding);
        ViewDataBinding.executeBindingsOn(contentBinding);
        ViewDataBinding.executeBindingsOn(errorStateBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): uploading view
        flag 2 (0x4L): downloading view
        flag 3 (0x8L): deepLinkContainer
        flag 4 (0x10L): deepLinkContainer.toolbarVisible
        flag 5 (0x20L): deepLinkContainer.toolbarTitle
        flag 6 (0x40L): deepLinkContainer.plusSelected
        flag 7 (0x80L): deepLinkContainer.plusVisible
        flag 8 (0x100L): null
        flag 9 (0x200L): View.GONE
        flag 10 (0x400L): View.VISIBLE
    flag mapping end*/
}
