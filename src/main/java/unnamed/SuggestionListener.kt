package unnamed

import tr.com.sysabex.data.ui.SuggestedItemPrivateShareVo

/** A contact picked from the search suggestions. */
fun interface SuggestionListener {
    fun onSuggestionSelected(item: SuggestedItemPrivateShareVo)
}
