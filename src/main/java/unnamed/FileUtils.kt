/*
 * Groups helpers that classify MIME type strings, copy and delete local files, and find or create
 * entries in Android's MediaStore and public storage. The MIME checks work on raw strings, mostly
 * by prefix or substring, and some ignore case while others do not. The storage helpers branch on
 * API level. From Q they write MediaStore rows with RELATIVE_PATH and IS_PENDING. Before Q they
 * create real files under public directories and register the absolute path. createUniqueFileUri
 * looks up an existing row through findFileUri and queryUriId, then falls back to insertFileUri; a
 * row inserted as pending on Q needs markNotPending afterwards to clear the flag.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import timber.log.Timber

object FileUtils {
    /** Callers reach the object through instance. */
    @JvmField
    val instance: FileUtils = this

     /**
      * Compares the uri's authority with one fixed provider authority string; a uri with no
      * authority gives false.
      */
     fun isAppProviderUri(uri: Uri): Boolean {
        return "com.sysabex.lifebox.business" == uri.authority
    }

     /**
      * Lowercases before the prefix test, so "Video/MP4" counts as video; the same holds for
      * isAudio, isTextMime and isImage but not for the directory, album, document or PDF checks.
      */
     fun isVideoMime(contentType: String?): Boolean {
        return contentType != null && contentType.lowercase(Locale.ROOT).startsWith("video")
    }

     fun isAudio(contentType: String?): Boolean {
        return contentType != null && contentType.lowercase(Locale.ROOT).startsWith("audio")
    }

     /**
      * Case-sensitive prefix test, so "Application/Directory" is not treated as a directory.
      */
     fun isDirectory(contentType: String?): Boolean {
        return contentType != null && contentType.startsWith("application/directory")
    }

     fun isAlbum(contentType: String?): Boolean {
        return contentType != null && contentType.startsWith("album")
    }

     /**
      * By operator precedence the result is (non-null, not a directory, and one of the office or
      * PDF prefixes) OR any text type, so "text/plain" and "text/csv" count as documents too.
      */
     fun isDocument(contentType: String?): Boolean {
        return (contentType != null
                && !isDirectory(contentType) && (contentType.startsWith("application/vnd.openxmlformats-officedocument")
                || contentType.startsWith("application/pdf")
                || contentType.startsWith("application/msword")
                || contentType.startsWith("application/vnd.ms-excel")
                || contentType.startsWith("application/vnd.ms-powerpoint")))
                || isTextMime(contentType)
    }

     fun isTextMime(contentType: String?): Boolean {
        return contentType != null && contentType.lowercase(Locale.ROOT).startsWith("text")
    }

     /**
      * Uses contains rather than startsWith, so a value such as "x-application/pdf-y" also
      * matches; the test is case-sensitive.
      */
     fun isPdf(contentType: String?): Boolean {
        return contentType != null && contentType.contains("application/pdf")
    }

     fun isMediaMime(contentType: String?): Boolean {
        return isImage(contentType) || isVideoMime(contentType) || isAudio(contentType)
    }

     fun isWordDocument(contentType: String?): Boolean {
        return contentType != null && (contentType.contains("application/msword") || contentType.contains(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        ))
    }

     fun isPresentation(contentType: String?): Boolean {
        return contentType != null && (contentType.contains("application/vnd.ms-powerpoint") || contentType.contains(
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        ))
    }

     fun isZip(contentType: String?): Boolean {
        return contentType != null && contentType.contains("application/zip")
    }

     /**
      * Matches "text" anywhere in the string, so "application/vnd.oasis.opendocument.text" gives
      * true here although isTextMime gives false.
      */
     fun containsText(contentType: String?): Boolean {
        return contentType != null && contentType.contains("text")
    }

     fun isImage(contentType: String?): Boolean {
        return contentType != null && contentType.lowercase(Locale.ROOT)
            .startsWith("image")
    }

     /**
      * CSV types count as spreadsheets through isCsvMime, and since they start with "text"
      * isDocument also accepts them.
      */
     fun isSpreadsheet(contentType: String?): Boolean {
        return contentType != null && (contentType.contains("application/vnd.ms-excel") || contentType.contains(
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        ) || isCsvMime(contentType))
    }

    private fun isCsvMime(contentType: String?): Boolean {
        return contentType != null && (contentType.contains("text/csv") || contentType.contains(
            "text/comma-separated-values"
        ))
    }

     /**
      * Needs the whole string to equal "image/gif" apart from case, so a value with parameters
      * such as "image/gif; x=1" gives false.
      */
     fun isGif(contentType: String?): Boolean {
        return contentType != null && contentType.equals("image/gif", ignoreCase = true)
    }

     fun isMediaStoreUri(uri: Uri): Boolean {
        val uriString = uri.toString()
        return (uriString.contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                || uriString.contains(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())
                || uriString.contains(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()))
    }

     /**
      * Only runs on Q and later, where IS_PENDING exists; it clears the flag set by insertFileUri
      * for subdirectory inserts. An IllegalStateException from the provider is logged and
      * swallowed.
      */
     fun markNotPending(context: Context, fileUri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            try {
                context.contentResolver.update(fileUri, values, null, null)
            } catch (e: IllegalStateException) {
                Timber.w(e)
            }
        }
    }

     fun deleteFile(context: Context, fileUri: Uri) {
        context.contentResolver.delete(fileUri, null, null)
    }

     /**
      * Writes the SIZE column only for MediaStore media URIs before Q, or for the app provider
      * authority; for any other uri, including MediaStore on Q and later, it does nothing.
      */
     fun setFileSize(context: Context, fileUri: Uri, fileSize: Int) {
        if ((isMediaStoreUri(fileUri) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || isAppProviderUri(
                fileUri
            )
        ) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.SIZE, fileSize)
            context.contentResolver.update(fileUri, values, null, null)
        }
    }

     /**
      * A missing destination is created first; an existing one is opened by FileOutputStream,
      * which truncates it, so old contents are replaced.
      */
     fun copyUriToFile(context: Context, uri: Uri, destFile: File) {
        if (!destFile.exists()) {
            if (!destFile.createNewFile()) {
                throw FileNotFoundException("Can't create destination file.")
            }
        }
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("Can't open input stream from uri $uri")
        val outputStream = FileOutputStream(destFile)
        try {
            val buf = ByteArray(4096)
            var len: Int
            // Copies in 4096-byte chunks until read returns -1 at end of stream; len holds the
            // byte count of each chunk.
            while ((inputStream.read(buf).also { len = it }) != -1) {
                outputStream.write(buf, 0, len)
            }
            outputStream.flush()
        } finally {
            inputStream.close()
            outputStream.close()
        }
    }

     /**
      * Copies the whole source in one transferFrom call starting at position 0, with the source
      * size read before the transfer as the count.
      */
     fun copyFile(sourceFile: File, destFile: File) {
        if (!destFile.exists()) {
            if (!destFile.createNewFile()) {
                throw FileNotFoundException("Can't create destination file.")
            }
        }
        val inChannel = FileInputStream(sourceFile).channel
        var outChannel: FileChannel? = null
        try {
            outChannel = FileOutputStream(destFile).channel
            outChannel.transferFrom(inChannel, 0, inChannel.size())
        } finally {
            try {
                inChannel.close()
                outChannel?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

     /**
      * Closing the output channel in the finally block also closes fileOutputStream, so the caller
      * cannot write to that stream after this returns.
      */
     fun copyFileToStream(sourceFile: File, fileOutputStream: FileOutputStream) {
        val inChannel = FileInputStream(sourceFile).channel
        val outChannel = fileOutputStream.channel
        try {
            outChannel.transferFrom(inChannel, 0, inChannel.size())
        } finally {
            try {
                inChannel.close()
                outChannel.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

     /**
      * Returns null only when the path does not exist and mkdirs fails; an existing path is
      * returned without checking that it is a directory.
      */
     fun ensureDirectory(filesDir: File, dirName: String): File? {
        var dir: File? = File(filesDir, dirName)
        if (!dir!!.exists()) {
            if (!dir.mkdirs()) {
                dir = null
            }
        }
        return dir
    }

     /**
      * An explicit type takes priority over the resolver's type; the name is the current epoch
      * milliseconds plus an extension when MimeTypeMap knows one, e.g. "image/png" gives
      * "<millis>.png", an unknown type gives just "<millis>".
      */
     fun generateFileName(context: Context, uri: Uri, type: String?): String {
        val mime = type ?: context.contentResolver.getType(uri)
        var filename = System.currentTimeMillis().toString()
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        if (ext != null) {
            filename += ".$ext"
        }
        return filename
    }

     /**
      * Only plain files are deleted; the directory passed in and every subdirectory remain, left
      * empty. listFiles can return null on an I/O error, and then nothing is removed at that
      * level.
      */
     fun deleteRecursively(directory: File) {
        if (directory.exists() && directory.isDirectory) {
            val children = directory.listFiles()
            if (children != null) {
                for (child in children) {
                    if (child.isDirectory) {
                        deleteRecursively(child)
                    } else {
                        child.delete()
                    }
                }
            }
        }
    }

     /**
      * Cuts at the last dot: "a.tar.gz" gives "a.tar", ".hidden" gives "", and a name without a
      * dot is returned unchanged.
      */
     fun stripExtension(string: String?): String? {
        if (string == null) return null
        val pos = string.lastIndexOf(".")
        return if (pos != -1) string.substring(0, pos) else string
    }

     fun getExtension(string: String?): String? {
        if (string == null) return null
        // Without a dot lastIndexOf gives -1, so pos is 0 and "" is returned; "name." also yields "".
        val pos = string.lastIndexOf(".") + 1
        return if (pos > 0) string.substring(pos) else ""
    }

     /**
      * Hashes the platform default encoding of the string. Converting the digest through
      * BigInteger drops leading zero hex digits, so the result can be shorter than 32 characters;
      * "" is returned only when MD5 is unavailable.
      */
     fun md5(uniqueValue: String): String {
        try {
            val bytes = uniqueValue.toByteArray()
            val md = MessageDigest.getInstance("MD5")
            md.update(bytes, 0, bytes.size)
            return BigInteger(1, md.digest()).toString(16)
        } catch (ignored: NoSuchAlgorithmException) {
            Timber.e(ignored)
        }
        return ""
    }

     fun getFileMimeType(file: File): String? {
        return getMimeTypeFromName(file.name)
    }

     /**
      * Content URIs ask the resolver. Other schemes derive the type from the URL's extension,
      * lowercased; when there is no extension, getFileExtensionFromUrl yields "" and the lookup
      * gives null.
      */
     fun resolveMimeType(context: Context, uri: Uri): String? {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    .lowercase(Locale.ROOT))
        }
    }

     fun getMimeTypeFromName(name: String?): String? {
        var mime: String? = "file/*"
        if (name == null) return mime
        val ext = getExtension(name)!!.lowercase(Locale.ROOT)
        if (ext.isNotEmpty()) {
            mime = if ((ext == "ogg")) {
                "audio/ogg"
            } else {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            }
        }
        return mime
    }

     /**
      * Q and later go through a MediaStore Downloads row; older versions write a real file under
      * the public Downloads directory, where an existing file with the same name is overwritten.
      */
     fun openOutputStream(
        context: Context, fileName: String, contentType: String
    ): FileOutputStream? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            openMediaStoreOutput(context, fileName, contentType)
        } else {
            openDownloadsFileOutput(fileName)
        }
    }

    private fun openDownloadsFileOutput(name: String): FileOutputStream {
        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadDir, name)
        return FileOutputStream(file)
    }

    private fun openMediaStoreOutput(
        context: Context, name: String, contentType: String
    ): FileOutputStream? {
        val values = ContentValues()
        values.put(MediaStore.Downloads.DISPLAY_NAME, name)
        values.put(MediaStore.Downloads.MIME_TYPE, contentType)
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by 1000.
        values.put(MediaStore.Downloads.DATE_ADDED, (System.currentTimeMillis() / 1000).toInt())
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS
        )

        val resolver = context.contentResolver
        var uri: Uri

        try {
            // Try to insert normally
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
        } catch (e: IllegalStateException) {
            // 'Caused by: java.lang.IllegalStateException: Failed to build unique file: /storage/emulated/0/Download/foto.jpg'
            if (e.message != null && !e.message!!.contains("Failed to build unique file:")) {
                throw e
            }
            // Try to generate a unique filename
            val uniqueName = uniqueDisplayName(resolver, name)
            values.put(MediaStore.Downloads.DISPLAY_NAME, uniqueName)
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)!!
        }

        // The cast assumes the resolver hands back a FileOutputStream; other stream types would
        // throw ClassCastException here.
        return resolver.openOutputStream(uri) as FileOutputStream
    }

    // Given a filename that already exists, try to generate a unique filename that doesn't.
    private fun uniqueDisplayName(resolver: ContentResolver, originalDisplayName: String): String {
        // Both helpers split at the last dot, so "a.tar.gz" becomes "a.tar" and "gz".
        val nameWithoutExtension = stripExtension(originalDisplayName)
        // extension is never null here because the name is non-null, but it can be "", and then
        // the suffix is empty.
        val extension = getExtension(originalDisplayName)
        val suffix = if (extension.isNullOrEmpty()) "" else ".$extension"
        // In SQL LIKE, % matches any run of characters, so for "foto.jpg" the pattern "foto
        // (%).jpg" also matches "foto (x).jpg"; the regex below keeps only the numeric forms.
        val uniquedNamePattern: String = "$nameWithoutExtension (%)$suffix"
        resolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            arrayOf<String?>(MediaStore.Downloads.DISPLAY_NAME),
            "${MediaStore.Downloads.DISPLAY_NAME} LIKE ?",
            arrayOf<String?>(uniquedNamePattern),
            null
        )!!.use { cursor ->
            // Collect the ids of all files that match the naming pattern.
            val knownIds: MutableList<Int> = ArrayList()
            val regex = Regex(
                Regex.escape("$nameWithoutExtension ") + "\\([0-9]+\\)" + Regex.escape(suffix)
            )
            while (cursor.moveToNext()) {
                val fileName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME))!!
                if (fileName.matches(regex)) {
                    // The number is recovered by deleting the known prefix and suffix text, e.g.
                    // "foto (12).jpg" minus "foto (" and ").jpg" leaves "12".
                    val startIndex = "$nameWithoutExtension ("
                    val endIndex = ")$suffix"
                    val id =
                        Integer.parseInt(fileName.replace(startIndex, "").replace(endIndex, ""))
                    knownIds.add(id)
                }
            }
            // Counting starts at the first id the cursor returned, or at 0 when none matched, and
            // increments until it finds a free number: with ids [1, 2] it tries 2, then 3, and
            // returns "foto (3).jpg".
            var maxUniqueId = knownIds.firstOrNull() ?: 0
            while (knownIds.contains(++maxUniqueId));
            return "$nameWithoutExtension ($maxUniqueId)$suffix"
        }
    }

     /**
      * Prefers the app's external files directory and falls back to the internal cache directory
      * when that is null or the call throws.
      */
     fun getStorageDir(context: Context): File {
        try {
            val workDir = context.getExternalFilesDir(null)
            if (workDir != null) {
                return workDir
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return context.cacheDir
    }

     /**
      * When a matching row exists, opening it for writing decides the outcome. Success reuses the
      * existing uri. A SecurityException creates a new row named "base (1).ext". A
      * FileNotFoundException inserts a row under the original name. When no row exists, a row is
      * inserted under the original name. The numbered name is always "(1)", without checking
      * whether that name is also taken.
      */
     fun createUniqueFileUri(
        context: Context,
        contentUri: Uri,
        subdirectory: String?,
        name: String,
        contentType: String
    ): Uri {
        val randomizedUri: Uri? = findFileUri(context, contentUri, subdirectory, name)
        if (randomizedUri != null) {
            try {
                // use runs its block even when openFileDescriptor returns null, so a null
                // descriptor still returns the existing uri.
                context.contentResolver.openFileDescriptor(randomizedUri, "w")
                    .use { return randomizedUri }
            } catch (e: SecurityException) {
                // Fall through and create a numbered copy instead.
            } catch (e: FileNotFoundException) {
                return insertFileUri(
                    context,
                    contentUri,
                    subdirectory,
                    name,
                    contentType
                )!!
            }
            val baseName = stripExtension(name)
            val extension = getExtension(name)
            // Without an extension, the numbered name has no trailing dot, e.g. "notes" becomes
            // "notes (1)".
            return if (!extension.isNullOrEmpty()) {
                insertFileUri(context, contentUri, subdirectory, "$baseName (1).$extension", contentType)!!
            } else {
                insertFileUri(context, contentUri, subdirectory, "$baseName (1)", contentType)!!
            }
        } else {
            return insertFileUri(
                context,
                contentUri,
                subdirectory,
                name,
                contentType
            )!!
        }
    }

    private fun findFileUri(
        context: Context, collectionUri: Uri, subdirectory: String?, fileName: String
    ): Uri? {
        val contentResolver = context.contentResolver
        val columns = arrayOf<String?>(MediaStore.MediaColumns._ID)
        // Find the file, since it might already exist
        if (subdirectory == null) {
            val selection =
                MediaStore.MediaColumns.DISPLAY_NAME + " = ?" // NOTE: not using ` AND RELATIVE PATH IS NULL`
            return queryUriId(
                contentResolver,
                collectionUri,
                columns,
                selection,
                arrayOf<String?>(fileName)
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The subdirectory is passed as the LIKE argument without wildcards, so it matches
            // RELATIVE_PATH as written, apart from case and any % or _ the argument itself
            // contains.
            val selection =
                MediaStore.MediaColumns.DISPLAY_NAME + " = ? AND " + MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?"
            return queryUriId(
                contentResolver,
                collectionUri,
                columns,
                selection,
                arrayOf<String?>(fileName, subdirectory)
            )
        } else {
            // Before Q the row is found by its absolute path in the DATA column, built from the
            // public directory for the subdirectory plus the file name.
            @Suppress("DEPRECATION") val publicDirectory =
                Environment.getExternalStoragePublicDirectory(subdirectory).toString()
            val filePath = File(publicDirectory, fileName).absolutePath
            val selection = MediaStore.MediaColumns.DATA + " = ?"
            return queryUriId(
                contentResolver,
                collectionUri,
                columns,
                selection,
                arrayOf<String?>(filePath)
            )
        }
    }

    private fun queryUriId(
        contentResolver: ContentResolver,
        collectionUri: Uri,
        columns: Array<String?>,
        selection: String,
        args: Array<String?>?
    ): Uri? {

        // Only the first matching row is used; a null cursor or an empty result both give null.
        contentResolver.query(collectionUri, columns, selection, args, null)?.use { cursor ->
            return if (cursor.moveToFirst()) {
                val idColumn: Int = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                ContentUris.withAppendedId(collectionUri, cursor.getLong(idColumn))
            } else null
        }
        return null
    }

    private fun insertFileUri(
        context: Context,
        collectionUri: Uri,
        subDirectory: String?,
        newFileName: String,
        contentType: String
    ): Uri? {
        val contentResolver = context.contentResolver
        // The no-subdirectory insert sets only name and MIME type, and !! turns a null insert
        // result into a NullPointerException.
        if (subDirectory == null) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, contentType)
            return contentResolver.insert(collectionUri, values)!!
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)
            values.put(MediaStore.MediaColumns.MIME_TYPE, contentType)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, subDirectory)
            // The row is created as pending, so the caller has to clear the flag with
            // markNotPending once writing is done; a null insert result is returned as is in this
            // branch.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            return contentResolver.insert(collectionUri, values)
        } else {
            @Suppress("DEPRECATION") val publicDirectory =
                Environment.getExternalStoragePublicDirectory(subDirectory)
            val file = File(publicDirectory.absolutePath, newFileName)
            // Before Q an existing file at the target path is deleted and recreated empty, so a
            // same-named file loses its contents; a failure to create it is only logged, and the
            // row is still inserted.
            if (file.exists()) {
                file.delete()
            }
            try {
                file.parentFile?.mkdirs()
                file.createNewFile()
            } catch (ignored: IOException) {
                Timber.w(ignored)
            }
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            values.put(MediaStore.MediaColumns.MIME_TYPE, contentType)
            values.put(MediaStore.MediaColumns.DATE_ADDED, (System.currentTimeMillis() / 1000).toInt())
            // DATA carries the absolute path, which is how findFileUri later locates this row on
            // pre-Q devices.
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            return contentResolver.insert(collectionUri, values)!!
        }
    }
}
