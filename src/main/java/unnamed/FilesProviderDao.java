/*
 * Reads and writes the files table with raw SQL on the given RoomDatabase. getIdOf inserts or
 * replaces one row inside a transaction. getItemById maps the first row from queryCursor into a
 * FileEntity. getNameById and getTitleById each read a single column through readString.
 */
package unnamed;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The files table of FilesProviderDatabase: getIdOf stores a file (replacing the row of the same
 * id) and returns its id; the other lookups read one row by id.
 */
public final class FilesProviderDao implements ContentQuery {
    private final RoomDatabase database;

    public FilesProviderDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public long getIdOf(FileEntity item) {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new rowid. Any other id
        // replaces the row with that id. For example, id 0 adds a row and returns its new rowid,
        // while id 5 overwrites row 5 and returns 5.
        SupportSQLiteStatement statement = database.compileStatement(
                "INSERT OR REPLACE INTO `files` (`_id`,`_size`,`_data`,`date_added`,`datetaken`,`_display_name`,`mime_type`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
        statement.bindLong(1, item.getId());
        statement.bindLong(2, item.getSize());
        statement.bindString(3, item.getPath());
        statement.bindLong(4, item.getDateAdded());
        statement.bindLong(5, item.getDateTaken());
        statement.bindString(6, item.getTitle());
        // Only mime_type is nullable, so a null value is bound as SQL NULL; the path and title are
        // always bound as strings.
        if (item.getMimeType() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, item.getMimeType());
        }
        database.beginTransaction();
        try {
            long id = statement.executeInsert();
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public FileEntity getItemById(long id) {
        try (Cursor cursor = queryCursor(id)) {
            // Returns null when no row has the id.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The column indexes follow the SELECT order in queryCursor, which matches the
            // FileEntity constructor's parameter order.
            return new FileEntity(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getLong(3),
                    cursor.getLong(4), cursor.getString(5), cursor.getString(6));
        }
    }

    /** The MIME type of the file, which the provider's getType answers with. */
    @Override
    public String getNameById(long id) {
        return readString("mime_type", id);
    }

    @Override
    public Cursor queryCursor(long id) {
        return database.query(new SimpleSQLiteQuery(
                "SELECT `_id`,`_size`,`_data`,`date_added`,`datetaken`,`_display_name`,`mime_type` FROM `files` WHERE `_id` = ?",
                new Object[]{id}));
    }

    /** The path of the file on disk. */
    @Override
    public String getTitleById(long id) {
        return readString("_data", id);
    }

    /**
     * The column name is joined into the SQL text, while the id is a bound argument; both callers
     * pass fixed column names. Returns null when no row matches.
     */
    private String readString(String column, long id) {
        try (Cursor cursor = database.query(new SimpleSQLiteQuery(
                "SELECT `" + column + "` FROM `files` WHERE `_id` = ?", new Object[]{id}))) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
