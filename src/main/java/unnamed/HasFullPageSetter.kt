/*
 * Stores whether a fetched page held exactly pageSize entries; a null fileList stores false.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import tr.com.sysabex.data.network.FolderCollectionEntity

internal class HasFullPageSetter(
    private val fullFlag: AtomicBoolean,
    private val pageSize: Int
) {
    fun updateFullFlag(entity: FolderCollectionEntity) {
        fullFlag.set(entity.fileList?.size == pageSize)
    }
}
