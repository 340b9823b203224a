/*
 * Wraps a function so bursts of calls collapse: each call cancels the pending job and launches a
 * new one, so only the last argument within delayMillis reaches destinationFunction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object Debouncer {
    fun debounced(delayMillis: Long, coroutineScope: CoroutineScope, destinationFunction: (Any) -> Unit): (Any) -> Unit {
        var debounceJob: Job? = null
        return { param: Any ->
            debounceJob?.cancel()
            debounceJob = coroutineScope.launch {
                delay(delayMillis)
                destinationFunction(param)
            }
        }
    }
}
