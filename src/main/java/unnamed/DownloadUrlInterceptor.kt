/*
 * Rewrites outgoing file-download requests and recovers from an unauthorized reply by fetching a
 * fresh download URL. intercept reads private DOWNLOAD_HEADER_* headers from the request. For a
 * resumable file download, it copies the signature, expiry and file name into query parameters. It
 * then strips all of those headers and sends the request. If the reply is unauthorized and a file
 * UUID was given, retryWithNewUrl asks the server for a new URL through buildDownloadRequest and
 * the inherited retryWithRefreshedToken. It then sends the stripped request again to that URL.
 */
package unnamed

import android.net.Uri
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.EMPTY_REQUEST
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.converter.DownloadSharedFileEntity
import tr.com.sysabex.data.network.DownloadUrlEntity

class DownloadUrlInterceptor(userSessionStorage: UserSessionStorage, gson: Gson) : AuthTokenInterceptor(userSessionStorage, gson) {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val headerFileAccountUuid = originalRequest.header(HEADER_FILE_ACCOUNT_UUID)
        // Uri.decode returns null for a missing header, so a request with no UUID header skips
        // both the query rewrite and the retry.
        val headerFileUuid = Uri.decode(originalRequest.header(HEADER_FILE_UUID))
        val headerFileName = Uri.decode(originalRequest.header(HEADER_FILE_NAME))
        val headerFileUrlSignature = originalRequest.header(HEADER_FILE_URL_SIGNATURE)
        val headerFileUrlExpires = originalRequest.header(HEADER_FILE_URL_EXPIRES)
        // parseBoolean is true only for the text "true" in any case, so a missing or misspelled
        // header counts as false.
        val headerFileIsFolder = java.lang.Boolean.parseBoolean(originalRequest.header(HEADER_FILE_IS_FOLDER))
        val headerFileIsResumable = java.lang.Boolean.parseBoolean(originalRequest.header(HEADER_FILE_IS_RESUMABLE))
        val fileVersionId = originalRequest.header(HEADER_VERSION_ID)
        // A version header that is not a whole number, such as "v2", gives null, and
        // buildDownloadRequest then uses the bulk endpoint instead of the version endpoint.
        val versionIdLong = if (fileVersionId != null) fileVersionId.toLongOrNull() else null
        // The request must already carry X-Auth-Token; without it this line throws before anything
        // is sent.
        val authToken = originalRequest.header("X-Auth-Token")!!

        var newUrl = originalRequest.url
        // The URL is only rewritten for a resumable file; for example, IS_FOLDER=true or
        // IS_RESUMABLE=false leaves the URL unchanged.
        if (headerFileIsFolder || headerFileUuid == null || !headerFileIsResumable) {
            //intentional blank
        } else {
            // Each parameter is added only when its header is present, so a missing expiry header
            // just omits temp_url_expires.
            newUrl = newUrl.newBuilder().apply {
                if (headerFileUrlSignature != null) {
                    addQueryParameter(QUERY_PARAM_TEMP_URL_SIGNATURE, headerFileUrlSignature)
                }
                if (headerFileUrlExpires != null) {
                    addQueryParameter(QUERY_PARAM_TEMP_URL_EXPIRES, headerFileUrlExpires)
                }
                if (headerFileName != null) {
                    addQueryParameter(QUERY_PARAM_FILENAME, headerFileName)
                }
            }.build()
        }
        // Every control header is removed so that only the real request headers reach the server,
        // whichever branch built newUrl.
        val modifiedRequest =
            originalRequest.newBuilder()
                .url(newUrl).removeHeader(HEADER_FILE_ACCOUNT_UUID).removeHeader(HEADER_FILE_UUID).removeHeader(HEADER_FILE_IS_FOLDER).removeHeader(HEADER_FILE_IS_RESUMABLE).removeHeader(HEADER_FILE_NAME).removeHeader(HEADER_FILE_URL_SIGNATURE).removeHeader(HEADER_FILE_URL_EXPIRES).removeHeader(HEADER_VERSION_ID).build()

