/*
 * Starts coroutines by intercepting their continuation and resuming it with Unit through
 * resumeCancellableWith, so the first step runs on the context's dispatcher. If creating or
 * starting the coroutine throws, resumeWithException first resumes the completion with that
 * failure and then rethrows it to the caller. The masked overload follows the Kotlin
 * default-argument convention, where bit 4 drops onCancellation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineUtilsKt {
    /**
     * Takes an already created continuation; only the interception and first resume happen here.
     */
    public static final void startCoroutineSafely(Continuation continuation, Continuation completion) {
        try {
            Continuation intercept = IntrinsicsKt.intercepted(continuation);
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercept, ResultWrapper.wrap(Unit.INSTANCE), null);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }
    }

    public static final void startLambdaCoroutine(Function1 block, Continuation continuation) {
        try {
            // Builds the coroutine from a receiverless block; failures go to the same continuation
            // that serves as completion.
            Continuation intercept = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, continuation));
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercept, ResultWrapper.wrap(Unit.INSTANCE), null);
        } catch (Throwable e) {
            resumeWithException(continuation, e);
        }
    }

    /**
     * The second argument is the receiver passed to the block when the coroutine is created.
     */
    public static final void startCoroutineWithValue(Function2 block, Object T, Continuation continuation, Function1 onCancellation) {
        try {
            Continuation intercept = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, T, continuation));
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercept, ResultWrapper.wrap(Unit.INSTANCE), onCancellation);
        } catch (Throwable e) {
            resumeWithException(continuation, e);
        }
    }

    public static void startCoroutineWithValue(Function2 block, Object T, Continuation continuation, Function1 onCancellation, int mask, Object x) {
        // Example: mask 4 (binary 100) sets onCancellation to null, while mask 0 keeps the
        // caller's value; the trailing Object argument is not read.
        if ((mask & 4) != 0) {
            onCancellation = null;
        }

        startCoroutineWithValue(block, T, continuation, onCancellation);
    }

    private static final void resumeWithException(Continuation completion, Throwable e) {
        try {
            ResultWrapper.Companion companion = ResultWrapper.Companion;
            // The completion receives the failure before the exception continues up the caller's
            // stack.
            completion.resumeWith(
                    ResultWrapper.wrap(
                            kotlin.ResultKt.createFailure(e)
                    )
            );
            // Rethrown after reporting so the caller also sees the failure; the catch below passes
            // it on without checked-exception declarations.
            throw e;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
