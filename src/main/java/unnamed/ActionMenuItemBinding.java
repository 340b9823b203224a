/*
 * Data-binding base for a menu row with an icon view and a title view. It keeps protected fields
 * for the access item and the label listener, whose values subclasses supply through the two
 * abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.AccessActionMenuItemVo;

public abstract class ActionMenuItemBinding extends ViewDataBinding {
    protected AccessActionMenuItemVo accessItem;
    public final ImageView iconView;
    protected LabelActionListener itemState;
    public final TextView titleView;

    public abstract void setAccessItem(AccessActionMenuItemVo accessActionMenuItemVo);

    public abstract void setItemState(LabelActionListener labelActionListener);

    /**
     * The two views are final and set once here; bindingComponent, root and localFieldCount go
     * unchanged to ViewDataBinding.
     */
    protected ActionMenuItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
