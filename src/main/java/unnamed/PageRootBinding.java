/*
 * Binds a PageRootVo page model to a collapsing toolbar header with back, plus, avatar, title and
 * search controls, and writes search edits back into that model. setPageRoot registers the model
 * as local field 0, so its property notifications reach onFieldChange, which maps each field id to
 * bits in mDirtyFlags. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the model values whose bits are set and pushes them into the views. The 0x4000 bit
 * set by invalidateAll and the 0x1 bit set when the whole model is replaced are part of every
 * group mask, so either one refreshes every view.
 */
package unnamed;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PageRootVo;
import tr.com.sysabex.ui.view.CollapsibleSearchBar;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public class PageRootBinding extends PageRootBindingBase {

    // Writes the edited search text back into the page model
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(PageRootBinding.this.etSearch);
            PageRootVo pageRoot = PageRootBinding.this.pageRoot;
            // With no model bound, the typed text is not stored anywhere.
            if (pageRoot != null) {
                pageRoot.setSearchQuery(textString);
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with just
     * 0x4000; bits 0x1 to 0x2000 each mark one group of model-driven views and 0x4000 marks a full
     * rebind, and every read and write of this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final FrameLayout rootFolderContainer;

    /**
     * No included layouts, so every view is reached through the objects array.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots of the 19-entry array filled by mapBindings; slots 12 to 18 hold
     * views that have ids but are never touched by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.cl_container, 13);
        sViewsWithIds.put(R.id.abl_toolbar, 14);
        sViewsWithIds.put(R.id.ctb_toolbar, 15);
        sViewsWithIds.put(R.id.search_filter, 16);
        sViewsWithIds.put(R.id.fl_content, 17);
        sViewsWithIds.put(R.id.v_close_context, 18);
    }

    public PageRootBinding(DataBindingComponent bindingComponent, View root) {
        // The 19 is the highest slot index used, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, sViewsWithIds));
    }

    private PageRootBinding(DataBindingComponent bindingComponent, View root,
                            Object[] objects) {
        // The 1 is the number of observed local fields; only pageRoot, at local id 0, is observed.
        super(bindingComponent, root, 1
                , (AppBarLayout) objects[14]
                , (CoordinatorLayout) objects[13]
                , (ImageView) objects[11]
                , (CollapsingToolbarLayout) objects[15]
                , (KeyboardSaverEditText) objects[10]
                , (FrameLayout) objects[17]
                , (ImageView) objects[4]
                , (ImageView) objects[1]
                , (ImageView) objects[7]
                , (CollapsibleSearchBar) objects[9]
                , (ImageView) objects[16]
                , (Toolbar) objects[12]
                , (TextView) objects[3]
                , (TextView) objects[8]
                , (TextView) objects[5]
                , (TextView) objects[6]
                , (View) objects[18]
        );
        // Clears the tags that mapBindings used to locate these views, now that the views are held
        // in fields.
        this.ivClearSearch.setTag(null);
        this.etSearch.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlus.setTag(null);
        this.searchBar.setTag(null);
        this.rootLayout = (FrameLayout) objects[0];
        this.rootLayout.setTag(null);
        this.rootFolderContainer = (FrameLayout) objects[2];
        this.rootFolderContainer.setTag(null);
        this.tvAvatarTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvParentFolderName.setTag(null);
        this.tvSmallTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full pass of executeBindings, which also installs the search text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4000 alone is in every group mask and so covers
                // any bits set earlier.
                mDirtyFlags = 0x4000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 113 is the same id that setPageRoot passes to notifyPropertyChanged; any other id
        // returns false so the caller knows this binding does not own that variable.
        if (113 == variableId) {
            setPageRoot((PageRootVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPageRoot(@Nullable PageRootVo pageRoot) {
        // Moves change observation from any previous model to the new one under local id 0, so
        // onFieldChange only hears from the current model.
        updateRegistration(0, pageRoot);
        this.pageRoot = pageRoot;
        synchronized(this) {
            // Bit 0x1 is part of every group mask, so binding a new model, or null, refreshes
            // every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageRoot((PageRootVo) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id ORs in the bits of the views that depend on it and returns true to
     * ask for a rebind; unknown ids return false and change nothing. For example, id 144 sets
     * 0x2000, which only the 0x6001 mask tests, so the next pass refreshes just the search text
     * and clear icon.
     */
    private boolean onChangePageRoot(PageRootVo pageRoot, int fieldId) {
        // Id 0 means the whole object reported a change, which marks the same bit as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    // Sets two bits at once: 0x2 drives the back button and root folder container,
                    // and 0x100 drives the plus button visibility; both of those groups read
                    // isRootFolder.
                    mDirtyFlags |= 0x102L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    // Reaches only the plus visibility group, which reads both isRootFolder and
                    // getPageType.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        PageRootVo pageRoot = this.pageRoot;
        // These defaults are what a null model produces: traced through, it leaves the plus button
        // INVISIBLE, the search bar GONE and the clear icon VISIBLE, and passes true for the back
        // button and parent folder name visibility.
        Drawable plusDrawable = null;
        String parentFolderName = null;
        int plusVisibility = 0;
        boolean smallToolbarTitleVisible = false;
        int searchBarVisibility = 0;
        boolean searchExpanded = false;
        boolean parentFolderNameVisible = false;
        String avatarTitle = null;
        String searchQuery = null;
        boolean backVisible = false;
        String profilePhoto = null;
        int accessibilityMode = 0;
        int clearSearchVisibility = 0;
        boolean rootFolder = false;
        String title = null;
        // Only the expressions whose dirty bits are set are re-evaluated
        if ((dirtyFlags & 0x7fffL) != 0) {

                // Runs on bit 0x400, a model replacement or a full rebind, and picks the selected
                // or plain plus icon.
                if ((dirtyFlags & 0x4401L) != 0) {
                    boolean plusSelected = false;
                    if (pageRoot != null) {
                        plusSelected = pageRoot.isPlusSelected();
                    }
                    if((dirtyFlags & 0x4401L) != 0) {
                        if(plusSelected) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // The drawable is resolved with the plus image view's own context.
                    plusDrawable = AppCompatResources.getDrawable(ivPlus.getContext(),
                            plusSelected ? R.drawable.ic_plus_top_bar_selected : R.drawable.ic_plus_top_bar);
                }

                if ((dirtyFlags & 0x4011L) != 0 && pageRoot != null) {
                    profilePhoto = pageRoot.getProfilePhoto();
                }

                if ((dirtyFlags & 0x5001L) != 0 && pageRoot != null) {
                    searchExpanded = pageRoot.isSearchExpanded();
                }

                // Plus visibility depends on both the root-folder flag and the page type, so it is
                // re-evaluated when either of their bits, 0x100 or 0x200, is set.
                if ((dirtyFlags & 0x4301L) != 0) {
                    boolean pageRootFolder = false;
                    int pageType = 0;
                    if (pageRoot != null) {
                        pageRootFolder = pageRoot.isRootFolder();
                        pageType = pageRoot.getPageType();
                    }
                    boolean plusButtonVisible = false;
                    if (pageRoot != null) {
                        plusButtonVisible = pageRoot.isPlusButtonVisible(pageRootFolder, pageType);
                    }
                    if((dirtyFlags & 0x4301L) != 0) {
                        if(plusButtonVisible) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // INVISIBLE rather than GONE, so a hidden plus button keeps its space in the
                    // toolbar.
                    plusVisibility = plusButtonVisible ? View.VISIBLE : View.INVISIBLE;
                }

                if ((dirtyFlags & 0x4005L) != 0) {
                    boolean actionModeActive = false;
                    if (pageRoot != null) {
                        actionModeActive = pageRoot.isActionModeActive();
                    }
                    if((dirtyFlags & 0x4005L) != 0) {
                        if(actionModeActive) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // While action mode is active, the plus button and avatar title are excluded
                    // from accessibility; otherwise the system decides.
                    accessibilityMode = actionModeActive
                            ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
                            : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO;
                }

                if ((dirtyFlags & 0x4041L) != 0) {
                    if (pageRoot != null) {
                        smallToolbarTitleVisible = pageRoot.isSmallToolbarTitleVisible();
                    }
                    // The parent folder name and the small toolbar title always receive opposite
                    // visibility inputs.
                    parentFolderNameVisible = !smallToolbarTitleVisible;
                }

                if ((dirtyFlags & 0x4081L) != 0 && pageRoot != null) {
                    title = pageRoot.getTitle();
                }

                if ((dirtyFlags & 0x4009L) != 0 && pageRoot != null) {
                    avatarTitle = pageRoot.getAvatarTitle();
                }

                if ((dirtyFlags & 0x6001L) != 0) {
                    if (pageRoot != null) {
                        searchQuery = pageRoot.getSearchQuery();
                    }
                    boolean searchQueryEmpty = false;
                    // A null query counts as non-empty, so with no query the clear icon stays
                    // VISIBLE; only an empty string hides it.
                    if (searchQuery != null) {
                        searchQueryEmpty = searchQuery.isEmpty();
                    }
                    if((dirtyFlags & 0x6001L) != 0) {
                        if(searchQueryEmpty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    clearSearchVisibility = searchQueryEmpty ? View.GONE : View.VISIBLE;
                }

                if ((dirtyFlags & 0x4003L) != 0) {
                    if (pageRoot != null) {
                        rootFolder = pageRoot.isRootFolder();
                    }
                    // backVisible is the negation of rootFolder, so the back button and the root
                    // folder container always receive opposite visibility inputs.
                    backVisible = !rootFolder;
                }

                if ((dirtyFlags & 0x4801L) != 0) {
                    boolean searchVisible = false;
                    if (pageRoot != null) {
                        searchVisible = pageRoot.isSearchVisible();
                    }
                    if((dirtyFlags & 0x4801L) != 0) {
                        if(searchVisible) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // GONE, so a hidden search bar takes no layout space.
                    searchBarVisibility = searchVisible ? View.VISIBLE : View.GONE;
                }

                if ((dirtyFlags & 0x4021L) != 0 && pageRoot != null) {
                    parentFolderName = pageRoot.getParentFolderName();
                }
        }

        if ((dirtyFlags & 0x6001L) != 0) {
            ivClearSearch.setVisibility(clearSearchVisibility);
            TextViewBindingAdapter.setText(etSearch, searchQuery);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            // The search field accepts input only while the model reports the search as expanded.
            etSearch.setEnabled(searchExpanded);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The watcher is installed only on a full rebind; the constructor's invalidateAll
            // makes sure that happens at least once.
            TextViewBindingAdapter.setTextWatcher(etSearch, null, null, null, searchTextAttrChanged);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            BindingAdapters.loadImage(ivAvatar, profilePhoto, null, null, ImageView.ScaleType.CENTER_INSIDE,
                    null, null, true, false, true, null, null);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            ivBack.setVisibility(VisibilityUtils.toVisibility(backVisible));
            rootFolderContainer.setVisibility(VisibilityUtils.toVisibility(rootFolder));
        }
        // setImportantForAccessibility exists from API level 16, so the call is skipped on older
        // builds.
        if ((dirtyFlags & 0x4005L) != 0 && getBuildSdkInt() >= 16) {
            ivPlus.setImportantForAccessibility(accessibilityMode);
            tvAvatarTitle.setImportantForAccessibility(accessibilityMode);
        }
        if ((dirtyFlags & 0x4301L) != 0) {
            ivPlus.setVisibility(plusVisibility);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(ivPlus, plusDrawable);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            searchBar.setVisibility(searchBarVisibility);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(tvAvatarTitle, avatarTitle);
        }
        // tvTitle and tvSmallTitle always show the same title text.
        if ((dirtyFlags & 0x4081L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, title);
            TextViewBindingAdapter.setText(tvSmallTitle, title);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setText(tvParentFolderName, parentFolderName);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            // The parent folder name is shown exactly when the small title is not, both converted
            // through VisibilityUtils.toVisibility.
            tvParentFolderName.setVisibility(VisibilityUtils.toVisibility(parentFolderNameVisible));
            tvSmallTitle.setVisibility(VisibilityUtils.toVisibility(smallToolbarTitleVisible));
        }
    }
}
