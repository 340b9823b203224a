/*
 * Immutable event carrying one file uuid. The uuid alone decides equality, the hash and the
 * printed form, so two events for the same uuid are interchangeable as map keys or set members.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class ItemEndSharingEvent {
    public static final int $stable = 0;
    private final String fileUuid;

    public ItemEndSharingEvent(String fileUuid) {
        Intrinsics.g(fileUuid, "fileUuid");
        this.fileUuid = fileUuid;
    }

    public final String getFileUuid() {
        return this.fileUuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemEndSharingEvent)) {
            return false;
        }
        return Intrinsics.b(this.fileUuid, ((ItemEndSharingEvent) other).fileUuid);
    }

    @Override
    public int hashCode() {
        // The uuid is hashed without a null branch, unlike the nullable uuid fields hashed in
        // other events.
        return this.fileUuid.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEndSharingEvent(fileUuid=" + this.fileUuid + ")";
    }
}
