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

/**
 * Dirty bits: 1 is the item or its field 0, 2 is the listener, 4 is item field 148, 8 is item
 * field 190, and 16 is set by invalidateAll.
 */
public class FolderItemBinding extends BaseBinding implements ClickHandler.ClickCallback {
    private final LinearLayout rootLayout;
    private final TextView nameText;
    private final TextView subtitleText;

    private final View.OnClickListener clickListener;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags;


    public FolderItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps 4 views. objArr holds the root at 0, the icon at 1, the name at 2 and the subtitle
        // at 3.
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
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) objArr[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) objArr[3];
        this.subtitleText.setTag(null);
        setRootTag(view);

        this.clickListener = new ClickHandler(this, 1);
        // Resets dirtyFlags to 16, so the first pass binds every view, including the click
        // listener.
        invalidateAll();
    }

    /**
     * Reads item and listener at click time, so a later setItem takes effect without rebinding.
     * Without a listener the click is ignored, and a null item is passed on as null.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        FolderItemVo folderItemVo = this.item;
        FolderAdapter.FolderListener folderListener = this.listener;
        if (folderListener != null) {
            folderListener.onFolderClick(folderItemVo);
        }
    }

    private boolean markFieldDirty(FolderItemVo item, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i == 148) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i != 190) {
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
        // Registers the item in slot 0, the only slot onFieldChange handles. This is how item
        // property changes reach markFieldDirty.
        updateRegistration(0, folderItemVo);
        this.item = folderItemVo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setListener(FolderAdapter.FolderListener onFolderClickListener) {
        this.listener = onFolderClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Drawable drawable;
        boolean z;
        Typeface typeface;
        String str;
        Drawable drawable2;
        String str3;
        long j;
        // Flags are read and cleared under the lock. A change that arrives during binding sets its
        // bit again and triggers another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FolderItemVo folderItemVo = this.item;
        // 29 is 1|4|8|16, meaning anything that depends on the item. Mask 17 (1|16) covers the
        // icon, name and font, 21 (1|4|16) the background, and 25 (1|8|16) the subtitle.
        if ((j & 29) != 0) {
            if ((j & 17) == 0 || folderItemVo == null) {
                typeface = null;
                str3 = null;
                drawable = null;
            } else {
                typeface = folderItemVo.getFont(
                        getRoot().getContext()
                );
                str3 = folderItemVo.getName();
                drawable = folderItemVo.getIconDrawable(getRoot().getContext());
            }
            if ((j & 21) != 0) {
                if (folderItemVo != null) {
                    // z first holds the selected state for the background. It is reused below as
                    // the subtitle visibility.
                    z = folderItemVo.isSelected();
                } else {
                    z = false;
                }
                if (folderItemVo != null) {
                    drawable2 = folderItemVo.getBackgroundDrawable(getRoot().getContext(), z);
                } else {
                    drawable2 = null;
                }
            } else {
                drawable2 = null;
            }
            if ((j & 25) != 0) {
                if (folderItemVo != null) {
                    str = folderItemVo.getWarningText();
                } else {
                    str = null;
                }
                // The subtitle is shown whenever the warning text is non-null, even when it is
                // empty.
                if (str != null) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
                str = null;
            }
        } else {
            str = null;
            str3 = null;
            drawable = null;
            drawable2 = null;
            typeface = null;
            z = false;
        }
        if ((j & 17) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, drawable);
            TextViewBindingAdapter.setText(this.nameText, str3);
            ViewBindings.setTypefaceValue(this.nameText, typeface);
        }
        if ((j & 21) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, drawable2);
        }
        // The click listener is set only on a full invalidation (bit 16). A change to the item or
        // the listener does not reattach it.
        if ((j & 16) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str);
            this.subtitleText.setVisibility(VisibilityUtils.toVisibility(z));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return markFieldDirty((FolderItemVo) obj, i2);
    }

    /**
     * Variable 64 is the item and 101 the listener. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (64 == i) {
            setItem((FolderItemVo) obj);
        } else if (101 != i) {
            z = false;
        } else {
            setListener((FolderAdapter.FolderListener) obj);
        }
        return z;
    }
}
