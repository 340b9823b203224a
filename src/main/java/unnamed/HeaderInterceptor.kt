package unnamed

import com.google.gson.Gson
import tr.com.sysabex.data.UserSessionStorage

/**
 * The upload client's interceptor: the same 401 handling as AuthTokenInterceptor (refresh with the
 * remember-me token, retry once).
 */
class HeaderInterceptor(userSessionStorage: UserSessionStorage, gson: Gson) : AuthTokenInterceptor(userSessionStorage, gson)
