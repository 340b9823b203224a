package unnamed

/** Told when a downward pull-to-dismiss drag starts or stops. */
fun interface PullToDismissDragStateListener {
    fun onDraggingDownChanged(dragging: Boolean)
}
