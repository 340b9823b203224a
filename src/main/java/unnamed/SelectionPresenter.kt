package unnamed

/**
 * The list presenter's selection side, as the list screens call it.
 */
interface SelectionPresenter {
    fun startSelection(enable: Boolean)
    fun refreshUsage()
    fun setDragMode(enable: Boolean)
}