        val response = chain.proceed(modifiedRequest)
        var result: Response = response
        // All other failures, and any reply without a file UUID, are returned to the caller
        // unchanged.
        if (!response.isSuccessful && isUnauthorized(response.code) && headerFileUuid != null) {
            AppLogger.instance.logDownload("DownloadInterceptor 401 Unauthorized")
            // The first response is closed before the chain is used again for the retry.
            response.close()
            result = retryWithNewUrl(
                chain, authToken, headerFileAccountUuid, headerFileUuid, headerFileIsFolder, modifiedRequest, versionIdLong
            )
        }
        return result

    }

    /**
     * Returns the re-sent download response when the URL fetch succeeds; otherwise it returns the
     * failed URL-fetch response itself, so the caller sees that error code.
     */
    private fun retryWithNewUrl(
        chain: Interceptor.Chain,
        authToken: String,
        headerFileAccountUuid: String?,
        headerFileUuid: String,
        headerFileIsFolder: Boolean,
        modifiedRequest: Request,
        versionId: Long?
    ): Response {
        val downloadUrlResponse = fetchDownloadUrl(chain, authToken, headerFileAccountUuid, headerFileUuid, headerFileIsFolder, versionId)
        var finalResponse = downloadUrlResponse
        if (downloadUrlResponse.isSuccessful) {
            // A successful URL-fetch reply is expected to have a body; its body is read once by
            // parseDownloadUrl and then closed.
            val body = downloadUrlResponse.body!!
            val downloadUrl = this.parseDownloadUrl(body, headerFileIsFolder)
            AppLogger.instance.logDownload("DownloadInterceptor new downloadUrl=$downloadUrl")
            downloadUrlResponse.close()
            finalResponse = chain.proceed(RequestUtilsKt.cloneWithUrl(modifiedRequest, downloadUrl))
        }
        return finalResponse
    }

    /**
     * The folder endpoint answers with the URL as plain text, while the file endpoints answer with
     * JSON whose url field is taken.
     */
    private fun parseDownloadUrl(body: ResponseBody, isFolder: Boolean): String {
        val downloadUrl: String
        if (isFolder) {
            downloadUrl = body.string()
        } else {
            downloadUrl = gson.fromJson(body.charStream(), DownloadUrlEntity::class.java).url
        }
        return downloadUrl
    }

    /**
     * Builds the URL request and passes it, with the chain, to the inherited
     * retryWithRefreshedToken.
     */
    private fun fetchDownloadUrl(
        chain: Interceptor.Chain,
        authToken: String,
        headerFileAccountUuid: String?,
        headerFileUuid: String,
        headerFileIsFolder: Boolean, versionId: Long?
    ): Response {
        val requestWithNewToken = buildDownloadRequest(authToken, headerFileAccountUuid, headerFileUuid, headerFileIsFolder, versionId)
        return retryWithRefreshedToken(requestWithNewToken, chain)
    }

    /**
     * Picks one of three endpoints. A folder posts the JSON array ["<uuid>"] to the zip URL. A
     * numeric version, for example 5, is formatted into the version URL as account UUID, file
     * UUID, 5, and sent with an empty POST. Anything else posts a one-element list of
     * DownloadSharedFileEntity to the bulk URL, which throws if the account UUID header was
     * missing.
     */
    private fun buildDownloadRequest(authToken: String, headerFileAccountUuid: String?, headerFileUuid: String, headerFileIsFolder: Boolean, versionId: Long?): Request {
        val downloadRequestBody: RequestBody?
        val downloadUrl: String
        if (headerFileIsFolder) {
            downloadUrl = ApiEndpoints.instance.zipDownloadUrl()
            downloadRequestBody = gson.toJson(listOf<String>(headerFileUuid)).toRequestBody()
        } else if (versionId != null) {
            downloadUrl = String.format(ApiEndpoints.instance.versionDownloadUrl(), headerFileAccountUuid, headerFileUuid, versionId)
            downloadRequestBody = null
        } else {
            downloadUrl = ApiEndpoints.instance.bulkDownloadUrl()
            downloadRequestBody = gson.toJson(
                listOf(
                    DownloadSharedFileEntity(
                        headerFileAccountUuid!!,
                        headerFileUuid
                    )
                )).toRequestBody()
        }

        val newRequest: Request.Builder = Request.Builder().apply {
            url(downloadUrl)
            addHeader(HEADER_CONTENT_TYPE, MIME_TYPE_JSON)
            addHeader("X-Auth-Token", authToken)
            // Both branches send POST: with the JSON body when one was built, otherwise with
            // OkHttp's empty body.
            if (downloadRequestBody != null) {
                method("POST", downloadRequestBody)
            } else {
                post(EMPTY_REQUEST)
            }
        }
        return newRequest.build()
    }

    companion object {

        // HTTP
        private const val HEADER_CONTENT_TYPE : String = "Content-Type"
        private const val MIME_TYPE_JSON : String = "application/json"
        // Parameters
        private const val QUERY_PARAM_TEMP_URL_SIGNATURE : String = "temp_url_sig"
        private const val QUERY_PARAM_TEMP_URL_EXPIRES : String = "temp_url_expires"
        private const val QUERY_PARAM_FILENAME : String = "filename"

        /**
         * These header names only carry data from the caller to this interceptor and are removed
         * before the request leaves.
         */
        private val HEADER_FILE_UUID : String = "DOWNLOAD_HEADER_FILE_UUID"
        private val HEADER_FILE_ACCOUNT_UUID : String = "DOWNLOAD_HEADER_FILE_ACCOUNT_UUID"
        private val HEADER_FILE_NAME : String = "DOWNLOAD_HEADER_FILE_NAME"
        private val HEADER_FILE_IS_FOLDER : String = "DOWNLOAD_HEADER_FILE_IS_FOLDER"
        private val HEADER_FILE_IS_RESUMABLE : String = "DOWNLOAD_HEADER_FILE_IS_RESUMABLE"
        private val HEADER_FILE_URL_SIGNATURE : String = "DOWNLOAD_HEADER_FILE_URL_SIGNATURE"
        private val HEADER_FILE_URL_EXPIRES : String = "DOWNLOAD_HEADER_FILE_URL_EXPIRES"
        private val HEADER_VERSION_ID : String = "DOWNLOAD_HEADER_VERSION_ID"
    }
}
