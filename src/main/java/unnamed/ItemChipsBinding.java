/*
 * Shows one SuggestedItemPrivateShareVo as a chip. Setting the item or the listener marks the
 * binding dirty and requests a rebind. executeBindings then fills the text, sets the role
 * background and wires the click. Field changes and setVariable are ignored, so edits inside the
 * item show only after a setter or invalidateAll runs.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;

/** item_chips: one chosen contact as a chip in its role's colours; tapping it hands it to the listener. */
public class ItemChipsBinding extends SuggestedItemPrivateShareBinding {
    /**
     * Maps R.id.tv_chip to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_chip, 1);
    }

    private final TextView chipView;
    /**
     * Starts true, and the constructor's invalidateAll sets it again and requests the first bind.
     */
    private boolean dirty = true;

    public ItemChipsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ItemChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        chipView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSuggestedItem(SuggestedItemPrivateShareVo item) {
        this.suggestedItem = item;
        invalidateAll();
    }

    @Override
    public void setShareOption(SuggestedItemAdapter.ItemClickListener listener) {
        this.shareOption = listener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        final SuggestedItemPrivateShareVo item = suggestedItem;
        final SuggestedItemAdapter.ItemClickListener listener = shareOption;
        if (item == null) {
            // With no item, the chip keeps its last text, background and click handler.
            return;
        }
        // The name is used when it has text; a null or empty name falls back to the email.
        chipView.setText(item.getName() == null || item.getName().isEmpty() ? item.getEmail() : item.getName());
        chipView.setBackground(item.getRoleBackground(getRoot().getContext(), item.getRole()));
        // A null listener removes any earlier click handler. The lambda captures the item bound in
        // this pass, not the field.
        chipView.setOnClickListener(listener == null ? null : v -> listener.onItemClick(item));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
