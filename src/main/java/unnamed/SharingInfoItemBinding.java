/*
 * Data binding for one contact row of a sharing info list. The SharingInfoVo computes the row's
 * visibility, background, username text and text color from the row index and its contact list,
 * and a click on the row hands that contact to the presenter. Setters and observed field changes
 * OR bits into dirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock and updates views only when the bits it checks are set.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.List;

import tr.com.sysabex.data.ui.SharingContactVo;
import tr.com.sysabex.data.ui.SharingInfoVo;

public class SharingInfoItemBinding extends SharingInfoBinding2  implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout rootFrame;
    private final TextView usernameView;
    private final View.OnClickListener clickCallback;
    /**
     * Bits: 1 for sharing info replaced or its field 0 changed, 2 for view model, 4 for index, 8
     * for sharing info field 24, and 16 for full invalidation.
     */
    private long dirtyFlags;

    public SharingInfoItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings is asked for 2 views with no includes and no id map. It yields the root
        // FrameLayout at index 0 and the TextView at index 1, which the private constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    /**
     * Field id 0 marks the whole object changed (bit 1) and id 24 sets bit 8. Any other id returns
     * false without setting a bit.
     */
    private boolean onSharingInfoChanged(SharingInfoVo sharingInfoVo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId != 24) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The current values are read at click time, so the latest view model, index and info are
        // used even if they changed after the last bind.
        SharingPresenter sharingPresenter = this.viewModel;
        int position = this.index;
        SharingInfoVo sharingInfoVo = this.sharingInfo;
        if (sharingPresenter != null && sharingInfoVo != null) {
            List<SharingContactVo> contacts = sharingInfoVo.getContacts();
            // Nothing happens if the presenter, info or contact list is null. position must be a
            // valid index into contacts, or get throws.
            if (contacts != null) {
                sharingPresenter.onContactClick(contacts.get(position));
            }
        }
    }

    @Override
    public void setViewModel(SharingPresenter sharingPresenter) {
        this.viewModel = sharingPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 is outside the 29 mask in executeBindings, so a new view model alone updates no
        // view; only the click callback reads it.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean contactVisible;
        boolean isContactVisible;
        int labelColorValue;
        // Read and clear happen together under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int position = this.index;
        SharingInfoVo sharingInfoVo = this.sharingInfo;
        String usernameLabel = null;
        Drawable itemBackground = null;
        int labelColor = 0;
        // 29 is 16|8|4|1, so values are recomputed on full invalidation, index change or sharing
        // info change, but not on view model bit 2. Example: after setIndex alone, flags is 4, and
        // 4 & 29 = 4, so all four values are recomputed.
        if ((29 & flags) != 0) {
            List<SharingContactVo> contacts = sharingInfoVo != null ? sharingInfoVo.getContacts() : null;
            if (sharingInfoVo != null) {
                Context context = getRoot().getContext();
                labelColorValue = sharingInfoVo.getLabelColor(context, position, contacts);
                itemBackground = sharingInfoVo.getItemBackground(getRoot().getContext(), position, contacts);
                isContactVisible = sharingInfoVo.isContactVisible(getRoot().getContext(), position, contacts);
                String label = sharingInfoVo.getUsernameLabel(position, contacts);
                labelColor = labelColorValue;
                usernameLabel = label;
                contactVisible = isContactVisible;
            } else {
                usernameLabel = null;
                contactVisible = false;
            }
        } else {
            contactVisible = false;
        }
        // Bit 16 comes from invalidateAll, so the click listener is attached on a full rebind, not
        // on ordinary data changes.
        if ((flags & 16) != 0) {
            this.rootFrame.setOnClickListener(this.clickCallback);
        }
        if ((flags & 29) != 0) {
            this.rootFrame.setVisibility(VisibilityUtils.toVisibility(contactVisible));
            ViewBindingAdapter.setBackground(this.usernameView, itemBackground);
            TextViewBindingAdapter.setText(this.usernameView, usernameLabel);
            this.usernameView.setTextColor(labelColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bits left pending by earlier setters are replaced by 16,
            // which still triggers the full recompute through the 29 mask.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the SharingInfoVo registered in setSharingInfoVo, the only observable
        // this binding registers.
        return localFieldId != 0 ? false : onSharingInfoChanged((SharingInfoVo) object, fieldId);
    }

    @Override
    public void setSharingInfoVo(SharingInfoVo sharingInfoVo) {
        // Moves observation to the new object, so its property changes reach onFieldChange.
        updateRegistration(0, sharingInfoVo);
        this.sharingInfo = sharingInfoVo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a null value for 126 throws when unboxed.
        if (19 == variableId) {
            setViewModel((SharingPresenter) value);
            return true;
        }
        if (126 == variableId) {
            setIndex(((Integer) value).intValue());
            return true;
        }
        if (154 != variableId) {
            return false;
        }
        setSharingInfoVo((SharingInfoVo) value);
        return true;
    }

    private SharingInfoItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 1);
        // -1 marks everything dirty until invalidateAll narrows the flags to 16 at the end of
        // construction.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) boundViews[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        TextView textView = (TextView) boundViews[1];
        this.usernameView = textView;
        textView.setTag(null);
        setRootTag(view);
        // ClickHandler with this binding as its callback and source id 1. It is installed on
        // rootFrame when bit 16 is processed.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }
}
