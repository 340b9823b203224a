/*
 * In-memory store of TransferError records keyed by id, with side tables for id allocation.
 * findIdByTask finds or allocates an id and parks the task in pendingTasks. findInfoByTask then
 * creates the record and moves it from pending into infos. updateInfo and writeBlock change stored
 * records, and remove releases the id for reuse. infos, pendingTasks and sortedIds are changed
 * under the store's own lock, while ignoredIds uses its own monitor.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownloadInfoStore implements DownloadStore2 {

    /**
     * Tasks that have been given an id but have no stored record yet; entries are added by
     * findIdByTask and removed by findInfoByTask.
     */
    private final SparseArray<PendingTask> pendingTasks = new SparseArray<>();

    private final SparseArray<TransferError> infos;

    private final HashMap<String, String> filenames;

    private final IdCache idCache;

    private final List<Integer> ignoredIds;
    /**
     * Ascending list of ids in use. It is seeded from infos, grown by nextFreeId and shrunk by
     * remove.
     */
    private final List<Integer> sortedIds;

    public DownloadInfoStore() {
        this(new SparseArray<TransferError>(),
                new ArrayList<Integer>(),
                new HashMap<String, String>());
    }

    public DownloadInfoStore(
            SparseArray<TransferError> infos,
            List<Integer> ignoredIds,
            HashMap<String, String> filenames) {
        this.infos = infos;
        this.ignoredIds = ignoredIds;
        this.filenames = filenames;
        this.idCache = new IdCache();

        // Seeding from existing records keeps nextFreeId from handing out an id that is already
        // stored.
        sortedIds = new ArrayList<>(infos.size());
        for (int i = 0, s = infos.size(); i < s; i++) {
            sortedIds.add(infos.valueAt(i).id);
        }

        Collections.sort(sortedIds);
    }

    @Override
    public void cancel(int id) {
    }

    @Override
    public TransferError insertOrUpdate(TransferTask task, TransferError info) {
        SparseArray<TransferError> infoList;
        synchronized (this) {
            // The copy is taken under the lock and then scanned without it. The method returns the
            // first other record matching the task, or null, and inserts nothing.
            infoList = (SparseArray<TransferError>) infos.clone();
        }

        TransferError existingInfo;
        for (int i = 0, s = infoList.size(); i < s; i++) {
            existingInfo = infoList.valueAt(i);
            if (existingInfo != info && existingInfo.matches(task)) {
                return existingInfo;
            }
        }
        return null;
    }

    @Override
    public boolean isRecorded(int id) {
        return ignoredIds.contains(id);
    }

    @Override
    public String findIdByFilename(String filename) {
        return filenames.get(filename);
    }

    @Override
    public boolean contains(int id) {
        // The check is done once without the lock and again under it, so two callers cannot both
        // add the same id. Only the caller that actually added it gets true.
        if (!ignoredIds.contains(id)) {
            synchronized (ignoredIds) {
                if (!ignoredIds.contains(id)) {
                    ignoredIds.add(id);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public TransferError getTask(int id) {
        return null;
    }

    @Override
    public boolean updateInfo(TransferError info) {
        final String path = info.getPath();
        // The filename-to-path entry is written before the presence check, so it is recorded even
        // when the record is not stored.
        if (info.isPathFinal() && path != null) {
            filenames.put(info.getFilename(), path);
        }
        // An unknown id returns false. The same instance returns true without copying. Any other
        // instance is stored as a copy.
        TransferError currentInfo = infos.get(info.id);
        if (currentInfo == null) {
            return false;
        } else if (currentInfo == info) {
            return true;
        }

        synchronized (this) {
            infos.put(info.id, info.copy());
        }
        return true;
    }

    @Override
    public TransferError get(int taskId) {
        return infos.get(taskId);
    }

    @Override
    public void reportError(int id, TransferResponse response, Exception cause) {
        // Only a COMPLETED response drops the record; any other response leaves it stored.
        if (response == TransferResponse.COMPLETED) {
            remove(id);
        }
    }

    @Override
    public boolean hasRecords() {
        return true;
    }

    @Override
    public void writeBlock(TransferError info, int blockId, long offset) throws IOException {
        final TransferError currentInfo = infos.get(info.id);
        // The stored instance itself is required. A copy, such as the one updateInfo stores, makes
        // this throw.
        if (info != currentInfo) {
            throw new IOException("Info not on store!");
        }

        currentInfo.getBlock(blockId).setCurrentOffset(offset);
    }

    @Override
    public boolean isResumable(int id) {
        synchronized (ignoredIds) {
            // The Integer cast selects remove(Object) rather than remove by index; it returns
            // whether the id was present.
            return ignoredIds.remove((Integer) id);
        }
    }

    @Override
    public synchronized int findIdByTask(TransferTask task) {
        // The lookup order is the cache, then stored records, then pending tasks, and only then a
        // fresh id. The new id goes into both pendingTasks and the cache, so a repeat call returns
        // it.
        Integer id = idCache.find(task);
        if (id != null) {
            return id;
        }

        for (int i = 0, s = infos.size(); i < s; i++) {
            TransferError info = infos.valueAt(i);
            if (info != null && info.matches(task)) {
                return info.id;
            }
        }

        for (int i = 0, s = pendingTasks.size(); i < s; i++) {
            PendingTask pendingTask = pendingTasks.valueAt(i);
            if (pendingTask != null && pendingTask.matches(task)) {
                return pendingTask.getId();
            }
        }

        id = nextFreeId();
        pendingTasks.put(id, task.withId(id));
        idCache.put(task, id);

        return id;
    }

    @Override
    public TransferError findInfoByTask(TransferTask task) {
        // The task's own id is used, so it must already carry one from findIdByTask. Any record
        // under that id is replaced.
        int id = task.getId();
        final TransferError info = new TransferError(id,
                task.getUrl(),
                task.getPath(),
                task.getTotalSize());
        synchronized (this) {
            infos.put(id, info);
            pendingTasks.remove(id);
        }

        return info;
    }

    // Takes the lowest id not yet in sortedIds (starting at 1) and inserts it keeping the list ordered
    synchronized int nextFreeId() {
        // Example: [1,2,4] finds the gap at index 2 and inserts 3. [2,3] inserts 1 at index 0.
        // [1,2,3] appends 4, and an empty list gets 1.
        int nextId = 0;
        int currentId = 0;
        int previousId = 0;

        for (int i = 0; i < sortedIds.size(); i++) {
            final Integer currentItem = sortedIds.get(i);
            if (currentItem == null) {
                currentId = i;
                nextId = previousId + 1;
                break;
            }
            if (previousId == 0) {
                if (currentItem != 1) {
                    currentId = 0;
                    nextId = 1;
                    break;
                }
            } else if (currentItem != previousId + 1) {
                currentId = i;
                nextId = previousId + 1;
                break;
            }
            previousId = currentItem;
        }

        if (nextId == 0) {
            if (!sortedIds.isEmpty()) {
                nextId = sortedIds.get(sortedIds.size() - 1) + 1;
                currentId = sortedIds.size();
            } else {
                nextId = 1;
            }
        }

        sortedIds.add(currentId, nextId);

        return nextId;
    }

    @Override
    public synchronized void remove(int taskId) {
        infos.remove(taskId);
        // An id still held by a pending task stays in sortedIds, so nextFreeId cannot hand it out
        // again.
        if (pendingTasks.get(taskId) == null) {
            sortedIds.remove((Integer) taskId);
        }

        idCache.remove(taskId);
    }
}
