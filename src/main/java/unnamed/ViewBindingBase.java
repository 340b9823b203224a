package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.ui.privateshare.share.PeopleSuggestionsAutoCompleteTextView;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;
import tr.com.sysabex.ui.view.recycler.ConstrainedRecyclerView;

/**
 * fragment_select_contacts_private_share's views and view model, under the names that its binding
 * (FragmentSelectContactsPrivateShareBinding) and the private share screen use. The views arrive
 * as snackbar container, message, search, content frame, toolbar, link warning, scroll content,
 * search row, scroll view, duration list, links list, members list, chosen people, create link,
 * links see-more, persons see-more, role, save. Create link goes on to the link page (btnNext).
 * The binding's save button, enabled while the search holds a contact's address, is the search
 * row's add button (btnAdd), which adds that contact. SHARE (btnShare), which submits the share,
 * the search row's clear button and the focus holder carry no binding and are found by id.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final KeyboardSaverEditText titleEditText;
    public final PeopleSuggestionsAutoCompleteTextView searchEditText;
    public final PeopleSuggestionsAutoCompleteTextView etSearch;
    public final FrameLayout flContent;
    public final IncludeToolbarPrivateShareBinding toolbarBinding;
    public final IncludeToolbarPrivateShareBinding toolbar;
    public final ImageView showLinkWarning;
    public final LinearLayout contentLayout;
    public final LinearLayout llSearch;
    public final NestedScrollView scrollableContent;
    public final RecyclerView rvShareDuration;
    public final RecyclerView rvSharedLinks;
    public final RecyclerView rvSharedMembers;
    public final ConstrainedRecyclerView rvSharedPeopleChips;
    public final TextView tvCreateSharedLink;
    public final TextView linksSeeMoreText;
    public final TextView btnSharedItems;
    public final TextView personsSeeMoreText;
    public final TextView btnMembers;
    public final TextView roleText;
    public final TextView btnRole;
    public final TextView saveButton;
    public final TextView btnNext;
    public final View btnClear;
    public final View btnAdd;
    public final TextView btnShare;
    public final View focusHolder;
    protected SharePrivateViewModel viewModel;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout snackbarContainer,
            KeyboardSaverEditText titleEditText, PeopleSuggestionsAutoCompleteTextView searchEditText, FrameLayout flContent,
            IncludeToolbarPrivateShareBinding toolbar, ImageView showLinkWarning, LinearLayout scrollContent,
            LinearLayout llSearch, NestedScrollView scrollView, RecyclerView rvShareDuration, RecyclerView rvSharedLinks,
            RecyclerView rvSharedMembers, ConstrainedRecyclerView rvSharedPeopleChips, TextView tvCreateSharedLink,
            TextView linksSeeMoreText, TextView personsSeeMoreText, TextView roleText, TextView saveButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = snackbarContainer;
        this.titleEditText = titleEditText;
        this.searchEditText = searchEditText;
        this.etSearch = searchEditText;
        this.flContent = flContent;
        this.toolbarBinding = toolbar;
        this.toolbar = toolbar;
        this.showLinkWarning = showLinkWarning;
        this.contentLayout = scrollContent;
        this.llSearch = llSearch;
        this.scrollableContent = scrollView;
        this.rvShareDuration = rvShareDuration;
        this.rvSharedLinks = rvSharedLinks;
        this.rvSharedMembers = rvSharedMembers;
        this.rvSharedPeopleChips = rvSharedPeopleChips;
        this.tvCreateSharedLink = tvCreateSharedLink;
        this.linksSeeMoreText = linksSeeMoreText;
        this.btnSharedItems = linksSeeMoreText;
        this.personsSeeMoreText = personsSeeMoreText;
        this.btnMembers = personsSeeMoreText;
        this.roleText = roleText;
        this.btnRole = roleText;
        this.saveButton = saveButton;
        this.btnNext = tvCreateSharedLink;
        this.btnClear = root.findViewById(R.id.iv_clear_search);
        this.btnAdd = saveButton;
        this.btnShare = root.findViewById(R.id.tv_share);
        this.focusHolder = root.findViewById(R.id.focus_holder);
    }

    public SharePrivateViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(SharePrivateViewModel viewModel);
}
