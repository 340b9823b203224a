package unnamed

import android.os.Bundle

/**
 * Marks the state an activity saves, so that a screen restored from it can tell a restore after the
 * process was killed (the container and session are new) from a recreation in the same process.
 */
object SavedStateChecker {
    private const val KEY_PROCESS = "SavedStateChecker.KEY_PROCESS"
    private val processId = System.nanoTime()

    @JvmStatic
    fun check(outState: Bundle) {
        outState.putLong(KEY_PROCESS, processId)
    }

    /** True when the state was saved by an earlier process. */
    @JvmStatic
    fun isRestored(savedInstanceState: Bundle): Boolean =
        savedInstanceState.containsKey(KEY_PROCESS) && savedInstanceState.getLong(KEY_PROCESS) != processId
}
