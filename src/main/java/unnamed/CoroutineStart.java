/*
 * Maps each coroutine start mode to the routine that begins a coroutine. One invoke takes a
 * two-argument block with a receiver value, and the other takes a one-argument block. Both switch
 * on the constant: DEFAULT, ATOMIC and UNDISPATCHED each hand the block and completion to a
 * different starter, while LAZY returns without starting anything. isLazy lets callers detect the
 * mode whose start is left to them.
 */
package unnamed;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public static void isLazy$annotations() {
    }

    /**
     * True only for LAZY, the one mode whose invoke starts nothing.
     */
    public final boolean isLazy() {
        return this == LAZY;
    }

    public final <R, T> void invoke(Function2 block, R r, Continuation<? super T> completion) {
        switch (this) {
            case DEFAULT:
                CoroutineUtilsKt.startCoroutineWithValue(block, r, completion, null, 4, null);
                return;
            // The block is not started here, so the caller must start it later.
            case LAZY:
                return;
            case ATOMIC:
                CoroutinesKt.startCoroutineWithReceiver(block, r, completion);
                return;
            case UNDISPATCHED:
                UndispatchedKt.startCoroutineUndispatched(block, r, completion);
                return;
            // The four cases cover every current constant, so this branch is reached for none of
            // them.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same dispatch as the receiver overload, but the starters take only the block and completion.
     */
    public final <T> void invoke(Function1 block, Continuation<? super T> completion) {
        switch (this) {
            case DEFAULT:
                CoroutineUtilsKt.startLambdaCoroutine(block, completion);
                return;
            case LAZY:
                return;
            case ATOMIC:
                CoroutinesKt.startCoroutine(block, completion);
                return;
            case UNDISPATCHED:
                UndispatchedKt.startCoroutineUnintercepted(block, completion);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
