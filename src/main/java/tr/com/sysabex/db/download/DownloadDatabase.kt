/*
 * Defines the Room database that stores DownloadDbo rows through DownloadDboDao at schema version
 * 3. It exposes two hand-written migrations so a caller can upgrade stored data step by step from
 * version 1 or 2.
 */
package tr.com.sysabex.db.download

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import tr.com.sysabex.data.database.download.DownloadDbo
import unnamed.DownloadDboDao

@Database(
    entities = [
        DownloadDbo::class
    ],
    version = 3,
    exportSchema = false
)
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun getDownloadDao(): DownloadDboDao

    companion object {
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE download_dbo ADD COLUMN versionId INTEGER DEFAULT -1 NOT NULL")
            }
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE download_dbo ADD COLUMN isResumable INT DEFAULT 1 NOT NULL")

                // Existing rows first get isResumable 1 from the column default. Folder rows and
                // rows whose url contains /office/ are then set back to 0, so these updates must
                // run after the ALTER that creates the column.
                database.execSQL("UPDATE download_dbo SET isResumable = 0 WHERE isFolder = 1")
                database.execSQL("UPDATE download_dbo SET isResumable = 0 WHERE url LIKE '%/office/%'")
            }
        }

        fun getMigration1To2() = MIGRATION_1_2

        fun getMigration2To3() = MIGRATION_2_3
    }
}
