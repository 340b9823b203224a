/*
 * Data binding for a sharing summary: a status text, a contact-count badge, an arrow and four
 * included contact rows, all driven by one SharingInfoVo and one SharingPresenter. Setters and
 * change callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits and uses masks to update only the views that
 * depend on what changed, before it runs the four row bindings.
 */
package unnamed;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.data.ui.SharingContactVo;
import tr.com.sysabex.data.ui.SharingInfoVo;

public class SharingInfoBinding extends PrivateShareBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray sparseViews;

    private final SharingInfoBinding2 contactItemFour;

    private final SharingInfoBinding2 contactItemOne;

    private final SharingInfoBinding2 contactItemThree;

    private final SharingInfoBinding2 contactItemTwo;

    private final LinearLayout contactsContainer;

    private final FrameLayout fl_arrow;

    private final FrameLayout fl_contact_count;

    // bit 0: sharingInfoVo, bit 1: viewModel, bits 2-3: sharingInfoVo properties, bit 4: first bind
    private long mDirtyFlags;

    private final LinearLayout rlSharingContainer;

    private final TextView tvSharingStatus;

    static {
        // Twelve slots hold every view or included binding found while mapping; the four contact
        // rows are included inside slot 2, the contacts container, and land in slots 6 to 9.
        IncludedLayouts layouts = new IncludedLayouts(12);
        includedLayouts = layouts;
        layouts.setIncludes(2, new String[]{"include_item_shared_contact", "include_item_shared_contact", "include_item_shared_contact", "include_item_shared_contact"}, new int[]{6, 7, 8, 9}, new int[]{R.layout.include_item_shared_contact, R.layout.include_item_shared_contact, R.layout.include_item_shared_contact, R.layout.include_item_shared_contact});
        SparseIntArray views = new SparseIntArray();
        sparseViews = views;
        // Views that have ids but no expressions are looked up by id into slots 10 and 11, which
        // the constructor hands to the parent binding.
        views.put(R.id.iv_plus, 10);
        sparseViews.put(R.id.iv_arrow, 11);
    }

    public SharingInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sparseViews));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onSharingInfoChanged((SharingInfoVo) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps notifications to dirty bit values: field 0, the whole object, sets 1, property 24 sets
     * 4 and property 164 sets 8. Returning true asks for a rebind, and unknown property ids are
     * ignored.
     */
    private boolean onSharingInfoChanged(SharingInfoVo sharingInfoVo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (fieldId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == 164) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSharingInfoVo(SharingInfoVo sharingInfoVo) {
        // Registering under local field 0 moves the change listener from the previous object to
        // this one, so its later property changes reach onFieldChange.
        updateRegistration(0, sharingInfoVo);
        this.mSharingInfoVo = sharingInfoVo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SharingPresenter viewModel) {
        // The presenter is not registered as an observable, so only calling this setter marks it
        // dirty; changes inside the presenter do not trigger a rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean sharingContactsVisible;
        String status;
        String countContactsSharing;
        boolean contactVisible;
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SharingInfoVo sharingInfoVo = this.mSharingInfoVo;
        SharingPresenter sharingPresenter = this.mViewModel;
        // Mask 29 is bit values 1, 4, 8 and 16. For example, a property 164 change sets 8: 8 & 29
        // is non-zero, so the container visibility is recomputed, but 8 & 21 and 8 & 17 are zero,
        // so the status, the count and the rows are left alone.
        long sharingInfoDirty = dirtyFlags & 29;
        boolean shareWithUser = false;
        Spanned spanned = null;
        if (sharingInfoDirty != 0) {
            // With a null SharingInfoVo, status and contacts stay null and every derived flag is
            // false.
            List<SharingContactVo> contacts = null;
            if (sharingInfoVo != null) {
                status = sharingInfoVo.getStatus();
                contacts = sharingInfoVo.getContacts();
            } else {
                status = null;
            }
            if (sharingInfoVo != null) {
                sharingContactsVisible = sharingInfoVo.isSharingContactsVisible(contacts, status);
            } else {
                sharingContactsVisible = false;
            }
            // Mask 21 (values 1, 4 and 16) leaves out property 164, so the status text, badge
            // visibility and count text are recomputed only for the object, property 24 or a full
            // rebind.
            if ((dirtyFlags & 21) != 0) {
                if (sharingInfoVo != null) {
                    spanned = sharingInfoVo.getSharedInfo(getRoot().getContext(), contacts);
                    contactVisible = sharingInfoVo.isContactVisible(getRoot().getContext(), 4, contacts);
                    countContactsSharing = sharingInfoVo.getCountContactsSharing(getRoot().getContext(), contacts);
                } else {
                    countContactsSharing = null;
                    contactVisible = false;
                }
            } else {
                countContactsSharing = null;
                contactVisible = false;
            }
            // Mask 17 (values 1 and 16) limits the arrow flag to replacement of the object or a
            // full rebind; shareWithUser keeps its false default when the object is null.
            if ((dirtyFlags & 17) != 0) {
                if (sharingInfoVo != null) {
                    shareWithUser = sharingInfoVo.isShareWithUser();
                }
            } else {
                shareWithUser = false;
            }
        } else {
            countContactsSharing = null;
            sharingContactsVisible = false;
            contactVisible = false;
        }
        long viewModelDirty = dirtyFlags & 18;
        if (sharingInfoDirty != 0) {
            this.rlSharingContainer.setVisibility(VisibilityUtils.toVisibility(sharingContactsVisible));
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.tvSharingStatus, spanned);
            this.fl_contact_count.setVisibility(VisibilityUtils.toVisibility(contactVisible));
            TextViewBindingAdapter.setText(this.tvContactCount, countContactsSharing);
        }
        if (viewModelDirty != 0) {
            this.contactItemOne.setViewModel(sharingPresenter);
            this.contactItemTwo.setViewModel(sharingPresenter);
            this.contactItemThree.setViewModel(sharingPresenter);
            this.contactItemFour.setViewModel(sharingPresenter);
        }
        // Value 16 is set only by invalidateAll, so the fixed row indices 0 to 3 are pushed on the
        // first bind and after a full invalidate, never on data changes.
        if ((dirtyFlags & 16) != 0) {
            this.contactItemOne.setIndex(0);
            this.contactItemTwo.setIndex(1);
            this.contactItemThree.setIndex(2);
            this.contactItemFour.setIndex(3);
        }
        if ((dirtyFlags & 17) != 0) {
            this.contactItemOne.setSharingInfoVo(sharingInfoVo);
            this.contactItemTwo.setSharingInfoVo(sharingInfoVo);
            this.contactItemThree.setSharingInfoVo(sharingInfoVo);
            this.contactItemFour.setSharingInfoVo(sharingInfoVo);
            this.fl_arrow.setVisibility(VisibilityUtils.toVisibility(shareWithUser));
        }
        // The rows run last, so they see the presenter, index and data set above in the same pass.
        executeBindingsOn(this.contactItemOne);
        executeBindingsOn(this.contactItemTwo);
        executeBindingsOn(this.contactItemThree);
        executeBindingsOn(this.contactItemFour);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.contactItemOne.hasPendingBindings() || this.contactItemTwo.hasPendingBindings() || this.contactItemThree.hasPendingBindings() || this.contactItemFour.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 16 alone satisfies every mask in executeBindings (29, 21, 18, 17 and 16), so
            // the next pass rebinds everything; it also replaces the -1 set by the constructor.
            this.mDirtyFlags = 16L;
        }
        this.contactItemOne.invalidateAll();
        this.contactItemTwo.invalidateAll();
        this.contactItemThree.invalidateAll();
        this.contactItemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contactItemOne.setLifecycleOwner(lifecycleOwner);
        this.contactItemTwo.setLifecycleOwner(lifecycleOwner);
        this.contactItemThree.setLifecycleOwner(lifecycleOwner);
        this.contactItemFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (154 == variableId) {
            setSharingInfoVo((SharingInfoVo) value);
            return true;
        }
        if (19 != variableId) {
            return false;
        }
        setViewModel((SharingPresenter) value);
        return true;
    }

    private SharingInfoBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Slots: 0 root, 1 status, 2 contacts container, 3 count frame, 4 count text, 5 arrow
        // frame, 6 to 9 rows, 10 and 11 the images handed to the parent; one observable local
        // field is declared.
        super(bindingComponent, root, 1, (ImageView) bindings[11], (ImageView) bindings[10], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        LinearLayout sharingContainer = (LinearLayout) bindings[0];
        this.rlSharingContainer = sharingContainer;
        // Clearing the tag removes the marker that mapBindings used to find this view.
        sharingContainer.setTag(null);
        TextView sharingStatus = (TextView) bindings[1];
        this.tvSharingStatus = sharingStatus;
        sharingStatus.setTag(null);
        LinearLayout contactsLayout = (LinearLayout) bindings[2];
        this.contactsContainer = contactsLayout;
        contactsLayout.setTag(null);
        SharingInfoBinding2 itemOne = (SharingInfoBinding2) bindings[6];
        this.contactItemOne = itemOne;
        setContainedBinding(itemOne);
        SharingInfoBinding2 itemTwo = (SharingInfoBinding2) bindings[7];
        this.contactItemTwo = itemTwo;
        setContainedBinding(itemTwo);
        SharingInfoBinding2 itemThree = (SharingInfoBinding2) bindings[8];
        this.contactItemThree = itemThree;
        setContainedBinding(itemThree);
        SharingInfoBinding2 itemFour = (SharingInfoBinding2) bindings[9];
        this.contactItemFour = itemFour;
        setContainedBinding(itemFour);
        FrameLayout contactCountFrame = (FrameLayout) bindings[3];
        this.fl_contact_count = contactCountFrame;
        contactCountFrame.setTag(null);
        FrameLayout arrowFrame = (FrameLayout) bindings[5];
        this.fl_arrow = arrowFrame;
        arrowFrame.setTag(null);
        this.tvContactCount.setTag(null);
        setRootTag(root);
        // Resets the flags to the full-rebind value and requests the first pass.
        invalidateAll();
    }
}
