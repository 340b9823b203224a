/*
 * Wraps a list of FileInfoEntity as the fileList of a new FolderCollectionEntity, with no
 * filtering, for use as a mapping function.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.network.FolderCollectionEntity

private object ListFolderCollectionWrapper : (@kotlin.ParameterName(name = "it") List<FileInfoEntity>) -> FolderCollectionEntity {
    override fun invoke(list: List<FileInfoEntity>): FolderCollectionEntity {
        return FolderCollectionEntity(fileList = list)
    }
}
