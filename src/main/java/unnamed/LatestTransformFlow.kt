package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest

/**
 * [flow] transformed by [transform]; a new upstream value cancels the transform still running
 * for the previous one.
 */
internal class LatestTransformFlow<T, R>(
    transform: suspend FlowCollector<R>.(T) -> Unit,
    flow: Flow<T>
) : Flow<R> by flow.transformLatest(transform)
