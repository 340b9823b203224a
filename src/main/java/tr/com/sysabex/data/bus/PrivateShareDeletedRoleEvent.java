/*
 * Immutable event with one nullable parent folder id. Equality, hashing and printing are all based
 * on that id alone. Two events with a null id are equal and hash to 0.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class PrivateShareDeletedRoleEvent {
    public static final int $stable = 0;
    private final String parentFolderId;

    public PrivateShareDeletedRoleEvent(String parentFolderId) {
        this.parentFolderId = parentFolderId;
    }

    public final String getParentFolderId() {
        return this.parentFolderId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivateShareDeletedRoleEvent)) {
            return false;
        }
        return Intrinsics.b(this.parentFolderId, ((PrivateShareDeletedRoleEvent) other).parentFolderId);
    }

    @Override
    public int hashCode() {
        String parentFolderId = this.parentFolderId;
        // A null id hashes to 0 instead of dereferencing it, so a null id is legal for this event.
        if (parentFolderId == null) {
            return 0;
        }
        return parentFolderId.hashCode();
    }

    @Override
    public String toString() {
        return "PrivateShareDeletedRoleEvent(parentFolderId=" + this.parentFolderId + ")";
    }
}
