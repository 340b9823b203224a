/*
 * Wraps a single EULA id as an immutable value: the constructor sets the final eulaId, and equals,
 * hashCode and toString depend on it alone.
 */
package tr.com.sysabex.data.network;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class ApproveEulaEntity {
    public static final int $stable = 0;
    private final int eulaId;

    public ApproveEulaEntity(int eulaId) {
        super();
        this.eulaId = eulaId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApproveEulaEntity)) return false;
        ApproveEulaEntity that = (ApproveEulaEntity) other;
        if (this.eulaId != that.eulaId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so an id of 7 hashes to 7 and distinct ids
        // never share a hash.
        int result = Integer.hashCode(this.eulaId);
        return result;
    }

    public String toString() {
        return "ApproveEulaEntity(eulaId=" + this.eulaId + ")";
    }
}
