package unnamed

/** Told when text of a PDF is selected (true) or the selection is cleared (false). */
interface OnSelectionListener {
    fun onSelectionChanged(isSelectionChanged: Boolean)
}
