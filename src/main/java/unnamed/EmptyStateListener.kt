package unnamed

/** A host told whether the list it shows is empty, and kept busy while that is found out. */
interface EmptyStateListener : BusyView, BaseListener {
    fun setEmptyState(isEmpty: Boolean)
}
