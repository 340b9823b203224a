package unnamed

/** The activity whose current tab goes back to its first screen when a list asks for it. */
interface ResetTabListener {
    fun resetTab()
}
