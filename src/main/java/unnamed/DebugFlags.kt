package unnamed

/**
 * The debug switches of the build. This is the release build: debug logging, HTTP header logging,
 * web view debugging and the fast widget refresh are off; the production API is the one in use.
 */
object DebugFlags {
    const val USE_PRODUCTION_API = true

    val isEnabled: Boolean = false

    fun isLoggingEnabled(): Boolean = isEnabled

    fun isFastUpdateEnabled(): Boolean = isEnabled
}
