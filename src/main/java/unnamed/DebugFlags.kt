package unnamed

/** The build's debug switches; this is a release build, so all are off and the production API is used. */
object DebugFlags {
    const val USE_PRODUCTION_API = true

    val isEnabled: Boolean = false

    val isLoggingEnabled: Boolean = false

    @JvmStatic
    fun isFastUpdateEnabled(): Boolean = false
}
