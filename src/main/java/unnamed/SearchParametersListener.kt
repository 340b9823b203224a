package unnamed

import tr.com.sysabex.data.ui.SearchParameters

/**
 * A search's result list, told when the search's filters change.
 */
interface SearchParametersListener {
    fun onSearchParametersChanged(parameters: SearchParameters)
}
