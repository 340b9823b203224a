/*
 * Data binding for one file-version row: it maps nine views from the inflated layout, holds a
 * version object, a selection flag and a click listener, and pushes them into the views. Setters
 * and field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose mask matches.
 * Clicks on the keep icon reach the listener's onItemClick together with the current version.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.FileVersionVo;

public class FileVersionItemBinding extends ViewDataBindingBase implements ClickHandler.ClickCallback {
    private final TextView dateView;
    private final TextView modifiedByView;
    private final View.OnClickListener mCallback;
    /**
     * Pending-change bits: 1 from setVersion or field id 0, 2 from setListener, 4 from
     * setSelected, 8 from version fields 111 and 68, 16 from field 111, 32 from field 94, and 64
     * from invalidateAll. Every mask tested in executeBindings contains 64.
     */
    private long mDirtyFlags;
    private final TextView nameView;
    private final FrameLayout rootFrame;
    private final LinearLayout selectionContainer;
    private final TextView sizeView;
    private final ImageView typeIcon;

    /**
     * Maps a property id reported by the observed version to dirty bits and reports whether it was
     * handled. Example: id 111 sets 8|16, so only the name text (mask 73) and the name visibility
     * (mask 81) rebind, not the date, size or author (mask 65). Unknown ids return false.
     */
    private boolean onVersionFieldChanged(FileVersionVo version, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                this.mDirtyFlags |= 24;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 94) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        PopupClickListener popupClickListener = this.listener;
        FileVersionVo fileVersionVo = this.version;
        if (popupClickListener != null) {
            popupClickListener.onItemClick(view, fileVersionVo);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are located by id; here iv_type_file lands in slot 8, after the
     * tagged views in slots 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_type_file, 8);
    }

    public FileVersionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped, and the array indices used below must follow that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FileVersionItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (ImageView) bindings[7], (ImageView) bindings[8]);
        // invalidateAll just below overwrites this all-ones value and leaves only bit 64. Bit 64
        // is also the only one that attaches the click callback, so the first bind wires up the
        // keep icon.
        this.mDirtyFlags = -1;
        this.keepIcon.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.selectionContainer = (LinearLayout) bindings[1];
        this.selectionContainer.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.modifiedByView = (TextView) bindings[4];
        this.modifiedByView.setTag(null);
        this.sizeView = (TextView) bindings[5];
        this.sizeView.setTag(null);
        this.typeIcon = (ImageView) bindings[6];
        this.typeIcon.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /** A row of the version list, inflated without a parent (SelectableFileVersionViewHolder.create). */
    public static FileVersionItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_files_version, null, false);
    }

    @Override
    public void setVersion(FileVersionVo version) {
        // Registers the new version in local field slot 0 so that its property changes arrive
        // through onFieldChange. Setting bit 1 then marks every view that depends on the version.
        // Id 61 matches the one setVariable routes here.
        updateRegistration(0, version);
        this.version = version;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean versionNameVisibility = true;
        int selectionBackground = 0;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change made during the rest of
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FileVersionVo version = this.version;
        boolean fileCanBeSelected = this.selected;
        boolean typeIconVisibility;
        boolean fileContainsKeep;
        String modifiedByText;
        boolean modifiedByVisibility;
        String fileName;
        String fileModifyDate;
        String fileSize;
        if ((dirtyFlags & 121) != 0) {
            // Mask 97 is bits 64, 32 and 1. The type icon's visibility follows isKeepEnabled and
            // is false when the version is null.
            typeIconVisibility = (dirtyFlags & 97) != 0 && version != null ? version.isKeepEnabled() : false;
            if ((dirtyFlags & 65) != 0) {
                String modifiedByName;
                if (version != null) {
                    fileContainsKeep = version.hasKeepPermission();
                    fileModifyDate = version.getFormattedUploadDate();
                    modifiedByName = version.getUploadedBy();
                    fileSize = version.getFormattedLength();
                } else {
                    fileContainsKeep = false;
                    fileModifyDate = null;
                    modifiedByName = null;
                    fileSize = null;
                }
                // The author name is formatted into the string resource even when it is null; in
                // that case the visibility flag below is false.
                modifiedByText = this.modifiedByView.getResources().getString(R.string.business_app_versions_modified_by, modifiedByName);
                modifiedByVisibility = modifiedByName != null;
            } else {
                modifiedByVisibility = false;
                fileContainsKeep = false;
                modifiedByText = null;
                fileModifyDate = null;
                fileSize = null;
            }
            fileName = (dirtyFlags & 73) != 0 && version != null ? version.getNameWithDash() : null;
            // The name view counts as visible only when mask 81 applies and getName is non-null.
            // The text it shows is getNameWithDash, computed separately under mask 73.
            if ((dirtyFlags & 81) == 0 || (version != null ? version.getName() : null) == null) {
                versionNameVisibility = false;
            }
        } else {
            versionNameVisibility = false;
            typeIconVisibility = false;
            modifiedByVisibility = false;
            fileContainsKeep = false;
            fileModifyDate = null;
            modifiedByText = null;
            fileSize = null;
            fileName = null;
        }
        // Example: setSelected(true) alone leaves dirtyFlags at 4. The 121 block is skipped, and
        // only the container background is recomputed, using the selected color; false gives
        // transparent.
        long selectionFlags = dirtyFlags & 68;
        if (selectionFlags != 0) {
            if (selectionFlags != 0) {
                dirtyFlags |= fileCanBeSelected ? 256 : 128;
            }
            selectionBackground = ViewDataBinding.getColorFromResource(this.selectionContainer,
                    fileCanBeSelected ? R.color.selection_mode_selected_background : android.R.color.transparent);
        }
        if ((dirtyFlags & 64) != 0) {
            this.keepIcon.setOnClickListener(this.mCallback);
        }
        // Mask 65 (bits 64 and 1) refreshes the keep icon's visibility, the date, the author text
        // and its visibility, and the size together, all from the same read of the version.
        if ((dirtyFlags & 65) != 0) {
            this.keepIcon.setVisibility(VisibilityUtils.toVisibility(fileContainsKeep));
            TextViewBindingAdapter.setText(this.dateView, fileModifyDate);
            TextViewBindingAdapter.setText(this.modifiedByView, modifiedByText);
            this.modifiedByView.setVisibility(VisibilityUtils.toVisibility(modifiedByVisibility));
            TextViewBindingAdapter.setText(this.sizeView, fileSize);
        }
        if ((dirtyFlags & 68) != 0) {
            ViewBindingAdapter.setBackground(this.selectionContainer, Converters.convertColorToDrawable(selectionBackground));
        }
        if ((dirtyFlags & 73) != 0) {
            TextViewBindingAdapter.setText(this.nameView, fileName);
        }
        if ((dirtyFlags & 81) != 0) {
            this.nameView.setVisibility(VisibilityUtils.toVisibility(versionNameVisibility));
        }
        if ((dirtyFlags & 97) != 0) {
            this.typeIcon.setVisibility(VisibilityUtils.toVisibility(typeIconVisibility));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        FileVersionItemBinding fileVersionItemBinding = this;
        fileVersionItemBinding.selected = selected;
        synchronized (fileVersionItemBinding) {
            long j = fileVersionItemBinding.mDirtyFlags;
            fileVersionItemBinding.mDirtyFlags = 4 | j;
        }
        // Property id 85 matches setVariable's selected branch; bit 4 drives only the background
        // update.
        fileVersionItemBinding.notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setListener(PopupClickListener listener) {
        FileVersionItemBinding fileVersionItemBinding = this;
        fileVersionItemBinding.listener = listener;
        synchronized (fileVersionItemBinding) {
            long j = fileVersionItemBinding.mDirtyFlags;
            // The listener is read at click time, so a new one takes effect on the next click.
            fileVersionItemBinding.mDirtyFlags = 2 | j;
        }
        fileVersionItemBinding.notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or field change and the next
        // executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the version registered by setVersion, is observed; other slots report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onVersionFieldChanged((FileVersionVo) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 61, 124 and 85 select version, listener and selected. Any other id returns false,
        // telling the caller the variable was not handled. For id 85 the value is unboxed from a
        // Boolean, so a null value throws.
        if (61 == variableId) {
            setVersion((FileVersionVo) variable);
        } else if (124 == variableId) {
            setListener((PopupClickListener) variable);
        } else if (85 != variableId) {
            return false;
        } else {
            setSelected(((Boolean) variable).booleanValue());
        }
        return true;
    }
}
