/*
 * Room table parent_folder_dbo linking a file id to a folder uuid and account; Parceler can also
 * wrap it as a Parcelable.
 */
package tr.com.sysabex.data.database.upload

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import org.parceler.Parcel

@Parcel
@Entity(tableName = "parent_folder_dbo")
data class ParentFolderDbo(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "file_id") var fileId: Long,
    var uuid: String?,
    @ColumnInfo(name = "account_uuid") var accountUuid: String? = null) {

    /**
     * Room skips this constructor; id 0 lets Room generate the key.
     */
    @Ignore
    constructor(uuid: String?, accountUuid: String?) : this(0, 0, uuid, accountUuid)
}
