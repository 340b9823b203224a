/*
 * Turns a search response into a FolderCollectionEntity whose fileList is the response items, even
 * when those items are null.
 */
package unnamed

import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.network.SearchResponseEntity

@Suppress("UNCHECKED_CAST", "unchecked_cast")
private object SearchFolderCollectionMapper : (SearchResponseEntity) -> FolderCollectionEntity {
    override fun invoke(it: SearchResponseEntity) = FolderCollectionEntity(fileList = it.items)
}
