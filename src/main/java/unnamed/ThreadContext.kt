/*
 * Installs and restores the thread-local values carried by ThreadContextElement entries of a
 * coroutine context. initialThreadContextState counts them, and updateThreadContext picks a no-op,
 * single-element or multi-element path. Its result must later go to restoreThreadContext with the
 * same context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = ConditionSymbol("NO_THREAD_ELEMENTS")

// Folds to 0 without thread context elements, to the element itself when there is one, else to their count
private val countAll: (Any?, CoroutineContext.Element) -> Any? = { old, element ->
    if (element is ThreadContextElement<*>) {
        // With three elements the fold runs 0, then the first element, then 2 (the element is not
        // an Int, so n is 1), then 3.
        val n = (old as? Int) ?: 1
        if (n == 0) element else n + 1
    } else old
}

/**
 * Keeps the first ThreadContextElement the fold meets.
 */
private val sumAll: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { old, element ->
    if (old != null) old
    else element as? ThreadContextElement<*>
}

private val appendState: (ThreadState, CoroutineContext.Element) -> ThreadState = { ts, element ->
    if (element is ThreadContextElement<*>) {
        // Records each element together with the old value returned by its updateThreadContext.
        ts.append(element, element.updateThreadContext(ts.context))
    }
    ts
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    if (oldState === NO_THREAD_ELEMENTS) return
    when (oldState) {
        is ThreadState -> oldState.restore(context)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val threadLocal = context.fold(null, sumAll) as ThreadContextElement<Any?>
            threadLocal.restoreThreadContext(context, oldState)
        }
    }
}

internal fun initialThreadContextState(context: CoroutineContext): Any {
    // The fold starts at 0 and never yields null.
    return context.fold(0, countAll)!!
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A precomputed initial state skips the counting fold.
    val state = oldState ?: initialThreadContextState(context)
    if (state === 0) return NO_THREAD_ELEMENTS
    if (state is Int) return context.fold(ThreadState(context, state), appendState)
    @Suppress("UNCHECKED_CAST")
    return (state as ThreadContextElement<Any?>).updateThreadContext(context)
}
