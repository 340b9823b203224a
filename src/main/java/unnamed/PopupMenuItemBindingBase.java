package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PopupMenuItemVo;

/** Base binding for R.layout.item_popup_menu: one popup menu row and the listener of its clicks. */
public abstract class PopupMenuItemBindingBase extends ViewDataBinding {
    protected PopupMenuItemVo itemVo;
    protected PopupMenuListener presenter;

    protected PopupMenuItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItemVo(PopupMenuItemVo itemVo);

    public abstract void setPresenter(PopupMenuListener presenter);
}
