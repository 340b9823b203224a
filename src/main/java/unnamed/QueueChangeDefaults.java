/*
 * Forwards to onQueueUpdated after nulling arguments by mask: bit 1 nulls list, bit 2 nulls list2,
 * so i = 3 passes two nulls. A non-null obj is rejected with an exception.
 */
package unnamed;

import java.util.List;

import tr.com.sysabex.downloader.DownloadQueue;

public abstract class QueueChangeDefaults {
    public static void onQueueChangedWithDefaults(DownloadQueue.QueueListener instance, List list, List list2, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onQueueChanged");
        }
        instance.onQueueUpdated((i & 1) != 0 ? null : list, (i & 2) != 0 ? null : list2);
    }
}
