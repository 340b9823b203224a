/*
 * Lists the events a search filter screen can send, as a sealed hierarchy so that a when over
 * SearchFilterEvent can be exhaustive. Data objects carry no payload, and data classes carry the
 * changed value, with nullable fields where a value may be absent.
 */
package unnamed

import tr.com.sysabex.data.ui.SearchFilterDateType
import tr.com.sysabex.data.ui.SearchFilterFileType
import tr.com.sysabex.data.ui.SearchFilterLocationType
import tr.com.sysabex.data.ui.SearchFilterSizeType

sealed class SearchFilterEvent {
    data object ViewCreated : SearchFilterEvent()

    data class QueryChanged(val queryText: String?) : SearchFilterEvent()

    data class FileTypeChanged(val fileType: SearchFilterFileType?) : SearchFilterEvent()

    data class SizeTypeChanged(val sizeType: SearchFilterSizeType) : SearchFilterEvent()

    data class StartSizeChanged(val startSize: Long?) : SearchFilterEvent()

    data class EndSizeChanged(val endSize: Long?) : SearchFilterEvent()

    data class LocationChanged(val location: SearchFilterLocationType) : SearchFilterEvent()

    data object LabelsClick : SearchFilterEvent()

    /**
     * The element type is List<*>, so a handler must cast each label before use.
     */
    data class LabelsChanged(val labelItems: List<*>) : SearchFilterEvent()

    data class DateTypeChanged(val dateType: SearchFilterDateType) : SearchFilterEvent()

    data class ShowDateRangePickerDialog(val startDate: Long?, val endDate: Long?) :
        SearchFilterEvent()

    data object DateRangePickerDismissed : SearchFilterEvent()

    data class DateRangeChanged(val startDate: Long?, val endDate: Long?) : SearchFilterEvent()

    data object LabelsPickerDismissed : SearchFilterEvent()

    data object ShowResultsClick : SearchFilterEvent()

    data object ResetButtonClick : SearchFilterEvent()

    data object CloseButtonClick : SearchFilterEvent()
}
