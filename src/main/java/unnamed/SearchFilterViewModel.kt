/*
 * Keeps the editable state of a search filter screen, seeded from incoming SearchParameters, and
 * turns UI events into state changes and one-off effects. All input arrives through onUiEvent,
 * which sends each event either to a private setter that calls reduce with a copy of the state, or
 * to sendAction for effects such as dismiss, errors and pickers. Labels are fetched in
 * viewModelScope and merged with the selections already held in state. Showing results packs the
 * current state into a new SearchParameters sent as ApplyParamsEffect, so no search runs here.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.SearchFilterDateType
import tr.com.sysabex.data.ui.SearchFilterFileType
import tr.com.sysabex.data.ui.SearchFilterLabelType
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.SearchFilterSizeType
import tr.com.sysabex.data.ui.SearchParameters

class SearchFilterViewModel(
    private val searchParameters: SearchParameters,
    private val fileSystemModel: FileRepository
) : ReducerViewModel<SearchFilterUiState>() {

    /**
     * The action and isRootFolder parameters must be non-null, or the !! operators throw when the
     * initial state is built.
     */
    override fun createInitialState(): SearchFilterUiState {
        val query = searchParameters.query
        // Drops CURRENT_FOLDER from the offered locations when searching from the root. Because of
        // the short-circuiting ||, isRootFolder!! is only read for that entry.
        val locations = SearchFilterLocationType.entries.filter {
            it != SearchFilterLocationType.CURRENT_FOLDER || !searchParameters.isRootFolder!!
        }
        val currentLocation = searchParameters.locationType
        val fileTypes = SearchFilterFileType.entries
        val currentFileType = searchParameters.fileType
        val dateTypes = SearchFilterDateType.entries
        val currentDateType = searchParameters.dateType
        val customStartDate = searchParameters.startDate
        val customEndDate = searchParameters.endDate
        val sizeTypes = SearchFilterSizeType.entries
        val currentSizeType = searchParameters.sizeType
        val customStartSize = searchParameters.startSize
        val customEndSize = searchParameters.endSize
        val action = searchParameters.action!!
        val isRootFolder = searchParameters.isRootFolder!!
        val accountUuid = searchParameters.accountUuid
        val parentFolder = searchParameters.parentFolder
        // A missing label filter becomes an empty label list, so later code can read
        // labelsType.labels without a null check.
        val labelsType = searchParameters.labelsType ?: SearchFilterLabelType(emptyList<LabelItemVo>())

        return SearchFilterUiState(
            query = query,
            locations = locations,
            currentLocation = currentLocation,
            fileTypes = fileTypes,
            currentFileType = currentFileType,
            dateTypes = dateTypes,
            currentDateType = currentDateType,
            customStartDate = customStartDate,
            customEndDate = customEndDate,
            sizeTypes = sizeTypes,
            currentSizeType = currentSizeType,
            customStartSize = customStartSize,
            customEndSize = customEndSize,
            action = action,
            isRootFolder = isRootFolder,
            accountUuid = accountUuid,
            parentFolder = parentFolder,
            labelsType = labelsType
        )
    }

    /**
     * Fetches every label and keeps each one's earlier selection by uuid. For example, if state
     * has label a selected and the fetch returns a and b, then a stays selected and b becomes
     * UNSELECTED.
     */
    private fun loadLabels() {
        viewModelScope.launch {
            // Any exception from the fetch or the mapping is caught and sent as ShowErrorEffect,
            // and state is left unchanged.
            runCatching {
                // Mevcut seçili etiketlerin ID'lerini al
                val selectedLabels = stateFlow.value.labelsType.labels
                    .associate { it.uuid to it.selectionState }

                // Tüm etiketleri çek
                fileSystemModel.fetchRootFolder()
                    .map { category ->
                        // Mapper ile direkt dönüşüm yap
                        TypeMapper.convertTo(category, LabelItemVo::class.java)
                    }.map { label ->
                        // Seçili durumları güncelle
                        label.apply {
                            // Mutates each mapped item in place, and labels not seen before fall
                            // back to UNSELECTED.
                            selectionState = selectedLabels[uuid] ?: LabelSelection.UNSELECTED
                        }
                    }
            }.onSuccess { updatedLabels ->
                reduce {
                    // Replaces only the label list and keeps the other fields of labelsType.
                    copy(
                        labelsType = labelsType.copy(
                            updatedLabels
                        )
                    )
                }
            }.onFailure { throwable ->
                sendAction { SearchEffect.ShowErrorEffect(throwable) }
            }
        }
    }

    private fun setDateRange(startDate: Long?, endDate: Long?) {
        reduce {
            copy(
                customStartDate = startDate,
                customEndDate = endDate
            )
        }
    }

    /**
     * ALL_DATES is stored as null, so null means no date filter, which is the same value
     * resetFilters writes.
     */
    private fun setDateType(dateType: SearchFilterDateType) {
        val newDateType = when (dateType) {
            SearchFilterDateType.ALL_DATES -> null
            else -> dateType
        }
        reduce { copy(currentDateType = newDateType) }
    }

    /**
     * Writes the value into customEndSize. Its only caller is the EndSizeChanged event.
     */
    private fun setMinSize(minSize: Long?) {
        reduce {
            copy(
                customEndSize = minSize
            )
        }
    }

    /**
     * Takes a nullable type directly, with no sentinel entry mapped to null.
     */
    private fun setFileType(fileType: SearchFilterFileType?) {
        reduce {
            copy(currentFileType = fileType)
        }
    }

    /**
     * ALL is stored as null, so an unset location and "all locations" look the same in state and
     * in the sent parameters.
     */
    private fun setLocationType(locationType: SearchFilterLocationType) {
        val newLocationType = when (locationType) {
            SearchFilterLocationType.ALL -> null
            else -> locationType
        }
        reduce { copy(currentLocation = newLocationType) }
    }

    private fun setQuery(query: String?) {
        reduce { copy(query = query) }
    }

    private fun resetFilters() {
        // Sıfırla ama tam init durumuna getirme
        reduce {
            // Clears the query to an empty string rather than null. Action, root flag, account,
            // parent folder and the label list itself are kept, and only the label selections are
            // cleared.
            copy(
                query = "",
                currentLocation = null,
                currentFileType = null,
                currentDateType = null,
                customStartDate = null,
                customEndDate = null,
                currentSizeType = null,
                customStartSize = null,
                customEndSize = null,
                isDateRangePickerDialogShowed = false,
                isLabelsMenuExpanded = false,
                labelsType = stateFlow.value.labelsType.let { state ->
                    val localCopy = state.labels.map { it.copy(it.uuid, it.name, it.color, LabelSelection.UNSELECTED) }
                    // Keeps the labels but with every selection set to UNSELECTED.
                    state.copy(localCopy)
                }
            )
        }

        // Labels are fetched again. loadLabels reads selections from state inside its coroutine,
        // so it carries over whatever selection state holds when that coroutine runs.
        loadLabels()
        sendAction { SearchEffect.ClearSearchEffect }
    }

    private fun applySearch(startDate: Long?, endDate: Long?) {
        // Acts only when state reports the picker as not shown. It then marks the dialog shown and
        // asks the view to open it with the given range.
        if (stateFlow.value.isDateRangePickerShowed.not()) {
            reduce { copy(isDateRangePickerDialogShowed = true) }

            sendAction { SearchEffect.DateRangeEffect(startDate, endDate) }
        }
    }

    /**
     * Every field is read from the current state. Filters set to ALL, ANY or ALL_DATES are
     * therefore sent as null.
     */
    private fun sendSearchParameters() {
        val params = SearchParameters(
            query = stateFlow.value.query,
            locationType = stateFlow.value.currentLocation,
            fileType = stateFlow.value.currentFileType,
            sizeType = stateFlow.value.currentSizeType,
            startSize = stateFlow.value.customStartSize,
            endSize = stateFlow.value.customEndSize,
            dateType = stateFlow.value.currentDateType,
            startDate = stateFlow.value.customStartDate,
            endDate = stateFlow.value.customEndDate,
            action = stateFlow.value.action,
            isRootFolder = stateFlow.value.isRootFolder,
            accountUuid = stateFlow.value.accountUuid,
            parentFolder = stateFlow.value.parentFolder,
            labelsType = stateFlow.value.labelsType
        )

        // SearchParameters objesini ApplyParamsEffect olarak gönder
        sendAction { SearchEffect.ApplyParamsEffect(params) }
    }

    /**
     * ANY is stored as null, matching the reset value for size.
     */
    private fun setSizeType(sizeType: SearchFilterSizeType) {
        val newSizeType = when (sizeType) {
            SearchFilterSizeType.ANY -> null
            else -> sizeType
        }
        reduce { copy(currentSizeType = newSizeType) }
    }

    /**
     * Writes the value into customStartSize. Its only caller is the StartSizeChanged event.
     */
    private fun setMaxSize(maxSize: Long?) {
        reduce {
            copy(
                customStartSize = maxSize
            )
        }
    }

    /**
     * This is the only public entry point, and each event either reduces state or emits a
     * SearchEffect.
     */
    fun onUiEvent(uiEvent: SearchFilterEvent) {
        when (uiEvent) {
            is SearchFilterEvent.ViewCreated -> loadLabels()
            is SearchFilterEvent.QueryChanged -> setQuery(uiEvent.queryText)
            is SearchFilterEvent.LocationChanged -> setLocationType(uiEvent.location)
            is SearchFilterEvent.FileTypeChanged -> setFileType(uiEvent.fileType)
            is SearchFilterEvent.DateTypeChanged -> setDateType(uiEvent.dateType)
            is SearchFilterEvent.DateRangeChanged -> setDateRange(uiEvent.startDate, uiEvent.endDate)
            is SearchFilterEvent.SizeTypeChanged -> setSizeType(uiEvent.sizeType)
            is SearchFilterEvent.StartSizeChanged -> setMaxSize(uiEvent.startSize)
            is SearchFilterEvent.EndSizeChanged -> setMinSize(uiEvent.endSize)

            is SearchFilterEvent.CloseButtonClick -> sendAction { SearchEffect.DismissEffect }
            is SearchFilterEvent.ResetButtonClick -> resetFilters()
            is SearchFilterEvent.ShowResultsClick -> sendSearchParameters()

            is SearchFilterEvent.ShowDateRangePickerDialog -> applySearch(uiEvent.startDate, uiEvent.endDate)
            is SearchFilterEvent.DateRangePickerDismissed -> reduce { copy(isDateRangePickerDialogShowed = false) }

            is SearchFilterEvent.LabelsClick -> {
                // Sends the current labels for the picker to show, then marks the menu as
                // expanded.
                sendAction { SearchEffect.LabelListEffect(stateFlow.value.labelsType.labels) }
                reduce {
                    copy(
                        isLabelsMenuExpanded = true,
                    )
                }
            }

            is SearchFilterEvent.LabelsChanged -> {
                // Replaces the whole label list with the items the picker returned, including
                // their selection states.
                reduce {
                    copy(
                        labelsType = labelsType.copy(
                            uiEvent.labelItems
                        )
                    )
                }
            }

            is SearchFilterEvent.LabelsPickerDismissed -> reduce { copy(isLabelsMenuExpanded = false) }
        }
    }
}
