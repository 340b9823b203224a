/*
 * Binds the private-share contacts layout to a SharePrivateViewModel. Each of sixteen LiveData
 * slots, 0 to 15, owns one bit of dirtyFlags (slot n uses 1 << n), and the view model and a full
 * invalidation own bits 0x10000 and 0x20000. Change notices reach onFieldChange, which dispatches
 * by slot to a handler that sets that slot's bit; setViewModel and invalidateAll set their own
 * bits and request a rebind. executeBindings then takes and clears the flags under the lock,
 * re-reads and re-registers only the LiveData whose bits are set, derives text, visibility,
 * colour, radius and padding, and pushes them to the views. The two edit texts also write user
 * input back into the title and search-text LiveData, and the included toolbar binding is
 * invalidated, executed and given the lifecycle owner alongside this one.
 */
package unnamed;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.ui.privateshare.share.PeopleSuggestionsAutoCompleteTextView;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;
import tr.com.sysabex.ui.view.recycler.ConstrainedRecyclerView;

public class FragmentSelectContactsPrivateShareBinding extends ViewBindingBase {

    /**
     * Describes the single included layout, the toolbar, whose parent is the view in slot 0 and
     * whose binding is stored in slot 17 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 28 is the total number of binding slots, 0 through 27, and must match the count passed
        // to mapBindings in the public constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        includedLayouts.setIncludes(
                0, new String[]{"include_toolbar_private_share"},
                new int[]{17},
                new int[]{R.layout.include_toolbar_private_share});
        // Views located by resource id rather than by binding tag, mapped to slots 18 to 27; none
        // of them gets a bound expression here, they are only passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 18);
        sViewsWithIds.put(R.id.nested_scroll_view, 19);
        sViewsWithIds.put(R.id.ll_scroll_content, 20);
        sViewsWithIds.put(R.id.ll_search, 21);
        sViewsWithIds.put(R.id.rv_shared_people_chips, 22);
        sViewsWithIds.put(R.id.rv_shared_members, 23);
        sViewsWithIds.put(R.id.tv_create_shared_link, 24);
        sViewsWithIds.put(R.id.rv_shared_links, 25);
        sViewsWithIds.put(R.id.rv_share_duration, 26);
        sViewsWithIds.put(R.id.cl_snackbar_container, 27);
    }

    // views
    private final CardView editorCard;
    /**
     * These views exist only in this subclass; each is read from its slot in the private
     * constructor and later shown, hidden or styled by executeBindings.
     */
    private final CardView infoCard;
    private final TextView subtitleText;
    private final TextView sharedLinkText;
    private final LinearLayout peopleContainer;
    private final LinearLayout editorContainer;
    private final LinearLayout headerContainer;
    private final LinearLayout membersContainer;
    private final LinearLayout linksContainer;
    private final LinearLayout durationContainer;
    /**
     * Reverse half of the title two-way binding: executeBindings installs this as a text watcher
     * on a full invalidation, and on each edit the current string is written into the view model's
     * title LiveData; with a null view model or null LiveData the edit is simply not stored.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title.value
            String textTitle = TextViewBindingAdapter.getTextString(titleEditText);
            if (viewModel != null) {
                MutableLiveData<String> form = viewModel.getTitle();
                if (form != null) {
                    form.setValue(textTitle);
                }
            }
        }
    };
    /**
     * Same pattern for the search field: each edit is pushed into getSearchText, and nothing is
     * stored while the view model or that LiveData is null.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.value
            String textSearch = TextViewBindingAdapter.getTextString(searchEditText);
            if (viewModel != null) {
                MutableLiveData<String> searchTextField = viewModel.getSearchText();
                if (searchTextField != null) {
                    searchTextField.setValue(textSearch);
                }
            }
        }
    };

    // states
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree once, filling a 28-slot array with tagged views, views
     * from sViewsWithIds and the toolbar's binding, then the private constructor unpacks that
     * array.
     */
    public FragmentSelectContactsPrivateShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, sViewsWithIds));
    }

    private FragmentSelectContactsPrivateShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable local field slots used by updateLiveDataRegistration and
        // onFieldChange; the casts fix which slot holds which view type, so slot indices here must
        // stay in step with the layout.
        super(bindingComponent, root, 16,
                (CoordinatorLayout) bindings[27],
                (KeyboardSaverEditText) bindings[11],
                (PeopleSuggestionsAutoCompleteTextView) bindings[2],
                (FrameLayout) bindings[18],
                (IncludeToolbarPrivateShareBinding) bindings[17],
                (ImageView) bindings[3],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[21],
                (NestedScrollView) bindings[19],
                (RecyclerView) bindings[26],
                (RecyclerView) bindings[25],
                (RecyclerView) bindings[23],
                (ConstrainedRecyclerView) bindings[22],
                (TextView) bindings[24],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[16]);
        // Clearing the tags removes the binding-layout markers that mapBindings used to find each
        // view.
        titleEditText.setTag(null);
        searchEditText.setTag(null);
        setContainedBinding(toolbarBinding);
        saveButton.setTag(null);
        headerContainer = (LinearLayout) bindings[0];
        headerContainer.setTag(null);
        infoCard = (CardView) bindings[1];
        infoCard.setTag(null);
        membersContainer = (LinearLayout) bindings[10];
        membersContainer.setTag(null);
        subtitleText = (TextView) bindings[12];
        subtitleText.setTag(null);
        linksContainer = (LinearLayout) bindings[13];
        linksContainer.setTag(null);
        sharedLinkText = (TextView) bindings[14];
        sharedLinkText.setTag(null);
        durationContainer = (LinearLayout) bindings[15];
        durationContainer.setTag(null);
        peopleContainer = (LinearLayout) bindings[5];
        peopleContainer.setTag(null);
        editorCard = (CardView) bindings[7];
        editorCard.setTag(null);
        editorContainer = (LinearLayout) bindings[8];
        editorContainer.setTag(null);
        roleText.setTag(null);
        linksSeeMoreText.setTag(null);
        personsSeeMoreText.setTag(null);
        showLinkWarning.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets only the full-invalidation bit, replacing the initial -1 of dirtyFlags, so the
        // first executeBindings computes every value and installs both text watchers.
        invalidateAll();
    }

    /**
     * Slot 7, the toolbar. Every on...Changed handler follows the same rule: for field id 0 it ORs
     * its slot's bit into dirtyFlags and returns true so a rebind is requested; any other field id
     * returns false and leaves the flags alone. The 0x80 bit is outside every value mask; the
     * toolbar is refreshed by executeBindingsOn at the end of executeBindings.
     */
    private boolean onToolbarChanged(IncludeToolbarPrivateShareBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock guards dirtyFlags against executeBindings, which reads and clears it
                // under the same monitor.
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 15, getExpiryDateText; bit 0x8000 is tested by the 0x38000 mask that sets the expiry
     * text.
     */
    private boolean onShareLinkChanged(MediatorLiveData<String> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12, getSelectedRole; bit 0x1000 feeds the 0x31000 mask behind the role label.
     */
    private boolean onEditorRoleChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14, getCustomExpiry; bit 0x4000 feeds the 0x34000 mask for the expiry text's
     * visibility.
     */
    private boolean onDescriptionChanged(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, getFilteredSuggestions; bit 0x2 feeds the 0x30002 mask that enables or disables
     * saveButton.
     */
    private boolean onSaveEnabledChanged(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, getShareRestricted; bit 0x800 feeds the 0x30800 mask for the editor card style and
     * info card visibility.
     */
    private boolean onMemberCountChanged(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, getShareEnabled as read for the link warning; bit 0x10 is part of the 0x32010 mask.
     */
    private boolean onSharedLinkChanged(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, a second registration of getShareEnabled; bit 0x200 drives the info card style and
     * the editor card's visibility.
     */
    private boolean onVisibilityChanged(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, getHasLinks; bit 0x400 controls editorContainer's visibility.
     */
    private boolean onCardChanged(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, getHasPersons; bit 0x100 is part of the 0x32100 mask for the people container.
     */
    private boolean onPrimaryToggleChanged(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, getTitle; bit 0x1 makes executeBindings copy the title into titleEditText.
     */
    private boolean onTitleChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, getRemainingChars; bit 0x8 updates subtitleText.
     */
    private boolean onSubtitleChanged(MediatorLiveData<String> mediatorLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, getSearchText; bit 0x20 updates searchEditText.
     */
    private boolean onSecondaryTextChanged(MutableLiveData<String> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 13, getSelectedRecipients; bit 0x2000 appears in the 0x32000, 0x32010 and 0x32100 masks
     * because three results depend on the recipient list.
     */
    private boolean onSharedMembersChanged(MutableLiveData<List<?>> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, getLinksSeeMoreText; bit 0x40 updates the links see-more text and its visibility.
     */
    private boolean onHintChanged(MutableLiveData<SpannableString> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, getPersonsSeeMoreText; bit 0x4 updates the persons see-more text and its visibility.
     */
    private boolean onErrorChanged(MutableLiveData<SpannableString> mutableLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SharePrivateViewModel viewModel) {
        // Bit 0x10000 is part of every value mask, so after a new view model the next pass
        // re-reads and re-registers all sixteen LiveData slots.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10000;
        }
        // 188 is the id of the viewModel variable
        notifyPropertyChanged(188);
        // Requests a pass of executeBindings instead of running it inline, so several changes can
        // be merged into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        // Copying then zeroing under the lock means a change arriving mid-pass sets a fresh bit
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        SharePrivateViewModel confModel = viewModel;
        // Only this local starts at a value because the restricted branch below assigns it just
        // when the share is restricted; otherwise the editor card radius stays 0.
        float editorCardRadius = 0.0F;
        boolean personsAvailableValue;
        boolean hasLinksValue;
        boolean shareRestrictedValue;
        boolean hasRecipients;
        LiveData recipientsLiveData;
        int editorCardPadding;
        boolean renewedShareCardEnabledValue;
        float infoCardRadius;
        SpannableString personsSeeMoreValue;
        int infoCardColor;
        boolean recipientsEmpty;
        boolean linksSeeMoreVisible;
        boolean saveEnabledValue;
        boolean notShareEnabled;
        boolean personsSeeMoreVisible;
        String titleValue;
        String stringRoleValue;
        String expiryValue;
        String remainingCharsValue;
        int editorCardColor;
        int infoCardPadding;
        SpannableString linksSeeMoreValue;
        String searchTextValue;
        int expiryTextVisibility;
        List recipientsValue;
        // 0x3ff7f covers slots 0 to 6 and 8 to 15 plus the view-model and full-invalidation bits;
        // only the toolbar bit 0x80 is excluded. When none is set, the else branch gives every
        // local its default.
        if ((dirtyFlagsSnapshot & 0x3ff7fL) != 0L) {
            // Each block tests its slot bit together with 0x30000, so a new view model or full
            // invalidation recomputes it. Re-registering the slot moves the observer to the
            // LiveData the view model currently returns, or drops it when that is null.
            if ((dirtyFlagsSnapshot & 0x30001L) != 0L) {
                LiveData titleLiveData = confModel != null ? confModel.getTitle() : null;
                updateLiveDataRegistration(0, titleLiveData);
                titleValue = titleLiveData != null ? (String) titleLiveData.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlagsSnapshot & 0x30002L) != 0L) {
                LiveData saveEnabledLiveData = confModel != null ? confModel.getFilteredSuggestions() : null;
                updateLiveDataRegistration(1, saveEnabledLiveData);
                // safeUnbox turns a missing view model, LiveData or value into false, so the save
                // button starts disabled.
                saveEnabledValue = ViewDataBinding.safeUnbox(saveEnabledLiveData != null ? (Boolean) saveEnabledLiveData.getValue() : null);
            } else {
                saveEnabledValue = false;
            }
            if ((dirtyFlagsSnapshot & 0x30004L) != 0L) {
                LiveData personsSeeMoreLiveData = confModel != null ? confModel.getPersonsSeeMoreText() : null;
                updateLiveDataRegistration(2, personsSeeMoreLiveData);
                personsSeeMoreValue = personsSeeMoreLiveData != null ? (SpannableString) personsSeeMoreLiveData.getValue() : null;
                // The see-more text is visible only when a value exists; a null string hides it.
                personsSeeMoreVisible = personsSeeMoreValue != null;
            } else {
                personsSeeMoreValue = null;
                personsSeeMoreVisible = false;
            }
            if ((dirtyFlagsSnapshot & 0x30008L) != 0L) {
                LiveData remainingCharsLiveData = confModel != null ? confModel.getRemainingChars() : null;
                updateLiveDataRegistration(3, remainingCharsLiveData);
                remainingCharsValue = remainingCharsLiveData != null ? (String) remainingCharsLiveData.getValue() : null;
            } else {
                remainingCharsValue = null;
            }
            // The mask joins slot 4 with the recipients bit 0x2000 because the warning computed
            // from this value also depends on the recipient list.
            long shareEnabledDirty = dirtyFlagsSnapshot & 0x32010L;
            if (shareEnabledDirty != 0L) {
                LiveData shareEnabledLiveData = confModel != null ? confModel.getShareEnabled() : null;
                updateLiveDataRegistration(4, shareEnabledLiveData);
                notShareEnabled = !ViewDataBinding.safeUnbox(shareEnabledLiveData != null ? (Boolean) shareEnabledLiveData.getValue() : null);
                if (shareEnabledDirty != 0L) {
                    if (notShareEnabled) {
                        // These higher bits live only on the local snapshot; 0x800000 means
                        // sharing is disabled and makes the block after the registrations re-read
                        // the recipients for the warning.
                        dirtyFlagsSnapshot |= 0x800000L;
                    } else {
                        dirtyFlagsSnapshot |= 0x400000L;
                    }
                }
            } else {
                notShareEnabled = false;
            }
            if ((dirtyFlagsSnapshot & 0x30020L) != 0L) {
                LiveData searchTextLiveData = confModel != null ? confModel.getSearchText() : null;
                updateLiveDataRegistration(5, searchTextLiveData);
                searchTextValue = searchTextLiveData != null ? (String) searchTextLiveData.getValue() : null;
            } else {
                searchTextValue = null;
            }
            if ((dirtyFlagsSnapshot & 0x30040L) != 0L) {
                LiveData linksSeeMoreLiveData = confModel != null ? confModel.getLinksSeeMoreText() : null;
                updateLiveDataRegistration(6, linksSeeMoreLiveData);
                linksSeeMoreValue = linksSeeMoreLiveData != null ? (SpannableString) linksSeeMoreLiveData.getValue() : null;
                linksSeeMoreVisible = linksSeeMoreValue != null;
            } else {
                linksSeeMoreValue = null;
                linksSeeMoreVisible = false;
            }
            // 0x32100 joins slot 8 with the recipients bit, since the people container depends on
            // both values.
            long hasPersonsDirty = dirtyFlagsSnapshot & 0x32100L;
            if (hasPersonsDirty != 0L) {
                LiveData hasPersonsLiveData = confModel != null ? confModel.getHasPersons() : null;
                updateLiveDataRegistration(8, hasPersonsLiveData);
                personsAvailableValue = ViewDataBinding.safeUnbox(hasPersonsLiveData != null ? (Boolean) hasPersonsLiveData.getValue() : null);
                if (hasPersonsDirty != 0L) {
                    // 536870912 is 0x20000000, meaning persons are available, which also triggers
                    // the recipient re-read below; 268435456 is 0x10000000 for the opposite case.
                    dirtyFlagsSnapshot |= personsAvailableValue ? 536870912L : 268435456L;
                }
            } else {
                personsAvailableValue = false;
            }
            // Slot 9 registers getShareEnabled a second time, separately from slot 4, to drive the
            // info card styling.
            long infoCardDirty = dirtyFlagsSnapshot & 0x30200L;
            if (infoCardDirty != 0L) {
                LiveData shareEnabledLiveData = confModel != null ? confModel.getShareEnabled() : null;
                updateLiveDataRegistration(9, shareEnabledLiveData);
                renewedShareCardEnabledValue = ViewDataBinding.safeUnbox(shareEnabledLiveData != null ? (Boolean) shareEnabledLiveData.getValue() : null);
                if (infoCardDirty != 0L) {
                    dirtyFlagsSnapshot |= renewedShareCardEnabledValue ? 8590458880L : 4295229440L;
                }
                // Enabled gives radius default_size, info_card_bg colour and getPaddingFor(true);
                // disabled gives radius 0, transparent colour and getPaddingFor(false). Padding is
                // 0 without a view model.
                infoCardRadius = renewedShareCardEnabledValue ? infoCard.getResources().getDimension(R.dimen.default_size) : 0.0F;
                if (renewedShareCardEnabledValue) {
                    infoCardColor = ViewDataBinding.getColorFromResource(this.infoCard, R.color.info_card_bg);
                } else {
                    infoCardColor = ViewDataBinding.getColorFromResource(this.infoCard, android.R.color.transparent);
                }
                infoCardPadding = confModel != null ? confModel.getPaddingFor(renewedShareCardEnabledValue) : 0;
            } else {
                infoCardRadius = 0.0F;
                infoCardPadding = 0;
                infoCardColor = 0;
                renewedShareCardEnabledValue = false;
            }
            if ((dirtyFlagsSnapshot & 0x30400L) != 0L) {
                LiveData hasLinksLiveData = confModel != null ? confModel.getHasLinks() : null;
                updateLiveDataRegistration(10, hasLinksLiveData);
                hasLinksValue = ViewDataBinding.safeUnbox(hasLinksLiveData != null ? (Boolean) hasLinksLiveData.getValue() : null);
            } else {
                hasLinksValue = false;
            }
            long editorCardDirty = dirtyFlagsSnapshot & 0x30800L;
            if (editorCardDirty != 0L) {
                LiveData shareRestrictedLiveData = confModel != null ? confModel.getShareRestricted() : null;
                updateLiveDataRegistration(11, shareRestrictedLiveData);
                shareRestrictedValue = ViewDataBinding.safeUnbox(shareRestrictedLiveData != null ? (Boolean) shareRestrictedLiveData.getValue() : null);
                if (editorCardDirty != 0L) {
                    dirtyFlagsSnapshot |= shareRestrictedValue ? 2181038080L : 1090519040L;
                }
                // Same styling rule as the info card, keyed on the restricted flag: restricted
                // gets info_card_bg, the default_size radius and getPaddingFor(true), otherwise
                // transparent, radius 0 and getPaddingFor(false).
                editorCardColor = ViewDataBinding.getColorFromResource(this.editorCard,
                        shareRestrictedValue ? R.color.info_card_bg : android.R.color.transparent);
                if (shareRestrictedValue) {
                    editorCardRadius = editorCard.getResources().getDimension(R.dimen.default_size);
                }
                editorCardPadding = confModel != null ? confModel.getPaddingFor(shareRestrictedValue) : 0;
            } else {
                editorCardPadding = 0;
                shareRestrictedValue = false;
                editorCardColor = 0;
            }
            long roleDirty = dirtyFlagsSnapshot & 0x31000L;
            if (roleDirty != 0L) {
                LiveData selectedRoleLiveData = confModel != null ? confModel.getSelectedRole() : null;
                updateLiveDataRegistration(12, selectedRoleLiveData);
                // Only the exact string EDITOR selects the editor label; a null role, a missing
                // view model or any other value such as VIEWER all produce the viewer label.
                boolean isEditor = "EDITOR".equals(selectedRoleLiveData != null ? (String) selectedRoleLiveData.getValue() : null);
                if (roleDirty != 0L) {
                    dirtyFlagsSnapshot |= isEditor ? 134217728L : 67108864L;
                }
                stringRoleValue = roleText.getResources().getString(isEditor
                        ? R.string.business_app_private_share_role_editor
                        : R.string.business_app_private_share_role_viewer);
            } else {
                stringRoleValue = null;
            }
            if ((dirtyFlagsSnapshot & 0x32000L) != 0L) {
                recipientsLiveData = confModel != null ? confModel.getSelectedRecipients() : null;
                updateLiveDataRegistration(13, recipientsLiveData);
                recipientsValue = recipientsLiveData != null ? (List) recipientsLiveData.getValue() : null;
                // A null list leaves recipientsEmpty false, so hasRecipients comes out true; only
                // a non-null empty list gives false, and a list of two gives true.
                recipientsEmpty = recipientsValue != null ? recipientsValue.isEmpty() : false;
                hasRecipients = !recipientsEmpty;
            } else {
                recipientsValue = null;
                recipientsLiveData = null;
                recipientsEmpty = false;
                hasRecipients = false;
            }
            long customExpiryDirty = dirtyFlagsSnapshot & 0x34000L;
            if (customExpiryDirty != 0L) {
                LiveData customExpiryLiveData = confModel != null ? confModel.getCustomExpiry() : null;
                updateLiveDataRegistration(14, customExpiryLiveData);
                boolean fullDurationClickableValue = ViewDataBinding.safeUnbox(customExpiryLiveData != null ? (Boolean) customExpiryLiveData.getValue() : null);
                if (customExpiryDirty != 0L) {
                    dirtyFlagsSnapshot |= fullDurationClickableValue ? 2097152L : 1048576L;
                }
                // Without a custom expiry the text is INVISIBLE, keeping its layout space, rather
                // than GONE.
                expiryTextVisibility = !fullDurationClickableValue ? View.INVISIBLE : View.VISIBLE;
            } else {
                expiryTextVisibility = 0;
            }
            if ((dirtyFlagsSnapshot & 0x38000L) != 0L) {
                LiveData expiryDateLiveData = confModel != null ? confModel.getExpiryDateText() : null;
                updateLiveDataRegistration(15, expiryDateLiveData);
                expiryValue = expiryDateLiveData != null ? (String) expiryDateLiveData.getValue() : null;
            } else {
                expiryValue = null;
            }
        } else {
            editorCardRadius = 0.0F;
            infoCardRadius = 0.0F;
            remainingCharsValue = null;
            editorCardPadding = 0;
            infoCardPadding = 0;
            expiryValue = null;
            expiryTextVisibility = 0;
            infoCardColor = 0;
            titleValue = null;
            editorCardColor = 0;
            searchTextValue = null;
            saveEnabledValue = false;
            recipientsValue = null;
            personsSeeMoreVisible = false;
            linksSeeMoreVisible = false;
            notShareEnabled = false;
            renewedShareCardEnabledValue = false;
            shareRestrictedValue = false;
            personsAvailableValue = false;
            personsSeeMoreValue = null;
            linksSeeMoreValue = null;
            recipientsEmpty = false;
            hasLinksValue = false;
            stringRoleValue = null;
            hasRecipients = false;
            recipientsLiveData = null;
        }
        // The recipients list is also read when the warning or the people container depends on it
        if ((dirtyFlagsSnapshot & 0x20800000L) != 0L) {
            // Without a view model this falls back to recipientsLiveData from the block above; a
            // null LiveData or null list keeps the earlier recipientsValue and recipientsEmpty.
            LiveData selectedRecipientsLiveData = confModel != null ? confModel.getSelectedRecipients() : recipientsLiveData;
            updateLiveDataRegistration(13, selectedRecipientsLiveData);
            if (selectedRecipientsLiveData != null) {
                recipientsValue = (List) selectedRecipientsLiveData.getValue();
            }
            if (recipientsValue != null) {
                recipientsEmpty = recipientsValue.isEmpty();
            }
            // hasRecipients is refreshed only for the share-disabled case; the persons case needs
            // only recipientsEmpty.
            if ((dirtyFlagsSnapshot & 0x800000L) != 0L) {
                hasRecipients = !recipientsEmpty;
            }
        }
        long shareEnabledFlags = dirtyFlagsSnapshot & 0x32010L;
        boolean showLinkWarningVisible;
        // The warning shows only when sharing is disabled and there are recipients: sharing off
        // with two recipients gives visible, sharing on with any list gives hidden.
        if (shareEnabledFlags != 0L && notShareEnabled) {
            showLinkWarningVisible = hasRecipients;
        } else {
            showLinkWarningVisible = false;
        }
        long hasPersonsFlags = dirtyFlagsSnapshot & 0x32100L;
        // The people container shows only when persons are available and the recipient list is
        // empty: persons true with an empty list gives visible, persons true with one recipient
        // gives hidden, persons false always hides it.
        boolean peopleContainerVisible = hasPersonsFlags != 0L && personsAvailableValue ? recipientsEmpty : false;
        if ((dirtyFlagsSnapshot & 0x30001L) != 0L) {
            // Pushes the view model's title into the field; the watcher set up below then carries
            // user edits back the other way.
            TextViewBindingAdapter.setText(titleEditText, titleValue);
        }
        // 0x20000 is set only by invalidateAll, so the watchers and the toolbar title are
        // installed on a full invalidation but not when only the view model changes.
        if ((dirtyFlagsSnapshot & 0x20000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(titleEditText, null, null, null, textListener);
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, secondTextListener);
            // The toolbar title is a fixed string resource, independent of the view model.
            toolbarBinding.setTitle(getRoot().getResources().getString(R.string.business_app_new_share_design_page_title));
        }
        if ((dirtyFlagsSnapshot & 0x30020L) != 0L) {
            TextViewBindingAdapter.setText(searchEditText, searchTextValue);
        }
        if ((dirtyFlagsSnapshot & 0x30002L) != 0L) {
            // saveButton's enabled state follows the slot 1 value; false when absent.
            this.saveButton.setEnabled(saveEnabledValue);
        }
        // The restricted flag drives both the info card's visibility and the editor card's look;
        // elevation reuses the radius, so an unstyled card is also flat.
        if ((dirtyFlagsSnapshot & 0x30800L) != 0L) {
            this.infoCard.setVisibility(BindingConversions.toVisibility(shareRestrictedValue));
            editorCard.setCardBackgroundColor(editorCardColor);
            editorCard.setRadius(editorCardRadius);
            editorCard.setCardElevation(editorCardRadius);
            PaddingBindingAdapters.setPaddingStart(editorCard, editorCardPadding);
            PaddingBindingAdapters.setPaddingEnd(editorCard, editorCardPadding);
        }
        // The slot 9 value styles the info card, which also gets top padding, and shows or hides
        // the editor card.
        if ((dirtyFlagsSnapshot & 0x30200L) != 0L) {
            this.infoCard.setCardBackgroundColor(infoCardColor);
            this.infoCard.setRadius(infoCardRadius);
            this.infoCard.setCardElevation(infoCardRadius);
            PaddingBindingAdapters.setPaddingStart(this.infoCard, infoCardPadding);
            PaddingBindingAdapters.setPaddingEnd(this.infoCard, infoCardPadding);
            PaddingBindingAdapters.setPaddingTop(this.infoCard, infoCardPadding);
            editorCard.setVisibility(BindingConversions.toVisibility(renewedShareCardEnabledValue));
        }
        if ((dirtyFlagsSnapshot & 0x32000L) != 0L) {
            // Members, links and duration sections share the one hasRecipients value, so they
            // appear and disappear together.
            membersContainer.setVisibility(BindingConversions.toVisibility(hasRecipients));
            linksContainer.setVisibility(BindingConversions.toVisibility(hasRecipients));
            durationContainer.setVisibility(BindingConversions.toVisibility(hasRecipients));
        }
        if ((dirtyFlagsSnapshot & 0x30008L) != 0L) {
            // subtitleText shows the remaining-chars string from slot 3.
            TextViewBindingAdapter.setText(subtitleText, remainingCharsValue);
        }
        if ((dirtyFlagsSnapshot & 0x38000L) != 0L) {
            // Text and visibility of sharedLinkText are set in separate steps because they come
            // from different slots, 15 and 14, and each can change alone.
            TextViewBindingAdapter.setText(sharedLinkText, expiryValue);
        }
        if ((dirtyFlagsSnapshot & 0x34000L) != 0L) {
            sharedLinkText.setVisibility(expiryTextVisibility);
        }
        if (hasPersonsFlags != 0L) {
            peopleContainer.setVisibility(BindingConversions.toVisibility(peopleContainerVisible));
        }
        if ((dirtyFlagsSnapshot & 0x30400L) != 0L) {
            // editorContainer is visible only while slot 10 reports true.
            editorContainer.setVisibility(BindingConversions.toVisibility(hasLinksValue));
        }
        if ((dirtyFlagsSnapshot & 0x31000L) != 0L) {
            // roleText shows the resolved editor or viewer label string.
            TextViewBindingAdapter.setText(roleText, stringRoleValue);
        }
        if ((dirtyFlagsSnapshot & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(linksSeeMoreText, linksSeeMoreValue);
            linksSeeMoreText.setVisibility(BindingConversions.toVisibility(linksSeeMoreVisible));
        }
        if ((dirtyFlagsSnapshot & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(personsSeeMoreText, personsSeeMoreValue);
            personsSeeMoreText.setVisibility(BindingConversions.toVisibility(personsSeeMoreVisible));
        }
        if (shareEnabledFlags != 0L) {
            showLinkWarning.setVisibility(BindingConversions.toVisibility(showLinkWarningVisible));
        }
        // Runs the toolbar's pending bindings on every pass, which is how a toolbar-only change
        // marked by 0x80 reaches its views.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included toolbar has its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20000 is in every value mask, so pending slot bits are
            // covered anyway; the toolbar is invalidated too so both rebind together.
            dirtyFlags = 0x20000L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int keylocalFieldId, Object LiveDatalocalFieldId, int fieldId) {
        switch (keylocalFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<String>) LiveDatalocalFieldId, fieldId);
            case 1:
                return onSaveEnabledChanged((MediatorLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 2:
                return onErrorChanged((MutableLiveData<SpannableString>) LiveDatalocalFieldId, fieldId);
            case 3:
                return onSubtitleChanged((MediatorLiveData<String>) LiveDatalocalFieldId, fieldId);
            case 4:
                return onSharedLinkChanged((MediatorLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 5:
                return onSecondaryTextChanged((MutableLiveData<String>) LiveDatalocalFieldId, fieldId);
            case 6:
                return onHintChanged((MutableLiveData<SpannableString>) LiveDatalocalFieldId, fieldId);
            case 7:
                return onToolbarChanged((IncludeToolbarPrivateShareBinding) LiveDatalocalFieldId, fieldId);
            case 8:
                return onPrimaryToggleChanged((MediatorLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 9:
                return onVisibilityChanged((MediatorLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 10:
                return onCardChanged((MediatorLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 11:
                return onMemberCountChanged((MutableLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 12:
                return onEditorRoleChanged((MutableLiveData<String>) LiveDatalocalFieldId, fieldId);
            case 13:
                return onSharedMembersChanged((MutableLiveData<List<?>>) LiveDatalocalFieldId, fieldId);
            case 14:
                return onDescriptionChanged((MediatorLiveData<Boolean>) LiveDatalocalFieldId, fieldId);
            case 15:
                return onShareLinkChanged((MediatorLiveData<String>) LiveDatalocalFieldId, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's own LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 188, the view model, is accepted; any other id returns false so the
        // caller knows it was not consumed.
        if (188 == variableId) {
            setViewModel((SharePrivateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
