/*
 * Base for the member-row data binding. It holds four variables (listener, member info, owner
 * flag, role id) in protected fields, and the generated subclass writes them through the abstract
 * setters. The getters return whatever the last setter stored.
 */
package tr.com.sysabex.ui.privateshare.info;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo;

public abstract class PrivateShareMemberInfoBinding extends ViewDataBinding {
    /**
     * Invoked by the subclass when the row is clicked. It may be null, and then clicks are
     * dropped.
     */
    protected MemberListAdapter.OnMemberClickListener mListener;
    protected PrivateShareMemberInfoVo mMemberInfo;
    /**
     * Chooses the role text color and arrow drawable in the subclass.
     */
    protected boolean mOwner;
    /**
     * A nonzero value shows the role-id view in the subclass.
     */
    protected int mRoleId;

    protected PrivateShareMemberInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListener(MemberListAdapter.OnMemberClickListener onMemberClickListener);

    public abstract void setMemberInfo(PrivateShareMemberInfoVo memberInfo);

    public abstract void setOwner(boolean owner);

    public abstract void setRoleId(int roleId);

    public MemberListAdapter.OnMemberClickListener getListener() {
        return mListener;
    }

    public PrivateShareMemberInfoVo getMemberInfo() {
        return mMemberInfo;
    }

    public boolean getOwner() {
        return mOwner;
    }

    public int getRoleId() {
        return mRoleId;
    }
}
