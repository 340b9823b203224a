/*
 * Holds the member and listener that a shared-member row shows. The getters read the protected
 * fields directly. Subclasses such as ItemSharedMemberBinding2 implement the setters, and those
 * setters also schedule a rebind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.MemberItemPrivateShareVo;

/** Base binding for R.layout.item_shared_member: one member row and the listener of its clicks. */
public abstract class ItemSharedMemberBinding extends ViewDataBinding {
    protected MemberItemPrivateShareVo mContactVo;
    protected MemberShareContract.MemberShareListener mListener;

    protected ItemSharedMemberBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public MemberItemPrivateShareVo getContactVo() {
        return mContactVo;
    }

    public abstract void setContactVo(MemberItemPrivateShareVo contactVo);

    public MemberShareContract.MemberShareListener getListener() {
        return mListener;
    }

    public abstract void setListener(MemberShareContract.MemberShareListener listener);
}
