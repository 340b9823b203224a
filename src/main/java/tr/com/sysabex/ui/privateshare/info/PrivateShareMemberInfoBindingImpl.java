/*
 * Binds one member row. Each of the four setters, or setVariable, stores its value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and updates
 * only the views whose inputs changed. The member info object is also observed at local slot 0, so
 * its own change notifications mark it dirty. Clicks on the root frame go through a ClickHandler
 * back into this binding, which forwards the current member info to the listener.
 */
package tr.com.sysabex.ui.privateshare.info;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PrivateShareMemberInfoVo;

import unnamed.ClickHandler;
import unnamed.VisibilityUtils;

public class PrivateShareMemberInfoBindingImpl extends PrivateShareMemberInfoBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Dirty bits: 1 memberInfo, 2 roleId, 4 owner, 8 listener, 16 full rebind
    private long mDirtyFlags = -1;
    /**
     * Views 0 to 5 in mapping order are the root frame, the role-id view, the username label, the
     * user name, the email and the role text.
     */
    private final FrameLayout mboundView0;
    private final View mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    /**
     * The one click listener for the root frame. It never changes, so it is attached only on a
     * full rebind.
     */
    private final View.OnClickListener mboundView51;

    public PrivateShareMemberInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Maps six views from the layout, with no included layouts and no id-only views, and
        // passes them to the private constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeMemberInfo(PrivateShareMemberInfoVo memberInfo, int fieldId) {
        // Only a change reported with field id 0 marks memberInfo dirty. Any other id returns
        // false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the listener and member info at click time, so the latest set values are used.
        // sourceId is ignored, and a null listener drops the click.
        MemberListAdapter.OnMemberClickListener onMemberClickListener = this.mListener;
        PrivateShareMemberInfoVo memberInfo = this.mMemberInfo;
        if (onMemberClickListener != null) {
            onMemberClickListener.onMemberClick(memberInfo);
        }
    }

    @Override
    public void setMemberInfo(PrivateShareMemberInfoVo memberInfo) {
        // Moves the slot 0 observation to the new object, so onFieldChange follows whichever
        // member info is current.
        updateRegistration(0, memberInfo);
        this.mMemberInfo = memberInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setOwner(boolean owner) {
        this.mOwner = owner;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setListener(MemberListAdapter.OnMemberClickListener onMemberClickListener) {
        this.mListener = onMemberClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setRoleId(int roleId) {
        this.mRoleId = roleId;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    private PrivateShareMemberInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // A field count of 1 means only memberInfo is ever observed.
        super(dataBindingComponent, view, 1);
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag((Object) null);
        View roleIdView = (View) boundViews[1];
        this.mboundView1 = roleIdView;
        roleIdView.setTag((Object) null);
        TextView usernameLabelView = (TextView) boundViews[2];
        this.mboundView2 = usernameLabelView;
        usernameLabelView.setTag((Object) null);
        TextView userNameView = (TextView) boundViews[3];
        this.mboundView3 = userNameView;
        userNameView.setTag((Object) null);
        TextView emailView = (TextView) boundViews[4];
        this.mboundView4 = emailView;
        emailView.setTag((Object) null);
        TextView roleView = (TextView) boundViews[5];
        this.mboundView5 = roleView;
        roleView.setTag((Object) null);
        // Each mapped view has its tag cleared, and the root is then tagged as belonging to this
        // binding.
        setRootTag(view);
        this.mboundView51 = new ClickHandler(this, 1);
        // Replaces the initial -1 with just the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so setters called during binding set fresh bits for
            // the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int roleId = this.mRoleId;
        PrivateShareMemberInfoVo memberInfo = this.mMemberInfo;
        boolean owner = this.mOwner;
        // The role-id view is shown only when roleId is nonzero and either roleId changed or a
        // full rebind is pending. For example, dirty bit 2 with roleId 0 gives false.
        boolean hasRoleId = (dirtyFlags & 0x12L) != 0 && roleId != 0;
        String email;
        Drawable itemBackground;
        String roleText;
        int itemTextColor;
        boolean showEmail;
        boolean hasUserName;
        String userName;
        String usernameLabel;
        // Mask 0x11 means memberInfo changed or a full rebind is pending. A null memberInfo leaves
        // all texts null, the color 0 and the background null, and hides the user name and email.
        if ((dirtyFlags & 0x11L) != 0) {
            String role;
            if (memberInfo != null) {
                role = memberInfo.getRole();
                userName = memberInfo.getUserName();
                email = memberInfo.getEmail();
                usernameLabel = memberInfo.getUsernameLabel();
            } else {
                role = null;
                email = null;
                userName = null;
                usernameLabel = null;
            }
            if (memberInfo != null) {
                // The role string read above drives the background, the role label and the text
                // color. Whether the email shows is left to the member info, given the email.
                itemBackground = memberInfo.getItemBackground(getRoot().getContext(), role);
                roleText = memberInfo.getRoleLabel(getRoot().getContext(), role);
                itemTextColor = memberInfo.getItemTextColor(getRoot().getContext(), role);
                showEmail = memberInfo.showEmail(email);
            } else {
                showEmail = false;
                itemTextColor = 0;
                itemBackground = null;
                roleText = null;
            }
            // The user name is visible whenever it is non-null, even if it is empty.
            hasUserName = userName != null;
        } else {
            showEmail = false;
            itemTextColor = 0;
            email = null;
            itemBackground = null;
            userName = null;
            usernameLabel = null;
            roleText = null;
            hasUserName = false;
        }
        // Mask 0x14 means owner changed or a full rebind is pending. Owners get the menu_role
        // color and a forward-arrow end drawable, and non-owners get the disabled color and no
        // drawable.
        long ownerFlags = dirtyFlags & 0x14L;
        int roleTextColor;
        Drawable roleDrawable;
        if (ownerFlags != 0) {
            if (ownerFlags != 0) {
                dirtyFlags |= owner ? 320L : 160L;
            }
            roleTextColor = ViewDataBinding.getColorFromResource(this.mboundView5,
                    owner ? R.color.menu_role : R.color.role_editing_disabled_text_color);
            roleDrawable = owner ? AppCompatResources.getDrawable(this.mboundView5.getContext(), R.drawable.ic_arrow_forward) : null;
        } else {
            roleDrawable = null;
            roleTextColor = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(this.mboundView51);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setVisibility(VisibilityUtils.toVisibility(hasRoleId));
        }
        // The role text view takes its text from memberInfo but its color and drawable from owner,
        // so both the 0x11 and 0x14 branches write to it.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView2, itemBackground);
            TextViewBindingAdapter.setText(this.mboundView2, usernameLabel);
            this.mboundView2.setTextColor(itemTextColor);
            TextViewBindingAdapter.setText(this.mboundView3, userName);
            this.mboundView3.setVisibility(VisibilityUtils.toVisibility(hasUserName));
            TextViewBindingAdapter.setText(this.mboundView4, email);
            this.mboundView4.setVisibility(VisibilityUtils.toVisibility(showEmail));
            TextViewBindingAdapter.setText(this.mboundView5, roleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView5.setTextColor(roleTextColor);
            TextViewBindingAdapter.setDrawableEnd(this.mboundView5, roleDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the full-rebind bit 16.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (memberInfo) is registered, so other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMemberInfo((PrivateShareMemberInfoVo) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 126, 23, 71 and 101 map to roleId, memberInfo, owner and listener, and any other id
        // returns false. Passing null for roleId or owner throws NullPointerException on unboxing.
        if (126 == variableId) {
            setRoleId(((Integer) variable).intValue());
        } else if (23 == variableId) {
            setMemberInfo((PrivateShareMemberInfoVo) variable);
        } else if (71 == variableId) {
            setOwner(((Boolean) variable).booleanValue());
        } else if (101 != variableId) {
            return false;
        } else {
            setListener((MemberListAdapter.OnMemberClickListener) variable);
        }
        return true;
    }
}
