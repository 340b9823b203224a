/*
 * Holds a suggested-contact row's name and email TextViews as final fields set once in the
 * constructor, plus the item and listener variables; the getters only read the protected fields,
 * while the setters are left to a subclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo;

/** item_contact_data_private_share: one suggested contact, its name and email; a tap picks it. */
public abstract class SuggestedItemBinding extends ViewDataBinding {
    /**
     * Filled once when the class loads, mapping the name view's id to 1 and the email view's id to
     * 2.
     */
    static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_contact_name, 1);
        VIEWS_WITH_IDS.put(R.id.tv_contact_email, 2);
    }

    public final TextView nameView;
    public final TextView emailView;
    protected SuggestedItemPrivateShareVo item;
    protected SuggestionListener listener;

    protected SuggestedItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, TextView emailView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.emailView = emailView;
    }

    public SuggestedItemPrivateShareVo getItem() {
        return item;
    }

    /**
     * Abstract; getItem returns null until a subclass stores the item in the protected field.
     */
    public abstract void setItem(SuggestedItemPrivateShareVo item);

    public SuggestionListener getListener() {
        return listener;
    }

    public abstract void setListener(SuggestionListener listener);
}
