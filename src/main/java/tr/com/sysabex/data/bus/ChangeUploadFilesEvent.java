/*
 * Immutable holder for two lists of UploadFileEntity: a new upload queue and the removed items.
 * The constructor keeps the caller's list references and does not reject null. equals, hashCode
 * and toString are all derived from exactly these two fields. Two events with equal lists
 * therefore behave as equal keys.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import tr.com.sysabex.data.network.UploadFileEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ChangeUploadFilesEvent {
    public static final int $stable = 8;
    private final List<UploadFileEntity> newUploadQueue;
    private final List<UploadFileEntity> removedItems;

    public ChangeUploadFilesEvent(List<UploadFileEntity> newUploadQueue, List<UploadFileEntity> removedItems) {
        this.newUploadQueue = newUploadQueue;
        this.removedItems = removedItems;
    }

    public final List<UploadFileEntity> getNewUploadQueue() {
        return this.newUploadQueue;
    }

    public final List<UploadFileEntity> getRemovedItems() {
        return this.removedItems;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeUploadFilesEvent)) {
            return false;
        }
        ChangeUploadFilesEvent changeUploadFilesEvent = (ChangeUploadFilesEvent) other;
        return Intrinsics.b(this.newUploadQueue, changeUploadFilesEvent.newUploadQueue) && Intrinsics.b(this.removedItems, changeUploadFilesEvent.removedItems);
    }

    @Override
    public int hashCode() {
        List<UploadFileEntity> newUploadQueue = this.newUploadQueue;
        // The hash is h(queue) * 31 + h(removed), with null treated as 0. For example, a queue
        // hashing to 3 and a null removed list give 3 * 31 + 0 = 93.
        int hashCode = (newUploadQueue == null ? 0 : newUploadQueue.hashCode()) * 31;
        List<UploadFileEntity> removedItems = this.removedItems;
        return hashCode + (removedItems != null ? removedItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        List<UploadFileEntity> newUploadQueue = this.newUploadQueue;
        List<UploadFileEntity> removedItems = this.removedItems;
        return "ChangeUploadFilesEvent(newUploadQueue=" + newUploadQueue + ", removedItems=" + removedItems + ")";
    }
}
