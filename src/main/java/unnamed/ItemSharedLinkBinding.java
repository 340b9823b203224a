package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo;

/** Base binding for R.layout.item_shared_link: one shared link row and the listener of its clicks. */
public abstract class ItemSharedLinkBinding extends ViewDataBinding {
    protected SharedLinkItemPrivateShareVo mVo;
    protected SharedLinkListenerHolder.SharedLinkListener mListener;

    protected ItemSharedLinkBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVo(SharedLinkItemPrivateShareVo vo);

    public abstract void setListener(SharedLinkListenerHolder.SharedLinkListener listener);
}
