/*
 * Abstract data-binding base for a suggested private-share item. Protected fields hold the bound
 * item and click listener. Setters are left abstract for subclasses, and the getters return the
 * fields, which stay null until a subclass stores into them.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;

public abstract class SuggestedItemPrivateShareBinding extends ViewDataBinding {
    protected SuggestedItemPrivateShareVo suggestedItem;

    protected SuggestedItemPrivateShareBinding(
            final Object component,
            final View root,
            final int localFieldCount
    ) {
        // Passes the component, root view and local field count unchanged to ViewDataBinding.
        super(component, root, localFieldCount);
    }

    public abstract void setSuggestedItem(final SuggestedItemPrivateShareVo item);

    public abstract void setShareOption(final SuggestedItemAdapter.ItemClickListener listener);

    /**
     * Read by getShareOption and written only by subclass code.
     */
    protected SuggestedItemAdapter.ItemClickListener shareOption;

    public SuggestedItemPrivateShareVo getSuggestedItem() {
        return suggestedItem;
    }

    public SuggestedItemAdapter.ItemClickListener getShareOption() {
        return shareOption;
    }
}
