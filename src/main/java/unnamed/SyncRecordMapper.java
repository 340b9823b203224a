/*
 * Turns a stream of content Uris into a stream of new SyncDbo upload records. For each Uri it
 * resolves the local file and copies its fields into a SyncDbo. It then attaches the parent folder
 * chain and the folder uuid given to the constructor, a random uuid and the account uuid, and
 * computes a hash key. The inner function and the static accessors connect the flatMap in apply to
 * createSyncRecord, which runs synchronously each time a Uri is emitted.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.LocalFile;
import tr.com.sysabex.data.database.upload.ParentFolderDbo;
import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.SimpleFileInfoEntity;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.ObservableTransformer;

public final class SyncRecordMapper implements ObservableTransformer {
    private final LocalFileResolver contentResolverHelper;
    /**
     * May be null. In that case no parent folder list is set on the records.
     */
    private final List<SimpleFileInfoEntity> parentFolders;
    private final String parentFolderUuid;
    private final String accountUuid;

    public SyncRecordMapper(LocalFileResolver contentResolverHelper, List<SimpleFileInfoEntity> parentFolders, String parentFolderUuid, String accountUuid) {
        Intrinsics.checkNotNullParameter(contentResolverHelper, "contentResolverHelper");
        Intrinsics.checkNotNullParameter(accountUuid, "accountUuid");
        this.contentResolverHelper = contentResolverHelper;
        this.parentFolders = parentFolders;
        this.parentFolderUuid = parentFolderUuid;
        this.accountUuid = accountUuid;
    }

    private static final ObservableSource applyMapper(Function1 tmp0, Object value) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ObservableSource) tmp0.invoke(value);
    }

    private final Single<SyncDbo> createSyncRecord(Uri uri, List<SimpleFileInfoEntity> parentFolders, String parentFolderUuid) {
        LocalFile fileEntity = this.contentResolverHelper.resolveFile(uri);
        // If the resolver returns null for a Uri, this throws a NullPointerException, and flatMap
        // delivers it as an error for the whole stream.
        Intrinsics.checkNotNull(fileEntity);
        SyncDbo syncRecord = (SyncDbo) TypeMapper.convertTo(fileEntity, SyncDbo.class);
        if (parentFolders != null) {
            List<SimpleFileInfoEntity> list = parentFolders;
            // Presized to the list size (10 if the iterable is not a collection). Each folder
            // keeps only its uuid and account uuid.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<SimpleFileInfoEntity> it = list.iterator();
            while (it.hasNext()) {
                SimpleFileInfoEntity parentFile = (SimpleFileInfoEntity) it.next();
                arrayList.add(new ParentFolderDbo(parentFile.getUuid(), parentFile.getAccountUuid()));
            }
            syncRecord.setParentFolderList(arrayList);
        }
        // Order matters: the hash below reads the parent folder uuid and the account uuid back
        // from the record, so both must be set first.
        syncRecord.setParentFolderUuid(parentFolderUuid);
        // A fresh random uuid on every call, so mapping the same Uri twice gives two records with
        // different uuids.
        syncRecord.setUuid(UUID.randomUUID().toString());
        syncRecord.setAccountUuid(this.accountUuid);
        syncRecord.setHash(SyncDbo.Companion.buildKey(syncRecord.getPath(), syncRecord.getContentLength(), syncRecord.getModifiedDate(), syncRecord.getParentFolderUuid(), syncRecord.getAccountUuid()));
        // Single.just holds an already built record. All the work above has run by the time this
        // Single exists, not when it is subscribed.
        Single<SyncDbo> single = Single.just(syncRecord);
        Intrinsics.checkNotNullExpressionValue(single, "just(...)");
        return single;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        final class SyncRecordFunction extends Lambda implements Function1 {
            SyncRecordFunction() {
                super(1);
            }

            public final ObservableSource fetchRecord(Uri uri) {
                SyncRecordMapper syncRecordMapper = SyncRecordMapper.this;
                Intrinsics.checkNotNull(uri);
                return SyncRecordMapper.fetchSyncRecord(syncRecordMapper, uri, SyncRecordMapper.getParentFolders(SyncRecordMapper.this), SyncRecordMapper.getParentFolderUuid(SyncRecordMapper.this)).toObservable();
            }

            @Override
            public Object invoke(Object value) {
                return this.fetchRecord((Uri) value);
            }
        }
        Function1 function1 = new SyncRecordFunction();
        // Each Uri maps to a one-item Observable made from its record.
        Observable observableFlatMap = upstream.flatMap(value -> applyMapper(function1, value));
        Intrinsics.checkNotNullExpressionValue(observableFlatMap, "flatMap(...)");
        return observableFlatMap;
    }

    /**
     * These static accessors give the local function class access to the private fields and to
     * createSyncRecord.
     */
    public static final String getParentFolderUuid(SyncRecordMapper syncRecordMapper) {
        return syncRecordMapper.parentFolderUuid;
    }

    public static final List getParentFolders(SyncRecordMapper syncRecordMapper) {
        return syncRecordMapper.parentFolders;
    }

    public static final Single fetchSyncRecord(SyncRecordMapper syncRecordMapper, Uri uri, List parentFolders, String parentFolderUuid) {
        return syncRecordMapper.createSyncRecord(uri, parentFolders, parentFolderUuid);
    }
}
