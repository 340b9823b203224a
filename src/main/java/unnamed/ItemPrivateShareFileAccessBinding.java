/*
 * Binds one access-list row. The item supplies the icon, name and role label, each resolved with
 * the root view's context, and the presenter decides whether tapping the role opens a menu. Each
 * of the three setters marks the whole binding dirty and requests a rebind. executeBindings then
 * redraws every view from the current item in one pass, so there is a single dirty flag instead of
 * one per field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;

/**
 * item_private_share_file_access: one grant of the file (the file itself or a folder above it)
 * with its role; tapping the role of a grant that can change opens the role menu.
 */
public class ItemPrivateShareFileAccessBinding extends ViewDataBinding {
    /**
     * The three views take slots 1 to 3 of the array that mapBindings fills, and the constructor
     * reads them back by those same indexes.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_access_icon, 1);
        viewsWithIds.put(R.id.tv_access_name, 2);
        viewsWithIds.put(R.id.tv_access_role, 3);
    }

    @Nullable
    protected PrivateShareFileAccessItemVo item;

    @Nullable
    protected PrivateShareItemMenuCallback presenter;

    @Nullable
    protected PopupWindow.OnDismissListener dismissListener;

    private final ImageView iconView;
    private final TextView nameView;
    private final TextView roleView;
    private boolean dirty = true;

    public ItemPrivateShareFileAccessBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 must stay one above the highest index in viewsWithIds, or reading
        // bindings[3] would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ItemPrivateShareFileAccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so nothing ever reaches onFieldChange.
        super(bindingComponent, root, 0);
        iconView = (ImageView) bindings[1];
        nameView = (TextView) bindings[2];
        roleView = (TextView) bindings[3];
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings even before any setter
        // is called; with a null item that pass leaves the views untouched.
        invalidateAll();
    }

    @Nullable
    public PrivateShareFileAccessItemVo getItem() {
        return item;
    }

    /**
     * Any setter call, even with the same value, triggers a full rebind of all three views and of
     * the role click listener.
     */
    public void setItem(@Nullable PrivateShareFileAccessItemVo item) {
        this.item = item;
        invalidateAll();
    }

    @Nullable
    public PrivateShareItemMenuCallback getPresenter() {
        return presenter;
    }

    public void setPresenter(@Nullable PrivateShareItemMenuCallback presenter) {
        this.presenter = presenter;
        invalidateAll();
    }

    @Nullable
    public PopupWindow.OnDismissListener getOnDismissListener() {
        return dismissListener;
    }

    public void setOnDismissListener(@Nullable PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the views are read, so a setter that runs during this
            // pass sets it again and schedules another rebind instead of being lost.
            dirty = false;
        }
        final PrivateShareFileAccessItemVo vo = item;
        // With no item, the views keep whatever an earlier item put there, including the role
        // click listener.
        if (vo == null) {
            return;
        }
        iconView.setImageDrawable(vo.getObjectIcon(getRoot().getContext()));
        nameView.setText(vo.getDisplayName(getRoot().getContext()));
        roleView.setText(vo.getRoleLabel(getRoot().getContext(), vo.getRole()));
        // Only a grant on the file itself by a viewer or an editor can be changed or removed here.
        final PrivateShareItemMenuCallback callback = presenter;
        // For example, a grant with role "EDITOR" that is not account- or disk-level is editable
        // when a presenter is set. The same grant with any other role string, or any grant while
        // the presenter is null, is not editable.
        boolean editable = callback != null && !vo.isAccountOrDisk()
                && ("VIEWER".equals(vo.getRole()) || "EDITOR".equals(vo.getRole()));
        // Passing null removes a listener left by an earlier item when the row is rebound to a
        // grant that cannot change. The lambda captures this pass's item and presenter, but reads
        // dismissListener from the field at tap time.
        roleView.setOnClickListener(editable ? v -> callback.showMenu(v, vo, dismissListener) : null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from an invalidation until the next executeBindings run.
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables can only be set through the typed setters; any id passed here is rejected with
        // false.
        return false;
    }
}
