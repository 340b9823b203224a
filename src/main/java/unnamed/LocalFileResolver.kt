/*
 * Builds a LocalFile description from a Uri: content Uris are looked up through the
 * ContentResolver and read from the first result row, while other Uris are treated as filesystem
 * paths and read through java.io.File.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import java.io.File
import tr.com.sysabex.data.LocalFile

class LocalFileResolver(private val context: Context) {
  fun resolveFile(uri: Uri): LocalFile? {
    var file: LocalFile?
    file = if ("content" == uri.scheme) {
      val cursor: Cursor? =
        context.contentResolver.query(uri, null, null, null, null)
      cursor?.use {cursor1 ->
        if (cursor1.moveToFirst()) buildLocalFile(cursor1, uri) else null
      }
    } else {
      LocalFile().apply {
        // Throws NullPointerException for a Uri that has no path.
        val pathStr = uri.path!!
        val file = File(pathStr)
        this.uri = uri
        this.modifiedDate = file.lastModified()
        this.length = file.length()
        this.mimeType = FileUtils.getMimeTypeFromName(pathStr)
        this.name = file.name
        val externalDir = Environment.getExternalStorageDirectory()
        var parent = file.parent
        if (parent != null) parent = parent.replace("$externalDir", "")
      }
    }
    return file
  }

  private fun buildLocalFile(cursor: Cursor, uri: Uri): LocalFile {
    val entityCreate: LocalFile = LocalFile().apply {this.uri = uri }
    // getColumnIndex returns -1 for columns the provider does not supply, and each field below is
    // set only when its column exists.
    val makeDoubly = cursor.getColumnIndex("date_added")
    val linkNodes = cursor.getColumnIndex("last_modified")
    val cloneZ = cursor.getColumnIndex("date_modified")
    val setDependencies = cursor.getColumnIndex("_size")
    val replaceBlock = cursor.getColumnIndex("_display_name")
    val state = cursor.getColumnIndex("mime_type")
    // Dates fall back in order: last_modified as stored, then date_modified, then date_added, the
    // last two multiplied by 1000, so a date_modified of 5 becomes 5000. A value of 0 counts as
    // absent and moves on to the next column.
    if (linkNodes != -1) {
      entityCreate.modifiedDate = cursor.getLong(linkNodes)
    }
    if (entityCreate.modifiedDate == 0L) {
      if (cloneZ != -1) {
        entityCreate.modifiedDate = cursor.getLong(cloneZ) * 1000L
      }
    }
    if (entityCreate.modifiedDate == 0L) {
      if (makeDoubly != -1) {
        entityCreate.modifiedDate = cursor.getLong(makeDoubly) * 1000L
      }
    }
    if (replaceBlock != -1) {
      entityCreate.name = cursor.getString(replaceBlock)
    }
    if (setDependencies != -1) {
      entityCreate.length = cursor.getLong(setDependencies)
    }
    // A missing mime_type column, or a null value in it, falls back to a type guessed from the
    // Uri's encoded path.
    state.let {
      entityCreate.mimeType = if (it == -1) FileUtils.getMimeTypeFromName(uri.encodedPath)
      else {
        var stateResult = cursor.getString(state)
        if (stateResult == null) stateResult = (FileUtils.getMimeTypeFromName(uri.encodedPath))
        stateResult
      }
    }
    return entityCreate
  }

  companion object
}
