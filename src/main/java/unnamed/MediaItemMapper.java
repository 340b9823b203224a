/*
 * Singleton function that converts a FileInfoEntity into a MediaItemVo through
 * TypeMapper.convertTo. MediaDetailViewModel applies it as the last map step before results move
 * to the observe scheduler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.MediaItemVo;

final class MediaItemMapper extends Lambda implements Function1 {
    public static final MediaItemMapper INSTANCE = new MediaItemMapper();

    MediaItemMapper() {
        super(1);
    }

    public final MediaItemVo toMediaItem(FileInfoEntity fileInfoEntity) {
        return (MediaItemVo) TypeMapper.convertTo(fileInfoEntity, MediaItemVo.class);
    }

    @Override
    public final Object invoke(Object obj) {
        return toMediaItem((FileInfoEntity) obj);
    }
}
