package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.FolderItemVo;

/**
 * One folder row of the folder picker (item_folder): its icon, bound to a FolderItemVo, and the
 * listener that hears the click.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public final ImageView icon;
    protected FolderItemVo item;
    protected FolderAdapter.FolderListener listener;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public FolderItemVo getItem() {
        return item;
    }

    public FolderAdapter.FolderListener getListener() {
        return listener;
    }

    public abstract void setItem(FolderItemVo item);

    public abstract void setListener(FolderAdapter.FolderListener listener);
}
