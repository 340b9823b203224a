/*
 * Runs block inside a ScopeCoroutine that shares the caller's coroutine context, starting it
 * undispatched on the current thread. The result is either the block's value or the
 * COROUTINE_SUSPENDED marker; in the second case $completion is resumed later.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils {

    @Nullable
    public static final Object runInScope(Function2 block, Continuation $completion) {
        ScopeCoroutine coroutine = new ScopeCoroutine($completion.getContext(), $completion);
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }

        return result;
    }

}
