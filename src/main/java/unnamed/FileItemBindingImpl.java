/*
 * Data binding for a file list row. Each setter, and each observable change on the bound
 * FileItemVo, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits, recomputes only the values whose masks intersect them, and writes the results
 * to the row's views. Most shown values come from the item; the subtitle also depends on
 * subtitleCount and active, and the position label depends on position. Two ClickHandler objects
 * send row and three-dots clicks back through _internalCallbackOnClick to the listener fields. Bit
 * 0x200000 marks a full rebind, and every mask that guards a view update contains it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.ui.view.LabelsView;

public class FileItemBindingImpl extends FileItemBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by resource id rather than by binding tag; mapBindings puts
     * ll_container in slot 13 and ll_title_container in slot 14, and the constructor hands both to
     * the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 13);
        sViewsWithIds.put(R.id.ll_title_container, 14);
    }

    private final TextView mboundView10;
    private final View mboundView12;
    private final LabelsView mboundView5;
    @Nullable
    private final ClickHandler mCallback35;
    @Nullable
    private final ClickHandler mCallback36;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit alone.
     */
    private long mDirtyFlags = -1;

    public FileItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 15 is the length of the bindings array, so slots 0 to 14 hold the views that the
        // constructor casts and distributes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private FileItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (FrameLayout) bindings[0], (FrameLayout) bindings[9], (ImageView) bindings[8], (ImageView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[2], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[4], (TextView) bindings[3]);
        // Clears the tags the binder used to find views; executeBindings later tags itemView and
        // threeDotsButton with the item name.
        this.itemView.setTag(null);
        this.nameContainer.setTag(null);
        this.favoriteIcon.setTag(null);
        this.threeDotsButton.setTag(null);
        this.selectionView.setTag(null);
        this.sharedIcon.setTag(null);
        this.publicLinksIcon.setTag(null);
        this.fileIcon.setTag(null);
        this.mboundView10 = (TextView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (LabelsView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitleView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 choose the branch in _internalCallbackOnClick; these handlers are
        // attached to views only during a full rebind.
        this.mCallback36 = new ClickHandler(this, 2);
        this.mCallback35 = new ClickHandler(this, 1);
        // Forces the first executeBindings to compute and apply every value.
        invalidateAll();
    }

    // Marks the bindings that depend on the changed property of the file item as dirty.
    private boolean onChangeFileItem(FileItemVo fileItemVo, int n) {
        // Field id 0 dirties the whole-item bit 0x1, and other ids dirty narrower bits. For
        // example, 148 sets 0x100 and 0x1000, so both the background/foreground recompute (mask
        // 0x2003c1) and the selection drawable (mask 0x201001) run again. Ids 95 and 97 share bit
        // 0x4000, and an unknown id returns false, so nothing is rebound.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 148) {
            synchronized (this) {
                mDirtyFlags |= 0x1100L;
                return true;
            }
        }
        if (n == 167) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (n == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (n == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (n == 151) {
            synchronized (this) {
                mDirtyFlags |= 0x42000L;
                return true;
            }
        }
        if (n == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (n == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (n == 70) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (n == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (n == 171) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Id 2 comes from the three-dots handler and id 1 from the row handler. Both read the
        // listener and the item at click time, so changing a listener needs no rebind for clicks,
        // and a null listener makes the click do nothing.
        if (n != 1) {
            if (n == 2) {
                PopupClickListener popupClickListener = this.menuListener;
                FileItemVo fileItemVo = this.fileItem;
                if (popupClickListener != null) {
                    popupClickListener.onItemClick(view, fileItemVo);
                }
            }
        } else {
            FileItemVo fileItemVo = this.fileItem;
            ViewCallback viewCallback = this.listener;
            if (viewCallback != null) {
                viewCallback.onItemClick(fileItemVo);
            }
        }
    }

    @Override
    public void setSubtitleCount(Integer n) {
        // Each setter stores its value, ORs its own bit under the lock (here 0x10), notifies
        // observers of its property id, and schedules a rebind. Bit 0x10 brings the subtitle and
        // shared-icon masks into the next executeBindings.
        this.subtitleCount = n;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFileItem(FileItemVo fileItemVo) {
        // Registering local field 0 makes later property changes on this item reach onFieldChange
        // with index 0, which sends them to onChangeFileItem.
        this.updateRegistration(0, fileItemVo);
        this.fileItem = fileItemVo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. A setter that runs during binding then marks
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FileItemVo fileItemVo = this.fileItem;
        boolean active = this.active;
        Integer subtitleCount = this.subtitleCount;
        int position = this.position;
        boolean positionVisible = false;
        boolean notDragging;
        int background;
        boolean currentDragging;
        int foreground;
        Drawable selectionDrawable;
        Drawable selectionBackground;
        boolean favorite;
        Drawable defaultDrawable;
        int selectionVisibility;
        String name;
        int threeDotsVisibility;
        boolean selectionMode;
        List labelColors;
        int titleColor;
        // 0x3ffff9 covers every bit except the listener bits 0x2 and 0x4, so a listener change
        // alone skips all item-derived work, and the values fall back to the defaults in the else
        // branch.
        if ((0x3ffff9L & dirtyFlags) != 0L) {
            // Each value is read only when its mask meets the dirty bits and the item is non-null;
            // otherwise drawables stay null, flags false and ints 0.
            defaultDrawable = (dirtyFlags & 0x200001L) != 0L && fileItemVo != null ? fileItemVo.getDefaultDrawable(getRoot().getContext()) : null;
            boolean threeDotsMenuEnabled;
            if ((dirtyFlags & 0x2c0081L) != 0L && fileItemVo != null) {
                threeDotsMenuEnabled = fileItemVo.isThreeDotsMenuEnabled();
                selectionMode = fileItemVo.isSelectionMode();
            } else {
                threeDotsMenuEnabled = false;
                selectionMode = false;
            }
            if ((0x300001L & dirtyFlags) != 0L && fileItemVo != null) {
                fileItemVo.getLabelTypes();
            }
            long selectionVisibilityFlags = dirtyFlags & 0x202001L;
            if (selectionVisibilityFlags != 0L) {
                boolean itemSelectionMode;
                if (fileItemVo != null) {
                    itemSelectionMode = fileItemVo.isSelectionMode();
                } else {
                    itemSelectionMode = false;
                }
                if (selectionVisibilityFlags != 0L) {
                    // The high bits ORed here and in the later branches record which case was
                    // chosen; only 0x20000000, 0x80000000, 0x200000000 and 0x2000000000 are tested
                    // further down.
                    dirtyFlags |= itemSelectionMode ? 34359738368L : 17179869184L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the selection box shows only while
                // the item is in selection mode.
                selectionVisibility = itemSelectionMode ? 0 : 8;
            } else {
                selectionVisibility = 0;
            }
            name = (dirtyFlags & 0x200801L) != 0L && fileItemVo != null ? fileItemVo.getName() : null;
            boolean dragOverHighlightEnabled;
            boolean swipeSelected;
            if ((dirtyFlags & 0x2003c1L) != 0L && fileItemVo != null) {
                swipeSelected = fileItemVo.isSwipeSelected();
                dragOverHighlightEnabled = fileItemVo.isDragOverHighlightEnabled();
            } else {
                dragOverHighlightEnabled = false;
                swipeSelected = false;
            }
            boolean selected;
            if ((0x2007c1L & dirtyFlags) != 0L && fileItemVo != null) {
                selected = fileItemVo.isSelected();
            } else {
                selected = false;
            }
            // currentDragging feeds the three-dots visibility, the title colour, the mboundView12
            // visibility and the background, so it is read whenever any of their masks is dirty.
            if ((dirtyFlags & 0x2c07e1L) != 0L) {
                if (fileItemVo != null) {
                    currentDragging = fileItemVo.isCurrentDragging();
                } else {
                    currentDragging = false;
                }
                if ((dirtyFlags & 0x200081L) != 0L) {
                    dirtyFlags |= currentDragging ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x2400a1L) != 0L) {
                    if (currentDragging) {
                        // Bit 0x20000000 marks the dragging case; further down it makes
                        // selectionMode be read again from the item before the position label is
                        // decided.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // The item decides the three-dots visibility from the selection mode, the enabled
                // flag and the drag state read above.
                threeDotsVisibility = (dirtyFlags & 0x2c0081L) != 0L && fileItemVo != null
                        ? fileItemVo.isThreeDotsMenuVisible(selectionMode, threeDotsMenuEnabled, currentDragging) : 0;
                if ((dirtyFlags & 0x200081L) != 0L) {
                    titleColor = ViewDataBinding.getColorFromResource(this.nameView,
                            currentDragging ? R.color.dragging_file_title_color : R.color.file_title_color);
                    // Drives the visibility of mboundView12, which is shown from
                    // toVisibility(true) only when the row is not being dragged.
                    notDragging = !currentDragging;
                } else {
                    titleColor = 0;
                    notDragging = false;
                }
                if ((dirtyFlags & 0x2003c1L) != 0L && fileItemVo != null) {
                    // The background combines the drag-over highlight, the drag state, selection
                    // and swipe selection; field changes that dirty 0x40, 0x80, 0x100 or 0x200 all
                    // trigger it.
                    background = fileItemVo.getBackground(getRoot().getContext(), dragOverHighlightEnabled, currentDragging,
                            selected, swipeSelected);
                } else {
                    background = 0;
                }
            } else {
                background = 0;
                currentDragging = false;
                threeDotsVisibility = 0;
                titleColor = 0;
                notDragging = false;
            }
            labelColors = (dirtyFlags & 0x204001L) != 0L && fileItemVo != null ? fileItemVo.getLabelColors() : null;
            if ((dirtyFlags & 0x200581L) != 0L) {
                // The foreground also depends on whether a drag has started, which is read only
                // here.
                boolean dragStarted = fileItemVo != null ? fileItemVo.isDragStarted() : false;
                if (fileItemVo != null) {
                    foreground = fileItemVo.getForeground(getRoot().getContext(), dragStarted, selected, currentDragging);
                } else {
                    foreground = 0;
                }
            } else {
                foreground = 0;
            }
            long selectionDrawableFlags = dirtyFlags & 0x201001L;
            if (selectionDrawableFlags != 0L) {
                boolean itemSelected;
                if (fileItemVo != null) {
                    itemSelected = fileItemVo.isSelected();
                } else {
                    itemSelected = false;
                }
                if (selectionDrawableFlags != 0L) {
                    dirtyFlags |= itemSelected ? 41943040L : 20971520L;
                }
                // A selected item shows the tick drawable on the selected background; otherwise it
                // shows the unselected pair.
                selectionDrawable = itemSelected ? AppCompatResources.getDrawable(this.selectionView.getContext(), R.drawable.ic_selection_tick)
                        : AppCompatResources.getDrawable(this.selectionView.getContext(), R.drawable.ic_selection_unselected);
                selectionBackground = AppCompatResources.getDrawable(this.selectionView.getContext(),
                        itemSelected ? R.drawable.back_selection_selected : R.drawable.back_selection_unselected);
            } else {
                selectionDrawable = null;
                selectionBackground = null;
            }
            favorite = (dirtyFlags & 0x220001L) != 0L && fileItemVo != null ? fileItemVo.isFavorite() : false;
        } else {
            selectionDrawable = null;
            selectionBackground = null;
            name = null;
            labelColors = null;
            defaultDrawable = null;
            background = 0;
            titleColor = 0;
            foreground = 0;
            favorite = false;
            currentDragging = false;
            threeDotsVisibility = 0;
            selectionMode = false;
            notDragging = false;
            selectionVisibility = 0;
        }
        // The subtitle mask joins the item bit 0x1, active 0x8 and count 0x10. The wider 0x218019
        // adds the field bits 0x8000 and 0x10000, which affect only the shared and public-links
        // icons.
        long subtitleFlags = dirtyFlags & 0x200019L;
        CharSequence subtitleText;
        boolean showSharedIcon;
        if ((dirtyFlags & 0x218019L) != 0L) {
            // safeUnbox turns a null subtitleCount into 0 before it reaches the item's methods.
            int count = ViewDataBinding.safeUnbox(subtitleCount);
            if (subtitleFlags != 0L && fileItemVo != null) {
                subtitleText = fileItemVo.getSubtitleText(getRoot().getContext(), count, active);
            } else {
                subtitleText = null;
            }
            if ((dirtyFlags & 0x218011L) != 0L) {
                if (fileItemVo != null) {
                    showSharedIcon = fileItemVo.isShowSharedIcon(count);
                } else {
                    showSharedIcon = false;
                }
                if ((dirtyFlags & 0x210011L) != 0L) {
                    if (showSharedIcon) {
                        // Sets 0x80000000 when the shared icon is allowed, so getHasPublicLinks is
                        // read only then; 0x200000000 does the same for isShared.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x208011L) != 0L) {
                    if (showSharedIcon) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                showSharedIcon = false;
            }
        } else {
            subtitleText = null;
            showSharedIcon = false;
        }
        String positionText = (dirtyFlags & 0x200020L) != 0L ? String.valueOf(position) : null;
        boolean hasPublicLinks = (dirtyFlags & 0x80000000L) != 0L && fileItemVo != null ? fileItemVo.getHasPublicLinks() : false;
        // In the dragging case the selection mode is read again from the item, because
        // selectionMode may still hold false from a skipped three-dots block.
        if ((dirtyFlags & 0x20000000L) != 0L && fileItemVo != null) {
            selectionMode = fileItemVo.isSelectionMode();
        }
        boolean shared = (dirtyFlags & 0x200000000L) != 0L && fileItemVo != null ? fileItemVo.isShared() : false;
        long draggingSelectionFlags = dirtyFlags & 0x2400a1L;
        if (draggingSelectionFlags != 0L) {
            // Worked case: a dragging item in selection mode keeps selectionMode true and sets
            // 0x2000000000, so position 3 makes positionVisible true with the text "3". When not
            // dragging, selectionMode is forced false and positionVisible stays false; position 0
            // also keeps it false.
            if (!currentDragging) {
                selectionMode = false;
            }
            if (draggingSelectionFlags != 0L) {
                dirtyFlags |= selectionMode ? 137438953472L : 68719476736L;
            }
        } else {
            selectionMode = false;
        }
        long publicLinksFlags = dirtyFlags & 0x210011L;
        // The public-links icon can show only when its mask is dirty and the item allows the
        // shared icon; the shared icon below follows the same rule.
        if (publicLinksFlags == 0L || !showSharedIcon) {
            hasPublicLinks = false;
        }
        long sharedFlags = dirtyFlags & 0x208011L;
        if (sharedFlags == 0L || !showSharedIcon) {
            shared = false;
        }
        boolean hasPosition = (dirtyFlags & 0x2000000000L) != 0L && position > 0;
        long positionVisibilityFlags = dirtyFlags & 0x2400a1L;
        if (positionVisibilityFlags != 0L && selectionMode) {
            positionVisible = hasPosition;
        }
        if ((dirtyFlags & 0x2003c1L) != 0L) {
            ViewBindingAdapter.setBackground(this.itemView, Converters.convertColorToDrawable(background));
        }
        if ((dirtyFlags & 0x200581L) != 0L) {
            this.itemView.setForeground(Converters.convertColorToDrawable(foreground));
        }
        // The click handlers never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.itemView.setOnClickListener(this.mCallback35);
            this.threeDotsButton.setOnClickListener(this.mCallback36);
        }
        if ((dirtyFlags & 0x200801L) != 0L) {
            this.itemView.setTag(name);
            this.threeDotsButton.setTag(name);
            TextViewBindingAdapter.setText(this.nameView, name);
            // The content description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.nameContainer.setContentDescription(name);
            }
        }
        if ((0x220001L & dirtyFlags) != 0L) {
            this.favoriteIcon.setVisibility(VisibilityUtils.toVisibility(favorite));
        }
        if ((dirtyFlags & 0x2c0081L) != 0L) {
            this.threeDotsButton.setVisibility(threeDotsVisibility);
        }
        if ((dirtyFlags & 0x201001L) != 0L) {
            ViewBindingAdapter.setBackground(this.selectionView, selectionBackground);
            ImageViewBindingAdapter.setImageDrawable(this.selectionView, selectionDrawable);
        }
        if ((dirtyFlags & 0x202001L) != 0L) {
            this.selectionView.setVisibility(selectionVisibility);
        }
        if (sharedFlags != 0L) {
            this.sharedIcon.setVisibility(VisibilityUtils.toVisibility(shared));
        }
        if (publicLinksFlags != 0L) {
            this.publicLinksIcon.setVisibility(VisibilityUtils.toVisibility(hasPublicLinks));
        }
        if ((dirtyFlags & 0x200001L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.fileIcon, defaultDrawable);
        }
        if (positionVisibilityFlags != 0L) {
            this.mboundView10.setVisibility(VisibilityUtils.toVisibility(positionVisible));
        }
        if ((dirtyFlags & 0x200020L) != 0L) {
            this.mboundView10.setText(positionText);
        }
        if ((dirtyFlags & 0x200081L) != 0L) {
            this.mboundView12.setVisibility(VisibilityUtils.toVisibility(notDragging));
            this.nameView.setTextColor(titleColor);
        }
        if ((dirtyFlags & 0x204001L) != 0L) {
            // Passes the label colour list to the LabelsView; the list is null when there is no
            // item.
            ViewBindings.setLabelColors(this.mboundView5, labelColors);
        }
        if ((dirtyFlags & 0x200019L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }

    @Override
    public void setActive(boolean bl) {
        this.active = bl;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setListener(ViewCallback viewCallback) {
        this.listener = viewCallback;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setMenuListener(PopupClickListener popupClickListener) {
        this.menuListener = popupClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any bit is pending, including the full-rebind bit set by invalidateAll.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }

    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: all pending bits give way to 0x200000, which every
            // view-update mask contains.
            mDirtyFlags = 2097152L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object object, int fieldId) {
        // Only local field 0, the file item, is registered, so other indices report no change.
        if (n == 0) {
            return this.onChangeFileItem((FileItemVo) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Dispatches by the same property ids the setters notify, for example 60 to setFileItem;
        // any other id returns false, which tells the caller the variable is not part of this
        // binding.
        if (124 == n) {
            this.setMenuListener((PopupClickListener) object);
        } else if (60 == n) {
            this.setFileItem((FileItemVo) object);
        } else if (101 == n) {
            this.setListener((ViewCallback) object);
        } else if (86 == n) {
            this.setActive((Boolean) object);
        } else if (2 == n) {
            this.setSubtitleCount((Integer) object);
        } else {
            if (149 != n) {
                return false;
            }
            this.setPosition((Integer) object);
        }
        return true;
    }
}
