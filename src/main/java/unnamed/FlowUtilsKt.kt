/*
 * Flow operators that run a block around collecting an upstream flow, either after it finishes or
 * before it starts. The block sees the downstream collector through a SafeCollector bound to the
 * current coroutine context, and that wrapper is always released afterwards. On upstream failure
 * the block gets a ThrowingFlow collector holding the error instead. If the block also fails, its
 * failure carries the upstream error as suppressed.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Public entry to the same rethrow-with-suppressed handling used for the failure path.
 */
suspend fun FlowCollector<Any?>.invokeCatching(
    block: suspend FlowCollector<Any?>.(cause: Throwable?) -> Unit, cause: Throwable?
) {
    collectWithRecovery(block, cause)
}

/**
 * Lets a block check whether it runs on the failure path: on a ThrowingFlow collector it rethrows
 * the stored failure, on any other collector it does nothing.
 */
fun FlowCollector<Any?>.throwIfFailed() {
    if (this is ThrowingFlow) {
        throw throwable
    }
}

// Runs the block; a new failure keeps the original cause as suppressed.
private suspend fun FlowCollector<Any?>.collectWithRecovery(
    block: suspend FlowCollector<Any?>.(cause: Throwable?) -> Unit, cause: Throwable?
) {
    try {
        block(cause)
    } catch (failure: Throwable) {
        // A throwable cannot suppress itself, so a block that rethrows the same cause propagates
        // it unchanged.
        if (cause != null && cause !== failure) {
            failure.addSuppressed(cause)
        }

        throw failure
    }
}

/** Runs [block] once the upstream is done, with its failure or null on normal completion. */
fun Flow<Any?>.transformFlow (
    block: suspend FlowCollector<Any?>.(cause: Throwable?) -> Unit
): Flow<Any?> = TransformingFlow(this, block)

/** Runs [effect] before the upstream is collected. */
fun Flow<Any?>.withEffect(
    effect: suspend FlowCollector<Any?>.() -> Unit
): Flow<Any?> = OnEffectFlow(effect, this)

private class TransformingFlow(
    private val upstream: Flow<Any?>,
    private val block: suspend FlowCollector<Any?>.(cause: Throwable?) -> Unit
) : Flow<Any?> {

    // If the upstream throws, the block runs with that error on a ThrowingFlow collector, not the
    // downstream, and the original error is rethrown; if the block throws, that failure propagates
    // instead.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            val throwingCollector = ThrowingFlow(e)
            throwingCollector.invokeCatching(block, e)
            throw e
        }

        // Normal completion: the block gets a null cause and can emit into the downstream through
        // the SafeCollector.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.block(null)
        } finally {
            // In finally so the wrapper is released even when the block throws.
            safeCollector.releaseIntercepted()
        }
    }
}

private class OnEffectFlow(
    private val effect: suspend FlowCollector<Any?>.() -> Unit,
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.effect()
        } finally {
            safeCollector.releaseIntercepted()
        }

        // The upstream is collected only after the effect returns, with the raw collector; if the
        // effect throws, the upstream is never collected.
        upstream.collect(collector)
    }
}
