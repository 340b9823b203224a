/*
 * Wraps a list of FileInfoEntity into a FolderCollectionEntity as its fileList, without filtering
 * or reordering.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FolderCollectionEntity

@Suppress("UNCHECKED_CAST", "unchecked_cast", "NOTHING_TO_INLINE")
internal object FolderCollectionWrapper : (List<FileInfoEntity>) -> FolderCollectionEntity {
    override fun invoke(list: List<FileInfoEntity>) = FolderCollectionEntity(fileList = list)
}
