/*
 * Shows one shared member: name, email, and a role label with its color. The whole row is
 * clickable. Both setters store their value and call invalidateAll, which sets a single dirty flag
 * and requests a rebind. executeBindings clears the flag and rebuilds every view from the current
 * member and listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.MemberItemPrivateShareVo;

/** Binding for R.layout.item_shared_member: a member the item is shared with, and the member's role; a tap goes to the listener. */
public class ItemSharedMemberBinding2 extends ItemSharedMemberBinding {
    public final TextView nameText;
    public final TextView emailText;
    public final TextView roleText;
    /**
     * A single flag, so any change rebinds all views. It starts true because the constructor does
     * not call invalidateAll, and hasPendingBindings must still report a pending bind before the
     * first one.
     */
    private boolean dirty = true;

    public ItemSharedMemberBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root, and 1 to 3 are the name, email and role views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSharedMemberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameText = (TextView) bindings[1];
        emailText = (TextView) bindings[2];
        roleText = (TextView) bindings[3];
        // Clears the tag on all four mapped views, the root included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
    }

    @Override
    public void setContactVo(MemberItemPrivateShareVo contactVo) {
        this.mContactVo = contactVo;
        invalidateAll();
    }

    @Override
    public void setListener(MemberShareContract.MemberShareListener listener) {
        this.mListener = listener;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        MemberItemPrivateShareVo vo = mContactVo;
        MemberShareContract.MemberShareListener listener = mListener;
        // The row is clickable only when both a member and a listener are set; otherwise any
        // earlier click listener is removed. The lambda captures this pass's local copies, so it
        // reports the member bound here until the next rebind.
        getRoot().setOnClickListener(vo == null || listener == null ? null : v -> listener.onMemberClick(vo));
        if (vo != null) {
            nameText.setText(vo.getTitle());
            emailText.setText(vo.getEmail());
            // Both the label and its color come from the member's own role, resolved with the root
            // view's context.
            roleText.setText(vo.getRoleLabel(getRoot().getContext(), vo.getRole()));
            roleText.setTextColor(vo.getRoleTextColor(getRoot().getContext(), vo.getRole()));
        }
    }
}
