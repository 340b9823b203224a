package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] with [action] while this owner is at least [state], again on each return to it. */
suspend fun <T> LifecycleOwner.collectWithLifecycle(flow: Flow<T>, state: Lifecycle.State, action: suspend (T) -> Unit) {
    repeatOnLifecycle(state) { flow.collect { action(it) } }
}
