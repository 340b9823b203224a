/*
 * Opens the download and upload Room databases as named files, with their migrations and
 * main-thread queries allowed. Each test writes rows through the DAOs, closes the database,
 * reopens it under the same name and reads the rows back. It then runs the DAO's update and delete
 * queries on the reopened database. The plain Application in the config replaces the manifest's
 * application class.
 */
package tr.com.sysabex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tr.com.sysabex.data.database.download.DownloadDbo;
import tr.com.sysabex.data.database.upload.ParentFolderDbo;
import tr.com.sysabex.data.database.upload.SyncDbo;
import tr.com.sysabex.data.database.upload.UploadDbo;
import tr.com.sysabex.db.download.DownloadDatabase;
import tr.com.sysabex.db.upload.UploadDatabase;

/** Download and upload records written through the DAOs come back after the database is reopened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransferDatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DownloadDatabase openDownloads() {
        // A file-backed name rather than an in-memory database, so rows outlive close;
        // allowMainThreadQueries lets the DAOs run on the test thread, which Room otherwise
        // refuses.
        return Room.databaseBuilder(context, DownloadDatabase.class, "download_db_test.db")
                .addMigrations(DownloadDatabase.Companion.getMigration1To2(), DownloadDatabase.Companion.getMigration2To3())
                .allowMainThreadQueries().build();
    }

    private UploadDatabase openUploads() {
        return Room.databaseBuilder(context, UploadDatabase.class, "upload_db_test.db")
                .addMigrations(UploadDatabase.Companion.getMigration1To2()).allowMainThreadQueries().build();
    }

    @Test
    public void downloadRecordSurvivesReopen() {
        DownloadDatabase db = openDownloads();
        db.getDownloadDao().insertAll(Arrays.asList(
                new DownloadDbo(0, "u1", "a.pdf", null, "http://h/a", 10, "application/pdf", 7, "acc", false, true, 3),
                new DownloadDbo(0, "u2", "b.txt", "h2", "http://h/b", 20, "text/plain", 8, "acc", false, true, 1)));
        // The downloader id is changed by uuid after insertion, and the reopened row must show 42.
        db.getDownloadDao().updateDownloaderId("u1", 42);
        db.close();

        db = openDownloads();
        List<DownloadDbo> all = db.getDownloadDao().getAll();
        assertEquals(2, all.size());
        // The checks expect a.pdf as the first row, so they rely on getAll returning rows in
        // insertion order.
        assertEquals("a.pdf", all.get(0).getName());
        assertEquals(42, all.get(0).getDownloaderId());
        assertEquals(null, all.get(0).getHash());
        // Deleting u2 with version 2 leaves two rows, so that query does not match this row;
        // deleting by uuid list does remove it.
        db.getDownloadDao().deleteByUuidAndVersion("u2", 2);
        assertEquals(2, db.getDownloadDao().getAll().size());
        db.getDownloadDao().deleteByUuids(Collections.singletonList("u2"));
        assertEquals(1, db.getDownloadDao().getAll().size());
        db.close();
    }

    @Test
    public void uploadRecordWithParentsSurvivesReopen() {
        UploadDatabase db = openUploads();
        // insertUploads returns the generated row ids; the first one links the parent folder row
        // and is the key for the uuid update.
        List<Long> ids = db.getUploadDao().insertUploads(Collections.singletonList(
                new UploadDbo(0, null, "c.jpg", "/sd/c.jpg", "hash-c", "root", false, false, 5, 6, "image/jpeg", "acc", true)));
        long id = ids.get(0);
        db.getUploadDao().insertParentFolders(Collections.singletonList(new ParentFolderDbo(0, id, "p1", "acc")));
        db.getUploadDao().updateUuid(id, "new-uuid");
        db.close();

        db = openUploads();
        // The resumable query returns the upload with its parent folders attached and with the
        // uuid set after insertion.
        List<SyncDbo> resumable = db.getUploadDao().getResumableUploads();
        assertEquals(1, resumable.size());
        assertEquals("new-uuid", resumable.get(0).getUuid());
        assertEquals("p1", resumable.get(0).getParentFolderList().get(0).getUuid());
        // Rows to resume are not found by hash; once no longer resumable they are.
        assertTrue(db.getUploadDao().getUploadsByHashes(Collections.singletonList("hash-c")).isEmpty());
        // Clearing the resume flag for this id makes the row visible to the hash lookup.
        db.getUploadDao().updateShouldResume(Collections.singletonList(id), false);
        assertEquals(1, db.getUploadDao().getUploadsByHashes(Collections.singletonList("hash-c")).size());
        db.getUploadDao().deleteUpload(id);
        assertTrue(db.getUploadDao().getResumableUploads().isEmpty());
        db.close();
    }
}
