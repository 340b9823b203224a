/*
 * Wraps a non-null list of y40 entries as an Xd value, with equality, hashing and text built from
 * that list alone.
 */
package unnamed;

import java.util.List;

final class BatchedLogRequest extends Xd {
    private final List<y40> logRequests;

    BatchedLogRequest(List<y40> logRequests) {
        if (logRequests != null) {
            this.logRequests = logRequests;
            return;
        }
        throw new NullPointerException("Null logRequests");
    }

    @Override
    public List<y40> c() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Xd) {
            // Any Xd whose list is equal counts as equal, not only another BatchedLogRequest.
            return this.logRequests.equals(((Xd) obj).c());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
