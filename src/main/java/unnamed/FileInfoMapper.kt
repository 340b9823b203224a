/*
 * Converts a FileInfoEntity into a FileInfoVo via TypeMapper, casting the untyped result to
 * FileInfoVo.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileInfoVo

private object FileInfoMapper {
    fun toFileInfoVo(entity: FileInfoEntity): FileInfoVo =
        TypeMapper.convertTo(entity, FileInfoVo::class.java) as FileInfoVo
}
