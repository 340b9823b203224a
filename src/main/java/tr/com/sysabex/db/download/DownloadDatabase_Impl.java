/*
 * Room database implementation for a single download_dbo table of download records. It creates its
 * DAO lazily, deletes all rows on request, and builds the open helper whose delegate creates,
 * drops, opens and validates the schema at version 3. The helper comes from the configured SQLite
 * helper factory with the delegate as its callback. Table creation, destructive migration and open
 * events therefore pass through the delegate and on to any registered RoomDatabase callbacks. No
 * auto-migrations, auto-migration specs, shadow tables or view mappings are declared.
 */
package tr.com.sysabex.db.download;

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

import unnamed.DownloadDao;
import unnamed.DownloadDboDao;

public final class DownloadDatabase_Impl extends DownloadDatabase {
    /**
     * Volatile so that the unsynchronized first check in getDownloadDao sees a DAO fully published
     * by another thread.
     */
    private volatile DownloadDboDao dao;
    
    @Override
    public DownloadDboDao getDownloadDao() {
        // Fast path once the DAO exists; the lock below is taken only while the field may still be
        // null.
        if (this.dao != null) {
            return this.dao;
        }
        DownloadDboDao dao;
        // Checking again under the lock makes concurrent first callers share one DownloadDao
        // instance.
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new DownloadDao(this);
            }
            dao = this.dao;
        }
        return dao;
    }
    
    @Override
    public void clearAllTables() {
        // Clearing runs blocking SQL, so it is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction; if it throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the delete back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `download_dbo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced. VACUUM then reclaims
            // the freed space only when no outer transaction is still open, since SQLite rejects
            // VACUUM inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // With no shadow tables or views, only download_dbo is tracked for change notifications.
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "download_dbo");
    }
    
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 3 is the schema version. The first trailing string matches the identity hash stored
        // in room_master_table below, which lets Room detect a schema mismatch on open.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // hash is the only nullable column, and id is assigned by AUTOINCREMENT.
                database.execSQL("CREATE TABLE IF NOT EXISTS `download_dbo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `hash` TEXT, `url` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `downloaderId` INTEGER NOT NULL, `accountUuid` TEXT NOT NULL, `isFolder` INTEGER NOT NULL, `isResumable` INTEGER NOT NULL, `versionId` INTEGER NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the identity hash so that a later open can confirm the file matches this
                // schema.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2aa5b7693b0496e34da97a09c40e7ca')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // A destructive migration drops the table and then notifies each registered
                // callback.
                database.execSQL("DROP TABLE IF EXISTS `download_dbo`");
                List list = DownloadDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List list = DownloadDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database reference and invalidation tracker are set before user callbacks
                // run, so those callbacks can already use the database through Room.
                DownloadDatabase_Impl.this.mDatabase = database;
                DownloadDatabase_Impl.this.internalInitInvalidationTracker(database);
                List list = DownloadDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) list) {
                        callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes FTS sync triggers before migrating; the schema shown declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected columns mirror the CREATE TABLE statement. Boolean fields are stored as
                // INTEGER, and id holds primary-key position 1 while every other column has 0.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(12);
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // hash is the only column with notNull false, matching the missing NOT NULL in the
                // table definition.
                columns.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, 1));
                columns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columns.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1));
                columns.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                columns.put("downloaderId", new TableInfo.Column("downloaderId", "INTEGER", true, 0, null, 1));
                columns.put("accountUuid", new TableInfo.Column("accountUuid", "TEXT", true, 0, null, 1));
                columns.put("isFolder", new TableInfo.Column("isFolder", "INTEGER", true, 0, null, 1));
                columns.put("isResumable", new TableInfo.Column("isResumable", "INTEGER", true, 0, null, 1));
                columns.put("versionId", new TableInfo.Column("versionId", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("download_dbo", columns, foreignKeys, indices);
                // Reads the actual table layout from the opened file for comparison.
                TableInfo existing = TableInfo.read(database, "download_dbo");
                // Any difference in columns, types, nullability, keys or indices fails validation,
                // and the message lists both the expected and the found layouts.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "download_dbo(tr.com.sysabex.data.database.download.DownloadDbo).\n Expected:\n" + expected
                            + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {}
        }, "b2aa5b7693b0496e34da97a09c40e7ca", "3cb1ba928e8e814ce6a269d47e866cd9");
        // The helper is registered as the open callback under the configured database name.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build();
        return config.sqliteOpenHelperFactory.create(helperConfig);
    }
    
    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means Room applies no auto-migrations.
        return new ArrayList<>();
    }
    
    @Override
    protected Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        map.put(DownloadDboDao.class, DownloadDao.emptyList());
        return map;
    }
    
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
