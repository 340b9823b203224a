/*
 * Builds and updates the search filter state through two Kotlin functions that forward to the Java
 * type's twenty positional parameters. The factory puts false in the fourteenth and nineteenth
 * slots, which are the two dialog flags. The copy extension lets a caller change only the query,
 * the current selections, the custom ranges, the dialog flags and the label type. It puts every
 * other value back from the receiver in its own slot.
 */
package unnamed

import tr.com.sysabex.data.ui.SearchFilterDateType
import tr.com.sysabex.data.ui.SearchFilterFileType
import tr.com.sysabex.data.ui.SearchFilterLabelType
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.SearchFilterSizeType

/**
 * The named and default arguments that the search filter view model passes to the Java
 * SearchFilterUiState constructor and copy, which take every argument by position. A new state
 * starts with both dialogs closed.
 */
fun SearchFilterUiState(
    query: String?,
    locations: List<SearchFilterLocationType>,
    currentLocation: SearchFilterLocationType?,
    fileTypes: List<SearchFilterFileType>,
    currentFileType: SearchFilterFileType?,
    dateTypes: List<SearchFilterDateType>,
    currentDateType: SearchFilterDateType?,
    customStartDate: Long?,
    customEndDate: Long?,
    sizeTypes: List<SearchFilterSizeType>,
    currentSizeType: SearchFilterSizeType?,
    customStartSize: Long?,
    customEndSize: Long?,
    action: Int,
    isRootFolder: Boolean,
    accountUuid: String?,
    parentFolder: String?,
    labelsType: SearchFilterLabelType
) = SearchFilterUiState(
    query, locations, currentLocation, fileTypes, currentFileType, dateTypes, currentDateType,
    customStartDate, customEndDate, sizeTypes, currentSizeType, customStartSize, customEndSize,
    false, action, isRootFolder, accountUuid, parentFolder, false, labelsType
)

/**
 * Each parameter defaults to the receiver's value, so copy(query = "a") changes only the query.
 * The option lists, action, root flag, account and parent folder can't be changed here and pass
 * through unchanged. The call inside resolves to the Java member copy, because a member wins over
 * this extension. Its arguments must keep that member's order exactly: several slots share the
 * types Long? and Boolean, so a swap would still compile.
 */
fun SearchFilterUiState.copy(
    query: String? = this.query,
    currentLocation: SearchFilterLocationType? = this.currentLocation,
    currentFileType: SearchFilterFileType? = this.currentFileType,
    currentDateType: SearchFilterDateType? = this.currentDateType,
    customStartDate: Long? = this.customStartDate,
    customEndDate: Long? = this.customEndDate,
    currentSizeType: SearchFilterSizeType? = this.currentSizeType,
    customStartSize: Long? = this.customStartSize,
    customEndSize: Long? = this.customEndSize,
    isDateRangePickerDialogShowed: Boolean = this.isDateRangePickerShowed,
    isLabelsMenuExpanded: Boolean = this.isLabelsMenuExpanded,
    labelsType: SearchFilterLabelType = this.labelsType
) = copy(
    query, locations, currentLocation, fileTypes, currentFileType, dateTypes, currentDateType,
    customStartDate, customEndDate, sizeTypes, currentSizeType, customStartSize, customEndSize,
    isDateRangePickerDialogShowed, action, isRootFolder, accountUuid, parentFolder,
    isLabelsMenuExpanded, labelsType
)
