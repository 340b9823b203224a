/*
 * Binds a BaseUsageVo to a usage layout. It controls the label and progress bar visibility, the
 * progress value, the used and total text, and the manage button visibility. setUsageVo registers
 * the object as observed source 0. Its property changes set bits in dirtyFlags through
 * onFieldChange. executeBindings takes and clears those bits under the lock, reads the object, and
 * updates only the views whose masks intersect the bits. The constructor maps seven views and
 * calls invalidateAll, so the first pass binds everything.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.BaseUsageVo;

public class UsageLayoutBindingImpl extends UsageItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Locates views that have no binding expression by id and places them in mapped slots 5 and 6.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bit 1 marks the whole object, bits 2, 4 and 8 mark single properties, and bit 16 marks a
     * full rebind.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView quotaLabel;
    private final ProgressBar progressBar;
    private final TextView usageText;

    static {
        viewIdMap.put(R.id.iv_avatar, 5);
        viewIdMap.put(R.id.ll_quota_usage, 6);
    }

    public UsageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View v) {
        // 7 is the number of slots in the mapped view array.
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 7, includedLayouts, viewIdMap));
    }

    /**
     * Field id 0 sets bit 1 and ids 179, 176 and 185 set bits 2, 4 and 8. Any other id returns
     * false and marks nothing.
     */
    private boolean onUsageChanged(BaseUsageVo baseUsageVo, int fieldId) {
        if (fieldId == 0) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 179) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 185) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean unlimitedStorage;
        Long totalBytes;
        Long usedBytes;
        SpannableString spannableString;
        int percentUsed;
        int progressVisibility;
        synchronized (this) {
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BaseUsageVo baseUsageVo = usageVo;
        boolean manageButtonVisible = false;
        // 31 covers bits 1 through 16, so any pending change reads the object. A null object is
        // read as not unlimited with null byte counts.
        if ((flags & 31) != 0) {
            if (baseUsageVo != null) {
                unlimitedStorage = baseUsageVo.getUnlimitedStorage();
                totalBytes = baseUsageVo.getTotalBytes();
                usedBytes = baseUsageVo.getUsedBytes();
            } else {
                unlimitedStorage = false;
                totalBytes = null;
                usedBytes = null;
            }
            if ((flags & 23) != 0) {
                // A null object counts as not visible, so progressVisibility is 8 (GONE) rather
                // than 0 (VISIBLE).
                boolean isProgressVisible = baseUsageVo != null ? baseUsageVo.isProgressVisible(unlimitedStorage, totalBytes) : false;
                if ((flags & 23) != 0) {
                    flags = isProgressVisible ? flags | 64 : flags | 32;
                }
                progressVisibility = isProgressVisible ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
            if ((flags & 29) != 0) {
                // safeUnbox turns a null Long into 0 before the percentage is computed.
                percentUsed = baseUsageVo != null ? baseUsageVo.getPercentUsed(ViewDataBinding.safeUnbox(usedBytes), ViewDataBinding.safeUnbox(totalBytes)) : 0;
            } else {
                percentUsed = 0;
            }
            spannableString = baseUsageVo != null ? baseUsageVo.getUsedAndTotalStorage(getRoot().getContext(), unlimitedStorage, usedBytes, totalBytes) : null;
            if ((flags & 17) != 0 && baseUsageVo != null) {
                manageButtonVisible = baseUsageVo.isManageStorageButtonVisible();
            }
        } else {
            percentUsed = 0;
            spannableString = null;
            progressVisibility = 0;
        }
        // For example, a change only to field 179 sets bit 2. 2 & 23 is nonzero, so visibility
        // updates, while 2 & 29 and 2 & 17 are zero, so progress and the button stay untouched.
        if ((flags & 23) != 0) {
            quotaLabel.setVisibility(progressVisibility);
            progressBar.setVisibility(progressVisibility);
        }
        if ((flags & 16) != 0) {
            // The maximum is set only on a full rebind; later passes change only the progress
            // value.
            progressBar.setMax(100);
        }
        if ((flags & 29) != 0) {
            progressBar.setProgress(percentUsed);
        }
        if ((flags & 31) != 0) {
            TextViewBindingAdapter.setText(usageText, spannableString);
        }
        if ((flags & 17) != 0) {
            // VisibilityUtils.toVisibility converts the boolean into a View visibility.
            manageStorageButton.setVisibility(VisibilityUtils.toVisibility(manageButtonVisible));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is included in all four masks, so this replaces pending bits without losing
            // any update.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onUsageChanged((BaseUsageVo) object, fieldId);
    }

    @Override
    public void setUsageVo(BaseUsageVo baseUsageVo) {
        // Slot 0 is why onFieldChange accepts only localFieldId 0.
        updateRegistration(0, baseUsageVo);
        this.usageVo = baseUsageVo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 184 is the variable id that setVariable also accepts.
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is reported as not handled.
        if (184 != variableId) {
            return false;
        }
        setUsageVo((BaseUsageVo) variable);
        return true;
    }

    private UsageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View v, Object[] objArr) {
        // The superclass receives the views mapped into slots 5, 6 and 4.
        super(dataBindingComponent, v, 1, (ImageView) objArr[5], (LinearLayout) objArr[6], (TextView) objArr[4]);

        rootLayout = (LinearLayout) objArr[0];
        // Each bound view's tag is cleared once the mapping has found it.
        rootLayout.setTag(null);

        quotaLabel = (TextView) objArr[1];
        quotaLabel.setTag(null);

        progressBar = (ProgressBar) objArr[2];
        progressBar.setTag(null);

        usageText = (TextView) objArr[3];
        usageText.setTag(null);

        manageStorageButton.setTag(null);

        setRootTag(v);
        // Sets bit 16, so the first executeBindings binds every view.
        invalidateAll();
    }
}
