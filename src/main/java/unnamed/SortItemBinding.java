/*
 * Data binding that shows the sort title, arrangement button, label type and storage usage read
 * from a SortItemVo and its nested SortTypeVo, BaseUsageVo and LabelTypeVo, and forwards four
 * click sources to SortDialogCallbacks. Each nested object has its own observation slot: 0 sort
 * type, 1 sort item, 2 usage, 3 label type. executeBindings re-registers each slot as it reads the
 * current child, so replacing a child moves the observer with it. Change callbacks turn field ids
 * into bits in mDirtyFlags, with 0x2000 meaning a full rebind. executeBindings then tests masks of
 * those bits and redoes only the affected reads and view updates. The presenter is not observed
 * and is read only when a click arrives.
 */
package unnamed;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.BaseUsageVo;
import tr.com.sysabex.data.ui.LabelTypeVo;
import tr.com.sysabex.data.ui.SortItemVo;
import tr.com.sysabex.data.ui.SortTypeVo;

public class SortItemBinding extends ItemSortViewBinding implements ClickHandler.ClickCallback {

    /**
     * Null includes and a null id map mean mapBindings collects the nine tagged views and nothing
     * else.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView arrangementIcon;
    @NonNull
    private final FrameLayout sortMenuContainer;
    @NonNull
    private final View emptyLabelView;
    @NonNull
    private final TextView usedStorageText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Source ids set in the constructor: mCallback4 is 1, mCallback3 is 2, mCallback2 is 3 and
     * mCallback5 is 4; _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public SortItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns nine views. Indices 7, 0, 2, 5 and 1 go to the superclass, and
        // indices 3, 4, 6 and 8 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SortItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 is the number of observation slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
        );
        // Views held by the superclass get their tags cleared here along with this class's own
        // views.
        this.arrangementButton.setTag(null);
        this.selectionLayout.setTag(null);
        this.arrangementIcon = (ImageView) bindings[3];
        this.arrangementIcon.setTag(null);
        this.sortMenuContainer = (FrameLayout) bindings[4];
        this.sortMenuContainer.setTag(null);
        this.emptyLabelView = (View) bindings[6];
        this.emptyLabelView.setTag(null);
        this.usedStorageText = (TextView) bindings[8];
        this.usedStorageText.setTag(null);
        this.sortLayout.setTag(null);
        this.sortText.setTag(null);
        this.sortTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 3);
        // Starts with a full bind, which is needed because the click listeners are attached only
        // when bit 0x2000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask in executeBindings, so this single bit refreshes
                // every view and attaches the listeners.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 101 and 160 return false, meaning this layout does not bind that
        // variable.
        if (101 == variableId) {
            setPresenter((SortDialogCallbacks) variable);
        }
        else if (160 == variableId) {
            setSortItem((SortItemVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SortDialogCallbacks Presenter) {
        // No observer is registered. Bit 0x10 lies outside every view mask, so swapping the
        // presenter changes no view and affects only later clicks.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setSortItem(@Nullable SortItemVo SortItem) {
        // Slot 1 follows the new item, so its notifications arrive as onSortItemChanged. Bit 0x2
        // is in every mask that reads the item or its children.
        updateRegistration(1, SortItem);
        this.mSortItem = SortItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for an unknown slot or field id tells the caller that nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0 :
                return onSortTypeChanged((SortTypeVo) object, fieldId);
            case 1 :
                return onSortItemChanged((SortItemVo) object, fieldId);
            case 2 :
                return onUsageChanged((BaseUsageVo) object, fieldId);
            case 3 :
                return onLabelTypeChanged((LabelTypeVo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1, which reruns every sort-type block. Each other id selects a single
     * block: 162 the title (0x20), 161 menu visibility (0x40), 156 the arrangement button (0x80)
     * and 10 the arrangement icon (0x100). Field 184 sets 0x4, the usage bit, so a replaced usage
     * object is read again and re-registered.
     */
    private boolean onSortTypeChanged(SortTypeVo SortTypeVo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 156: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 184: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 151 sets 0x200, which selects just the selectionMode block. Field 96 sets 0x8, the
     * label-type bit, so a new label type is fetched and re-registered.
     */
    private boolean onSortItemChanged(SortItemVo SortItemVo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 151: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 96: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 sets 0x4, which reruns both the storage text and its visibility. Fields 179, 185 and
     * 176 set 0x400, 0x800 and 0x1000, which redo only the storage text.
     */
    private boolean onUsageChanged(BaseUsageVo Usage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 185: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 176: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object change (field 0) is tracked for the label type, and it shares bit 0x8
     * with the item's field 96.
     */
    private boolean onLabelTypeChanged(LabelTypeVo LabelType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means changes made during binding queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Getters
        SortItemVo sortItem = mSortItem;
        // The defaults below are what the views receive when the item or a nested object is null.
        java.lang.Integer labelTypeVoColor = null;
        int sortTypeVoSortType = 0;
        Drawable arrangementDrawable = null;
        int sortMenuVisibility = 0;
        boolean labelTypeVoNotNull = false;
        boolean labelTypeVoNull = false;
        java.lang.String labelTypeVoDisplayName = null;
        SpannableString sortTitle = null;
        SpannableString usedAndTotalStorageShort = null;
        int selectionVisibility = 0;
        int arrangementVisibility = 0;
        int usageVisibility = 0;
        boolean labelTypeVoColorNotNull = false;

        // 0x3fef is every tracked bit except the presenter's 0x10.
        if ((dirtyFlags & 0x3fefL) != 0) {


            // 0x3de7 leaves out selectionMode (0x200) and label type (0x8), the two changes that
            // do not go through the sort type.
            if ((dirtyFlags & 0x3de7L) != 0) {
                    SortTypeVo sortItemSortTypeVo = null;

                    if (sortItem != null) {
                        // read sortItem.sortTypeVo
                        sortItemSortTypeVo = sortItem.getSortTypeVo();
                    }
                    // Re-registered on each pass through this block, so slot 0 watches the sort
                    // type the item currently holds; a null item registers null.
                    updateRegistration(0, sortItemSortTypeVo);


                // Example: a field 162 change sets only 0x20. That passes 0x3fef, 0x3de7 and
                // 0x2023 but none of the other inner masks, so only the title is recomputed and
                // only sortTitleText's text is reset.
                if ((dirtyFlags & 0x2023L) != 0) {

                        if (sortItemSortTypeVo != null) {
                            // read sortItem.sortTypeVo.sortType
                            sortTypeVoSortType = sortItemSortTypeVo.getSortType();
                        }
                        if (sortItemSortTypeVo != null) {
                            // read sortItem.sortTypeVo.sortTitle
                            sortTitle = sortItemSortTypeVo.getSortTitle(getRoot().getContext(), sortTypeVoSortType);
                        }
                }
                if ((dirtyFlags & 0x2103L) != 0) {
                        int sortTypeArrangement = 0;

                        if (sortItemSortTypeVo != null) {
                            // read sortItem.sortTypeVo.arrangement
                            sortTypeArrangement = sortItemSortTypeVo.getArrangement();
                        }


                        // arrangement 1 shows the list icon, anything else the grid icon
                        boolean listArrangement = (sortTypeArrangement) == (1);
                        if((dirtyFlags & 0x2103L) != 0) {
                            if(listArrangement) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // The drawable is loaded with arrangementButton's context. A null sort
                        // type leaves arrangement at 0, which gives the grid icon.
                        arrangementDrawable = AppCompatResources.getDrawable(this.arrangementButton.getContext(), listArrangement ? R.drawable.ic_show_list : R.drawable.ic_show_grid);

                }
                // INVISIBLE rather than GONE keeps the title's space when the menu is hidden; a
                // null sort type counts as hidden.
                if ((dirtyFlags & 0x2043L) != 0) {
                        boolean sortItemSortTypeVoIsSortMenuVisible = false;

                        if (sortItemSortTypeVo != null) {
                            // read sortItem.sortTypeVo.sortMenuVisible
                            sortItemSortTypeVoIsSortMenuVisible = sortItemSortTypeVo.isSortMenuVisible();
                        }
                        if((dirtyFlags & 0x2043L) != 0) {
                            if(sortItemSortTypeVoIsSortMenuVisible) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        // read sortItem.sortTypeVo.sortMenuVisible ? View.VISIBLE : View.INVISIBLE
                        sortMenuVisibility = (sortItemSortTypeVoIsSortMenuVisible) ? (View.VISIBLE) : (View.INVISIBLE);
                }
                // Unlike the title, the arrangement button is removed from layout (GONE) when
                // hidden; a null sort type hides it.
                if ((dirtyFlags & 0x2083L) != 0) {
                        boolean sortTypeShowArrangementButton = false;

                        if (sortItemSortTypeVo != null) {
                            // read sortItem.sortTypeVo.showArrangementButton
                            sortTypeShowArrangementButton = sortItemSortTypeVo.getShowArrangementButton();
                        }
                        if((dirtyFlags & 0x2083L) != 0) {
                            if(sortTypeShowArrangementButton) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        // read sortItem.sortTypeVo.showArrangementButton ? View.VISIBLE : View.GONE
                        arrangementVisibility = (sortTypeShowArrangementButton) ? (View.VISIBLE) : (View.GONE);
                }


                // 0x3c07 covers full rebinds, item or sort-type changes, a new usage object, and
                // the three usage fields.
                if ((dirtyFlags & 0x3c07L) != 0) {
                        BaseUsageVo sortItemSortTypeVoUsageVo = null;
                        java.lang.Long usageUsedBytes = null;
                        boolean usageUnlimitedStorage = false;
                        java.lang.Long usageTotalBytes = null;

                        if (sortItemSortTypeVo != null) {
                            // read sortItem.sortTypeVo.usageVo
                            sortItemSortTypeVoUsageVo = sortItemSortTypeVo.getUsageVo();
                        }
                        // Slot 2 moves to the current usage object before its fields are read.
                        updateRegistration(2, sortItemSortTypeVoUsageVo);

                            if (sortItemSortTypeVoUsageVo != null) {
                                // read sortItem.sortTypeVo.usageVo.usedBytes
                                usageUsedBytes = sortItemSortTypeVoUsageVo.getUsedBytes();
                                // read sortItem.sortTypeVo.usageVo.unlimitedStorage
                                usageUnlimitedStorage = sortItemSortTypeVoUsageVo.getUnlimitedStorage();
                                // read sortItem.sortTypeVo.usageVo.totalBytes
                                usageTotalBytes = sortItemSortTypeVoUsageVo.getTotalBytes();
                            }
                            // All three values are passed back to the usage object to format the
                            // short used-and-total text; with no usage object the text stays null.
                            if (sortItemSortTypeVoUsageVo != null) {
                                // read sortItem.sortTypeVo.usageVo.getUsedAndTotalStorageShort(unlimitedStorage, usedBytes, totalBytes)
                                usedAndTotalStorageShort = sortItemSortTypeVoUsageVo.getUsedAndTotalStorageShort(usageUnlimitedStorage, usageUsedBytes, usageTotalBytes);
                            }
                    // Visibility depends only on whether a usage object exists, so the per-field
                    // bits 0x400 to 0x1000 are left out of 0x2007.
                    if ((dirtyFlags & 0x2007L) != 0) {

                            // read sortItem.sortTypeVo.usageVo == null
                            boolean sortItemSortTypeVoUsageVoNull = (sortItemSortTypeVoUsageVo) == (null);
                            if((dirtyFlags & 0x2007L) != 0) {
                                if(sortItemSortTypeVoUsageVoNull) {
                                        dirtyFlags |= 0x80000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000L;
                                }
                            }
                            // read sortItem.sortTypeVo.usageVo == null ? View.GONE : View.VISIBLE
                            usageVisibility = (sortItemSortTypeVoUsageVoNull) ? (View.GONE) : (View.VISIBLE);
                    }
                }
            }
            // When selection mode is true the selection layout is hidden but keeps its space; a
            // null item leaves it visible.
            if ((dirtyFlags & 0x2202L) != 0) {
                    boolean sortItemSelectionMode = false;

                    if (sortItem != null) {
                        // read sortItem.selectionMode
                        sortItemSelectionMode = sortItem.isSelectionMode();
                    }
                    if((dirtyFlags & 0x2202L) != 0) {
                        if(sortItemSelectionMode) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read sortItem.selectionMode ? View.INVISIBLE : View.VISIBLE
                    selectionVisibility = (sortItemSelectionMode) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            // 0x200a means a full rebind, an item change, or a label-type change (0x8).
            if ((dirtyFlags & 0x200aL) != 0) {
                    LabelTypeVo labelTypeVo = null;

                    if (sortItem != null) {
                        // read sortItem.labelTypeVo
                        labelTypeVo = sortItem.getLabelTypeVo();
                    }
                    // Slot 3 follows the label type currently on the item.
                    updateRegistration(3, labelTypeVo);


                    // read labelTypeVo != null
                    labelTypeVoNotNull = (labelTypeVo) != (null);
                    // read labelTypeVo == null
                    labelTypeVoNull = (labelTypeVo) == (null);
                    // Display name and color stay null when there is no label type, and a null
                    // color hides the arrangement icon.
                    if (labelTypeVo != null) {
                        // read labelTypeVo.displayName
                        labelTypeVoDisplayName = labelTypeVo.getDisplayName(getRoot().getContext());
                        // read labelTypeVo.color
                        labelTypeVoColor = labelTypeVo.getColor();
                    }
                    // read labelTypeVo.color != null
                    labelTypeVoColorNotNull = (labelTypeVoColor) != (null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.arrangementButton.setOnClickListener(mCallback5);

            // sortLayout and sortText both go to the sort options handler, arrangementButton to
            // toggleArrangement, and sortTitleText to onSortItemSelected.
            this.sortLayout.setOnClickListener(mCallback3);

            this.sortText.setOnClickListener(mCallback2);

            this.sortTitleText.setOnClickListener(mCallback4);
        }
        // Each view update below is gated by the same mask as the block that computed its value,
        // so a skipped block never pushes a stale default.
        if ((dirtyFlags & 0x2083L) != 0) {
            // api target 1

            this.arrangementButton.setVisibility(arrangementVisibility);
        }
        if ((dirtyFlags & 0x2103L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.arrangementButton, arrangementDrawable);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            // api target 1

            this.selectionLayout.setVisibility(selectionVisibility);
        }
        // sortMenuContainer and sortLayout take the has-label-type value and emptyLabelView takes
        // its opposite. arrangementIcon's visibility and tint both follow the label color, which
        // may be null.
        if ((dirtyFlags & 0x200aL) != 0) {
            // api target 1

            this.arrangementIcon.setVisibility(BindingConversions.toVisibility(labelTypeVoColorNotNull));
            ViewBindings.setImageTint(this.arrangementIcon, labelTypeVoColor);
            this.sortMenuContainer.setVisibility(BindingConversions.toVisibility(labelTypeVoNotNull));
            this.emptyLabelView.setVisibility(BindingConversions.toVisibility(labelTypeVoNull));
            this.sortLayout.setVisibility(BindingConversions.toVisibility(labelTypeVoNotNull));
            TextViewBindingAdapter.setText(this.sortText, labelTypeVoDisplayName);
        }
        if ((dirtyFlags & 0x3c07L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.usedStorageText, usedAndTotalStorageShort);
        }
        // usedStorageText is GONE while the sort type has no usage object, including when the item
        // or the sort type is null.
        if ((dirtyFlags & 0x2007L) != 0) {
            // api target 1

            this.usedStorageText.setVisibility(usageVisibility);
        }
        if ((dirtyFlags & 0x2023L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.sortTitleText, sortTitle);
        }
        if ((dirtyFlags & 0x2043L) != 0) {
            // api target 1

            this.sortTitleText.setVisibility(sortMenuVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listeners
        SortDialogCallbacks presenter = mPresenter;
        // presenter.getItemClickHandler() != null
        boolean presenterJavaLangObjectNull = false;
        // presenter.getItemClickHandler()
        ItemClickHandler presenterSortOptions = null;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // Presenter and item are read once per click, and the handler is fetched from the
        // presenter at click time.
        SortItemVo sortItem = mSortItem;



        switch(sourceId) {
            // Source 1 (sortTitleText) needs only a presenter and passes the item even when it is
            // null.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {




                    presenter.onSortItemSelected(sortItem);
                }
                break;
            }
            // Sources 2 and 3 need the presenter, its item click handler and the item. They pass
            // on the clicked view and the item's label type, which may be null.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {






                    // presenter.getItemClickHandler()
                    presenterSortOptions = presenter.getItemClickHandler();

                    // presenter.getItemClickHandler() != null && sortItem != null
                    presenterJavaLangObjectNull = ((presenterSortOptions) != (null)) && ((sortItem) != (null));

                    // Sources 2 and 3 call the same handler with the same arguments, so they
                    // differ only in which view was clicked.
                    if (presenterJavaLangObjectNull) {

                        // invoke
                        presenterSortOptions.onItemClick(callbackArg_0, sortItem.getLabelTypeVo());
                    }


                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {






                    // presenter.getItemClickHandler()
                    presenterSortOptions = presenter.getItemClickHandler();

                    // presenter.getItemClickHandler() != null && sortItem != null
                    presenterJavaLangObjectNull = ((presenterSortOptions) != (null)) && ((sortItem) != (null));

                    if (presenterJavaLangObjectNull) {

                        // invoke
                        presenterSortOptions.onItemClick(callbackArg_0, sortItem.getLabelTypeVo());
                    }


                }
                break;
            }
            // Source 4 (arrangementButton) needs only a presenter.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {




                    presenter.toggleArrangement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
