/*
 * Packs a list of FileInfoEntity into a FolderCollectionEntity as its fileList, passing the list
 * as given.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FolderCollectionEntity

@Suppress("NOTHING_TO_INLINE", "unchecked_cast")
internal object RootFolderCollectionWrapper : (List<FileInfoEntity>) -> FolderCollectionEntity {
    override fun invoke(list: List<FileInfoEntity>) = FolderCollectionEntity(fileList = list)
}
