/*
 * Implements UploadDao on a Room database over two tables: upload_dbo rows describing files to
 * upload, and parent_folder_dbo rows linked to an upload through file_id. Inserts go through two
 * insertion adapters that bind entity fields to INSERT OR REPLACE statements. Single-row updates
 * and the single-id delete reuse shared precompiled statements, while the list-based deletes and
 * updates build an IN (...) clause with one placeholder per element. Every write runs in its own
 * transaction after asserting it is not inside a suspending transaction. getResumableUploads reads
 * the uploads flagged shouldResume = 1, calls fetchParentFolders to collect their
 * parent_folder_dbo rows keyed by upload id, and attaches those lists to each SyncDbo.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import tr.com.sysabex.data.database.upload.ParentFolderDbo;
import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.database.upload.UploadDbo;

public final class UploadDao2 implements UploadDao {
    /**
     * The Room database that every query and statement here runs against, and that owns each
     * transaction begun and ended in this class.
     */
    private final RoomDatabase database;
    /**
     * Writes UploadDbo rows; a row that conflicts with an existing one replaces it rather than
     * failing.
     */
    private final EntityInsertionAdapter uploadInsertionAdapter;
    private final EntityInsertionAdapter parentFolderInsertionAdapter;
    /**
     * Precompiled statements shared across calls; each caller acquires one, binds it and must
     * release it afterwards so it can be reused.
     */
    private final SharedSQLiteStatement deleteUploadStatement;
    private final SharedSQLiteStatement updateSameNameExistsStatement;
    private final SharedSQLiteStatement updateUuidStatement;
    private final SharedSQLiteStatement updateNameStatement;

    public UploadDao2(RoomDatabase database) {
        super();
        this.database = database;
        uploadInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh rowid; any
                // other id targets that row, and OR REPLACE overwrites it if present.
                return "INSERT OR REPLACE INTO `upload_dbo` (`id`,`uuid`,`name`,`path`,`hash`,`parentFolderUuid`,`isUploaded`,`isFileWithSameNameExists`,`contentLength`,`modifiedDate`,`mimeType`,`accountUuid`,`shouldResume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds fields at positions 1 to 13 in the column order of the query above; nullable
            // strings get bindNull, path and hash are bound directly, and booleans are stored as 1
            // or 0.
            protected void bindUploadDbo(SupportSQLiteStatement statement, UploadDbo dbo) {
                statement.bindLong(1, dbo.getId());
                if (dbo.getUuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dbo.getUuid());
                }

                if (dbo.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dbo.getName());
                }

                statement.bindString(4, dbo.getPath());
                statement.bindString(5, dbo.getHash());
                if (dbo.getParentFolderUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, dbo.getParentFolderUuid());
                }

                statement.bindLong(7, dbo.isUploaded() ? 1L : 0L);
                statement.bindLong(8, dbo.isFileWithSameNameExists() ? 1L : 0L);
                statement.bindLong(9, dbo.getContentLength());
                statement.bindLong(10, dbo.getModifiedDate());
                if (dbo.getMimeType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, dbo.getMimeType());
                }

                if (dbo.getAccountUuid() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, dbo.getAccountUuid());
                }

                statement.bindLong(13, dbo.getShouldResume() ? 1L : 0L);
            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                bindUploadDbo(supportSQLiteStatement, (UploadDbo) o);
            }
        };
        parentFolderInsertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Same nullif handling as the upload insert: an id of 0 lets SQLite allocate the
                // id.
                return "INSERT OR REPLACE INTO `parent_folder_dbo` (`id`,`file_id`,`uuid`,`account_uuid`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Binds id, file_id, uuid and account_uuid at positions 1 to 4, matching the
            // placeholders.
            protected void bindParentFolderDbo(SupportSQLiteStatement statement, ParentFolderDbo dbo) {
                statement.bindLong(1, dbo.getId());
                statement.bindLong(2, dbo.getFileId());
                if (dbo.getUuid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dbo.getUuid());
                }

                if (dbo.getAccountUuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, dbo.getAccountUuid());
                }

            }

            @Override
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
                bindParentFolderDbo(supportSQLiteStatement, (ParentFolderDbo) o);
            }
        };
        deleteUploadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM upload_dbo WHERE id = ?";
            }
        };
        updateSameNameExistsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE upload_dbo SET isFileWithSameNameExists = ? WHERE id = ?";
            }
        };
        updateUuidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE upload_dbo SET uuid = ? WHERE id = ?";
            }
        };
        updateNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE upload_dbo SET name = ? WHERE id = ?";
            }
        };
    }

    /**
     * Fills each list value of parentFolders, keyed by upload id, with the parent_folder_dbo rows
     * whose file_id equals that key; keys with no matching rows keep the list they already hold.
     */
    private void fetchParentFolders(final LongSparseArray parentFolders) {
        if (parentFolders.isEmpty()) {
            return;
        }
        // Too many keys for a single query: fetch in chunks.
        if (parentFolders.size() > 999) {
            // Room calls back into this method once per chunk through the Unit-returning wrapper,
            // each chunk staying within SQLite's 999 bound-parameter limit.
            RelationUtil.recursiveFetchLongSparseArray(parentFolders, true, it -> fetchParentFoldersReturningUnit((LongSparseArray) it));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `id`,`file_id`,`uuid`,`account_uuid` FROM `parent_folder_dbo` WHERE `file_id` IN (");
        int inputSize = parentFolders.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        String sql = builder.toString();
        int argCount = inputSize + 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        int argIndex = 1;

        // Binds keys in map order; e.g. keys 3 and 5 give IN (?,?) with 3 at position 1 and 5 at
        // position 2.
        for (int i = 0; i < parentFolders.size(); ++i) {
            long key = parentFolders.keyAt(i);
            query.bindLong(argIndex, key);
            ++argIndex;
        }

        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            int fileIdIndex = CursorUtil.getColumnIndex(cursor, "file_id");
            // Without a file_id column no row can be matched, so the lists are left as they are;
            // the finally block still closes the cursor.
            if (fileIdIndex == -1) {
                return;
            }

            while (cursor.moveToNext()) {
                // Each row is routed back to its list by file_id; a null lookup means the file_id
                // is not a key and the row is skipped.
                ArrayList folders = (ArrayList) parentFolders.get(cursor.getLong(fileIdIndex));
                if (folders != null) {
                    // Fixed positions 0 to 3 follow the order of the SELECT column list.
                    long id = cursor.getLong(0);
                    long fileId = cursor.getLong(1);
                    String uuid;
                    if (cursor.isNull(2)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(2);
                    }

                    String accountUuid;
                    if (cursor.isNull(3)) {
                        accountUuid = null;
                    } else {
                        accountUuid = cursor.getString(3);
                    }

                    ParentFolderDbo folder = new ParentFolderDbo(id, fileId, uuid, accountUuid);
                    folders.add(folder);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Adapts fetchParentFolders to the Unit-returning callback that the chunked fetch in
     * RelationUtil expects.
     */
    private Unit fetchParentFoldersReturningUnit(LongSparseArray parentFolders) {
        fetchParentFolders(parentFolders);
        return Unit.INSTANCE;
    }

    @Override
    public void updateName(long id, String name) {
        // Rejects calls made from inside a suspending transaction, since this blocking write opens
        // a transaction of its own.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateNameStatement.acquire();
        statement.bindString(1, name);
        statement.bindLong(2, id);

        // The outer finally returns the shared statement even if the transaction or the update
        // throws; the inner finally ends the transaction, which rolls back unless
        // setTransactionSuccessful was reached.
        try {
            this.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateNameStatement.release(statement);
        }

    }

    @Override
    public void deleteUploadsByIds(List ids) {
        this.database.assertNotSuspendingTransaction();
        // Builds one placeholder per id; e.g. ids [4, 8, 15] give DELETE FROM upload_dbo WHERE id
        // IN (?,?,?), bound to 4, 8 and 15 at positions 1 to 3.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM upload_dbo WHERE id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.database.compileStatement((String) sql);
        int argIndex = 1;
        Iterator iterator = ids.iterator();

        while (iterator.hasNext()) {
            // Unboxing makes a null element throw NullPointerException here, before the
            // transaction starts and before any row is deleted.
            Long boxedId = (Long) iterator.next();
            long id = (long) boxedId;
            statement.bindLong(argIndex, id);
            ++argIndex;
        }

        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteParentFoldersByFileIds(List fileIds) {
        this.database.assertNotSuspendingTransaction();
        // Removes the parent-folder rows of the given uploads, matched on file_id, using the same
        // one-placeholder-per-element scheme as deleteUploadsByIds.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM parent_folder_dbo WHERE file_id IN (");
        StringUtil.appendPlaceholders(builder, fileIds.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.database.compileStatement((String) sql);
        int argIndex = 1;
        Iterator iterator = fileIds.iterator();

        while (iterator.hasNext()) {
            Long boxedId = (Long) iterator.next();
            long fileId = (long) boxedId;
            statement.bindLong(argIndex, fileId);
            ++argIndex;
        }

        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List getUploadsByHashes(List hashes) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // Only rows that are neither marked for resumption nor flagged as having a same-name file
        // can match; an upload whose hash is listed but has either flag set is not returned.
        builder.append("SELECT * FROM upload_dbo WHERE shouldResume = 0 AND isFileWithSameNameExists = 0 AND hash IN (");
        int inputSize = hashes.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        String sql = builder.toString();
        int argCount = inputSize + 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire((String) sql, argCount);
        int argIndex = 1;
        Iterator iterator = hashes.iterator();

        while (iterator.hasNext()) {
            String hash = (String) iterator.next();
            query.bindString(argIndex, hash);

            ++argIndex;
        }

        // The assertion runs after binding, just before execution; this read opens no explicit
        // transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        ArrayList result;
        try {
            // SELECT * leaves column positions to the table definition, so each index is looked up
            // by name and a missing column throws instead of reading the wrong field.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int hashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash");
            int parentFolderUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parentFolderUuid");
            int isUploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isUploaded");
            int sameNameExistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFileWithSameNameExists");
            int contentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
            int modifiedDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
            int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
            int accountUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accountUuid");
            int shouldResumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shouldResume");
            // Sized to the row count; uploads are added in cursor order.
            ArrayList uploads = new ArrayList(cursor.getCount());

            // The outer loop runs once: after the inner loop drains the cursor it stores the list
            // and breaks.
            while (true) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    String uuid;
                    if (cursor.isNull(uuidIndex)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(uuidIndex);
                    }

                    String name;
                    if (cursor.isNull(nameIndex)) {
                        name = null;
                    } else {
                        name = cursor.getString(nameIndex);
                    }

                    String path = cursor.getString(pathIndex);
                    String hash = cursor.getString(hashIndex);
                    String parentFolderUuid;
                    if (cursor.isNull(parentFolderUuidIndex)) {
                        parentFolderUuid = null;
                    } else {
                        parentFolderUuid = cursor.getString(parentFolderUuidIndex);
                    }

                    boolean isUploaded;
                    // Flags stored as 1 or 0 read back as true for any non-zero value.
                    if (cursor.getInt(isUploadedIndex) != 0) {
                        isUploaded = true;
                    } else {
                        isUploaded = false;
                    }

                    boolean sameNameExists;
                    if (cursor.getInt(sameNameExistsIndex) != 0) {
                        sameNameExists = true;
                    } else {
                        sameNameExists = false;
                    }

                    long contentLength = cursor.getLong(contentLengthIndex);
                    long modifiedDate = cursor.getLong(modifiedDateIndex);
                    String mimeType;
                    if (cursor.isNull(mimeTypeIndex)) {
                        mimeType = null;
                    } else {
                        mimeType = cursor.getString(mimeTypeIndex);
                    }

                    String accountUuid;
                    if (cursor.isNull(accountUuidIndex)) {
                        accountUuid = null;
                    } else {
                        accountUuid = cursor.getString(accountUuidIndex);
                    }

                    boolean shouldResume;
                    if (cursor.getInt(shouldResumeIndex) != 0) {
                        shouldResume = true;
                    } else {
                        shouldResume = false;
                    }

                    UploadDbo upload = new UploadDbo(id, uuid, name, path, hash, parentFolderUuid, isUploaded, sameNameExists, contentLength, modifiedDate, mimeType, accountUuid, shouldResume);
                    uploads.add(upload);
                }

                result = uploads;
                break;
            }
        } finally {
            // Both the cursor and the pooled query are released whether or not mapping throws.
            cursor.close();
            query.release();
        }

        return result;
    }

    @Override
    public List insertUploads(List uploads) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        List ids;
        try {
            // Returns the row id of each inserted upload in input order, including ids SQLite
            // assigned to uploads whose id was 0.
            ids = this.uploadInsertionAdapter.insertAndReturnIdsList(uploads);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    @Override
    public void insertParentFolders(List parentFolders) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // Inserts without collecting ids; OR REPLACE overwrites a folder row that conflicts
            // with an existing one.
            this.parentFolderInsertionAdapter.insert(parentFolders);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void updateSameNameExists(long id, boolean exists) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateSameNameExistsStatement.acquire();
        int argIndex = 1;
        int value;
        if (exists) {
            value = 1;
        } else {
            value = 0;
        }

        // exists is stored as 1 or 0 at position 1 and the id at position 2, matching SET
        // isFileWithSameNameExists = ? WHERE id = ?.
        statement.bindLong(argIndex, (long) value);
        statement.bindLong(2, id);

        try {
            this.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateSameNameExistsStatement.release(statement);
        }

    }

    @Override
    public void updateUuid(long id, String uuid) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateUuidStatement.acquire();
        statement.bindString(1, uuid);
        statement.bindLong(2, id);

        try {
            this.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateUuidStatement.release(statement);
        }

    }

    @Override
    public void updateShouldResume(List ids, boolean shouldResume) {
        this.database.assertNotSuspendingTransaction();
        // Position 1 holds the flag and ids start at position 2; e.g. shouldResume true and ids
        // [7, 9] give UPDATE upload_dbo SET shouldResume = ? WHERE id IN (?,?), bound to 1, 7 and
        // 9.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE upload_dbo SET shouldResume = ");
        builder.append("?");
        builder.append(" WHERE id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = this.database.compileStatement((String) sql);
        byte value;
        if (shouldResume) {
            value = 1;
        } else {
            value = 0;
        }

        statement.bindLong(1, (long) value);
        int argIndex = 2;
        Iterator iterator = ids.iterator();

        while (iterator.hasNext()) {
            Long boxedId = (Long) iterator.next();
            long id = (long) boxedId;
            statement.bindLong(argIndex, id);
            ++argIndex;
        }

        this.database.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List getResumableUploads() {
        // The subquery keeps only rows with shouldResume = 1, and the outer column list leaves
        // shouldResume out, so columns 0 to 11 are read by fixed position below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `id`, `uuid`, `name`, `path`, `hash`, `parentFolderUuid`, `isUploaded`, `isFileWithSameNameExists`, `contentLength`, `modifiedDate`, `mimeType`, `accountUuid` FROM (SELECT * FROM upload_dbo WHERE shouldResume = 1)", 0);
        this.database.assertNotSuspendingTransaction();
        // One transaction covers both the upload query and the parent-folder query, so the folders
        // read belong to the same state as the uploads read.
        this.database.beginTransaction();

        List result;
        try {
            Cursor cursor = DBUtil.query(this.database, query, true, null);

            try {
                LongSparseArray parentFolders = new LongSparseArray();

                long key;
                while (cursor.moveToNext()) {
                    // First pass: record each distinct upload id with an empty list, so the folder
                    // fetch has keys to bind and every id finds a list later.
                    key = cursor.getLong(0);
                    if (!parentFolders.containsKey(key)) {
                        ArrayList emptyFolders = new ArrayList();
                        parentFolders.put(key, emptyFolders);
                    }
                }

                // Rewinds to before the first row so the second pass reads every upload again.
                cursor.moveToPosition(-1);
                // Fills the lists in place; e.g. uploads 3 and 5 and one folder row with file_id 3
                // leave id 3 holding one ParentFolderDbo and id 5 an empty list.
                this.fetchParentFolders(parentFolders);
                ArrayList syncs = new ArrayList(cursor.getCount());

                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String uuid;
                    if (cursor.isNull(1)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(1);
                    }

                    String name;
                    if (cursor.isNull(2)) {
                        name = null;
                    } else {
                        name = cursor.getString(2);
                    }

                    String path = cursor.getString(3);
                    String hash = cursor.getString(4);
                    String parentFolderUuid;
                    if (cursor.isNull(5)) {
                        parentFolderUuid = null;
                    } else {
                        parentFolderUuid = cursor.getString(5);
                    }

                    boolean isUploaded;
                    if (cursor.getInt(6) != 0) {
                        isUploaded = true;
                    } else {
                        isUploaded = false;
                    }

                    boolean sameNameExists;
                    if (cursor.getInt(7) != 0) {
                        sameNameExists = true;
                    } else {
                        sameNameExists = false;
                    }

                    long contentLength = cursor.getLong(8);
                    long modifiedDate = cursor.getLong(9);
                    String mimeType;
                    if (cursor.isNull(10)) {
                        mimeType = null;
                    } else {
                        mimeType = cursor.getString(10);
                    }

                    String accountUuid;
                    if (cursor.isNull(11)) {
                        accountUuid = null;
                    } else {
                        accountUuid = cursor.getString(11);
                    }

                    // Same key as in the first pass, so the lookup always finds a list, empty when
                    // the upload has no folders.
                    key = cursor.getLong(0);
                    ArrayList folders = (ArrayList) parentFolders.get(key);

                    syncs.add(new SyncDbo(id, uuid, name, path, hash, parentFolderUuid, isUploaded, sameNameExists, contentLength, modifiedDate, mimeType, accountUuid, folders));
                }

                result = syncs;
                // Marked successful only after every row is mapped; if mapping throws,
                // endTransaction rolls the transaction back.
                this.database.setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }

        return result;
    }

    @Override
    public void deleteUpload(long id) {
        this.database.assertNotSuspendingTransaction();
        // Deletes the row with this id through the shared statement; an id with no row changes
        // nothing.
        SupportSQLiteStatement statement = this.deleteUploadStatement.acquire();
        statement.bindLong(1, id);

        try {
            this.database.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteUploadStatement.release(statement);
        }

    }
}
