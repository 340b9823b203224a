/*
 * Abstract request pairing a data object with a datatransport Priority, a sequence and a
 * transform; the factories build PrioritizedRequestImpl with DEFAULT or HIGHEST priority.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public abstract class PrioritizedRequest {

    public abstract Object getData();
    public abstract Priority getPriority();
    public abstract Integer getSequence();
    public abstract IntegerHolder getTransform();

    /**
     * All three factories pass null as the first constructor argument; only createWithTransform
     * passes a caller value as the last.
     */
    public static PrioritizedRequest createDefault(Object data) {
        return new PrioritizedRequestImpl(null, data, Priority.DEFAULT, null);
    }

    public static PrioritizedRequest createWithTransform(Object data, IntegerHolder transform) {
        return new PrioritizedRequestImpl(null, data, Priority.DEFAULT, transform);
    }

    public static PrioritizedRequest createHighPriority(Object data) {
        return new PrioritizedRequestImpl(null, data, Priority.HIGHEST, null);
    }
}
