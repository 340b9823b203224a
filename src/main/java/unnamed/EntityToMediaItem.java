/*
 * A single shared, stateless one-argument function that maps a network file entity to a UI media
 * item through TypeMapper. ListPipeline applies it only to entities that have passed
 * IsNonEditableFile, and invoke throws ClassCastException for any other type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.MediaItemVo;

final class EntityToMediaItem extends Lambda implements Function1 {
    public static final EntityToMediaItem INSTANCE = new EntityToMediaItem();

    EntityToMediaItem() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return convert((FileInfoEntity) obj);
    }

    public final MediaItemVo convert(FileInfoEntity fileInfoEntity) {
        return (MediaItemVo) TypeMapper.convertTo(fileInfoEntity, MediaItemVo.class);
    }
}
