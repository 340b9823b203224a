/*
 * Base binding for the label filter popup layout, exposing its RecyclerView. The static inflate
 * methods build it from that layout, using the default binding component unless one is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

public abstract class MenuLabelFilterPopupBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    protected MenuLabelFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    
    public static MenuLabelFilterPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static MenuLabelFilterPopupBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the returned root view
        // itself.
        return ViewDataBinding
                .<MenuLabelFilterPopupBinding>inflateInternal(inflater, R.layout.menu_label_filter_popup, null, false, bindingComponent);
    }
}
