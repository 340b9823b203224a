/*
 * Converts a FileInfoEntity into a FileActionVo with TypeMapper, casting the untyped result to
 * FileActionVo.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo

private object FileActionConverter {
    fun toFileActionVo(entity: FileInfoEntity): FileActionVo =
        TypeMapper.convertTo(entity, FileActionVo::class.java) as FileActionVo
}
