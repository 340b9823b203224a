/*
 * Scrolls the fragment's list to the stored position, passing the fixed arguments 16 and 100L.
 */
package unnamed

internal class ScrollToItemAction(
        private val fragment: BaseFileListFragment,
        private val position: Int) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        RecyclerViewScroller.scrollToPosition(fragment.recyclerView, position, 16, 100L)
    }
}
