/*
 * Data binding for a passcode settings screen with an included toolbar. A long bitmask records
 * what changed: bit 1 the toolbar binding, bit 2 the passcode-enabled LiveData, bit 4 the view
 * model, and bit 8 a full invalidate. Setters and change callbacks set bits under the object's
 * lock and request a rebind. executeBindings then takes and clears the mask and updates only the
 * views tied to the set bits. The passcode-enabled value drives the passcode switch's visibility
 * and the description background. The fingerprint flag drives the fingerprint switch, and the
 * toolbar title is set only on full invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysabex.lifebox.business.R;

public class PasscodeSettingsBinding2 extends PasscodeSettingsBinding {
    /**
     * Five slots, matching the five views mapped from the layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    /**
     * No extra id-mapped views, so mapBindings finds views only through tags and includes.
     */
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Bit set of pending changes. Every read and write happens while synchronized on this binding.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        // The toolbar layout is included under root view 0 and stored at views index 4.
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{4}, new int[]{R.layout.include_toolbar_with_home_button});
    }

    public PasscodeSettingsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a full invalidate leaves only the bit 8 marker, which
            // every update check in executeBindings includes.
            this.mDirtyFlags = 8;
        }
        // The nested toolbar binding is invalidated too, so both rebind together.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        return this.toolbarLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        boolean fingerprintChecked;
        Drawable background;
        int switchVisibility;
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so changes arriving during the
            // update are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PasscodeViewModel passcodeViewModel = this.mViewModel;
        Drawable enabledBackground = null;
        // 14 is bits 2, 4 and 8: the LiveData, the view model, or a full invalidate. Example:
        // after only setViewModel the mask is 4, so this branch runs but the toolbar title is
        // skipped.
        long changedFlags = dirtyFlags & 14;
        int visibility = 0;
        boolean checked = false;
        if (changedFlags != 0) {
            // The fingerprint flag is read only when bit 4 or 8 is set. A null view model gives
            // false.
            if (((dirtyFlags & 12) == 0 || passcodeViewModel == null) ? false : passcodeViewModel.isFingerprintEnabled()) {
                checked = true;
            }
            LiveData<Boolean> passcodeEnabled = passcodeViewModel != null ? passcodeViewModel.getPasscodeEnabled() : null;
            // Observes the LiveData under local id 1, so its changes reach onFieldChange and set
            // bit 2.
            updateLiveDataRegistration(1, passcodeEnabled);
            // safeUnbox turns a null LiveData or a null value into false, so the switch hides and
            // the background clears.
            boolean safeUnbox = ViewDataBinding.safeUnbox(passcodeEnabled != null ? passcodeEnabled.getValue() : null);
            if (changedFlags != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 160;
                } else {
                    dirtyFlags |= 80;
                }
            }
            fingerprintChecked = checked;
            // 8 is View.GONE, and 0 is View.VISIBLE.
            if (!safeUnbox) {
                visibility = 8;
            }
            if (safeUnbox) {
                // Without this drawable the background stays null, which removes any background
                // when the passcode is off.
                enabledBackground = AppCompatResources.getDrawable(this.descriptionText.getContext(), R.drawable.background_item_setting_info);
            }
            switchVisibility = visibility;
            background = enabledBackground;
        } else {
            fingerprintChecked = false;
            background = null;
            switchVisibility = 0;
        }
        if ((8 & dirtyFlags) != 0) {
            // The title comes from resources and is set only on full invalidation, since it
            // depends on no variable.
            this.toolbarLayout.setTitle(getRoot().getResources().getString(R.string.business_app_passcode_settings_page_title));
        }
        if ((dirtyFlags & 14) != 0) {
            this.passcodeSwitch.setVisibility(switchVisibility);
            ViewBindingAdapter.setBackground(this.descriptionText, background);
        }
        // Bits 4 and 8 are the only ones that can change the fingerprint value.
        if ((12 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fingerprintSwitch, fingerprintChecked);
        }
        // Runs the included toolbar's own pending bindings after this binding's updates.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    /**
     * Marks bit 1 for any change with field id 0 on the toolbar binding. Other field ids are
     * ignored.
     */
    private boolean onChangeViewState(ToolbarBinding5 toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Marks bit 2 when the observed LiveData reports a change, so the next pass rereads the
     * passcode-enabled value.
     */
    private boolean onChangeLiveData(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar and id 1 is the LiveData registered in executeBindings.
        if (localFieldId == 0) {
            return onChangeViewState((ToolbarBinding5) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 188 is accepted. Any other id returns false so the caller knows it was
        // not handled.
        if (188 != variableId) {
            return false;
        }
        setViewModel((PasscodeViewModel) variable);
        return true;
    }

    @Override // unnamed.PasscodeSettingsBinding
    public void setViewModel(PasscodeViewModel passcodeViewModel) {
        this.mViewModel = passcodeViewModel;
        synchronized (this) {
            // Bit 4 alone refreshes the switch visibility, the background and the fingerprint
            // switch, but not the title.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    private PasscodeSettingsBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Index 4 is the toolbar, 3 the passcode switch, 1 the fingerprint switch, 2 the
        // description text, and 0 the root.
        super(bindingComponent, view, 2, (ToolbarBinding5) views[4], (SwitchCompat) views[3], (SwitchCompat) views[1], (TextView) views[2]);
        // invalidateAll at the end of this constructor overwrites this with 8.
        this.mDirtyFlags = -1;
        // Makes the toolbar a contained binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (LinearLayout) views[0];
        // Tags are cleared once binding has located these views.
        this.mboundView0.setTag(null);
        this.passcodeSwitch.setTag(null);
        this.fingerprintSwitch.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
