package unnamed

/** A host told whether the list it shows is empty. */
interface EmptyStateListener {
    fun setEmptyState(isEmpty: Boolean)
}
