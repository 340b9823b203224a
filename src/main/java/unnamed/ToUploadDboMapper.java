/*
 * Stateless singleton function that converts a sync item into an upload record through TypeMapper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.database.upload.UploadDbo;
import tr.com.sysabex.data.mapper.TypeMapper;

final class ToUploadDboMapper extends Lambda implements Function1 {
    /**
     * Shared instance used by saveItemsAsync as the per-item mapper.
     */
    public static final ToUploadDboMapper INSTANCE = new ToUploadDboMapper();

    ToUploadDboMapper() {
        super(1);
    }

    /**
     * The field copying is done entirely by TypeMapper.convertTo.
     */
    public final UploadDbo toUploadDbo(SyncDbo syncItem) {
        return (UploadDbo) TypeMapper.convertTo(syncItem, UploadDbo.class);
    }

    @Override
    public Object invoke(Object object) {
        return this.toUploadDbo((SyncDbo) object);
    }
}
