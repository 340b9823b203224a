/*
 * Describes one file or folder to download, pairing server metadata with mutable download state.
 * Only constructor values feed equals, hashCode and toString, so setting downloaderId, uri,
 * isDownloaded, isFailedToDownload or errorType leaves equality unchanged. hash, url and
 * contentLength are vars that do take part, so changing them while the entity sits in a hash-based
 * collection leaves it stored under its old hash.
 */
package tr.com.sysabex.data.network

import android.net.Uri
import unnamed.FileUtils

class DownloadFileEntity(
    val uuid: String,
    val name: String,
    var hash: String?,
    var url: String,
    var contentLength: Long,
    val mimeType: String,
    val accountUuid: String,
    val isFolder: Boolean,
    val isResumable: Boolean,
    val versionId: Long? = null,
) {
    companion object {
        const val DOWNLOADER_ID_UNKNOWN = -1L
    }

    /**
     * Starts at DOWNLOADER_ID_UNKNOWN, which is -1, until another id is assigned.
     */
    var downloaderId = DOWNLOADER_ID_UNKNOWN
    var uri: Uri? = null
    var isDownloaded = false
    var isFailedToDownload = false
    var errorType: Int? = null
    /**
     * Computed once at construction; mimeType is a val, so this flag cannot drift from it.
     */
    val isMedia = FileUtils.instance.isMediaMime(mimeType)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadFileEntity) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (hash != other.hash) return false
        if (url != other.url) return false
        if (contentLength != other.contentLength) return false
        if (mimeType != other.mimeType) return false
        if (accountUuid != other.accountUuid) return false
        if (isFolder != other.isFolder) return false
        if (isResumable != other.isResumable) return false
        if (versionId != other.versionId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (hash?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + accountUuid.hashCode()
        result = 31 * result + isFolder.hashCode()
        result = 31 * result + isResumable.hashCode()
        result = 31 * result + (versionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadFileEntity(uuid=$uuid, name=$name, hash=$hash, url=$url, contentLength=$contentLength, mimeType=$mimeType, accountUuid=$accountUuid, isFolder=$isFolder, isResumable=$isResumable, versionId=$versionId)"
    }
}
