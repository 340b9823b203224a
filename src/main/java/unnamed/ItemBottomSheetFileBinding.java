/*
 * Binds one sheet row to a BottomSheetItemVo. The constructor maps ten views, the fixed ones
 * through the id table, and wires the more icon's click. setItem registers the item as observable
 * field 0, so onFieldChange marks the row dirty whenever the item reports a change.
 * executeBindings then clears the flag and recomputes the texts, the thumbnail and the three icon
 * visibilities from the item. The click reads the listener when it fires, so setListener needs no
 * rebind.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;

/**
 * The item_bottom_sheet_file row: the file's thumbnail, name, status and size, the share (overwrite),
 * delete (rename) and more (remove) icons as the status allows them; the remove icon's click goes to the listener.
 * Status changes of the item rebind the row.
 */
public class ItemBottomSheetFileBinding extends BottomSheetItemBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root view.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 is the only flag. It is set for a new or changed item and cleared when the bindings
     * run.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.share_icon, 3);
        sViewsWithIds.put(R.id.delete_icon, 4);
        sViewsWithIds.put(R.id.more_icon, 5);
        sViewsWithIds.put(R.id.label_barrier, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.size_text, 9);
    }

    public ItemBottomSheetFileBinding(DataBindingComponent component, View root) {
        // Ten slots: the root plus the nine ids in sViewsWithIds.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private ItemBottomSheetFileBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 1, (FrameLayout) views[1], (ImageView) views[2], (ImageView) views[3],
                (ImageView) views[4], (ImageView) views[5], (Barrier) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9]);
        ((View) views[0]).setTag(null);
        // the remove button (shown while a file waits, runs or ended) hands the item to the listener
        moreIcon.setOnClickListener(v -> {
            // Read once per click, so the listener set most recently is used. With no listener or
            // no item, the click does nothing.
            BottomSheetAdapter.ItemClickListener clickListener = listener;
            if (clickListener != null && item != null) {
                clickListener.onItemClick(item);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(BottomSheetItemVo item) {
        // Registers first, so change notifications move from any previous item to the new one
        // before the field is replaced.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setListener(BottomSheetAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed; any other id gets false.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // True tells the data binding library that a rebind is needed.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, because 1 is already the full set of flags.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the item is read, so a change during the bind sets the flag again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        BottomSheetItemVo vo = item;
        if (vo == null) {
            // A null item leaves the views as they were last bound.
            return;
        }
        Context context = getRoot().getContext();
        // Status is read once, so the subtitle and the more icon's visibility come from the same
        // value.
        int status = vo.getStatus();
        titleText.setText(vo.getName());
        subtitleText.setText(vo.getStatusText(context, vo.getErrorType(), status, null));
        sizeText.setText(vo.getSizeText(context, vo.getSize()));
        thumbnail.setImageDrawable(vo.getDefaultDrawable(context));
        shareIcon.setVisibility(vo.isOverwriteButtonVisible() ? View.VISIBLE : View.GONE);
        // the holder hands deleteIcon's click to the rename (keep both) choice, so it shows with the edit choice
        deleteIcon.setVisibility(vo.isEditButtonVisible() ? View.VISIBLE : View.GONE);
        moreIcon.setVisibility(vo.isRemoveButtonVisible(status));
    }
}
