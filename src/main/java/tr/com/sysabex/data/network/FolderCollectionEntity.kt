/*
 * Groups a folder listing: an optional parent name, the list of parent folders and the files
 * inside, with value equality over all three.
 */
package tr.com.sysabex.data.network

class FolderCollectionEntity(
    private val parentFolderName: String? = null,
    val parentFolderList: List<FileInfoEntity>? = null,
    var fileList: List<FileInfoEntity>? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderCollectionEntity) return false
        if (parentFolderName != other.parentFolderName) return false
        if (parentFolderList != other.parentFolderList) return false
        if (fileList != other.fileList) return false
        return true
    }

    override fun hashCode(): Int {
        // A null parentFolderName starts the hash at 0; fileList is a var, so reassigning it
        // changes the hash of an instance already in a hash-based collection.
        var result = parentFolderName?.hashCode() ?: 0
        result = 31 * result + (parentFolderList?.hashCode() ?: 0)
        result = 31 * result + (fileList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FolderCollectionEntity(parentFolderName=$parentFolderName, parentFolderList=$parentFolderList, fileList=$fileList)"
    }
}
