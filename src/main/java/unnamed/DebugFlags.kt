package unnamed

/**
 * The build's debug switches. This build is not a debug build, so every switch is off.
 */
object DebugFlags {
    val isEnabled: Boolean = false

    fun isLoggingEnabled(): Boolean = false

    fun isFastUpdateEnabled(): Boolean = false
}
