/*
 * Converts a thumbnail response entity into a ThumbnailVo through TypeMapper.
 */
package unnamed

import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.ThumbnailsResponseEntity
import tr.com.sysabex.data.ui.ThumbnailVo

@Suppress("UNCHECKED_CAST", "unchecked_cast", "NOTHING_TO_INLINE")
internal object ThumbnailVoConverter :
    (@kotlin.ParameterName(name = "entity") ThumbnailsResponseEntity) -> ThumbnailVo? {
    /**
     * The non-null cast throws if TypeMapper returns null, so the nullable return type never
     * actually carries null.
     */
    override fun invoke(entity: ThumbnailsResponseEntity) =
            TypeMapper.convertTo(entity, ThumbnailVo::class.java) as ThumbnailVo
}
