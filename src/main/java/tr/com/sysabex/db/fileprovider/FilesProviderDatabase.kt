package tr.com.sysabex.db.fileprovider

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.ContentQuery
import unnamed.FileEntity

/** The files that LifeboxFilesProvider shares, one row each. */
@Database(entities = [FileEntity::class], version = 1, exportSchema = false)
abstract class FilesProviderDatabase : RoomDatabase() {
    abstract val fileProviderDao: ContentQuery
}
