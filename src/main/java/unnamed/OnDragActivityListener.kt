package unnamed

/** Listener type that DragDismissView accepts for drag activity; it reports nothing yet. */
interface OnDragActivityListener
