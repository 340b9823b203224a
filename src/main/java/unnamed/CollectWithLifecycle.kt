package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

// When invoked, starts collecting the flow in the owner's lifecycle scope while the lifecycle is at least in the given state
fun <T> CollectWithLifecycle(
    owner: LifecycleOwner,
    flow: Flow<T>,
    state: Lifecycle.State,
    function: suspend (T) -> Unit
): suspend CoroutineScope.() -> Unit = {
    owner.lifecycleScope.launch {
        // flowWithLifecycle stops collecting when the lifecycle drops below state and starts again
        // when it returns, so a cold flow is collected again from the start.
        flow.flowWithLifecycle(owner.lifecycle, state).collect(FunctionCollector(function))
    }
}
