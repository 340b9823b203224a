package unnamed

import tr.com.sysabex.data.ui.SearchFilterItem

/** The search screen's handler of a filter row's remove click. */
interface SearchListener {
    fun removeFilter(filter: SearchFilterItem)
}
