package unnamed

/** A screen that tells which kind of file list it shows (by its file action). */
interface ScreenTypeProvider {
    fun getScreenType(): Int
}
