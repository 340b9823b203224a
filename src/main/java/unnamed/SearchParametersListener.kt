package unnamed

import tr.com.sysabex.data.ui.SearchParameters

/** A search result list told that the search changed. */
interface SearchParametersListener {
    fun onSearchParametersChanged(parameters: SearchParameters)
}
