/*
 * A node for a lock-free linked list that can also be called as a one-argument function;
 * subclasses define onCancellation.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import kotlin.jvm.functions.Function1;

public abstract class CancellationHandler extends LockFreeLinkedListNode implements Function1 {
    public abstract void onCancellation(Throwable throwable);
}
