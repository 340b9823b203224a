package unnamed

/** Told when a pull-to-dismiss drag or animateDismiss has finished. */
fun interface OnDragDismissedListener {
    fun onDragDismissed(direction: DragDirection)
}
