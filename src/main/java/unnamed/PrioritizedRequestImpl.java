/*
 * Holds a request's sequence, payload, datatransport Priority and IntegerHolder. These are set
 * once through the package-private constructor, and the getters return them unchanged.
 */
package unnamed;

import com.google.android.datatransport.Priority;

final class PrioritizedRequestImpl extends PrioritizedRequest {
    /**
     * A boxed Integer, so the sequence may be null; the constructor stores whatever it is given
     * without checks.
     */
    private final Integer sequence;
    private final Object data;
    private final Priority priority;
    private final IntegerHolder transform;

    PrioritizedRequestImpl(Integer sequence, Object data, Priority priority, IntegerHolder transform) {
        this.sequence = sequence;
        this.data = data;
        this.priority = priority;
        this.transform = transform;
    }

    @Override
    public Object getData() {
        return this.data;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public Integer getSequence() {
        return this.sequence;
    }

    @Override
    public IntegerHolder getTransform() {
        return this.transform;
    }
}
