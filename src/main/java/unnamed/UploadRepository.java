/*
 * Repository over the upload DAO that wraps each database operation in an RxJava Completable or
 * Single built with fromCallable. The DAO call therefore runs only when subscribed, on the
 * subscribing thread, and its exceptions arrive as stream errors. Saving converts sync items to
 * upload records, stamps the resume flag, inserts them, and writes the returned ids back onto the
 * sync items and their parent folders, which are stored afterwards. mapItemsByHash copies stored
 * ids and uuids back onto sync items matched by hash. The other methods update one column, delete
 * uploads with their parent folders, or read resumable uploads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.upload.ParentFolderDbo;
import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.database.upload.UploadDbo;
import tr.com.sysabex.db.upload.UploadDatabase;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Unit;

public final class UploadRepository {
    /**
     * Fetched once from the database in the constructor; getDao exposes it to the local function
     * classes.
     */
    private final UploadDao uploadDao;

    public UploadRepository(UploadDatabase uploadDatabase) {
        Intrinsics.checkNotNullParameter(uploadDatabase, "uploadDatabase");
        this.uploadDao = uploadDatabase.getUploadDao();
    }

    private static final Unit updateUuid(UploadRepository this$0, long $id, String $newUuid) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($newUuid, "$newUuid");
        this$0.uploadDao.updateUuid($id, $newUuid);
        return Unit.INSTANCE;
    }

    /**
     * Sets the uuid of the upload with this id when subscribed.
     */
    public final Completable updateUuidAsync(long id, String newUuid) {
        Intrinsics.checkNotNullParameter(newUuid, "newUuid");
        UploadRepository uploadRepository = this;
        Completable completable = Completable.fromCallable(() -> UploadRepository.updateUuid(uploadRepository, id, newUuid));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(...)");
        return completable;
    }

    private static final Unit updateStatusForIds(UploadRepository this$0, List $ids, boolean $status) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($ids, "$ids");
        this$0.uploadDao.updateShouldResume($ids, $status);
        return Unit.INSTANCE;
    }

    /**
     * Writes the status to the shouldResume column of every listed id in one DAO call.
     */
    public final Completable updateStatusAsync(List ids, boolean status) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        UploadRepository uploadRepository = this;
        Completable completable = Completable.fromCallable(() -> UploadRepository.updateStatusForIds(uploadRepository, ids, status));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(...)");
        return completable;
    }

    // Copies the stored ids and uuids onto the sync items with the same hash.
    public final Single mapItemsByHash(List items) {
        Intrinsics.checkNotNullParameter(items, "items");
        Iterable syncItems = (Iterable) items;
        // Capacity is derived from the item count, or 10 if the input is not a collection, and is
        // at least 16. Insertion order is kept. With duplicate hashes the later item replaces the
        // earlier, so only the last item with a given hash receives ids.
        Map hashToSyncItem = new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(syncItems, 10)), 16));
        for (Object item : syncItems) {
            hashToSyncItem.put(((SyncDbo) item).getHash(), item);
        }
        // The map is built eagerly when this method is called; only the database query waits for
        // subscription.
        Single single = Single.just(hashToSyncItem);
        final class ResolveIdsFunction extends Lambda implements Function1 {
            ResolveIdsFunction() {
                super(1);
            }

            private static final List fetchUploadsByHash(Map $hashToSyncItem, UploadRepository this$0) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The map's keys give the DAO each distinct hash once.
                List list = CollectionsKt.toList($hashToSyncItem.keySet());
                return UploadRepository.getDao(this$0).getUploadsByHashes(list);
            }

            private static final void invokeSubscriber(Function1 tmp0, Object p0) {
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
            }

            public final CompletableSource apply(Map map) {
                UploadRepository uploadRepository = UploadRepository.this;
                Single single = Single.fromCallable(() -> fetchUploadsByHash(map, uploadRepository));
                Function1 subscriber = new ApplySyncIds(map);
                // ignoreElement drops the fetched list once ApplySyncIds has copied its ids and
                // uuids onto the mapped items. Items with no stored match keep their old values.
                return single.doOnSuccess(result -> invokeSubscriber(subscriber, result)).ignoreElement();
            }

            @Override
            public Object invoke(Object object) {
                return this.apply((Map) object);
            }
        }
        Function1 resolveIdsFunction = new ResolveIdsFunction();
        // toSingleDefault emits the caller's own list, now carrying the copied ids, or the DAO
        // error if the query failed.
        Single result = single.flatMapCompletable(map -> UploadRepository.invokeMapper(resolveIdsFunction, map)).toSingleDefault(items);
        Intrinsics.checkNotNullExpressionValue(result, "toSingleDefault(...)");
        return result;
    }

    /**
     * Adapts a Kotlin function to the Rx callback, casting its result.
     */
    private static final CompletableSource invokeMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (CompletableSource) tmp0.invoke(p0);
    }

    private static final UploadDbo mapToUploadDbo(Function1 $tmp0, Object p0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        return (UploadDbo) $tmp0.invoke(p0);
    }

    private static final void invokeConsumer(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    // Stores the items as uploads, then writes the new ids back to them and their parent folders.
    public final Completable saveItemsAsync(List items, boolean shouldResume) {
        Intrinsics.checkNotNullParameter(items, "items");
        Observable source = Observable.fromIterable(items);
        Function1 mapper = ToUploadDboMapper.INSTANCE;
        Observable mapped = source.map(item -> UploadRepository.mapToUploadDbo(mapper, item));
        Function1 flagSetter = new FlagSetter(shouldResume);
        // toList gathers every converted record so the whole batch is inserted with a single DAO
        // call.
        Single single = mapped.doOnNext(item -> UploadRepository.invokeConsumer(flagSetter, item)).toList();
        final class SaveItemsFunction extends Lambda implements Function1 {
            SaveItemsFunction() {
                super(1);
            }

            private static final Object saveIdsAndParents(UploadRepository this$0, List uploads, List $items) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($items, "$items");
                UploadDao dao = UploadRepository.getDao(this$0);
                Intrinsics.checkNotNull(uploads);
                // The returned ids are assumed to match items one to one and in order. For
                // example, items [a, b] with ids [7, 8] give a id 7 and b id 8, and each parent
                // folder of a gets file id 7.
                List newIds = dao.insertUploads(uploads);
                List allParents = new ArrayList();
                int index = 0;
                for (Object t : newIds) {
                    int position = index++;
                    // Throws if the running index wraps negative.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    long id = ((Number) t).longValue();
                    SyncDbo item = (SyncDbo) $items.get(position);
                    item.setId(id);
                    for (ParentFolderDbo parent : item.getParentFolderList()) {
                        parent.setFileId(id);
                    }
                    allParents.addAll(item.getParentFolderList());
                }
                // Parent folders are inserted in one batch, only after every one has been given
                // its file id.
                UploadRepository.getDao(this$0).insertParentFolders(allParents);
                return newIds;
            }

            public final CompletableSource saveItems(List uploads) {
                UploadRepository uploadRepository = UploadRepository.this;
                // The Completable discards the returned id list; callers see the ids only through
                // the mutated items.
                return Completable.fromCallable(() -> saveIdsAndParents(uploadRepository, uploads, items));
            }

            @Override
            public Object invoke(Object object) {
                return this.saveItems((List) object);
            }
        }
        Function1 saveFunction = new SaveItemsFunction();
        Completable completable = single.flatMapCompletable(uploads -> UploadRepository.invokeFlatMapper(saveFunction, uploads));
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    private static final CompletableSource invokeFlatMapper(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (CompletableSource) tmp0.invoke(p0);
    }

    private static final Unit clearSyncedItems(UploadRepository this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Deletes every upload the resumable query returns, together with the parent folders whose
        // file id matches.
        Iterable syncItems = (Iterable) this$0.uploadDao.getResumableUploads();
        ArrayList syncIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(syncItems, 10));
        for (SyncDbo item : (Iterable<SyncDbo>) syncItems) {
            syncIds.add(item.getId());
        }
        this$0.uploadDao.deleteUploadsByIds(syncIds);
        this$0.uploadDao.deleteParentFoldersByFileIds(syncIds);
        return Unit.INSTANCE;
    }

    public final Completable clearSyncedAsync() {
        UploadRepository uploadRepository = this;
        Completable completable = Completable.fromCallable(() -> UploadRepository.clearSyncedItems(uploadRepository));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(...)");
        return completable;
    }

    private static final Unit deleteItem(UploadRepository this$0, long $id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.uploadDao.deleteUpload($id);
        // Removes the parent folders stored under the same id.
        this$0.uploadDao.deleteParentFoldersByFileIds(CollectionsKt.listOf($id));
        return Unit.INSTANCE;
    }

    public final Completable deleteItemAsync(long id) {
        UploadRepository uploadRepository = this;
        Completable completable = Completable.fromCallable(() -> UploadRepository.deleteItem(uploadRepository, id));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(...)");
        return completable;
    }

    private static final List getAllSyncItems(UploadRepository this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Uses the same resumable-uploads query that clearSyncedAsync deletes from.
        return this$0.uploadDao.getResumableUploads();
    }

    public final Single getAllSyncItemsAsync() {
        UploadRepository uploadRepository = this;
        Single single = Single.fromCallable(() -> UploadRepository.getAllSyncItems(uploadRepository));
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable(...)");
        return single;
    }

    private static final Unit setItemFlag(UploadRepository this$0, long $id, boolean $status) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The status is written to the sameNameExists column of one upload.
        this$0.uploadDao.updateSameNameExists($id, $status);
        return Unit.INSTANCE;
    }

    public final Completable setItemFlagAsync(long id, boolean status) {
        UploadRepository uploadRepository = this;
        Completable completable = Completable.fromCallable(() -> UploadRepository.setItemFlag(uploadRepository, id, status));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(...)");
        return completable;
    }

    private static final Unit updateItemName(UploadRepository this$0, long $id, String $name) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($name, "$name");
        this$0.uploadDao.updateName($id, $name);
        return Unit.INSTANCE;
    }

    public final Completable renameItemAsync(long id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        UploadRepository uploadRepository = this;
        Completable completable = Completable.fromCallable(() -> UploadRepository.updateItemName(uploadRepository, id, name));
        Intrinsics.checkNotNullExpressionValue(completable, "fromCallable(...)");
        return completable;
    }

    /**
     * Static accessor that lets the local function classes reach the DAO.
     */
    public static final UploadDao getDao(UploadRepository repository) {
        return repository.uploadDao;
    }
}
