/*
 * Binds a search screen to a SearchVo and a SearchListener through Android data binding. The edit
 * text shows the search query and writes edits back, and five included item bindings show the file
 * type, location, date, size and label filters from the search parameters. Setters and observable
 * field changes OR bits into dirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the lock, recomputes only the values they cover, and pushes them into the
 * views and child bindings. Bit 0x1 is the search object, 0x2 the listener, 0x4 the query field,
 * 0x8 the parameters field and 0x10 a full invalidation.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.data.ui.SearchFilterDateType;
import tr.com.sysabex.data.ui.SearchFilterFileType;
import tr.com.sysabex.data.ui.SearchFilterItemBinding;
import tr.com.sysabex.data.ui.SearchFilterLabelType;
import tr.com.sysabex.data.ui.SearchFilterLocationType;
import tr.com.sysabex.data.ui.SearchFilterSizeType;
import tr.com.sysabex.data.ui.SearchParameters;
import tr.com.sysabex.data.ui.SearchVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

public class SearchFilterResultBinding extends SearchBinding {
    /**
     * Tells mapBindings that the view in slot 3 hosts five included layouts whose bindings go into
     * slots 4 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Places views that have no binding expressions in slots 9 to 14 by their resource id, so the
     * constructor can pass them to the base class.
     */
    private static final SparseIntArray VIEW_IDS;
    /**
     * Two-way half of the query binding: every text change in the edit text is copied back into
     * the search. It is attached only on a full invalidation.
     */
    private InverseBindingListener searchQueryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of search.getSearchQuery()
            String searchQueryName = TextViewBindingAdapter.getTextString(SearchFilterResultBinding.this.searchEditText);
            // Is the variable non-null?
            SearchVo search = SearchFilterResultBinding.this.search;
            if (search != null) {
                // Set the variable value
                search.setSearchQuery(searchQueryName);
            }
        }
    };
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind; all reads and writes hold the lock on this.
     */
    private long dirtyFlags = -1;
    private final SearchFilterItemBinding fileTypeFilter;
    private final SearchFilterItemBinding locationFilter;
    private final SearchFilterItemBinding dateFilter;
    private final SearchFilterItemBinding sizeFilter;
    private final SearchFilterItemBinding labelFilter;
    private final LinearLayout searchContainer;

    static {
        // 15 is the total slot count, matching the 15 given to mapBindings and slots 0 to 14.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(3,
                new String[] {"include_search_filter_result_item", "include_search_filter_result_item",
                        "include_search_filter_result_item", "include_search_filter_result_item",
                        "include_search_filter_result_item"},
                new int[] {4, 5, 6, 7, 8},
                new int[] {R.layout.include_search_filter_result_item, R.layout.include_search_filter_result_item,
                        R.layout.include_search_filter_result_item, R.layout.include_search_filter_result_item,
                        R.layout.include_search_filter_result_item});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 9);
        VIEW_IDS.put(R.id.iv_back, 10);
        VIEW_IDS.put(R.id.tv_small_title, 11);
        VIEW_IDS.put(R.id.ll_search, 12);
        VIEW_IDS.put(R.id.search_filter, 13);
        VIEW_IDS.put(R.id.fl_content, 14);
    }

    public SearchFilterResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array: 0 the root, 1 the edit text, 2 the back icon, 3 the
        // filter container, 4 to 8 the included bindings, 9 to 14 the views from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    private SearchFilterResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed local field, id 0, which setSearch registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1,
                (ImageView) bindings[2],
                (KeyboardSaverEditText) bindings[1],
                (FrameLayout) bindings[14],
                (ImageView) bindings[10],
                (LinearLayout) bindings[12],
                (ImageView) bindings[13],
                (Toolbar) bindings[9],
                (TextView) bindings[11]);
        // Clears the tags mapBindings used to locate these views.
        this.backIcon.setTag(null);
        this.searchEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchContainer = (LinearLayout) bindings[3];
        this.searchContainer.setTag(null);
        this.fileTypeFilter = (SearchFilterItemBinding) bindings[4];
        // Each included binding is attached as contained, so its rebind requests go through this
        // parent.
        setContainedBinding(this.fileTypeFilter);
        this.locationFilter = (SearchFilterItemBinding) bindings[5];
        setContainedBinding(this.locationFilter);
        this.dateFilter = (SearchFilterItemBinding) bindings[6];
        setContainedBinding(this.dateFilter);
        this.sizeFilter = (SearchFilterItemBinding) bindings[7];
        setContainedBinding(this.sizeFilter);
        this.labelFilter = (SearchFilterItemBinding) bindings[8];
        setContainedBinding(this.labelFilter);
        setRootTag(root);
        // Ensures the first executeBindings pushes every value and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fileTypeFilter.hasPendingBindings()) {
            return true;
        }
        if (locationFilter.hasPendingBindings()) {
            return true;
        }
        if (dateFilter.hasPendingBindings()) {
            return true;
        }
        if (sizeFilter.hasPendingBindings()) {
            return true;
        }
        if (labelFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (146 == variableId) {
            setSearch((SearchVo) variable);
        } else if (141 == variableId) {
            setListener((SearchListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearch(SearchVo Search) {
        // Moves the observation at local id 0 from the old search to the new one, so later
        // property changes of the new object arrive through onFieldChange.
        updateRegistration(0, Search);
        this.search = Search;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setListener(SearchListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fileTypeFilter.setLifecycleOwner(lifecycleOwner);
        this.locationFilter.setLifecycleOwner(lifecycleOwner);
        this.dateFilter.setLifecycleOwner(lifecycleOwner);
        this.sizeFilter.setLifecycleOwner(lifecycleOwner);
        this.labelFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        this.fileTypeFilter.invalidateAll();
        this.locationFilter.invalidateAll();
        this.dateFilter.invalidateAll();
        this.sizeFilter.invalidateAll();
        this.labelFilter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSearch((SearchVo) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and marks the whole search dirty. 144 marks only the
     * query and 143 only the parameters; any other property returns false and triggers no rebind.
     */
    private boolean onChangeSearch(SearchVo Search, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // search query changed
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // search parameters changed
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and clearing them under the lock means a change during this pass sets
        // fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchVo search = this.search;
        SearchListener listener = this.listener;
        String searchSearchQuery = null;
        int clearIconVisibility = 0;
        SearchParameters searchParameters = null;
        SearchFilterFileType fileType = null;
        Drawable fileTypeIcon = null;
        Integer fileTypeIconTint = null;
        String fileTypeTitle = null;
        int fileTypeVisibility = 0;
        SearchFilterLocationType locationType = null;
        String locationTitle = null;
        int locationVisibility = 0;
        SearchFilterDateType dateType = null;
        String dateTitle = null;
        boolean hasDateFilter = false;
        int dateVisibility = 0;
        SearchFilterSizeType sizeType = null;
        String sizeTitle = null;
        boolean hasSizeFilter = false;
        int sizeVisibility = 0;
        SearchFilterLabelType labelType = null;
        String labelTitle = null;
        List labelColors = null;
        boolean hasLabelFilter = false;
        int labelVisibility = 0;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 combined: any source change enters, but a listener-only
        // change (0x2) skips all reads of the search.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x15 covers the search, the query and a full invalidation. Example: a query-only
            // change sets 0x4, which passes this test but fails 0x19, so the parameters are not
            // read again.
            if ((dirtyFlags & 0x15L) != 0) {
                if (search != null) {
                    // read search.searchQuery
                    searchSearchQuery = search.getSearchQuery();
                }

                boolean searchSearchQueryIsEmpty = false;
                // A null search or null query leaves the flag false, so backIcon is made VISIBLE;
                // only an empty string hides it.
                if (searchSearchQuery != null) {
                    // read search.searchQuery.isEmpty()
                    searchSearchQueryIsEmpty = searchSearchQuery.isEmpty();
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (searchSearchQueryIsEmpty) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // read search.searchQuery.isEmpty() ? View.GONE : View.VISIBLE
                clearIconVisibility = searchSearchQueryIsEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x19 covers the search, the parameters field and a full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                if (search != null) {
                    // read search.searchParameters
                    searchParameters = search.getSearchParameters();
                }

                // With null parameters every value keeps its default: null items, titles and
                // colors and false flags, so all five filters end up GONE.
                if (searchParameters != null) {
                    labelTitle = searchParameters.getLabelsText(getRoot().getContext());
                    hasLabelFilter = searchParameters.hasLabels();
                    fileTypeIcon = searchParameters.getFileIcon(getRoot().getContext());
                    hasDateFilter = searchParameters.hasDateFilter();
                    locationType = searchParameters.getLocationType();
                    labelType = searchParameters.getLabelsType();
                    fileTypeIconTint = searchParameters.getFileTypeColor(getRoot().getContext());
                    labelColors = searchParameters.getLabels();
                    sizeTitle = searchParameters.getSizeLabel(getRoot().getContext());
                    dateTitle = searchParameters.getDateLabel(getRoot().getContext());
                    locationTitle = searchParameters.getLocationLabel(getRoot().getContext());
                    sizeType = searchParameters.getSizeType();
                    hasSizeFilter = searchParameters.hasSizeFilter();
                    fileTypeTitle = searchParameters.getFileLabel(getRoot().getContext());
                    dateType = searchParameters.getDateType();
                    fileType = searchParameters.getFileType();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasLabelFilter) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasDateFilter) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasSizeFilter) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // Label, date and size filters are shown by their has flags, while location and
                // file type are shown when their type is non-null.
                labelVisibility = hasLabelFilter ? View.VISIBLE : View.GONE;
                dateVisibility = hasDateFilter ? View.VISIBLE : View.GONE;
                boolean hasLocationType = locationType != null;
                sizeVisibility = hasSizeFilter ? View.VISIBLE : View.GONE;
                boolean hasFileType = fileType != null;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasLocationType) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (hasFileType) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                locationVisibility = hasLocationType ? View.VISIBLE : View.GONE;
                fileTypeVisibility = hasFileType ? View.VISIBLE : View.GONE;
            }
        }
        // Pushes the query text and backIcon visibility only when the query could have changed.
        if ((dirtyFlags & 0x15L) != 0) {
            this.backIcon.setVisibility(clearIconVisibility);
            TextViewBindingAdapter.setText(this.searchEditText, searchSearchQuery);
        }
        // Attached only on a full invalidation, that is, the first bind after construction or a
        // later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchQueryListener);
        }
        // All five filter items are refreshed together whenever the parameters could have changed;
        // each gets its item, root visibility and title, and the file type and label filters get
        // extra values.
        if ((dirtyFlags & 0x19L) != 0) {
            this.fileTypeFilter.setItem(fileType);
            this.fileTypeFilter.getRoot().setVisibility(fileTypeVisibility);
            this.fileTypeFilter.setIcon(fileTypeIcon);
            this.fileTypeFilter.setIconTintColor(fileTypeIconTint);
            this.fileTypeFilter.setTitle(fileTypeTitle);
            this.locationFilter.setItem(locationType);
            this.locationFilter.getRoot().setVisibility(locationVisibility);
            this.locationFilter.setTitle(locationTitle);
            this.dateFilter.setItem(dateType);
            this.dateFilter.getRoot().setVisibility(dateVisibility);
            this.dateFilter.setTitle(dateTitle);
            this.sizeFilter.setItem(sizeType);
            this.sizeFilter.getRoot().setVisibility(sizeVisibility);
            this.sizeFilter.setTitle(sizeTitle);
            this.labelFilter.setItem(labelType);
            this.labelFilter.getRoot().setVisibility(labelVisibility);
            this.labelFilter.setTitle(labelTitle);
            this.labelFilter.setLabelColors(labelColors);
        }
        // 0x12 covers a new listener or a full invalidation; the same listener goes to all five
        // filters.
        if ((dirtyFlags & 0x12L) != 0) {
            this.fileTypeFilter.setListener(listener);
            this.locationFilter.setListener(listener);
            this.dateFilter.setListener(listener);
            this.sizeFilter.setListener(listener);
            this.labelFilter.setListener(listener);
        }
        // Runs each child's pending bindings now, so the children show the new values in this same
        // pass.
        executeBindingsOn(fileTypeFilter);
        executeBindingsOn(locationFilter);
        executeBindingsOn(dateFilter);
        executeBindingsOn(sizeFilter);
        executeBindingsOn(labelFilter);
    }
}
