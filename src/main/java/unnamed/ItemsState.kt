/*
 * Coroutine context element, found through its Key companion, holding a mutable expanded flag that
 * starts false.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ItemsState : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ItemsState>

    @JvmField
    var isExpanded: Boolean = false
}
