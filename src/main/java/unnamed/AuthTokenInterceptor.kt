/*
 * Sends each request unchanged and, when it fails with 401 while carrying an X-Auth-Token header,
 * tries to get a new session token using the stored remember-me token. If the refresh succeeds,
 * the new token is saved to UserSessionStorage, the device language is posted, account features
 * are fetched, and the original request is resent with the new token. If the refresh fails with
 * 401, or no remember-me token is stored, an UnauthorizedEvent is posted on the default EventBus.
 * UserSessionStorage is the shared state that is read and written along this path.
 */
package unnamed

import org.greenrobot.eventbus.EventBus

import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.UnauthorizedEvent
import tr.com.sysabex.data.error.LoginErrorEntity
import tr.com.sysabex.data.network.AccountFeaturesEntity
import tr.com.sysabex.data.network.RememberMeEntity
import java.io.IOException
import java.net.HttpURLConnection

public open class AuthTokenInterceptor(
    protected val userSessionStorage: UserSessionStorage,
    protected val gson: Gson
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return retryWithRefreshedToken(originalRequest, chain)
    }

    protected fun retryWithRefreshedToken(originalRequest: Request, chain: Interceptor.Chain): Response {
        // Only requests that already carried a token can trigger a refresh; a 401 on a request
        // without a token is returned as it is.
        val originalResponseHasToken = originalRequest.header("X-Auth-Token") != null
        // Test with original token
        val originalResponse = chain.proceed(originalRequest)
        val rememberMeToken = userSessionStorage.rememberMeToken

        // Token refresh is needed only when the response fails with 401
        if (!originalResponse.isSuccessful) {
            if (isUnauthorized(originalResponse.code) && originalResponseHasToken) {
                // parseErrorCode reads a clone of the buffered body, so originalResponse can still
                // be returned at the next step with its body readable.
                val loginErrorCode = parseErrorCode(originalResponse)
                // Error code 224 is handed back to the caller without a refresh
                if (loginErrorCode != null && loginErrorCode == 224) {
                    return originalResponse
                }
                // When no remember-me token is stored, the elvis branch posts the event and
                // control falls through to return originalResponse.
                rememberMeToken?.let {
                    // Release the failed response before sending the refresh request
                    originalResponse.close()
                    val newResponse = refreshWithRememberMe(chain, it)
                    if (newResponse.isSuccessful) {
                        val refreshedToken = newResponse.header("X-Auth-Token")!!
                        userSessionStorage.storeUserToken(refreshedToken)
                        newResponse.close()
                        // Failures of these follow-up calls are only logged, so the retry below
                        // still happens with the new token.
                        try {
                            registerDevice(chain, refreshedToken)
                            fetchAccountFeatures(chain, refreshedToken)
                        } catch (e: IOException) {
                            Logger.log(e)
                        }
                        // The retried response is returned as it is, and no second refresh is
                        // tried if it fails again.
                        return chain.proceed(replaceAuthToken(originalRequest, refreshedToken))
                    } else {
                        // The error code has to be read before close, because closing releases the
                        // body.
                        val refreshResponseErrorCode = parseErrorCode(newResponse)
                        newResponse.close()
                        if (isUnauthorized(newResponse.code)) {
                            // The flag is set only when the first code is 7502 and the refresh
                            // code is 11000; the event is posted either way.
                            if (loginErrorCode != null && loginErrorCode == 7502 &&
                                refreshResponseErrorCode != null && refreshResponseErrorCode == 11000) {
                                userSessionStorage.showRansomwareLogoutErrorMessage = true
                            }
                            EventBus.getDefault().post(UnauthorizedEvent())
                        }
                        // After a failed refresh, the original request is resent with its old
                        // token, and that response goes back to the caller.
                        return chain.proceed(originalRequest)
                    }
                } ?: run {
                    EventBus.getDefault().post(UnauthorizedEvent())
                }
            }
        }
        return originalResponse
    }

    private fun replaceAuthToken(request: Request, refreshedToken: String): Request {
        // Removing the header before adding it leaves exactly one X-Auth-Token header instead of
        // two.
        return request.newBuilder().removeHeader("X-Auth-Token").addHeader("X-Auth-Token", refreshedToken).build()
    }

    // The remember-me token is sent in the X-Remember-Me-Token header;
    // the new session token comes back in the X-Auth-Token header.
    private fun buildRememberMeRequest(rememberMeToken: String): Request {
        // The body is the JSON form of RememberMeEntity holding the advertising id, sent without a
        // media type.
        val body = gson.toJson(RememberMeEntity(userSessionStorage.advertisingId)).toRequestBody()
        return Request.Builder()
            .url(ApiEndpoints.instance.rememberMeUrl())
            .addHeader("X-Remember-Me-Token", rememberMeToken)
            .method("POST", body)
            .build()
    }

    /**
     * Locks on this interceptor instance, so concurrent refreshes run one at a time, but each
     * caller still sends its own refresh request.
     */
    @Synchronized
    private fun refreshWithRememberMe(chain: Interceptor.Chain, rememberMeToken: String): Response {
        val rememberMeRequest = buildRememberMeRequest(rememberMeToken)
        return chain.proceed(rememberMeRequest)
    }

    private fun buildTextPostRequest(body: String, authToken: String): Request {
        val mediaType = "text/plain".toMediaTypeOrNull()
        val requestBody = body.toRequestBody(mediaType)
        return Request.Builder().url(ApiEndpoints.instance.accountLanguageUrl())
            .addHeader("X-Auth-Token", authToken)
            .method("POST", requestBody)
            .build()
    }

    private fun fetchAccountFeatures(chain: Interceptor.Chain, refreshedToken: String) {
        val get = buildAuthenticatedRequest(refreshedToken)
        val featuresResponse = chain.proceed(get)
        val featuresBody = featuresResponse.body
        // On a failed call or a missing body, the stored feature settings stay unchanged; the
        // response is closed in both cases.
        if (featuresResponse.isSuccessful && featuresBody != null) {
            val responseString = featuresBody.string()
            val featuresEntities = gson.fromJson(responseString, AccountFeaturesEntity::class.java)
            userSessionStorage.isResumableUploadFeatureEnabled = featuresEntities.isResumableUploadEnabled
            userSessionStorage.resumableUploadChunkSize = featuresEntities.resumableUploadChunkSize
            userSessionStorage.eventNotifierParameters = featuresEntities.getEventNotifier()
        }
        featuresResponse.close()
    }

    private fun buildAuthenticatedRequest(refreshedToken: String): Request {
        return Request.Builder().url(ApiEndpoints.instance.featuresUrl()).addHeader("X-Auth-Token", refreshedToken).build()
    }

    /**
     * Returns a code only for a 401 with a body that parses to a LoginErrorEntity. A body with
     * contentLength 0 gives null, while an unknown length of -1 is still parsed. Any exception is
     * logged and gives null.
     */
    private fun parseErrorCode(response: Response): Int? {
        if (!response.isSuccessful && isUnauthorized(response.code)) {
            response.body?.let {
                try {
                    it.source().apply {
                        // Buffers the whole body so that the clone below sees all of it.
                        request(Long.MAX_VALUE)
                        val buffer = buffer
                        val contentType = it.contentType()
                        val charset = contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                        if (it.contentLength() != 0L) {
                            val body = buffer.clone().readString(charset)
                            val loginErrorEntity = gson.fromJson(body, LoginErrorEntity::class.java)
                            loginErrorEntity?.let {
                                return it.getErrorCodeValue()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        }
        return null
    }

    @Synchronized
    private fun registerDevice(chain: Interceptor.Chain, refreshedToken: String) {
        // Only the side effect matters, so the response is closed without being read.
        chain.proceed(buildTextPostRequest(LocaleProvider.language, refreshedToken)).close()
    }

    protected companion object {
        /**
         * Only status 401 counts; a 403, for example, does not trigger a refresh.
         */
        public fun isUnauthorized(statusCode: Int): Boolean = statusCode == HttpURLConnection.HTTP_UNAUTHORIZED
    }
}
