/*
 * Provides an uncaught-exception handler method with an empty body, plus a factory returning a new
 * instance.
 */
package unnamed

class UncaughtExceptionLogger {
    // Intentionally does nothing.
    fun handleUncaught(paramThread: Thread, paramThrowable: Throwable) {
    }

    companion object {
        private val EMPTY_STRING = ""
        fun createInstance(): UncaughtExceptionLogger {
            val instance = UncaughtExceptionLogger()
            return instance
        }
    }
}
