/*
 * Room entity stored in the download_dbo table, holding one download's url, account, mime type,
 * folder and resumable flags and version.
 */
package tr.com.sysabex.data.database.download

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_dbo")
data class DownloadDbo(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var uuid: String,
    var name: String,
    val hash: String?,
    val url: String,
    var contentLength: Long = 0,
    var mimeType: String,
    val downloaderId: Long = -1,
    val accountUuid: String,
    val isFolder: Boolean,
    val isResumable: Boolean,
    val versionId: Long = -1
)
