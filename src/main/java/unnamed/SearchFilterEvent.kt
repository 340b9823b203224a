package unnamed

import tr.com.sysabex.data.ui.SearchFilterDateType
import tr.com.sysabex.data.ui.SearchFilterFileType
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.SearchFilterSizeType

/**
 * Each data object is a single instance. Data classes compare by value, so two events with equal
 * fields are equal.
 */
sealed class SearchFilterEvent {
    data object OnViewCreated : SearchFilterEvent()

    data class OnQueryChanged(val queryText: String?) : SearchFilterEvent()

    data class OnFileTypeChanged(val fileType: SearchFilterFileType?) : SearchFilterEvent()

    data class OnSizeTypeChanged(val sizeType: SearchFilterSizeType) : SearchFilterEvent()

    /**
     * A null start or end size means that bound is unset.
     */
    data class OnStartSizeChanged(val startSize: Long?) : SearchFilterEvent()

    data class OnEndSizeChanged(val endSize: Long?) : SearchFilterEvent()

    data class OnLocationChanged(val location: SearchFilterLocationType) : SearchFilterEvent()

    data object OnLabelsClick : SearchFilterEvent()

    data class OnLabelsChanged(val labelItems: List<*>) : SearchFilterEvent()

    data class OnDateTypeChanged(val dateType: SearchFilterDateType) : SearchFilterEvent()

    /**
     * Either date may be null, leaving that side of the range open.
     */
    data class OnShowDateRangePickerDialog(val startDate: Long?, val endDate: Long?) :
        SearchFilterEvent()

    data object OnDateRangePickerDialogDismissed : SearchFilterEvent()

    data class OnDateRangeChanged(val startDate: Long?, val endDate: Long?) : SearchFilterEvent()

    data object OnLabelsPickerDialogDismiss : SearchFilterEvent()

    data object OnShowResultsClick : SearchFilterEvent()

    data object OnResetButtonClick : SearchFilterEvent()

    data object OnCloseButtonClick : SearchFilterEvent()
}
