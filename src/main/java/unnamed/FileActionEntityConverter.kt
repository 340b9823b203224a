/*
 * Maps a FileInfoEntity to a FileActionVo through TypeMapper.convertTo; the cast throws if another
 * type comes back.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo

internal object FileActionEntityConverter {
    fun toFileActionVo(entity: FileInfoEntity): FileActionVo =
        TypeMapper.convertTo(entity, FileActionVo::class.java) as FileActionVo
}
