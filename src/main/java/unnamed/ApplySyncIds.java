/*
 * Function that copies the stored id and uuid of each fetched upload record onto the sync item
 * with the same hash in the given map, mutating those items in place.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.database.upload.UploadDbo;
import kotlin.Unit;

final class ApplySyncIds extends Lambda implements Function1 {
    final Map map;

    ApplySyncIds(Map map) {
        super(1);
        this.map = map;
    }

    @Override
    public Object invoke(Object object) {
        this.invoke((List) object);
        return Unit.INSTANCE;
    }

    public final void invoke(List list) {
        Intrinsics.checkNotNull(list);
        Map map = this.map;
        for (Object element : list) {
            UploadDbo result = (UploadDbo) element;
            SyncDbo syncItem = (SyncDbo) map.get(result.getHash());
            // A fetched hash with no matching sync item is skipped.
            if (syncItem == null) continue;
            syncItem.setId(result.getId());
            syncItem.setUuid(result.getUuid());
        }
    }
}
