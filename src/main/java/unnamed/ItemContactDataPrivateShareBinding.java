/*
 * Binds one suggested contact row. The item's name and email go into the two text views the
 * superclass holds, and a click on the root hands the item to the SuggestionListener. Both setters
 * mark the binding dirty, and executeBindings clears the flag and rebinds all three in one pass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;

/**
 * Has no view fields of its own; nameView and emailView come from SuggestedItemBinding through
 * slots 1 and 2 of the superclass's VIEWS_WITH_IDS table.
 */
public class ItemContactDataPrivateShareBinding extends SuggestedItemBinding {
    private boolean dirty = true;

    public ItemContactDataPrivateShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ItemContactDataPrivateShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(SuggestedItemPrivateShareVo item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    public void setListener(SuggestionListener listener) {
        this.listener = listener;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        final SuggestedItemPrivateShareVo contact = item;
        final SuggestionListener onPick = listener;
        // A null item clears both texts instead of keeping the previous row's.
        nameView.setText(contact == null ? null : contact.getName());
        emailView.setText(contact == null ? null : contact.getEmail());
        // The click handler is set only when both the contact and the listener exist and is
        // cleared otherwise, so a tap never calls a null listener.
        getRoot().setOnClickListener(contact == null || onPick == null ? null : v -> onPick.onSuggestionSelected(contact));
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
