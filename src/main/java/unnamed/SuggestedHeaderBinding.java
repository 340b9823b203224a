/*
 * Declares the data binding for the suggestions header: a final title view and the item that an
 * implementation's setItem binds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.SuggestedHeaderItemPrivateShareVo;

/** item_suggested_header_private_share: the title above the contact suggestions. */
public abstract class SuggestedHeaderBinding extends ViewDataBinding {
    static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Filled once, when the class loads, before any binding exists.
        VIEWS_WITH_IDS.put(R.id.tv_suggested_header, 1);
    }

    public final TextView titleView;
    /**
     * Stays null until an implementation's setItem assigns it, so getItem can return null before
     * the first bind.
     */
    protected SuggestedHeaderItemPrivateShareVo item;

    /**
     * The title view is fixed here for the life of the binding.
     */
    protected SuggestedHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public SuggestedHeaderItemPrivateShareVo getItem() {
        return item;
    }

    public abstract void setItem(SuggestedHeaderItemPrivateShareVo item);
}
