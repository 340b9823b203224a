/*
 * Base for observable private-share suggestion items, each given an int type at construction, with
 * header and person-data values defined in the companion.
 */
package tr.com.sysabex.data.ui

import androidx.databinding.BaseObservable

abstract class BaseSuggestedItemPrivateShareVo(private val type: Int) : BaseObservable() {

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PERSON_DATA = 1
    }
}
