/*
 * Holds one immutable snapshot of a search filter screen. It covers the query, the offered and
 * chosen location, file type, date and size options, custom date and size bounds, label choices,
 * and a few screen flags. Changes are made by building a new snapshot through copy, or through
 * copyWithDefaults$default, which keeps masked fields from an existing state. equals and hashCode
 * use every field, so snapshots with the same values compare and hash alike. getHasActiveFilter
 * derives whether any query text, chosen option or selected label narrows the search.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tr.com.sysabex.data.ui.LabelItemVo;
import tr.com.sysabex.data.ui.SearchFilterDateType;
import tr.com.sysabex.data.ui.SearchFilterFileType;
import tr.com.sysabex.data.ui.SearchFilterLabelType;
import tr.com.sysabex.data.ui.SearchFilterLocationType;
import tr.com.sysabex.data.ui.SearchFilterSizeType;

public final class SearchFilterUiState implements ViewState {

    /**
     * May be null; equals treats two nulls as the same account.
     */
    @Nullable
    private final String accountUuid;
    /**
     * A plain int with no range check here; it is compared and hashed as its raw value.
     */
    private final int action;

    /**
     * The chosen date option, or null for none. All four current* fields must be null before
     * getHasActiveFilter looks at labels.
     */
    @Nullable
    private final SearchFilterDateType currentDateType;

    @Nullable
    private final SearchFilterFileType currentFileType;

    @Nullable
    private final SearchFilterLocationType currentLocation;

    @Nullable
    private final SearchFilterSizeType currentSizeType;

    /**
     * Stored exactly as given; nothing here checks it against customStartDate, and
     * getHasActiveFilter ignores all custom bounds.
     */
    @Nullable
    private final Long customEndDate;

    /**
     * Like the date bounds, both size bounds are nullable Longs kept as given, with no ordering
     * check between them.
     */
    @Nullable
    private final Long customEndSize;

    @Nullable
    private final Long customStartDate;

    @Nullable
    private final Long customStartSize;

    /**
     * The four option lists are non-null; both the constructor and copy check this.
     */
    @NotNull
    private final List<SearchFilterDateType> dateTypes;

    @NotNull
    private final List<SearchFilterFileType> fileTypes;

    /**
     * Holds the labels that getHasActiveFilter scans. It is compared with areEqual, while the
     * current* option fields are compared by reference.
     */
    @NotNull
    private final SearchFilterLabelType labelsType;

    @NotNull
    private final List<SearchFilterLocationType> locations;

    @Nullable
    private final String parentFolder;

    /**
     * Free search text; a null or zero-length value does not count as a filter, and any other
     * value alone makes getHasActiveFilter true.
     */
    @Nullable
    private final String query;

    @NotNull
    private final List<SearchFilterSizeType> sizeTypes;
    /**
     * Read through isDateRangePickerShowed, a shorter name that matches copy's parameter.
     */
    private final boolean isDateRangePickerDialogShowed;
    private final boolean isRootFolder;
    private final boolean isLabelsMenuExpanded;

    /**
     * Only the four option lists and labelsType are checked for null; every other field accepts
     * null or any value as given. Lists are stored by reference, not copied, so later changes to a
     * caller's list show through this state.
     */
    public SearchFilterUiState(@Nullable String query, @NotNull List<SearchFilterLocationType> locations, @Nullable SearchFilterLocationType currentLocation, @NotNull List<SearchFilterFileType> fileTypes, @Nullable SearchFilterFileType currentFileType, @NotNull List<SearchFilterDateType> dateTypes, @Nullable SearchFilterDateType currentDateType, @Nullable Long customStartDate, @Nullable Long customEndDate, @NotNull List<SearchFilterSizeType> sizeTypes, @Nullable SearchFilterSizeType currentSizeType, @Nullable Long customStartSize, @Nullable Long customEndSize, boolean isDateRangePickerDialogShowed, int action, boolean isRootFolder, @Nullable String accountUuid, @Nullable String parentFolder, boolean isLabelsMenuExpanded, @NotNull SearchFilterLabelType labelsType) {
        NullSafety.checkParameter(locations, "locations");
        NullSafety.checkParameter(fileTypes, "fileTypes");
        NullSafety.checkParameter(dateTypes, "dateTypes");
        NullSafety.checkParameter(sizeTypes, "sizeTypes");
        NullSafety.checkParameter(labelsType, "labelsType");
        this.query = query;
        this.locations = locations;
        this.currentLocation = currentLocation;
        this.fileTypes = fileTypes;
        this.currentFileType = currentFileType;
        this.dateTypes = dateTypes;
        this.currentDateType = currentDateType;
        this.customStartDate = customStartDate;
        this.customEndDate = customEndDate;
        this.sizeTypes = sizeTypes;
        this.currentSizeType = currentSizeType;
        this.customStartSize = customStartSize;
        this.customEndSize = customEndSize;
        this.isDateRangePickerDialogShowed = isDateRangePickerDialogShowed;
        this.action = action;
        this.isRootFolder = isRootFolder;
        this.accountUuid = accountUuid;
        this.parentFolder = parentFolder;
        this.isLabelsMenuExpanded = isLabelsMenuExpanded;
        this.labelsType = labelsType;
    }

    // Each bit of mask keeps the matching property of state instead of the passed value.
    public static SearchFilterUiState copyWithDefaults$default(SearchFilterUiState state, String query, List locations, SearchFilterLocationType currentLocation, List fileTypes, SearchFilterFileType currentFileType, List dateTypes, SearchFilterDateType currentDateType, Long customStartDate, Long customEndDate, List sizeTypes, SearchFilterSizeType currentSizeType, Long customStartSize, Long customEndSize, boolean isDateRangePickerDialogShowed, int action, boolean isRootFolder, String accountUuid, String parentFolder, boolean isLabelsMenuExpanded, SearchFilterLabelType labelsType, int mask, Object marker) {
        // The bits follow constructor order, from 1 for query up to 524288 for labelsType. For
        // example, mask 1 | 16384 = 16385 keeps state.query and state.action and takes the other
        // eighteen values from the arguments.
        return state.copy((mask & 1) != 0 ? state.query : query,
                (mask & 2) != 0 ? state.locations : locations,
                (mask & 4) != 0 ? state.currentLocation : currentLocation,
                (mask & 8) != 0 ? state.fileTypes : fileTypes,
                (mask & 16) != 0 ? state.currentFileType : currentFileType,
                (mask & 32) != 0 ? state.dateTypes : dateTypes,
                (mask & 64) != 0 ? state.currentDateType : currentDateType,
                (mask & 128) != 0 ? state.customStartDate : customStartDate,
                (mask & 256) != 0 ? state.customEndDate : customEndDate,
                (mask & 512) != 0 ? state.sizeTypes : sizeTypes,
                (mask & 1024) != 0 ? state.currentSizeType : currentSizeType,
                (mask & 2048) != 0 ? state.customStartSize : customStartSize,
                (mask & 4096) != 0 ? state.customEndSize : customEndSize,
                (mask & 8192) != 0 ? state.isDateRangePickerDialogShowed : isDateRangePickerDialogShowed,
                (mask & 16384) != 0 ? state.action : action,
                (mask & 32768) != 0 ? state.isRootFolder : isRootFolder,
                (mask & 65536) != 0 ? state.accountUuid : accountUuid,
                (mask & 131072) != 0 ? state.parentFolder : parentFolder,
                (mask & 262144) != 0 ? state.isLabelsMenuExpanded : isLabelsMenuExpanded,
                (mask & 524288) != 0 ? state.labelsType : labelsType);
    }

    /**
     * Leaves this instance unchanged and returns a new one. A null list or labelsType fails here,
     * before the constructor's own checks run.
     */
    @NotNull
    public final SearchFilterUiState copy(@Nullable String query, @NotNull List<SearchFilterLocationType> locations, @Nullable SearchFilterLocationType currentLocation, @NotNull List<SearchFilterFileType> fileTypes, @Nullable SearchFilterFileType currentFileType, @NotNull List<SearchFilterDateType> dateTypes, @Nullable SearchFilterDateType currentDateType, @Nullable Long customStartDate, @Nullable Long customEndDate, @NotNull List<SearchFilterSizeType> sizeTypes, @Nullable SearchFilterSizeType currentSizeType, @Nullable Long customStartSize, @Nullable Long customEndSize, boolean isDateRangePickerShowed, int action, boolean isRootFolder, @Nullable String accountUuid, @Nullable String parentFolder, boolean isLabelsMenuExpanded, @NotNull SearchFilterLabelType labelsType) {
        NullSafety.checkParameter(locations, "locations");
        NullSafety.checkParameter(fileTypes, "fileTypes");
        NullSafety.checkParameter(dateTypes, "dateTypes");
        NullSafety.checkParameter(sizeTypes, "sizeTypes");
        NullSafety.checkParameter(labelsType, "labelsType");
        return new SearchFilterUiState(query, locations, currentLocation, fileTypes, currentFileType, dateTypes, currentDateType, customStartDate, customEndDate, sizeTypes, currentSizeType, customStartSize, customEndSize, isDateRangePickerShowed, action, isRootFolder, accountUuid, parentFolder, isLabelsMenuExpanded, labelsType);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchFilterUiState)) {
            return false;
        }
        SearchFilterUiState state = (SearchFilterUiState) other;
        if (!NullSafety.areEqual(this.query, state.query)) {
            return false;
        }
        if (!NullSafety.areEqual(this.locations, state.locations)) {
            return false;
        }
        if (this.currentLocation != state.currentLocation) {
            return false;
        }
        if (!NullSafety.areEqual(this.fileTypes, state.fileTypes)) {
            return false;
        }
        if (this.currentFileType != state.currentFileType) {
            return false;
        }
        if (!NullSafety.areEqual(this.dateTypes, state.dateTypes)) {
            return false;
        }
        if (this.currentDateType != state.currentDateType) {
            return false;
        }
        if (!NullSafety.areEqual(this.customStartDate, state.customStartDate)) {
            return false;
        }
        if (!NullSafety.areEqual(this.customEndDate, state.customEndDate)) {
            return false;
        }
        if (!NullSafety.areEqual(this.sizeTypes, state.sizeTypes)) {
            return false;
        }
        if (this.currentSizeType != state.currentSizeType) {
            return false;
        }
        if (!NullSafety.areEqual(this.customStartSize, state.customStartSize)) {
            return false;
        }
        if (!NullSafety.areEqual(this.customEndSize, state.customEndSize)) {
            return false;
        }
        if (this.isDateRangePickerDialogShowed != state.isDateRangePickerDialogShowed) {
            return false;
        }
        if (this.action != state.action) {
            return false;
        }
        if (this.isRootFolder != state.isRootFolder) {
            return false;
        }
        if (!NullSafety.areEqual(this.accountUuid, state.accountUuid)) {
            return false;
        }
        if (!NullSafety.areEqual(this.parentFolder, state.parentFolder)) {
            return false;
        }
        if (this.isLabelsMenuExpanded != state.isLabelsMenuExpanded) {
            return false;
        }
        if (!NullSafety.areEqual(this.labelsType, state.labelsType)) {
            return false;
        }
        return true;
    }

    @Nullable
    public final String getAccountUuid() {
        return this.accountUuid;
    }

    public final int getAction() {
        return this.action;
    }

    @Nullable
    public final SearchFilterDateType getCurrentDateType() {
        return this.currentDateType;
    }

    @Nullable
    public final SearchFilterFileType getCurrentFileType() {
        return this.currentFileType;
    }

    @Nullable
    public final SearchFilterLocationType getCurrentLocation() {
        return this.currentLocation;
    }

    @Nullable
    public final SearchFilterSizeType getCurrentSizeType() {
        return this.currentSizeType;
    }

    @Nullable
    public final Long getCustomEndDate() {
        return this.customEndDate;
    }

    @Nullable
    public final Long getCustomEndSize() {
        return this.customEndSize;
    }

    @Nullable
    public final Long getCustomStartDate() {
        return this.customStartDate;
    }

    @Nullable
    public final Long getCustomStartSize() {
        return this.customStartSize;
    }

    @NotNull
    public final List<SearchFilterDateType> getDateTypes() {
        return this.dateTypes;
    }

    @NotNull
    public final List<SearchFilterFileType> getFileTypes() {
        return this.fileTypes;
    }

    @NotNull
    public final SearchFilterLabelType getLabelsType() {
        return this.labelsType;
    }

    /**
     * Returns the stored list itself, not a copy, as do the other list getters.
     */
    @NotNull
    public final List<SearchFilterLocationType> getLocations() {
        return this.locations;
    }

    @Nullable
    public final String getParentFolder() {
        return this.parentFolder;
    }

    @Nullable
    public final String getQuery() {
        return this.query;
    }

    @NotNull
    public final List<SearchFilterSizeType> getSizeTypes() {
        return this.sizeTypes;
    }

    /**
     * Checks in order: a non-empty query, then any chosen location, file type, date or size
     * option, then the labels. For example, with query null, all four options null and one label
     * whose state maps to selected, the result is true; with no labels it is false.
     */
    public final boolean getHasActiveFilter() {
        String query = this.query;
        if (query != null && query.length() != 0) {
            return true;
        }
        if (this.currentLocation == null && this.currentFileType == null && this.currentDateType == null && this.currentSizeType == null) {
            // Without other filters, a selected label still counts as an active filter.
            Iterable labels = (Iterable) this.labelsType.getLabels();
            // The Collection check lets an empty collection skip the loop; any other Iterable is
            // walked in full.
            if (!(labels instanceof Collection) || !((Collection) labels).isEmpty()) {
                Iterator iterator = labels.iterator();
                while (iterator.hasNext()) {
                    // LabelStatusMapper.isSelected judges each label by its selection state, and
                    // the first selected label ends the scan.
                    if (LabelStatusMapper.isSelected(((LabelItemVo) iterator.next()).getSelectionState())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every field in constructor order as result * 31 + fieldHash, with 0 for null
        // fields, so states that are equal field by field hash alike. For example, query "a" (hash
        // 97) with an empty locations list (hash 1) gives 97 * 31 + 1 = 3008 before the next
        // multiply. Int overflow simply wraps.
        int result = ((this.query == null ? 0 : this.query.hashCode()) * 31 + this.locations.hashCode()) * 31;
        result = ((result + (this.currentLocation == null ? 0 : this.currentLocation.hashCode())) * 31 + this.fileTypes.hashCode()) * 31;
        result = ((result + (this.currentFileType == null ? 0 : this.currentFileType.hashCode())) * 31 + this.dateTypes.hashCode()) * 31;
        result = (result + (this.currentDateType == null ? 0 : this.currentDateType.hashCode())) * 31;
        result = (result + (this.customStartDate == null ? 0 : this.customStartDate.hashCode())) * 31;
        result = ((result + (this.customEndDate == null ? 0 : this.customEndDate.hashCode())) * 31 + this.sizeTypes.hashCode()) * 31;
        result = (result + (this.currentSizeType == null ? 0 : this.currentSizeType.hashCode())) * 31;
        result = (result + (this.customStartSize == null ? 0 : this.customStartSize.hashCode())) * 31;
        result = ((((result + (this.customEndSize == null ? 0 : this.customEndSize.hashCode())) * 31
                + Boolean.hashCode(this.isDateRangePickerDialogShowed)) * 31 + this.action) * 31
                + Boolean.hashCode(this.isRootFolder)) * 31;
        result = (result + (this.accountUuid == null ? 0 : this.accountUuid.hashCode())) * 31;
        return ((result + (this.parentFolder == null ? 0 : this.parentFolder.hashCode())) * 31
                + Boolean.hashCode(this.isLabelsMenuExpanded)) * 31 + this.labelsType.hashCode();
    }

    /**
     * Reads isDateRangePickerDialogShowed.
     */
    public final boolean isDateRangePickerShowed() {
        return this.isDateRangePickerDialogShowed;
    }

    public final boolean isLabelsMenuExpanded() {
        return this.isLabelsMenuExpanded;
    }

    public final boolean isRootFolder() {
        return this.isRootFolder;
    }

    @NotNull
    @Override
    public String toString() {
        // The text starts with UiState rather than the class name and lists every field in
        // constructor order, with nulls printed as null.
        return "UiState(query=" + this.query + ", locations=" + this.locations + ", currentLocation=" + this.currentLocation
                + ", fileTypes=" + this.fileTypes + ", currentFileType=" + this.currentFileType + ", dateTypes=" + this.dateTypes
                + ", currentDateType=" + this.currentDateType + ", customStartDate=" + this.customStartDate
                + ", customEndDate=" + this.customEndDate + ", sizeTypes=" + this.sizeTypes + ", currentSizeType="
                + this.currentSizeType + ", customStartSize=" + this.customStartSize + ", customEndSize=" + this.customEndSize
                + ", isDateRangePickerDialogShowed=" + this.isDateRangePickerDialogShowed + ", action=" + this.action
                + ", isRootFolder=" + this.isRootFolder + ", accountUuid=" + this.accountUuid + ", parentFolder="
                + this.parentFolder + ", isLabelsMenuExpanded=" + this.isLabelsMenuExpanded + ", labelsType="
                + this.labelsType + ")";
    }
}
