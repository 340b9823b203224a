package tr.com.sysabex.data.network

/**
 * Answer of the download-url calls: the address the file is fetched from.
 */
class DownloadUrlEntity(val url: String)
