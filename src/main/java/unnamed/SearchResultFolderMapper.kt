/*
 * Maps a search response to a FolderCollectionEntity whose fileList is the response items,
 * unchanged.
 */
package unnamed

import tr.com.sysabex.data.network.FolderCollectionEntity
import tr.com.sysabex.data.network.SearchResponseEntity

@Suppress("UNCHECKED_CAST")
private object SearchResultFolderMapper : (SearchResponseEntity) -> FolderCollectionEntity {
    override fun invoke(response: SearchResponseEntity): FolderCollectionEntity {
        return FolderCollectionEntity(fileList = response.items)
    }
}
