/*
 * Declares the screen's views and its two variables. The setters are abstract and left to a
 * subclass, while the getters return the protected fields directly, whatever that subclass stored
 * there.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.data.ui.PrivateShareFileAccessVo;

/** fragment_private_share_file_access: the toolbar, the access list and the file it is about. */
public abstract class PrivateShareFileAccessBinding extends ViewDataBinding {
    /**
     * This is the included toolbar layout's own binding, not a View; reach its views through it.
     */
    public final HomeButtonToolbarBinding toolbar;
    public final RecyclerView accessList;
    protected PrivateShareFileAccessVo fileAccessVo;
    /**
     * It is protected so that a subclass setter can store the presenter here for getPresenter to
     * read back.
     */
    protected PrivateShareFilePresenter presenter;

    protected PrivateShareFileAccessBinding(Object bindingComponent, View root, int localFieldCount,
            HomeButtonToolbarBinding toolbar, RecyclerView accessList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.accessList = accessList;
    }

    public PrivateShareFileAccessVo getFileAccessVo() {
        return fileAccessVo;
    }

    public abstract void setFileAccessVo(PrivateShareFileAccessVo fileAccessVo);

    public PrivateShareFilePresenter getPresenter() {
        return presenter;
    }

    public abstract void setPresenter(PrivateShareFilePresenter presenter);
}
