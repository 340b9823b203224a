package unnamed

import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.ApproveEulaEntity
import tr.com.sysabex.data.network.LoginDeviceInfoEntity
import tr.com.sysabex.data.network.RememberMeEntity
import tr.com.sysabex.data.network.SsoLoginEntity
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Every request subscribes on subscribeOn and delivers its result on observeOn.
 */
class AuthRepository(
    private val authenticationApi: AuthApi,
    private val headerHelper: AuthHeaders,
    private val userSessionStorage: UserSessionStorage,
    private val subscribeOn: Scheduler, private val observeOn: Scheduler) {

    /**
     * The device info carries only the stored advertising id.
     */
    private fun buildDeviceInfo() = LoginDeviceInfoEntity(advertisingId = userSessionStorage.adId)

    fun loginWithUsername(username: String?): Single<Any?> {
        val payload = SsoLoginEntity(
            email = username,
            deviceInfo = buildDeviceInfo()
        )

        return authenticationApi.ssoLogin(
            url = ApiEndpoints.instance.ssoSessionsUrl(),
            headers = headerHelper.getAuthHeaders(),
            channel = "on",
            body = payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    /**
     * doOnError only logs. The error still reaches the subscriber.
     */
    fun fetchConfig(includeAllUsers: Boolean): Completable =
        authenticationApi
            .getSessions(
                url = ApiEndpoints.instance.logoutUrl(),
                headers = headerHelper.getAllHeaders(),
                includeAllUsers = includeAllUsers
            )
            .doOnError { error -> Logger4.instance.logError(error) }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    fun approveEula(country: Int) =
        authenticationApi
            .approveEula(
                url = ApiEndpoints.instance.eulaApproveUrl(),
                headers = headerHelper.getAuthHeaders(),
                body = ApproveEulaEntity(country = country)
            )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    fun getLocalizedStrings(
        localeCode: String
    ): Single<Any?> {

        return authenticationApi
            .fetchTerms(
                url = String.format(ApiEndpoints.instance.eulaGetUrl(), localeCode),
                headers = headerHelper.getAuthHeaders(),
                product = "LIFEBOX"
            )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    fun getCountryInfo(
        countryCode: String
    )   =
        authenticationApi
            .fetchEula(
                url = ApiEndpoints.instance.eulaCheckUrl() + countryCode,
                headers = headerHelper.getAuthHeaders()
            )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    fun loginWithToken(
        loginToken: String
    ): Single<Any?> {
        val payload = SsoLoginEntity(
            deviceInfo = buildDeviceInfo(),
            ssoToken = loginToken
        )

        // This call sends no headers, unlike the other requests here.
        return authenticationApi.loginWithSso(
            url = ApiEndpoints.instance.ssoTokensUrl(),
            channel = "on",
            body = payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    fun rememberMe(
        uuid: String
    ): Single<Any?> {
        val payload = RememberMeEntity(
            deviceId = uuid
        )

        // Remember-me uses its own header set and sends the uuid as the device id.
        return authenticationApi.rememberMeLogin(
            url = ApiEndpoints.instance.rememberMeUrl(),
            headers = headerHelper.getRememberMeHeaders(),
            body = payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    fun loginWithDeviceInfo(): Single<Any?> {
        val payload = SsoLoginEntity(
            deviceInfo = buildDeviceInfo()
        )

        // Same URL and channel as loginWithUsername, but sends all headers and no email.
        return authenticationApi.logoutSso(
            url = ApiEndpoints.instance.ssoSessionsUrl(),
            headers = headerHelper.getAllHeaders(),
            channel = "on",
            body = payload
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
    }

    private companion object
}
