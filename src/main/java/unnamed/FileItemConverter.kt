/*
 * Converts a FileInfoEntity into a FileItemVo through TypeMapper and exposes it as a nullable
 * BaseSelectableItemVo.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.FileItemVo

@Suppress("UNCHECKED_CAST", "unchecked_cast", "NOTHING_TO_INLINE")
internal object FileItemConverter : (FileInfoEntity) -> BaseSelectableItemVo? {
    /**
     * No cast is applied here, so whatever TypeMapper.convertTo returns passes through unchanged.
     */
    override fun invoke(entity: FileInfoEntity): BaseSelectableItemVo? =
            TypeMapper.convertTo(entity, FileItemVo::class.java)
}
