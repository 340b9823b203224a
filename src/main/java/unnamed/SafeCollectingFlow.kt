/*
 * Collects through the coroutines library's internal SafeCollector, so subclasses that emit inside
 * collectValues get its context checks. The suppressions let this code reach that internal class,
 * and the finally block releases its intercepted continuation even when collection fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class SafeCollectingFlow<out T> : Flow<T> {

    final override suspend fun collect(collector: FlowCollector<T>) {

        val safeCollector = SafeCollector(collector, coroutineContext)

        try {

            collectValues(safeCollector)

        } finally {

            safeCollector.releaseIntercepted()

        }


    }

    // Receives the collector wrapped in a SafeCollector
    abstract suspend fun collectValues(collector: FlowCollector<T>)
}
