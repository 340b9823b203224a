/*
 * Keeps the ordered list of files queued for upload, with three sub-lists: not uploaded, uploaded
 * and failed. allEntities holds the master order. addForUpload inserts new entities ahead of the
 * first uploaded one and rebuilds notUploadedEntities. markUploaded and requeueEntity move an
 * entity to the end or front and into uploadedEntities or failedEntities. resetEntities strips
 * entities from every list and re-adds them as fresh. The listener hears about inserts, removals
 * and clear, but not about the moves made by markUploaded or requeueEntity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import tr.com.sysabex.data.network.SimpleFileInfoEntity;
import tr.com.sysabex.data.network.UploadFileEntity;

public final class UploadQueue {
    /**
     * Master order. The methods here keep every entity of the three sub-lists present in this list
     * as well.
     */
    private final List allEntities;
    private final UploadQueueListener listener;
    /**
     * Rebuilt in allEntities order on each addForUpload and shrunk one entity at a time by
     * markUploaded and requeueEntity. Both of those check membership here before moving anything,
     * so each entity is moved at most once per insert.
     */
    private final List notUploadedEntities;
    private final List uploadedEntities;
    private final List failedEntities;
    /**
     * Built in the constructor over compareEntities; addForUpload is the only user, ordering each
     * new batch with it.
     */
    private final Comparator uploadOrder;

    /**
     * Not-uploaded entities sort before uploaded ones, and a tie on the uploaded flag falls
     * through to comparePriority. For example, an uploaded A against a not-uploaded B returns 1,
     * which puts B first.
     */
    private static final int compareEntities(final UploadFileEntity entity, final UploadFileEntity entity2) {
        final boolean uploaded = entity.isUploaded();
        if (uploaded == entity2.isUploaded()) {
            return comparePriority(entity, entity2);
        } else {
            return uploaded ? 1 : -1;
        }
    }

    public final void addForUpload(final List entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        // new entities are inserted before the first uploaded or successfully finished entity
        final Iterator iterator2 = this.allEntities.iterator();
        // size serves as both the loop counter and the insertion index: it counts the not-uploaded
        // entities passed before the first uploaded one, and -1 marks that the end was reached
        // without one. For example, [pending, pending, uploaded] stops at 2, and [pending,
        // pending] ends at -1 and then becomes 2 from allEntities.size().
        int size = 0;
        while (true) {
            if (!iterator2.hasNext()) {
                size = -1;
                break;
            }
            final UploadFileEntity entity = (UploadFileEntity) iterator2.next();
            final StringBuilder sb = new StringBuilder("UploadQueue addForUpload indexOfFirst {id=");
            sb.append(entity.getId());
            sb.append(" name=");
            sb.append(entity.getName());
            sb.append("} it.isUploaded=");
            sb.append(entity.isUploaded());
            // Each entity examined is logged, including the uploaded one that ends the search.
            AppLogger.instance.logSync(sb.toString());
            // Stops at the first uploaded entity.
            if (entity.isUploaded()) {
                break;
            }
            size++;
        }
        if (size < 0) {
            size = this.allEntities.size();
        }
        // Only the new batch is ordered with uploadOrder; entities already in allEntities keep
        // their order, so the queue as a whole is never re-sorted.
        final List sortedWith = CollectionsKt.sortedWith((Iterable) entities, this.uploadOrder);
        AppLogger.instance.logSync(
            new StringBuilder("UploadQueue addForUpload old allEntities.size=")
                .append(this.allEntities.size())
                .append(' ')
                .append(CollectionsKt.joinToString$default(
                    (Iterable) this.allEntities, ",\n", null, null, 0, null, EntityLogFormatter.INSTANCE, 30, null
                ))
                .append(" \n indexOfInsert=")
                .append(size)
                .toString()
        );
        // Inserting at size keeps uploaded entities after the new batch. When size equals
        // allEntities.size(), the batch is appended.
        this.allEntities.addAll(size, (Collection) sortedWith);
        // This list is rebuilt from scratch so its order follows allEntities. Uploaded entities
        // are left out.
        this.notUploadedEntities.clear();
        final List notUploadedEntities = this.notUploadedEntities;
        final Iterable iterable = (Iterable) this.allEntities;
        final Collection destination = new ArrayList();
        // The filter checks each entity's own flag, so an already-uploaded entity inside the new
        // batch stays in allEntities but is left out here.
        for (final Object next : iterable) {
            final UploadFileEntity entity = (UploadFileEntity) next;
            if (!entity.isUploaded()) {
                destination.add(next);
            }
        }
        notUploadedEntities.addAll(destination);
        // The listener gets the whole allEntities list as updated and an empty removed list; this
        // also happens when entities is empty.
        listener.onChanged(CollectionsKt.toList((Iterable) this.allEntities), CollectionsKt.emptyList());

        final StringBuilder sb = new StringBuilder("UploadQueue addForUpload new allEntities.size=");
        sb.append(this.allEntities.size());
        sb.append(' ');
        sb.append(CollectionsKt.joinToString$default(
            (Iterable) this.allEntities, ",\n", null, null, 0, null, EntityLogFormatterAlt.INSTANCE, 30, null
        ));
        AppLogger.instance.logSync(sb.toString());
    }

    // In-progress or waiting entities first (higher progress first), then entities with a position, by position.
    private static final int comparePriority(final UploadFileEntity entity, final UploadFileEntity entity2) {
        final boolean inProgress = entity.isUploadInProgress();
        final int b = 0;
        // The else branch is taken only when both entities are in progress or pending. There the
        // larger getProgress comes first: 80 against 30 returns -1, 30 against 80 returns 1, and
        // equal progress returns 0.
        if (!inProgress && !entity.isPending() || !entity2.isUploadInProgress() && !entity2.isPending()) {
            // At this point at least one side is idle, meaning neither in progress nor pending. An
            // idle first entity against an active second one returns 1.
            if (!entity.isUploadInProgress() && !entity.isPending()) {
                if (entity2.isUploadInProgress() || entity2.isPending()) {
                    return 1;
                }
                // Two idle entities that both have a position are compared through
                // Intrinsics.compare on getPosition.
                if (entity.hasPosition() && entity2.hasPosition()) {
                    return Intrinsics.compare(entity.getPosition(), entity2.getPosition());
                }
                // An idle entity without a position goes after one that has a position, and ties
                // with another that has none.
                if (!entity.hasPosition()) {
                    if (entity2.hasPosition()) {
                        return 1;
                    }
                    return b;
                }
            }
        } else if (entity.getProgress() <= entity2.getProgress()) {
            if (entity.getProgress() < entity2.getProgress()) {
                return 1;
            }
            return b;
        }
        // Reached when the first entity is active and the second idle, or when both are idle and
        // only the first has a position; both cases put the first entity ahead.
        return -1;
    }

    /**
     * Acts only when the entity was still in notUploadedEntities, so repeat calls do nothing. The
     * entity then moves to the end of allEntities, behind earlier uploaded ones, and is appended
     * to uploadedEntities. The listener is not notified.
     */
    public final void markUploaded(final UploadFileEntity uploadFileEntity) {
        if (notUploadedEntities.remove(uploadFileEntity)) {
            allEntities.remove(uploadFileEntity);
            allEntities.add(uploadFileEntity);
            uploadedEntities.add(uploadFileEntity);
        }
    }

    public final void clear() {
        AppLogger.instance.logSync("UploadQueue clear totalSize=" + allEntities.size());
        // The removed list is taken from notUploadedEntities before the lists are cleared.
        // Uploaded and failed entities are dropped without appearing in it.
        final List list = CollectionsKt.toList((Iterable) notUploadedEntities);
        uploadedEntities.clear();
        notUploadedEntities.clear();
        allEntities.clear();
        failedEntities.clear();
        listener.onChanged(CollectionsKt.emptyList(), list);
    }

    public UploadQueue(final UploadQueueListener listener) {
        Intrinsics.checkNotNullParameter((Object) listener, "listener");
        this.listener = listener;
        this.uploadedEntities = new ArrayList();
        this.failedEntities = new ArrayList();
        this.notUploadedEntities = new ArrayList();
        this.allEntities = new ArrayList();
        this.uploadOrder = (Comparator<UploadFileEntity>) (entity, entity2) -> compareEntities(entity, entity2);
    }

    /**
     * Clears the failed and uploaded flags and sets errorType and progress to -1. It then removes
     * each entity from all four lists, so that addForUpload re-inserts it once as a not-uploaded
     * entry; without the removal it would sit in allEntities twice.
     */
    private final void resetEntities(final List list) {
        for (final UploadFileEntity uploadFileEntity : (List<UploadFileEntity>) list) {
            uploadFileEntity.setFailedToUpload(false);
            uploadFileEntity.setUploaded(false);
            uploadFileEntity.setErrorType(-1);
            uploadFileEntity.setProgress(-1);
            uploadedEntities.remove(uploadFileEntity);
            allEntities.remove(uploadFileEntity);
            notUploadedEntities.remove(uploadFileEntity);
            failedEntities.remove(uploadFileEntity);
        }
        addForUpload(list);
    }

    /**
     * Returns the internal list itself; edits made through it bypass the sub-lists and the
     * listener, as do edits through the other list getters below.
     */
    public final List<UploadFileEntity> getAllEntities() {
        return this.allEntities;
    }

    public final List<UploadFileEntity> getFailedEntities() {
        return this.failedEntities;
    }

    public final List<UploadFileEntity> getNotUploadedEntities() {
        return this.notUploadedEntities;
    }

    /**
     * The entities that stopped on a file of the same name (errorType 4).
     */
    public final List<UploadFileEntity> getFileWithSameNameEntities() {
        // Built fresh on each call, in allEntities order.
        final List<UploadFileEntity> result = new ArrayList<>();
        for (final UploadFileEntity entity : (List<UploadFileEntity>) allEntities) {
            if (entity.isErrorTypeFour()) {
                result.add(entity);
            }
        }
        return result;
    }

    public final List<UploadFileEntity> getUploadedEntities() {
        return this.uploadedEntities;
    }

    /**
     * Counts allEntities, which includes uploaded and failed entities.
     */
    public final int getTotalSize() {
        return this.allEntities.size();
    }

    /**
     * Removes the entity from all four lists and reports it as removed even when it was not in the
     * queue.
     */
    public final void removeEntity(final UploadFileEntity uploadFileEntity) {
        Intrinsics.checkNotNullParameter(uploadFileEntity, "uploadFileEntity");
        final StringBuilder sb = new StringBuilder("UploadQueue remove id=");
        sb.append(uploadFileEntity.getId())
            .append(" name=")
            .append(uploadFileEntity.getName())
            .append(" ");
        AppLogger.instance.logSync(sb.toString());
        uploadedEntities.remove(uploadFileEntity);
        allEntities.remove(uploadFileEntity);
        notUploadedEntities.remove(uploadFileEntity);
        failedEntities.remove(uploadFileEntity);
        final List list = CollectionsKt.listOf(uploadFileEntity);
        listener.onChanged(CollectionsKt.emptyList(), list);
    }

    public final void removeById(final long id) {
        // Finds the first entity in allEntities whose id matches. When none does, obj stays null
        // and nothing is removed or reported; for example, ids [4, 9] with id 9 stop on the second
        // element.
        final Iterator iterator = allEntities.iterator();
        Object obj;
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (((UploadFileEntity) obj).getId() != id);
        final UploadFileEntity entity = (UploadFileEntity) obj;
        if (entity != null) {
            removeEntity(entity);
        }
    }

    public final void requeueEntity(final UploadFileEntity uploadFileEntity) {
        Intrinsics.checkNotNullParameter(uploadFileEntity, "uploadFileEntity");
        // The failed flag is checked before the uploaded flag, so an entity flagged both goes to
        // failedEntities. A failed entity still in notUploadedEntities moves to the front of
        // allEntities; one already taken out stays where it is and is not added to failedEntities
        // again.
        if (uploadFileEntity.isFailedToUpload()) {
            if (notUploadedEntities.remove(uploadFileEntity)) {
                AppLogger.instance.logSync("notUploadedEntities removed " + uploadFileEntity);
                allEntities.remove(uploadFileEntity);
                allEntities.add(0, uploadFileEntity);
                failedEntities.add(uploadFileEntity);
            }
        } else if (uploadFileEntity.isUploaded()) {
            markUploaded(uploadFileEntity);
        }
        // The in-progress flag is cleared in every case, and the listener is not called.
        uploadFileEntity.setUploadInProgress(false);
    }

    public final void renameEntity(final UploadFileEntity itemToRename, final String displayName) {
        Intrinsics.checkNotNullParameter(itemToRename, "itemToRename");
        Intrinsics.checkNotNullParameter(displayName, "name");
        // Renaming re-queues the entity as a fresh upload: resetEntities clears its flags and
        // reinserts it through addForUpload, which notifies the listener.
        itemToRename.setName(displayName);
        resetEntities(CollectionsKt.listOf(itemToRename));
    }

    public final void resetUploadedEntity(final UploadFileEntity uploadFileEntity) {
        Intrinsics.checkNotNullParameter(uploadFileEntity, "uploadFileEntity");
        // Progress is set to -1 only for an entity flagged uploaded. markUploaded then moves it
        // only if it was still in notUploadedEntities.
        if (uploadFileEntity.isUploaded()) {
            uploadFileEntity.setProgress(-1);
            markUploaded(uploadFileEntity);
        }
    }

    public final void updateUuids(final List list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // Each entity's uuid is read from its existing file info and stays null when there is
        // none; that value goes through Intrinsics.checkNotNull before setUuid. resetEntities
        // re-queues the entities only after the whole list has been processed.
        for (final UploadFileEntity obj : (List<UploadFileEntity>) list) {
            final SimpleFileInfoEntity fileInfo = obj.getExistingFileInfoEntity();
            String uuid = null;
            if (fileInfo != null) {
                uuid = fileInfo.getUuid();
            }
            Intrinsics.checkNotNull(uuid);
            obj.setUuid(uuid);
        }
        resetEntities(list);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The counts come from uploadedEntities and notUploadedEntities, so failed entities show
        // up only in the total.
        sb.append("uploadQueue = uploaded:").append(uploadedEntities.size()).append(", not uploaded:").append(notUploadedEntities.size()).append(", total=").append(getTotalSize());
        return sb.toString();
    }

    public interface UploadQueueListener {
        /**
         * updated receives the whole allEntities list after an insert and an empty list otherwise.
         * removed holds the single removed entity or, on clear, the entities that were not yet
         * uploaded.
         */
        void onChanged(List<UploadFileEntity> updated, List<UploadFileEntity> removed);
    }
}
