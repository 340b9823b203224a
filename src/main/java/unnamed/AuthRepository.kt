/*
 * Turns each authentication API call into an RxJava Single or Completable, built the same way
 * every time: a URL from ApiEndpoints.instance, a header map from AuthHeaders, an optional request
 * entity, then subscribeOn and observeOn with the injected schedulers. The login payloads share
 * device info taken from the stored advertising id. Nothing is cached here, and callers receive
 * results on the observeOn scheduler.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.adapter.rxjava3.Result
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.ApproveEulaEntity
import tr.com.sysabex.data.network.LoginDeviceInfoEntity
import tr.com.sysabex.data.network.LoginEntity
import tr.com.sysabex.data.network.RememberMeEntity
import tr.com.sysabex.data.network.SsoLoginEntity
import tr.com.sysabex.data.network.TermsEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class AuthRepository(
    private val authenticationApi: AuthApi,
    private val headerHelper: AuthHeaders,
    private val userSessionStorage: UserSessionStorage,
    private val subscribeOn: Scheduler, private val observeOn: Scheduler) {

    /**
     * Reads advertisingId on every call, so the current stored value is always used.
     */
    private fun buildDeviceInfo() = LoginDeviceInfoEntity(uuid = userSessionStorage.advertisingId)

    /**
     * Sends the email, which may be null, with device info to the SSO sessions URL, using auth
     * headers and the fixed "on" argument.
     */
    fun loginWithUsername(username: String?): Single<Response<ResponseBody>> {
        val payload = SsoLoginEntity(
            email = username,
            deviceInfo = buildDeviceInfo()
        )

        return authenticationApi.loginWithSso(
            ApiEndpoints.instance.ssoSessionsUrl(),
            headerHelper.getAuthHeaders(),
            "on",
            payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Calls getSessions against the logout URL with all headers. doOnError only logs, so the error
     * still reaches the subscriber.
     */
    fun fetchConfig(includeAllUsers: Boolean): Completable =
        authenticationApi
            .getSessions(
                ApiEndpoints.instance.logoutUrl(),
                headerHelper.getAllHeaders(),
                includeAllUsers
            )
            .doOnError { error -> Logger.log(error) }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    /**
     * Wraps the country value in ApproveEulaEntity; the return type is whatever the API declares.
     */
    fun approveEula(country: Int) =
        authenticationApi
            .approveEula(
                ApiEndpoints.instance.eulaApproveUrl(),
                headerHelper.getAuthHeaders(),
                ApproveEulaEntity(country)
            )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    /**
     * localeCode is substituted into the eulaGetUrl format string, and the fixed "LIFEBOX" is sent
     * as the third argument.
     */
    fun getLocalizedStrings(
        localeCode: String
    ): Single<Result<TermsEntity>> {

        return authenticationApi
            .fetchTerms(
                String.format(ApiEndpoints.instance.eulaGetUrl(), localeCode),
                headerHelper.getAuthHeaders(),
                "LIFEBOX"
            )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * The country code is appended directly to eulaCheckUrl, with no separator added.
     */
    fun getCountryInfo(
        countryCode: String
    )   =
        authenticationApi
            .fetchEula(
                ApiEndpoints.instance.eulaCheckUrl() + countryCode,
                headerHelper.getAuthHeaders()
            )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    /**
     * Unlike the other calls, this one passes no header map, only the token URL, "on" and the
     * payload.
     */
    fun loginWithToken(
        loginToken: String
    ): Single<Response<ResponseBody>> {
        val payload = SsoLoginEntity(
            deviceInfo = buildDeviceInfo(),
            token = loginToken
        )

        return authenticationApi.ssoLogin(
            ApiEndpoints.instance.ssoTokensUrl(),
            "on",
            payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Uses the remember-me headers and sends only the uuid; the response body is typed as
     * LoginEntity.
     */
    fun rememberMe(
        uuid: String
    ): Single<Response<LoginEntity>> {
        val payload = RememberMeEntity(
            uuid
        )

        return authenticationApi.rememberMeLogin(
            ApiEndpoints.instance.rememberMeUrl(),
            headerHelper.getRememberMeHeaders(),
            payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * Same as loginWithUsername but without an email, and it uses getAllHeaders instead of
     * getAuthHeaders.
     */
    fun loginWithDeviceInfo(): Single<Response<ResponseBody>> {
        val payload = SsoLoginEntity(
            deviceInfo = buildDeviceInfo()
        )

        return authenticationApi.loginWithSso(
            ApiEndpoints.instance.ssoSessionsUrl(),
            headerHelper.getAllHeaders(),
            "on",
            payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    private companion object
}
