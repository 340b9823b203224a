package unnamed

import tr.com.sysabex.data.ui.LabelItemVo
import tr.com.sysabex.data.ui.SearchParameters

/** One-off effects that the search filter view model sends to its dialog. */
sealed class SearchEffect : UiEvent {
    data object DismissEffect : SearchEffect()

    data class ApplyParamsEffect(val searchParameters: SearchParameters) : SearchEffect()

    data class LabelListEffect(val labels: List<LabelItemVo>) : SearchEffect()

    data object ClearSearchEffect : SearchEffect()

    data class DateRangeEffect(val startDate: Long?, val endDate: Long?) : SearchEffect()

    data class ShowErrorEffect(val throwable: Throwable) : SearchEffect()
}
