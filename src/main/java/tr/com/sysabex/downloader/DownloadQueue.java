/*
 * Keeps an ordered list of download entities and two lists built from it: active entries, which
 * are neither downloaded nor failed, and deferred entries, which suspend or retry moved to the
 * back. addForDownload inserts new entities ahead of the first finished or failed entry and then
 * rebuilds the active list from the whole queue. addForDownload, clear and remove notify the
 * listener through QueueChangeDefaults, passing either a copy of the queue or the entities that
 * left it. suspend and retry change the lists without any notification. The getters return the
 * live lists, so callers see every later change.
 */
package tr.com.sysabex.downloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import tr.com.sysabex.data.network.DownloadFileEntity;

import unnamed.AppLogger;
import unnamed.BuildInfo;
import unnamed.CollectionsKt;
import unnamed.Intrinsics;
import unnamed.QueueChangeDefaults;

public final class DownloadQueue {
    private final QueueListener listener;
    /**
     * Filled only by requeue; only remove and clear take entities out of it, and toString reports
     * its size as the first count.
     */
    private final List<DownloadFileEntity> deferredEntities;
    private final List<DownloadFileEntity> activeEntities;
    private final List<DownloadFileEntity> queue;

    public DownloadQueue(QueueListener listener) {
        Intrinsics.g(listener, "listener");
        this.listener = listener;
        this.deferredEntities = new ArrayList<>();
        this.activeEntities = new ArrayList<>();
        this.queue = new ArrayList<>();
    }

    /**
     * Acts only on an entity that is still in the active list: it takes the entity out of active,
     * moves it to the end of the queue and records it as deferred. An entity that is no longer
     * active stays where it is in the queue.
     */
    private final void requeue(DownloadFileEntity downloadFileEntity) {
        if (this.activeEntities.remove(downloadFileEntity)) {
            this.queue.remove(downloadFileEntity);
            this.queue.add(downloadFileEntity);
            this.deferredEntities.add(downloadFileEntity);
        }
    }

    /**
     * Example: the queue holds [A pending, B pending, C downloaded, D failed] and [E, F] is added.
     * The scan stops at C with i = 2, so the queue becomes [A, B, E, F, C, D]. If the queue is
     * empty or has no finished entry, the new entities go at the end.
     */
    public final void addForDownload(List<DownloadFileEntity> entities) {
        Intrinsics.g(entities, "entities");
        AppLogger appLogger = AppLogger.instance;
        // DownloadEntityFormatter renders each entity, and the results are joined with a comma and
        // a newline.
        String entitiesDescription = CollectionsKt.joinToStringWithDefaults(entities, ",\n", null, null, 0, null, DownloadEntityFormatter.INSTANCE, 30, null);
        appLogger.logDownload("DownloadQueue addForDownload size=" + entities.size() + " " + entitiesDescription);
        // New entities go in front of the first entity that is already downloaded or failed
        Iterator<DownloadFileEntity> it = this.queue.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // -1 means every queued entity is still pending; the check below turns it into the
                // queue size.
                i = -1;
                break;
            } else {
                DownloadFileEntity next = it.next();
                // When the loop breaks here, i is the index of the first downloaded or failed
                // entity.
                if (next.isDownloaded() || next.isFailedToDownload()) {
                    break;
                } else {
                    i++;
                }
            }
        }
        if (i < 0) {
            i = this.queue.size();
        }
        this.queue.addAll(i, entities);
        // Active entities are the queued ones that are neither downloaded nor failed
        this.activeEntities.clear();
        List<DownloadFileEntity> list = this.activeEntities;
        Iterable queuedEntities = this.queue;
        Collection pending = new ArrayList();
        Iterator queueIterator = queuedEntities.iterator();
        while (queueIterator.hasNext()) {
            Object element = queueIterator.next();
            DownloadFileEntity entity = (DownloadFileEntity) element;
            if (!entity.isDownloaded() && !entity.isFailedToDownload()) {
                pending.add(element);
            }
        }
        list.addAll((List) pending);
        // Passes a copy of the queue, so the listener does not see later edits to the live list.
        QueueChangeDefaults.onQueueChangedWithDefaults(this.listener, CollectionsKt.toList(this.queue), null, 2, null);
    }

    public final void clear() {
        // The copy is taken before clearing so the listener learns which active entities were
        // dropped; deferred and finished entities are not reported.
        List<DownloadFileEntity> activeEntitiesToNotify = new ArrayList<>(this.activeEntities);
        this.deferredEntities.clear();
        this.activeEntities.clear();
        this.queue.clear();
        QueueChangeDefaults.onQueueChangedWithDefaults(this.listener, null, activeEntitiesToNotify, 1, null);
    }

    /**
     * Returns the live list, so edits made through it bypass the active list and the listener.
     */
    public final List<DownloadFileEntity> getQueue() {
        return this.queue;
    }

    public final List<DownloadFileEntity> getDeferred() {
        return this.deferredEntities;
    }

    public final List<DownloadFileEntity> getActive() {
        return this.activeEntities;
    }

    public final void remove(DownloadFileEntity downloadFileEntity) {
        Intrinsics.g(downloadFileEntity, "downloadFileEntity");
        this.deferredEntities.remove(downloadFileEntity);
        this.queue.remove(downloadFileEntity);
        this.activeEntities.remove(downloadFileEntity);
        // The listener is told about the entity even when it was not in any of the three lists.
        QueueChangeDefaults.onQueueChangedWithDefaults(this.listener, null, CollectionsKt.listOf(downloadFileEntity), 1, null);
    }

    public final void suspend(DownloadFileEntity downloadFileEntity) {
        Intrinsics.g(downloadFileEntity, "downloadFileEntity");
        // Marking the entity downloaded keeps it out of the active list when addForDownload
        // rebuilds it, and makes it a possible insertion point for later additions.
        downloadFileEntity.setDownloaded(true);
        requeue(downloadFileEntity);
    }

    public final void retry(DownloadFileEntity downloadFileEntity) {
        Intrinsics.g(downloadFileEntity, "downloadFileEntity");
        // The failed flag has the same effect on later addForDownload calls as the downloaded flag
        // set by suspend.
        downloadFileEntity.setFailedToDownload(true);
        requeue(downloadFileEntity);
    }

    @Override
    public String toString() {
        BuildInfo buildInfo = BuildInfo.INSTANCE;
        // Gives deferred count over active count, for example "downloadQueue = 1/3"; Locale.ROOT
        // keeps the digits the same whatever the device locale.
        String s = String.format(Locale.ROOT, "downloadQueue = %d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(this.deferredEntities.size()), Integer.valueOf(this.activeEntities.size())}, 2));
        Intrinsics.f(s, "format(...)");
        return s;
    }

    /**
     * DownloadQueue calls this listener only through QueueChangeDefaults.
     */
    public interface QueueListener {
        void onQueueUpdated(List<DownloadFileEntity> queue, List<DownloadFileEntity> removed);
    }
}
