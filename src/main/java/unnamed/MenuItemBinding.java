/*
 * ViewDataBinding base for a menu item layout. A subclass fills the two public view fields through
 * the constructor and implements setMenuItem, while getMenuItem returns whatever menuItem
 * currently holds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.MenuItemVo;

public abstract class MenuItemBinding extends ViewDataBinding {

    public final View itemView;
    public final LinearLayout container;
    protected MenuItemVo menuItem;

    protected MenuItemBinding(Object object, View view, int n, View view2, LinearLayout linearLayout) {
        super(object, view, n);
        this.itemView = view2;
        this.container = linearLayout;
    }

    public MenuItemVo getMenuItem() {
        return this.menuItem;
    }

    public abstract void setMenuItem(MenuItemVo menuItem);
}
