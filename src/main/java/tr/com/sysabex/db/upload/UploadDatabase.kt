/*
 * Defines the Room database holding UploadDbo and ParentFolderDbo tables behind UploadDao at
 * schema version 2, with one migration a caller can register to bring version 1 data forward.
 */
package tr.com.sysabex.db.upload

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tr.com.sysabex.data.database.upload.ParentFolderDbo
import tr.com.sysabex.data.database.upload.UploadDbo
import unnamed.UploadDao

@Database(
    entities = [
        UploadDbo::class,
        ParentFolderDbo::class
    ],
    version = 2,
    exportSchema = false
)
abstract class UploadDatabase : RoomDatabase() {

    abstract fun getUploadDao(): UploadDao


    companion object {
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that existed before the upgrade get 0 for the new flag; SQLite accepts NOT
                // NULL on an added column only because a default is given.
                database.execSQL("ALTER TABLE upload_dbo ADD COLUMN isFileWithSameNameExists INTEGER DEFAULT 0 NOT NULL")
            }
        }

        fun getMigration1To2() = MIGRATION_1_2

    }

}
