/*
 * Immutable holder for two lists of DownloadFileEntity: a new download queue and the removed
 * items. The constructor stores both list references as given, without copying them, and it
 * accepts null for either one. equals, hashCode and toString all use the same two fields, so
 * events holding equal lists compare equal and hash alike.
 */
package tr.com.sysabex.data.bus;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import tr.com.sysabex.data.network.DownloadFileEntity;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public final class ChangeDownloadFilesEvent {
    public static final int $stable = 8;
    private final List<DownloadFileEntity> newDownloadQueue;
    private final List<DownloadFileEntity> removedItems;

    public ChangeDownloadFilesEvent(List<DownloadFileEntity> newDownloadQueue, List<DownloadFileEntity> removedItems) {
        this.newDownloadQueue = newDownloadQueue;
        this.removedItems = removedItems;
    }

    public final List<DownloadFileEntity> getNewDownloadQueue() {
        return this.newDownloadQueue;
    }

    public final List<DownloadFileEntity> getRemovedItems() {
        return this.removedItems;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeDownloadFilesEvent)) {
            return false;
        }
        ChangeDownloadFilesEvent changeDownloadFilesEvent = (ChangeDownloadFilesEvent) other;
        return Intrinsics.b(this.newDownloadQueue, changeDownloadFilesEvent.newDownloadQueue) && Intrinsics.b(this.removedItems, changeDownloadFilesEvent.removedItems);
    }

    @Override
    public int hashCode() {
        List<DownloadFileEntity> newDownloadQueue = this.newDownloadQueue;
        // The result is h(queue) * 31 + h(removed), where a null list counts as 0. For example, a
        // null queue and a removed list hashing to 5 give 0 * 31 + 5 = 5.
        int hashCode = (newDownloadQueue == null ? 0 : newDownloadQueue.hashCode()) * 31;
        List<DownloadFileEntity> removedItems = this.removedItems;
        return hashCode + (removedItems != null ? removedItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Both lists are printed through their own toString, so a null list appears as "null".
        List<DownloadFileEntity> newDownloadQueue = this.newDownloadQueue;
        List<DownloadFileEntity> removedItems = this.removedItems;
        return "ChangeDownloadFilesEvent(newDownloadQueue=" + newDownloadQueue + ", removedItems=" + removedItems + ")";
    }
}
