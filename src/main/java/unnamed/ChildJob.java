/*
 * A JobSupport attached to a parent job at construction that tries to complete normally on
 * complete() and exceptionally when childCancelled is called. Its cancellability is fixed once, at
 * construction, by searching the ancestor chain, so later changes to those ancestors are not
 * reflected in isCancellable.
 */
package unnamed;

import kotlin.Unit;

public class ChildJob extends JobSupport implements ChildCallbacks {
    private final boolean cancellableInChain;

    public ChildJob(Job parent) {
        super(true);
        this.initParentJob(parent);
        // The walk starts from getParentHandle, so this line has to follow initParentJob.
        this.cancellableInChain = this.hasCancellableParent();
    }

    // Walks up the parent chain; true if some ancestor job reports isCancellable().
    private final boolean hasCancellableParent() {
        ParentHandle handle = getParentHandle();

        ChildHandleNode node;
        if (handle instanceof ChildHandleNode) {
            node = (ChildHandleNode) handle;
        } else {
            node = null;
        }

        if (node != null) {
            JobSupport job = node.getJob();
            if (job != null) {
                do {
                    if (job.isCancellable()) {
                        return true;
                    }
                    ParentHandle parentHandle = job.getParentHandle();

                    ChildHandleNode parentNode;
                    if (parentHandle instanceof ChildHandleNode) {
                        parentNode = (ChildHandleNode) parentHandle;
                    } else {
                        parentNode = null;
                    }

                    // A parent handle that is not a ChildHandleNode ends the walk with false, and
                    // so does reaching a null job.
                    if (parentNode == null) {
                        return false;
                    }
                    job = parentNode.getJob();
                } while (job != null);
            }
        }

        return false;
    }

    @Override
    public boolean isCancellable() {
        return this.cancellableInChain;
    }

    @Override
    public boolean isHandlingException() {
        return true;
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        // Returns whether tryComplete accepted an exceptional completion that wraps the child's
        // cause.
        return this.tryComplete(new CompletedExceptionally(
                cause,
                false,
                2,
                null));
    }

    @Override
    public boolean complete() {
        return this.tryComplete(Unit.INSTANCE);
    }
}
