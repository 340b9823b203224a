/*
 * A do-nothing SearchFilterEvent callback that ignores the event.
 */
package unnamed

private object EmptyTransferEventHandler : (SearchFilterEvent) -> Unit {
    override fun invoke(it: SearchFilterEvent) {
    }
}
