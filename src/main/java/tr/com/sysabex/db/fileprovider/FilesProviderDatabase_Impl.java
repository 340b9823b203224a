/*
 * Implements the Room database for the single files table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates the table, stores the schema hash and checks the table
 * found in the file against the expected columns. getFileProviderDao lazily builds one DAO for the
 * whole database. The invalidation tracker watches the files table, so observers of its queries
 * hear about writes. clearAllTables empties the table inside a transaction and must run off the
 * main thread.
 */
package tr.com.sysabex.db.fileprovider;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ContentQuery;
import unnamed.FilesProviderDao;

/**
 * Room database with the single files table, at schema version 1.
 */
public final class FilesProviderDatabase_Impl extends FilesProviderDatabase {
    /**
     * Identity hash written into room_master_table and given to the helper as both the current and
     * the legacy hash; Room refuses to open a file whose stored hash matches neither.
     */
    private static final String HASH = "5f0c1b6a1d2e4c7b9a3f8e6d2c1b0a97";
    /**
     * Volatile so that the double-checked creation below shows other threads a fully built DAO.
     */
    private volatile ContentQuery dao;

    @Override
    public ContentQuery getFileProviderDao() {
        // The first check skips the lock once the DAO exists; the second, under the lock, stops
        // two racing threads from each building one.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new FilesProviderDao(this);
                }
            }
        }
        return dao;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Observers of the files table are told of the delete only after the transaction ends.
            super.beginTransaction();
            database.execSQL("DELETE FROM `files`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws; without setTransactionSuccessful the
            // delete is rolled back.
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views, so files is the only
        // table watched.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "files");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) carries the schema version; a file at another version goes through the
        // migrations set on the builder, because getAutoMigrations adds none.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // The column names match MediaStore's column names; _id is filled by
                // AUTOINCREMENT, and mime_type is the only column that may be null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `files` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_size` INTEGER NOT NULL, `_data` TEXT NOT NULL, `date_added` INTEGER NOT NULL, `datetaken` INTEGER NOT NULL, `_display_name` TEXT NOT NULL, `mime_type` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 is the fixed row Room reads the identity hash from on later opens, so
                // this value must equal HASH.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Called when Room falls back to a destructive migration; unlike the upload
                // database, no callbacks are told about it.
                database.execSQL("DROP TABLE IF EXISTS `files`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The open handle and the tracker's triggers are set here so that queries and
                // observers work on this connection.
                FilesProviderDatabase_Impl.this.mDatabase = database;
                FilesProviderDatabase_Impl.this.internalInitInvalidationTracker(database);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
                // The arguments are the name, the declared type, not-null, the position in the
                // primary key (1 for _id, 0 for every other column) and no default value.
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                columns.put("_size", new TableInfo.Column("_size", "INTEGER", true, 0, null, 1));
                columns.put("_data", new TableInfo.Column("_data", "TEXT", true, 0, null, 1));
                columns.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, 1));
                columns.put("datetaken", new TableInfo.Column("datetaken", "INTEGER", true, 0, null, 1));
                columns.put("_display_name", new TableInfo.Column("_display_name", "TEXT", true, 0, null, 1));
                columns.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0, null, 1));
                TableInfo expected = new TableInfo("files", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(database, "files");
                // Equality covers the columns, and the empty sets mean no foreign keys or indices
                // are expected either.
                if (!expected.equals(existing)) {
                    // An invalid result stops the open, and this message prints both the expected
                    // and the found table layouts.
                    return new RoomOpenHelper.ValidationResult(false,
                            "files(unnamed.FileEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, HASH, HASH);
        // The database file name comes from the builder; a null name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build());
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // The schema needs no auto-migrations, type converters or auto-migration specs, so all
        // three of these methods return empty collections.
        return new ArrayList<>();
    }

    @Override
    protected Map getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
