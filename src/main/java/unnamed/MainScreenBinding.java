/*
 * Data binding for the main screen layout: it maps the root and included layouts into fields,
 * tracks changes in the bit mask mDirtyFlags, and in executeBindings sets the navigationBar
 * binding's root visibility and account status from the MainActivityVo. Setting the main activity,
 * or a property change reported on it, sets bits and requests a rebind; executeBindings takes and
 * clears the mask under the lock and updates only the views whose bits are set. Included bindings
 * are invalidated, checked for pending work, given the lifecycle owner and executed along with
 * this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MainScreenBinding extends MainActivityBinding  {

    /**
     * Include table for a 9-slot bindings array: the view in slot 1 hosts the banner include at
     * slot 3, and the view in slot 2 hosts the uploading and downloading includes at slots 4 and
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(1, new String[] {"include_banner_quota_full"}, new int[] {3}, new int[] {com.sysabex.lifebox.business.R.layout.include_banner_quota_full});
        includedLayouts.setIncludes(2, new String[] {"bottom_uploading_view", "bottom_downloading_view"}, new int[] {4, 5}, new int[] {com.sysabex.lifebox.business.R.layout.bottom_uploading_view, com.sysabex.lifebox.business.R.layout.bottom_downloading_view});
        // Views found by id land at fixed slots 6, 7 and 8, which the private constructor reads
        // back by those indices.
        viewIds = new SparseIntArray();
        viewIds.put(com.sysabex.lifebox.business.R.id.vp_main_screen, 6);
        viewIds.put(com.sysabex.lifebox.business.R.id.v_snackbar_position, 7);
        viewIds.put(com.sysabex.lifebox.business.R.id.tl_main_tab, 8);
    }
    // views
    @Nullable
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.FrameLayout mboundView1;

    public MainScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array laid out by the two static tables; the private
        // constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
    }
    private MainScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (unnamed.AppBar) bindings[5]
            , (unnamed.AccountStatusBinding) bindings[3]
            , (unnamed.UploadingItemBinding) bindings[4]
            , (tr.com.sysabex.ui.view.MainTabLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags used for mapping and links each included binding to this one, so
        // invalidation and execution reach them.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.appBar);
        setContainedBinding(this.navigationBar);
        setContainedBinding(this.contentFrame);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the bit above all field bits (0x1 to 0x80); it is part of both the
                // 0x1e8 and 0x188 masks, so it forces both view updates.
                mDirtyFlags = 0x100L;
        }
        navigationBar.invalidateAll();
        contentFrame.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is nonzero or any included binding has pending
     * bindings; only the mask check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        if (contentFrame.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 127 and 105 are accepted; any other id returns false.
        if (127 == variableId) {
            setPresenter((unnamed.WidgetViewModel) variable);
        }
        else if (105 == variableId) {
            setMainActivity((tr.com.sysabex.data.ui.MainActivityVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable tr.com.sysabex.data.ui.MainActivityVo MainActivity) {
        // Registering in slot 3 makes later property changes on the new value arrive in
        // onFieldChange case 3; bit 0x8 then marks both view updates.
        updateRegistration(3, MainActivity);
        this.mainActivity = MainActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable unnamed.WidgetViewModel Presenter) {
        // The presenter is only stored: no dirty bit, no registration and no rebind, so changing
        // it alone updates no view.
        this.presenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
        contentFrame.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler; an unknown id returns false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((unnamed.AccountStatusBinding) object, fieldId);
            case 1 :
                return onChangeState((unnamed.UploadingItemBinding) object, fieldId);
            case 2 :
                return onChangeAppBar((unnamed.AppBar) object, fieldId);
            case 3 :
                return onChangeMainActivity((tr.com.sysabex.data.ui.MainActivityVo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 here, and the next two handlers set 0x2 and 0x4 the same way; these
     * bits lie outside both masks in executeBindings, so they schedule a pass that updates none of
     * this binding's own views, though the included bindings still execute.
     */
    private boolean onChangeViewModel(unnamed.AccountStatusBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(unnamed.UploadingItemBinding State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(unnamed.AppBar AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActivity(tr.com.sysabex.data.ui.MainActivityVo MainActivity, int fieldId) {
        // Each observed field sets its own bit: 0 gives 0x8, 7 gives 0x20, 135 gives 0x40, 1 gives
        // 0x80. Bits 0x8 and 0x80 trigger both view updates; 0x20 and 0x40 trigger only the
        // visibility update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mainActivity
        tr.com.sysabex.data.ui.MainActivityVo mainActivity = this.mainActivity;
        // mainActivity.getAccountStatus()
        java.lang.String mainActivityAccountStatus = null;
        // mainActivity.getQuotaFullBannerClosed()
        boolean mainActivityQuotaFullBannerClosed = false;
        // mainActivity.getQuotaBannerVisibility(adminUser,quotaFullBannerClosed,accountStatus)
        int mainActivityGetQuotaBannerVisibilityAdminUserQuotaFullBannerClosedAccountStatus = 0;
        // mainActivity.isAdminUser()
        boolean mainActivityIsAdminUser = false;

        // Values are read only when a bit in 0x1e8 is set; with a null mainActivity they keep
        // their defaults, so visibility becomes 0 (View.VISIBLE) and account status null.
        if ((dirtyFlags & 0x1e8L) != 0) {



                if (mainActivity != null) {
                    // read mainActivity.isAdminUser()
                    mainActivityIsAdminUser = mainActivity.isAdminUser();
                    // read mainActivity.getAccountStatus()
                    mainActivityAccountStatus = mainActivity.getAccountStatus();
                    // read mainActivity.getQuotaFullBannerClosed()
                    mainActivityQuotaFullBannerClosed = mainActivity.getQuotaFullBannerClosed();
                }


                // The VO computes visibility from the three values just read from itself; e.g.
                // after setMainActivity, bit 0x8 passes both masks, so both views are updated.
                if (mainActivity != null) {
                    // read mainActivity.getQuotaBannerVisibility(mainActivity.isAdminUser(),mainActivity.getQuotaFullBannerClosed(),mainActivity.getAccountStatus())
                    mainActivityGetQuotaBannerVisibilityAdminUserQuotaFullBannerClosedAccountStatus = mainActivity.getQuotaBannerVisibility(mainActivityIsAdminUser, mainActivityQuotaFullBannerClosed, mainActivityAccountStatus);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1e8L) != 0) {

            // The computed int is applied directly as a View visibility value.
            this.navigationBar.getRoot().setVisibility(mainActivityGetQuotaBannerVisibilityAdminUserQuotaFullBannerClosedAccountStatus);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.navigationBar.setAccountStatus(mainActivityAccountStatus);
        }
        // Included bindings run their pending bindings after this binding's views are set.
        executeBindingsOn(navigationBar);
        executeBindingsOn(contentFrame);
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
