/*
 * Abstract data binding for a usage row. It holds the icon, container and manage-storage views,
 * and the BaseUsageVo bound to them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.BaseUsageVo;

public abstract class UsageItemBinding extends ViewDataBinding {

    protected BaseUsageVo usageVo;
    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView manageStorageButton;

    /**
     * localFieldCount is passed on to ViewDataBinding, and the three views are the ones the
     * subclass binding resolved from the layout.
     */
    protected UsageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout container, TextView manageStorageButton) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.manageStorageButton = manageStorageButton;
    }

    /**
     * Subclasses store the value and schedule a rebind that updates the views.
     */
    public abstract void setUsageVo(BaseUsageVo usageVo);
}
