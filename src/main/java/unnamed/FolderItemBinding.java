/*
 * Data binding for one folder row: shows a FolderItemVo's icon, name, typeface, background and
 * warning subtitle, and sends row clicks to a FolderListener. dirtyFlags holds one bit per cause:
 * 1 item replaced or whole item changed, 2 listener set, 4 field 148 changed, 8 field 190 changed,
 * 16 full refresh. Setters and field-change callbacks set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the view groups
 * whose mask matches. Bit 16 is part of every mask, so a full refresh updates every group.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import tr.com.sysabex.data.ui.FolderItemVo;

public class FolderItemBinding extends BaseBinding implements ClickHandler.ClickCallback {
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView subtitleText;

    private final View.OnClickListener clickListener;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Bit layout described above; all reads and writes happen under synchronized(this).
     */
    private long dirtyFlags;


    public FolderItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps the inflated layout's four views into an array: index 0 root, 1 icon, 2 name, 3
        // subtitle.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIds));
    }

    private FolderItemBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objArr) {
        super(bindingComponent,
                view,
                1,
                (ImageView) objArr[1]);
        // All bits set at first; invalidateAll below then replaces them with 16.
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) objArr[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) objArr[3];
        this.subtitleText.setTag(null);
        setRootTag(view);

        // Clicks on the root come back to _internalCallbackOnClick with source id 1.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Item and listener are read at click time, so a click after a new setItem uses the new
        // item; with no listener the click is ignored.
        FolderItemVo folderItemVo = this.item;
        FolderAdapter.FolderListener folderListener = this.listener;
        if (folderListener != null) {
            folderListener.onFolderClick(folderItemVo);
        }
    }

    /**
     * Field id 0 means the whole item changed and is treated like a new item (bit 1); ids 148 and
     * 190 map to bits 4 and 8; any other id returns false and schedules nothing.
     */
    private boolean markFieldDirty(FolderItemVo item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 190) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void setItem(FolderItemVo folderItemVo) {
        // Observes the item in slot 0, which is why onFieldChange acts only on localFieldId 0.
        updateRegistration(0, folderItemVo);
        this.item = folderItemVo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 64 is the same variable id setVariable uses for the item.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setListener(FolderAdapter.FolderListener onFolderClickListener) {
        this.listener = onFolderClickListener;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings, since the listener is read only when a click
            // happens.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Drawable iconDrawable;
        boolean z;
        Typeface typeface;
        String warningText;
        Drawable backgroundDrawable;
        String name;
        long flags;
        // Flags are taken and cleared atomically, so a change arriving during binding sets new
        // bits and causes another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FolderItemVo folderItemVo = this.item;
        // Mask 29 is 16|8|4|1, every bit but the listener's. Example: after setListener alone
        // flags is 2, 2 & 29 is 0, and no view is touched.
        if ((flags & 29) != 0) {
            // Name, icon and typeface are recomputed only for bit 1 or 16; a null item clears
            // them.
            if ((flags & 17) == 0 || folderItemVo == null) {
                typeface = null;
                name = null;
                iconDrawable = null;
            } else {
                typeface = folderItemVo.getFont(
                        getRoot().getContext()
                );
                name = folderItemVo.getName();
                iconDrawable = folderItemVo.getIconDrawable(getRoot().getContext());
            }
            // Mask 21 is 16|4|1: background depends on the selection state, computed only when
            // needed.
            if ((flags & 21) != 0) {
                if (folderItemVo != null) {
                    z = folderItemVo.isSelected();
                } else {
                    z = false;
                }
                if (folderItemVo != null) {
                    backgroundDrawable = folderItemVo.getBackgroundDrawable(getRoot().getContext(), z);
                } else {
                    backgroundDrawable = null;
                }
            } else {
                backgroundDrawable = null;
            }
            // Mask 25 is 16|8|1; z is reused here and now means whether a warning text exists.
            if ((flags & 25) != 0) {
                if (folderItemVo != null) {
                    warningText = folderItemVo.getWarningText();
                } else {
                    warningText = null;
                }
                if (warningText != null) {
                    // The subtitle is shown exactly when the warning text is non-null; an empty
                    // string still counts as present.
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
                warningText = null;
            }
        } else {
            warningText = null;
            name = null;
            iconDrawable = null;
            backgroundDrawable = null;
            typeface = null;
            z = false;
        }
        if ((flags & 17) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindings.setTypefaceValue(this.nameText, typeface);
        }
        if ((flags & 21) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
        }
        // The click listener is attached only on a full refresh, normally once after construction.
        if ((flags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((flags & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, warningText);
            this.subtitleText.setVisibility(VisibilityUtils.toVisibility(z));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the listener's bit 2 that updates no view, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not adds to, the current bits; since 16 is in every mask, all groups are
            // rebound anyway.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return markFieldDirty((FolderItemVo) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so the caller knows the binding has no such variable.
        if (64 == variableId) {
            setItem((FolderItemVo) variable);
        } else if (101 != variableId) {
            variableSet = false;
        } else {
            setListener((FolderAdapter.FolderListener) variable);
        }
        return variableSet;
    }
}
