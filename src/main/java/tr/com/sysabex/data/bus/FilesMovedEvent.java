/*
 * Immutable description of a move: an int action code, optional parent and target folder uuids,
 * and the list of moved item uuids. The constructor stores everything as given, and the list is
 * not copied. The folder uuids may be null, and both equals and hashCode handle that case. All
 * four fields take part in equality, hashing and the printed form.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class FilesMovedEvent {
    public static final int $stable = 8;
    /**
     * Raw int code that is passed through unchanged. This class never interprets it; it is only
     * compared, hashed and printed.
     */
    private final int action;
    private final List<String> movedItems;
    private final String parentFolderUuid;
    private final String targetFolderUuid;

    public FilesMovedEvent(int action, String parentFolderUuid, String targetFolderUuid, List<String> movedItems) {
        Intrinsics.g(movedItems, "movedItems");
        this.action = action;
        this.parentFolderUuid = parentFolderUuid;
        this.targetFolderUuid = targetFolderUuid;
        this.movedItems = movedItems;
    }

    public final int getAction() {
        return this.action;
    }

    public final List<String> getMovedItems() {
        return this.movedItems;
    }

    public final String getParentFolderUuid() {
        return this.parentFolderUuid;
    }

    public final String getTargetFolderUuid() {
        return this.targetFolderUuid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilesMovedEvent)) {
            return false;
        }
        FilesMovedEvent filesMovedEvent = (FilesMovedEvent) other;
        // The cheap int comparison runs first, so events with different actions fail without any
        // string or list comparison.
        if (this.action != filesMovedEvent.action || !Intrinsics.b(this.parentFolderUuid, filesMovedEvent.parentFolderUuid) || !Intrinsics.b(this.targetFolderUuid, filesMovedEvent.targetFolderUuid) || !Intrinsics.b(this.movedItems, filesMovedEvent.movedItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are folded in declaration order as ((action * 31 + h(parent)) * 31 +
        // h(target)) * 31 + h(moved), and a null uuid counts as 0. For example, action 2, two null
        // uuids and an empty list give ((62 + 0) * 31 + 0) * 31 + 1 = 59583.
        int i = this.action * 31;
        String parentFolderUuid = this.parentFolderUuid;
        int hashCode = (i + (parentFolderUuid == null ? 0 : parentFolderUuid.hashCode())) * 31;
        String targetFolderUuid = this.targetFolderUuid;
        return ((hashCode + (targetFolderUuid != null ? targetFolderUuid.hashCode() : 0)) * 31) + this.movedItems.hashCode();
    }

    @Override
    public String toString() {
        int action = this.action;
        String parentFolderUuid = this.parentFolderUuid;
        String targetFolderUuid = this.targetFolderUuid;
        List<String> movedItems = this.movedItems;
        return "FilesMovedEvent(action=" + action + ", parentFolderUuid=" + parentFolderUuid + ", targetFolderUuid=" + targetFolderUuid + ", movedItems=" + movedItems + ")";
    }
}
