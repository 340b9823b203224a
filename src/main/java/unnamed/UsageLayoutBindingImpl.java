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

/**
 * Dirty bits: 1 is the whole usageVo, 2, 4 and 8 are its field changes, and 16 is a full rebind.
 * 32 and 64 record which visibility branch was taken.
 */
public class UsageLayoutBindingImpl extends UsageItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 starts with every bit set. invalidateAll then narrows this to 16.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView quotaLabel;
    private final ProgressBar progressBar;
    private final TextView usageText;

    static {
        // These views carry no binding expressions. They sit in slots 5 and 6 of the 7 mapped
        // views.
        viewIdMap.put(R.id.iv_avatar, 5);
        viewIdMap.put(R.id.ll_quota_usage, 6);
    }

    public UsageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View v) {
        this(dataBindingComponent, v, ViewDataBinding.mapBindings(dataBindingComponent, v, 7, includedLayouts, viewIdMap));
    }

    /**
     * Maps a property id to a dirty bit. Other ids return false, so no rebind is scheduled.
     */
    private boolean onUsageChanged(BaseUsageVo baseUsageVo, int i) {
        if (i == 0) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (i == 179) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else if (i == 176) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (i == 185) {
            synchronized (UsageLayoutBindingImpl.this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean z;
        Long l;
        Long l2;
        SpannableString spannableString;
        int i2;
        int i3;
        synchronized (this) {
            // Read and cleared under the lock, so a change made during binding schedules another
            // pass.
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        BaseUsageVo baseUsageVo = usageVo;
        boolean z2 = false;
        // 31 is 1|2|4|8|16, meaning any change at all.
        if ((j & 31) != 0) {
            if (baseUsageVo != null) {
                z = baseUsageVo.getUnlimitedStorage();
                l = baseUsageVo.getTotalBytes();
                l2 = baseUsageVo.getUsedBytes();
            } else {
                z = false;
                l = null;
                l2 = null;
            }
            // 23 is 1|2|4|16. Visibility is recomputed only for these bits.
            if ((j & 23) != 0) {
                boolean isProgressVisible = baseUsageVo != null ? baseUsageVo.isProgressVisible(z, l) : false;
                if ((j & 23) != 0) {
                    j = isProgressVisible ? j | 64 : j | 32;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                i3 = isProgressVisible ? 0 : 8;
            } else {
                i3 = 0;
            }
            // 29 is 1|4|8|16. Bit 2 does not affect the percentage.
            if ((j & 29) != 0) {
                i2 = baseUsageVo != null ? baseUsageVo.getPercentUsed(ViewDataBinding.safeUnbox(l2), ViewDataBinding.safeUnbox(l)) : 0;
            } else {
                i2 = 0;
            }
            spannableString = baseUsageVo != null ? baseUsageVo.getUsedAndTotalStorage(getRoot().getContext(), z, l2, l) : null;
            // 17 is 1|16. The manage button follows only a new object or a full rebind.
            if ((j & 17) != 0 && baseUsageVo != null) {
                z2 = baseUsageVo.isManageStorageButtonVisible();
            }
        } else {
            i2 = 0;
            spannableString = null;
            i3 = 0;
        }
        if ((j & 23) != 0) {
            quotaLabel.setVisibility(i3);
            progressBar.setVisibility(i3);
        }
        if ((j & 16) != 0) {
            // The 0–100 scale is set only on a full rebind.
            progressBar.setMax(100);
        }
        if ((j & 29) != 0) {
            progressBar.setProgress(i2);
        }
        if ((j & 31) != 0) {
            TextViewBindingAdapter.setText(usageText, spannableString);
        }
        if ((j & 17) != 0) {
            manageStorageButton.setVisibility(VisibilityUtils.toVisibility(z2));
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
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only observable slot 0, usageVo, is tracked.
        if (i != 0) {
            return false;
        }
        return onUsageChanged((BaseUsageVo) obj, i2);
    }

    @Override
    public void setUsageVo(BaseUsageVo baseUsageVo) {
        updateRegistration(0, baseUsageVo);
        this.usageVo = baseUsageVo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (184 != i) {
            return false;
        }
        setUsageVo((BaseUsageVo) obj);
        return true;
    }

    private UsageLayoutBindingImpl(DataBindingComponent dataBindingComponent, View v, Object[] objArr) {
        super(dataBindingComponent, v, 1, (ImageView) objArr[5], (LinearLayout) objArr[6], (TextView) objArr[4]);

        rootLayout = (LinearLayout) objArr[0];
        rootLayout.setTag(null);

        quotaLabel = (TextView) objArr[1];
        quotaLabel.setTag(null);

        progressBar = (ProgressBar) objArr[2];
        progressBar.setTag(null);

        usageText = (TextView) objArr[3];
        usageText.setTag(null);

        manageStorageButton.setTag(null);

        setRootTag(v);
        // Forces the first executeBindings to be a full pass.
        invalidateAll();
    }
}
