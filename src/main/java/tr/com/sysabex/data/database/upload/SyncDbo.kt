/*
 * Holds one file's sync record as a Room query result that Parceler can pass between components.
 * When Room reads it, the parent folder rows whose file_id equals this id are attached as
 * parentFolderList. buildKey makes a string key from a file's path, modified date, length, uuid
 * and mime type. The secondary constructor builds a record before it has a stored id.
 */
package tr.com.sysabex.data.database.upload

import androidx.room.Ignore
import androidx.room.Relation
import org.parceler.Parcel

@Parcel
data class SyncDbo(
    var id: Long,
    var uuid: String? = null,
    var name: String? = null,
    val path: String,
    var hash: String,
    var parentFolderUuid: String? = null,
    var isUploaded: Boolean = false,
    var isFileWithSameNameExists: Boolean = false,
    var contentLength: Long = 0,
    var modifiedDate: Long = 0,
    var mimeType: String? = null,
    var accountUuid: String? = null,
    @Relation(parentColumn = "id", entityColumn = "file_id", entity = ParentFolderDbo::class)
    var parentFolderList: List<ParentFolderDbo> = emptyList()
) {

    companion object {
        fun buildKey(
            path: String,
            modifiedDate: Long,
            contentLength: Long,
            uuid: String?,
            mimeType: String?
        ): String {
            // Joins the values with underscores and prints nulls as text, e.g. path /a.txt, date
            // 100, length 5, uuid null and mime text/plain give /a.txt_100_5_null_text/plain.
            return "${path}_${modifiedDate}_${contentLength}_${uuid}_${mimeType}"
        }
    }

    @Ignore
    constructor(
        uuid: String?,
        name: String?,
        path: String,
        hash: String,
        parentFolderUuid: String?,
        isUploaded: Boolean,
        isFileWithSameNameExists: Boolean,
        contentLength: Long,
        modifiedDate: Long,
        mimeType: String?,
        accountUuid: String?
    ) : this(
        0,
        uuid,
        name,
        path,
        hash,
        parentFolderUuid,
        isUploaded,
        isFileWithSameNameExists,
        contentLength,
        modifiedDate,
        mimeType,
        accountUuid
    )
}
