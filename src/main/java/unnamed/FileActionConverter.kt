/*
 * Converts a FileInfoEntity into a FileActionVo through TypeMapper.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FileActionVo

@Suppress("UNCHECKED_CAST", "unchecked_cast", "NOTHING_TO_INLINE")
internal object FileActionConverter : (FileInfoEntity) -> FileActionVo? {
    /**
     * The non-null cast throws on a null conversion result, so this never returns null despite its
     * nullable type.
     */
    override fun invoke(entity: FileInfoEntity) =
            TypeMapper.convertTo(entity, FileActionVo::class.java) as FileActionVo
}
