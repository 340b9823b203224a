package tr.com.sysabex.providers.files

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.room.Room
import java.io.File
import java.io.FileNotFoundException
import tr.com.sysabex.db.fileprovider.FilesProviderDatabase
import unnamed.AppLogger
import unnamed.ContentQuery
import unnamed.FileEntity
import unnamed.FileUtils

class LifeboxFilesProvider : ContentProvider() {

    companion object {
        /**
         * Columns that query can return in its one-row result; requested columns outside this list
         * are dropped.
         */
        private val projectionColumns = listOf(
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_TAKEN
        )

        /**
         * Shared by all provider instances and by the companion helpers, and built on first use by
         * obtainDao.
         */
        private var database: FilesProviderDatabase? = null

        /**
         * Synchronized so that concurrent first calls build only one database;
         * allowMainThreadQueries lets main-thread callers use the DAO without Room throwing.
         */
        @Synchronized
        private fun obtainDao(context: Context): ContentQuery {
            if (database == null) {
                database = Room.databaseBuilder(context, FilesProviderDatabase::class.java, "files_provider")
                        .allowMainThreadQueries()
                         .build()
            }
            return database!!.fileProviderDao
        }


        /**
         * The second path segment is parsed as the row id, and the title stored for that id is
         * used as the file path; a non-numeric segment makes parseLong throw
         * NumberFormatException.
         */
        fun getFileFromUri(context: Context, uri: Uri): File {
            val dao = obtainDao(context)
            val id = java.lang.Long.parseLong(uri.pathSegments[1])
            val title = dao.getTitleById(id)
            return File(title)
        }

        fun getUriForFile(context: Context, file: File): Uri {

            val path = file.absolutePath
            val title = file.name
            val size = file.length()
            val dateAdded = file.lastModified()
            val mimeType = FileUtils.getFileMimeType(file).run {
                if (this.equals("video/quicktime", ignoreCase = true)) {
                    // QuickTime videos are exposed with a generic file type
                    "file/*"
                } else {
                    this
                }
            }

            val fileEntity = FileEntity(0L, size, path, dateAdded, 0L, title, mimeType)

            val id = obtainDao(context).getIdOf(fileEntity)

            return contentUri.buildUpon().appendEncodedPath(id.toString()).build()
        }

        private val contentUri = Uri.parse("content://" + "com.sysabex.lifebox.business").buildUpon().appendEncodedPath("lifebox_file_provider").build()
    }

    /**
     * Matches only the authority and path lifebox_file_provider followed by one numeric segment;
     * 101 is the code every method checks. For example /lifebox_file_provider/42 matches, but
     * /lifebox_file_provider/abc does not.
     */
    private fun buildUriMatcher(): UriMatcher {
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        matcher.addURI("com.sysabex.lifebox.business", "lifebox_file_provider/#", 101)
        return matcher
    }

    private val uriMatcher = buildUriMatcher()

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException("No external inserts")
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        if (uriMatcher.match(uri) != 101) {
            throw IllegalArgumentException("URI invalid. Use an id-based URI only. " + uri)
        }
        return openFileHelper(uri, mode)
    }

    /**
     * For one id, returns the DAO cursor as is, or a one-row MatrixCursor limited to the requested
     * known columns.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {

        AppLogger.instance.logFilesProvider("query: " + uri + " projection: " + (projection?.joinToString(", ") ?: ""))

        if (uriMatcher.match(uri) != 101) {
            throw IllegalArgumentException("Unknown URI : " + uri)
        }

        // If only orientation is requested return null.
        if (projection != null && projection.all { MediaStore.Images.Media.ORIENTATION == it }) {
            // An empty, non-null projection also satisfies all and ends here with null.
            return null
        }

        val cursor = obtainDao(context!!).queryCursor(uri.pathSegments[1].toLong())
        // With no projection, or when the id has no row, the DAO cursor is handed back unchanged
        // and is still open.
        if (projection == null || projection.size == 0 || !cursor.moveToFirst()) {
            return cursor
        }

        // Keeps the caller's order, for example ["_display_name", "title", "_size"] becomes
        // ["_display_name", "_size"].
        val columns = mutableListOf<String>()
        for (column in projection) {
            if (projectionColumns.contains(column)) {
                columns.add(column)
            }
        }

        val response = MatrixCursor(columns.toTypedArray())
        val row = mutableListOf<Any>()
        // Each value is read by name from the DAO cursor: strings for name, MIME type and path,
        // longs for id, size and dates. Values are added in column order so the row lines up with
        // the MatrixCursor header.
        columns.toTypedArray().forEachIndexed { _, column ->
            val index = cursor.getColumnIndex(column)
            when (column) {

                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATA -> {
                     cursor.getString(index).also(row::add)
                }

                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.DATE_TAKEN -> {
                    cursor.getLong(index).also(row::add)
                }
            }
        }

        response.addRow(row)
        // Only the MatrixCursor is returned, so the DAO cursor is closed once its values are
        // copied.
        cursor.close()

        return response
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // Only allow update by this app
        if (context == null ||
                callingPackage != "com.sysabex.lifebox.business") {
            throw UnsupportedOperationException("No external updates")
        }

        // A URI that is not an id URI, or null values, updates nothing and reports 0.
        if (uriMatcher.match(uri) != 101 || values == null) {
            return 0
        }

        val id = uri.pathSegments[1].toLong()
        val dao = obtainDao(context!!)

        // If the id has no row, nothing is changed and 0 is returned.
        dao.getItemById(id)?.let { file ->

            var changed: FileEntity = file

            // Each known key replaces one field on a fresh copy, and unknown keys are ignored; for
            // example {_size=10, title=x} changes only the size.
            for (key in values.keySet()) {

                if (key == MediaStore.MediaColumns.SIZE) {
                    changed = changed.copy(size = values.getAsLong(key))
                }

                if (key == MediaStore.MediaColumns.DATA) {
                    changed = changed.copy(path = values.getAsString(key))
                }

                if (key == MediaStore.MediaColumns.DATE_ADDED) {
                    changed = changed.copy(dateAdded = values.getAsLong(key))
                }

                if (key == MediaStore.MediaColumns.DATE_TAKEN) {
                    changed = changed.copy(dateTaken = values.getAsLong(key))
                }

                if (key == MediaStore.MediaColumns.DISPLAY_NAME) {
                    changed = changed.copy(title = values.getAsString(key))
                }

                if (key == MediaStore.MediaColumns.MIME_TYPE) {
                    changed = changed.copy(mimeType = values.getAsString(key))
                }
            }
            // The changed entity goes to the DAO through getIdOf, the same call getUriForFile
            // uses. The returned id is discarded, and one row is reported.
            dao.getIdOf(changed)
            return 1
        }
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException("No external deletes")
    }

    override fun getType(uri: Uri): String {
        AppLogger.instance.logFilesProvider("getType uri=$uri")

        if (uriMatcher.match(uri) != 101) {
            throw IllegalArgumentException("Unknown URI : " + uri)
        }
        // The string that getNameById gives for the id is returned as the type.
        return obtainDao(context!!).getNameById(uri.pathSegments[1].toLong())
    }

    /**
     * Does no setup here; the database is built on the first DAO call.
     */
    override fun onCreate(): Boolean {
        AppLogger.instance.logFilesProvider("onCreate")
        return true
    }
}
