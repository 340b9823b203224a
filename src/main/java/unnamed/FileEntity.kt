package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A local file that LifeboxFilesProvider hands out under content://…/lifebox_file_provider/<id>.
 * The columns carry the MediaStore names that the provider's query answers with.
 */
@Entity(tableName = "files")
data class FileEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long,
    @ColumnInfo(name = "_size") val size: Long,
    @ColumnInfo(name = "_data") val path: String,
    @ColumnInfo(name = "date_added") val dateAdded: Long,
    @ColumnInfo(name = "datetaken") val dateTaken: Long,
    @ColumnInfo(name = "_display_name") val title: String,
    @ColumnInfo(name = "mime_type") val mimeType: String?
)
