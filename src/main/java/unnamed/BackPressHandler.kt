package unnamed

/** A screen that can hold the back press. */
interface BackPressHandler {
    fun isBackBlocked(): Boolean
}
