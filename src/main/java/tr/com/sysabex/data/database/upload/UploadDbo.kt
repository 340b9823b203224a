/*
 * Stores one file queued for upload as a row of the upload_dbo Room table. Its equals, hashCode
 * and toString are written by hand and all cover the same thirteen fields. Two instances are equal
 * and hash alike only when every field matches, including the generated id and shouldResume.
 */
package tr.com.sysabex.data.database.upload

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, a row inserted with id 0 gets a new id from SQLite, so an instance built with
 * 0 is not equal to the one read back after insert.
 */
@Entity(tableName = "upload_dbo")
class UploadDbo(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var uuid: String? = null,
    var name: String? = null,
    val path: String,
    val hash: String,
    var parentFolderUuid: String? = null,
    var isUploaded: Boolean = false,
    var isFileWithSameNameExists: Boolean = false,
    var contentLength: Long = 0,
    var modifiedDate: Long = 0,
    var mimeType: String? = null,
    var accountUuid: String?,
    var shouldResume: Boolean = true
) {
    /**
     * Compares the fields one by one in declaration order and returns false at the first mismatch;
     * nullable fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadDbo) return false

        if (id != other.id) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (path != other.path) return false
        if (hash != other.hash) return false
        if (parentFolderUuid != other.parentFolderUuid) return false
        if (isUploaded != other.isUploaded) return false
        if (isFileWithSameNameExists != other.isFileWithSameNameExists) return false
        if (contentLength != other.contentLength) return false
        if (modifiedDate != other.modifiedDate) return false
        if (mimeType != other.mimeType) return false
        if (accountUuid != other.accountUuid) return false
        if (shouldResume != other.shouldResume) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, with the multiply-by-31 step, and
     * lets null fields add 0, so objects that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + path.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + (parentFolderUuid?.hashCode() ?: 0)
        result = 31 * result + isUploaded.hashCode()
        result = 31 * result + isFileWithSameNameExists.hashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + modifiedDate.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + (accountUuid?.hashCode() ?: 0)
        result = 31 * result + shouldResume.hashCode()
        return result
    }

    override fun toString(): String {
        // Names every field in declaration order, so a row can be read in logs without opening the
        // database.
        return "UploadDbo(id=$id, uuid=$uuid, name=$name, path=$path, hash=$hash, parentFolderUuid=$parentFolderUuid, isUploaded=$isUploaded, isFileWithSameNameExists=$isFileWithSameNameExists, contentLength=$contentLength, modifiedDate=$modifiedDate, mimeType=$mimeType, accountUuid=$accountUuid, shouldResume=$shouldResume)"
    }
}
