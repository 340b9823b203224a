/*
 * Room data-access object for the download_dbo table. It inserts rows, changes a row's
 * downloaderId, deletes rows by uuid or by uuid and version, and reads every row back. The
 * constructor prepares one insertion adapter and two shared statements against the given database.
 * Each write runs inside its own transaction and is committed only after it succeeds. The insert
 * query, its binder and the reader in getAll share one column order, so adding or reordering a
 * column means changing all three together.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tr.com.sysabex.data.database.download.DownloadDbo;

public final class DownloadDao implements DownloadDboDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    /**
     * Shared statements are acquired for each call and must be released afterwards, which the two
     * single-row writers do in their outer finally blocks.
     */
    private final SharedSQLiteStatement updateStatement;
    private final SharedSQLiteStatement deleteStatement;

    public class DownloadInsertionAdapter extends EntityInsertionAdapter {
        public DownloadInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        /**
         * Binds the twelve placeholders in the column order of createQuery. hash is the only field
         * given a null check.
         */
        protected void bindEntity(SupportSQLiteStatement statement, DownloadDbo entity) {
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getUuid());
            statement.bindString(3, entity.getName());
            if (entity.getHash() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.getHash());
            }
            statement.bindString(5, entity.getUrl());
            statement.bindLong(6, entity.getContentLength());
            statement.bindString(7, entity.getMimeType());
            statement.bindLong(8, entity.getDownloaderId());
            statement.bindString(9, entity.getAccountUuid());
            // Booleans are stored as 1 or 0, and getAll reads any nonzero value back as true.
            statement.bindLong(10, entity.isFolder() ? 1L : 0L);
            statement.bindLong(11, entity.isResumable() ? 1L : 0L);
            statement.bindLong(12, entity.getVersionId());
        }

        @Override
        protected String createQuery() {
            // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id, and OR REPLACE
            // overwrites a conflicting row instead of failing. Example: an entity with id 0 gets a
            // new id, while one with id 7 replaces row 7.
            return "INSERT OR REPLACE INTO `download_dbo` (`id`,`uuid`,`name`,`hash`,`url`,`contentLength`,`mimeType`,`downloaderId`,`accountUuid`,`isFolder`,`isResumable`,`versionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SupportSQLiteStatement p1, Object p2) {
            // Bridges the untyped adapter call to bindEntity. An element that is not a DownloadDbo
            // throws ClassCastException.
            bindEntity(p1, (DownloadDbo) p2);
        }
    }

    public class UpdateDownloaderIdStatement extends SharedSQLiteStatement {
        public UpdateDownloaderIdStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Placeholder 1 is the new downloaderId and placeholder 2 is the uuid. Every row with
            // that uuid is changed.
            return "UPDATE download_dbo SET downloaderId = ? WHERE uuid = ?";
        }
    }

    public class DeleteByUuidAndVersionStatement extends SharedSQLiteStatement {
        public DeleteByUuidAndVersionStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Only rows that match both uuid and versionId are removed, so other versions of the
            // same uuid stay.
            return "DELETE FROM download_dbo WHERE uuid = ? AND versionId = ?";
        }
    }

    public DownloadDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DownloadInsertionAdapter(database);
        this.updateStatement = new UpdateDownloaderIdStatement(database);
        this.deleteStatement = new DeleteByUuidAndVersionStatement(database);
    }

    @Override
    public void updateDownloaderId(String uuid, long downloaderId) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // Values are bound before the transaction begins. The outer finally returns the statement
        // to the shared pool even when the update throws.
        SupportSQLiteStatement stmt = this.updateStatement.acquire();
        stmt.bindLong(1, downloaderId);
        stmt.bindString(2, uuid);
        try {
            this.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Without this call, endTransaction rolls the update back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateStatement.release(stmt);
        }
    }

    @Override
    public List insertAll(List downloads) {
        List ids;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per entity in input order. All inserts share one transaction, so
            // a failure partway through leaves none of them stored.
            ids = this.insertionAdapter.insertAndReturnIdsList(downloads);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return ids;
    }

    @Override
    public void deleteByUuids(List uuids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("DELETE FROM download_dbo WHERE uuid IN (");
        // Adds one placeholder per uuid, so three uuids give "uuid IN (?,?,?)". The values are
        // then bound, never spliced into the SQL text.
        StringUtil.appendPlaceholders(stringBuilder, uuids.size());
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        // The statement is compiled on every call because its placeholder count changes with the
        // list size.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // SQLite bind indexes start at 1.
        int _argIndex = 1;
        Iterator uuidIterator = uuids.iterator();

        while (uuidIterator.hasNext()) {
            String uuid = (String) uuidIterator.next();
            _stmt.bindString(_argIndex, uuid);
            ++_argIndex;
        }

        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByUuidAndVersion(String uuid, long versionId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        // The uuid is bound first and versionId second, matching the order in the WHERE clause.
        stmt.bindString(1, uuid);
        stmt.bindLong(2, versionId);
        try {
            this.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(stmt);
        }
    }

    /**
     * Returns the shared immutable empty list from Collections.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public List getAll() {
        // A query with no arguments. The finally block releases it back to Room together with
        // closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM download_dbo", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        List downloads;
        try {
            // Each column index is looked up by name once, before the loop. A missing column
            // throws instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
            int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
            int _cursorIndexOfDownloaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaderId");
            int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUuid");
            int _cursorIndexOfIsFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "isFolder");
            int _cursorIndexOfIsResumable = CursorUtil.getColumnIndexOrThrow(_cursor, "isResumable");
            int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
            // The list is presized to the cursor's row count.
            List<DownloadDbo> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpHash;

                // hash is the one column read as null when the stored value is NULL.
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    _tmpHash = null;
                } else {
                    _tmpHash = _cursor.getString(_cursorIndexOfHash);
                }

                String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                long _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
                String _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
                long _tmpDownloaderId = _cursor.getLong(_cursorIndexOfDownloaderId);
                String _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
                // One int temporary serves both flags, and any nonzero stored value reads as true.
                int _tmp = _cursor.getInt(_cursorIndexOfIsFolder);
                boolean _tmpIsFolder = _tmp != 0;
                _tmp = _cursor.getInt(_cursorIndexOfIsResumable);
                boolean _tmpIsResumable = _tmp != 0;
                long _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
                DownloadDbo _item = new DownloadDbo(_tmpId, _tmpUuid, _tmpName, _tmpHash, _tmpUrl, _tmpContentLength, _tmpMimeType, _tmpDownloaderId, _tmpAccountUuid, _tmpIsFolder, _tmpIsResumable, _tmpVersionId);
                _result.add(_item);
            }

            downloads = _result;
        } finally {
            _cursor.close();
            query.release();
        }

        return downloads;
    }
}
