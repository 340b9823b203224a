/*
 * Builds header maps for REST calls from the tokens currently held in the UserSessionStorage. Each
 * getter locks on this instance, starts from a new map and copies one or both tokens into it, so a
 * caller may change the map it gets back without touching other callers' maps.
 */
package unnamed

import tr.com.sysabex.data.UserSessionStorage

/**
 * Rest header'larının oluşturulmasını sağlayan sınıf.
 */
class AuthHeaders(private val userSessionStorage: UserSessionStorage) {

    fun getRememberMeHeaders(): MutableMap<String, String?> = synchronized(this) {
        newHeaderMap().also { headerMap ->
            headerMap[HEADER_REMEMBER_ME_TOKEN] = userSessionStorage.rememberMeToken
        }
    }

    fun getAuthHeaders(): MutableMap<String, String?> = synchronized(this) {
        newHeaderMap().also { headerMap ->
            headerMap[HEADER_TOKEN] = userSessionStorage.userToken
        }
    }

    /**
     * The auth token is always put, even when null, but the remember-me header is added only for a
     * non-empty token; for example, a remember-me token of "" leaves a map with one entry.
     */
    fun getAllHeaders(): MutableMap<String, String?> = synchronized(this) {
        newHeaderMap().also { headerMap ->
            val rememberMeToken = userSessionStorage.rememberMeToken
            headerMap[HEADER_TOKEN] = userSessionStorage.userToken
            if (!rememberMeToken.isNullOrEmpty()) {
                headerMap[HEADER_REMEMBER_ME_TOKEN] = rememberMeToken
            }
        }
    }

    companion object {

        private const val HEADER_TOKEN = "X-Auth-Token"
        private const val HEADER_REMEMBER_ME_TOKEN = "X-Remember-Me-Token"
    }

    private fun newHeaderMap() = HashMap<String, String?>()
}
