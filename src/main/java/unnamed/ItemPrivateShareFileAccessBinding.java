package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;

/**
 * Base for a private-share access row. It holds the item, the menu callback and the popup dismiss
 * listener, and all three may be null.
 */
public abstract class ItemPrivateShareFileAccessBinding extends ViewDataBinding {

    @Nullable
    protected PrivateShareFileAccessItemVo item;

    @Nullable
    protected PrivateShareItemMenuCallback presenter;

    @Nullable
    protected PopupWindow.OnDismissListener dismissListener;

    /**
     * localFieldCount is the number of observable slots the generated subclass registers.
     */
    protected ItemPrivateShareFileAccessBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public PrivateShareFileAccessItemVo getItem() {
        return item;
    }

    public abstract void setItem(@Nullable PrivateShareFileAccessItemVo item);

    public abstract void setPresenter(@Nullable PrivateShareItemMenuCallback presenter);

    public abstract void setOnDismissListener(@Nullable PopupWindow.OnDismissListener listener);
}
