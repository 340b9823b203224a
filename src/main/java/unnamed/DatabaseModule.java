/*
 * Builds the dependency module that supplies per-account Room databases for uploads and downloads.
 * The module is created once when the class loads and is returned by getModule. Its factories call
 * provideDownloadDatabase and provideUploadDatabase, which read the current account name from
 * UserSessionStorage and open a database whose file name contains that name.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.db.download.DownloadDatabase;
import tr.com.sysabex.db.upload.UploadDatabase;

public abstract class DatabaseModule {

    /**
     * The module is built from DatabaseModuleDefinition.instance, which registers the upload and download
     * database singletons.
     */
    private static final DiModule module = ModuleDsl.buildModule$default(false, DatabaseModuleDefinition.instance, 1, null);

    public static final DiModule getModule() {
        return module;
    }

    public static final DownloadDatabase provideDownloadDatabase(final Context context, final UserSessionStorage userSessionStorage) {
        // The name is read on every call, so the file follows whichever account is current when
        // the database is built.
        String accountName = userSessionStorage.getCurrentAccountName();
        return buildDownloadDatabase(context, accountName);
    }

    // Each account gets its own database file.
    private static final DownloadDatabase buildDownloadDatabase(Context context, String accountName) {
        // Example: the account name "ab" gives the file download_db_ab.db.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, DownloadDatabase.class, "download_db_" + accountName + ".db");
        // Room runs only the steps needed from the file's stored version. For example, a version 1
        // file runs 1 to 2 and then 2 to 3, while a version 2 file runs only the second step.
        builder.addMigrations(DownloadDatabase.Companion.getMigration1To2());
        builder.addMigrations(DownloadDatabase.Companion.getMigration2To3());
        return (DownloadDatabase) builder.build();
    }

    public static final UploadDatabase provideUploadDatabase(final Context context, final UserSessionStorage userSessionStorage) {
        String accountName = userSessionStorage.getCurrentAccountName();
        return buildUploadDatabase(context, accountName);
    }

    private static final UploadDatabase buildUploadDatabase(Context context, String accountName) {
        RoomDatabase.Builder builder = Room.databaseBuilder(context, UploadDatabase.class, "upload_db_" + accountName + ".db");
        builder.addMigrations(UploadDatabase.Companion.getMigration1To2());
        return (UploadDatabase) builder.build();
    }
}
