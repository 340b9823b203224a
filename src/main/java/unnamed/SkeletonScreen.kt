package unnamed

/**
 * Placeholder rows shown while a list loads its first page.
 */
interface SkeletonScreen {
    fun show()
    fun hide()
    fun isShown(): Boolean
}
