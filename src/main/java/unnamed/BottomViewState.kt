/*
 * Holds a mutable display order, default 1, and an expanded flag, default true.
 */
package unnamed

data class BottomViewState(
    var order: Int = 1,
    var isExpanded: Boolean = true
)
