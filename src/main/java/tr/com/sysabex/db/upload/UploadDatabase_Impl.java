/*
 * Implements the Room database behind the upload queue, with the tables upload_dbo and
 * parent_folder_dbo. The delegate in createOpenHelper creates, drops and validates both tables. It
 * also passes the create, open and destructive-migration events on to the callbacks registered
 * with the builder. getUploadDao lazily builds one DAO under the instance lock. clearAllTables
 * empties both tables in one transaction, then checkpoints the write-ahead log and vacuums the
 * file to shrink it.
 */
package tr.com.sysabex.db.upload;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.UploadDao;
import unnamed.UploadDao2;

/**
 * Room database with the upload_dbo and parent_folder_dbo tables, at schema version 2.
 */
public final class UploadDatabase_Impl extends UploadDatabase {
    /**
     * Volatile so that a thread which sees a non-null DAO outside the lock also sees it fully
     * built.
     */
    private volatile UploadDao dao;

    @Override
    public UploadDao getUploadDao() {
        // Fast path with no locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both passed the first check still
            // build only one DAO.
            if (this.dao == null) {
                this.dao = new UploadDao2(this);
            }
            return this.dao;
        }
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on a
            // failure, neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `upload_dbo`");
            writableDatabase.execSQL("DELETE FROM `parent_folder_dbo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint copies the log back into the main file
            // so that VACUUM can rebuild it and return the freed pages; the cursor is closed at
            // once because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both tables are watched, with no shadow tables and no views, so a write to either one
        // notifies observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "upload_dbo", "parent_folder_dbo");
    }

    /**
     * Every expected column built here has no default value and is marked as coming from the
     * entity, which is what the trailing 1 means.
     */
    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, 1);
    }

    /**
     * Compares the table read from the file with the expected columns and with no foreign keys or
     * indices; on a mismatch, the message names the table and the entity class and prints both
     * layouts.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase database, String table, String entity, HashMap<String, TableInfo.Column> columns) {
        TableInfo expected = new TableInfo(table, columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(database, table);
        if (!expected.equals(existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(2) is the schema version, so a file at version 1 needs a migration from the
        // builder or, if allowed, a destructive rebuild through dropAllTables and then
        // createAllTables.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Only uuid, name, parentFolderUuid, mimeType and accountUuid may be null; the
                // boolean fields are stored as INTEGER 0 or 1, and id is filled by AUTOINCREMENT.
                database.execSQL("CREATE TABLE IF NOT EXISTS `upload_dbo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT, `name` TEXT, `path` TEXT NOT NULL, `hash` TEXT NOT NULL, `parentFolderUuid` TEXT, `isUploaded` INTEGER NOT NULL, `isFileWithSameNameExists` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `modifiedDate` INTEGER NOT NULL, `mimeType` TEXT, `accountUuid` TEXT, `shouldResume` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `parent_folder_dbo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_id` INTEGER NOT NULL, `uuid` TEXT, `account_uuid` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored in row 42 is the first hash passed to RoomOpenHelper below, so a
                // file created here passes the identity check on later opens; the second hash is
                // also accepted, as a legacy identity.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1e0d6b1c1d4e0f9a3b2c5d7e8f9012')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `upload_dbo`");
                database.execSQL("DROP TABLE IF EXISTS `parent_folder_dbo`");
                // mCallbacks holds the callbacks added on the builder and is null when none were
                // added.
                List<? extends RoomDatabase.Callback> list = UploadDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        // Each callback is told of the destructive migration only after both
                        // tables have been dropped.
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<? extends RoomDatabase.Callback> list = UploadDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        // Runs only for a newly created file, after both tables exist.
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                UploadDatabase_Impl.this.mDatabase = database;
                // The handle and the tracker are set before the callbacks run, so a query made
                // from a callback already has an open database.
                UploadDatabase_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> list = UploadDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : list) {
                        callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Room's FTS sync triggers are dropped before any migration runs, so the
                // migration's table changes do not fire them.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> uploads = new HashMap<>(13);
                uploads.put("id", column("id", "INTEGER", true, 1));
                uploads.put("uuid", column("uuid", "TEXT", false, 0));
                uploads.put("name", column("name", "TEXT", false, 0));
                uploads.put("path", column("path", "TEXT", true, 0));
                uploads.put("hash", column("hash", "TEXT", true, 0));
                uploads.put("parentFolderUuid", column("parentFolderUuid", "TEXT", false, 0));
                uploads.put("isUploaded", column("isUploaded", "INTEGER", true, 0));
                uploads.put("isFileWithSameNameExists", column("isFileWithSameNameExists", "INTEGER", true, 0));
                uploads.put("contentLength", column("contentLength", "INTEGER", true, 0));
                uploads.put("modifiedDate", column("modifiedDate", "INTEGER", true, 0));
                uploads.put("mimeType", column("mimeType", "TEXT", false, 0));
                uploads.put("accountUuid", column("accountUuid", "TEXT", false, 0));
                uploads.put("shouldResume", column("shouldResume", "INTEGER", true, 0));
                // upload_dbo is checked first and its failure is returned at once, so
                // parent_folder_dbo is checked only when upload_dbo matches.
                RoomOpenHelper.ValidationResult result = validate(database, "upload_dbo", "tr.com.sysabex.data.database.upload.UploadDbo", uploads);
                if (!result.isValid) {
                    return result;
                }
                HashMap<String, TableInfo.Column> parents = new HashMap<>(4);
                parents.put("id", column("id", "INTEGER", true, 1));
                parents.put("file_id", column("file_id", "INTEGER", true, 0));
                parents.put("uuid", column("uuid", "TEXT", false, 0));
                parents.put("account_uuid", column("account_uuid", "TEXT", false, 0));
                // parent_folder_dbo expects id as its only key column and file_id as NOT NULL,
                // with no index on file_id.
                return validate(database, "parent_folder_dbo", "tr.com.sysabex.data.database.upload.ParentFolderDbo", parents);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {}
        }, "6f1e0d6b1c1d4e0f9a3b2c5d7e8f9012", "0a4c2e6b8d1f3a5c7e9b0d2f4a6c8e1b");
        // The database file name comes from the builder; a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations, so moving between schema versions relies on migrations from the
        // builder or on a destructive rebuild.
        return new ArrayList<>();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(UploadDao.class, UploadDao2.emptyList());
        return map;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
