/*
 * A single shared, stateless one-argument function that maps a database file record to a UI media
 * item through TypeMapper. loadCachedItems applies it to every cached record, and invoke casts its
 * argument, so any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.ui.MediaItemVo;

final class DboToMediaItem extends Lambda implements Function1 {
    public static final DboToMediaItem INSTANCE = new DboToMediaItem();

    DboToMediaItem() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return convert((FileInfoDbo) obj);
    }

    public final MediaItemVo convert(FileInfoDbo fileInfoDbo) {
        return (MediaItemVo) TypeMapper.convertTo(fileInfoDbo, MediaItemVo.class);
    }
}
