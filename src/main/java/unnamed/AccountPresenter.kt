/*
 * Turns a login HTTP response into an EULA result and maps login failures to view messages. The
 * chain in loadEulaChain runs in this order: it flags account deletion, throws on error bodies,
 * stores auth headers, sets the language, fetches and saves account details, then fetches
 * country/EULA info. After that it updates the analytics login status and loads account features
 * before emitting the EULA. All state is shared through sessionStorage. handleEula and handleError
 * turn the outcomes into calls on the view, which is cast to AccountView throughout.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import retrofit2.Response
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.error.LoginErrorEntity
import tr.com.sysabex.data.network.AccountInfoEntity
import tr.com.sysabex.data.network.EulaEntity
import tr.com.sysabex.exceptions.LoginException
import tr.com.sysabex.exceptions.SsoLoginException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer

abstract class AccountPresenter : BasePresenter(), KoinComponent {

    protected val eulaService: AuthRepository by inject()
    protected val accountService: AccountRepository by inject()
    protected val sessionStorage: UserSessionStorage by inject()
    protected val gson: Gson by inject()
    protected val obsalioManager: AnalyticsTracker by inject()

    /**
     * Returns whether a specific message was shown. A 401 whose JSON body has errorCode 3, 10, 301
     * or 11000 shows that code: for example, a body with errorCode 10 gives
     * showLoginError(LoginException(10)) and true. Any other 401 body stops loading, shows code 0
     * and returns false. Code 30 shows code 0 without stopping loading. A network error only stops
     * loading. Anything else shows code 45.
     */
    private fun handleLoginException(e: LoginException, rememberMe: Boolean): Boolean {
        val errCode = e.code
        val message = e.message

        if (errCode == 401) {
            try {
                if (message != null && message.isNotEmpty()) {
                    val loginError = gson.fromJson(message, LoginErrorEntity::class.java)
                    when (loginError.errorCode) {
                        3 -> {
                            (view as AccountView).showLoginError(LoginException(3))
                            return true
                        }
                        10 -> {
                            (view as AccountView).showLoginError(LoginException(10))
                            return true
                        }
                        301 -> {
                            (view as AccountView).showLoginError(LoginException(301))
                            return true
                        }
                        11000 -> {
                            (view as AccountView).showLoginError(LoginException(11000))
                            return true
                        }
                    }
                }
            } catch (ex: JsonSyntaxException) {
                // Malformed JSON is only logged, so it falls through to the generic code 0 path
                // below.
                Logger.log(ex)
            }
            (view as AccountView).setLoading(false)
            (view as AccountView).showLoginError(LoginException(0))
        } else if (errCode == 30) {
            (view as AccountView).showLoginError(LoginException(0))
            return false
        } else if (NetworkChecker.isNetworkError(e.cause)) {
            (view as AccountView).setLoading(false)
            return false
        } else {
            (view as AccountView).setLoading(false)
            (view as AccountView).showLoginError(LoginException(45))
            return true
        }
        // Reached only from the 401 fallback.
        return false
    }

    /**
     * A missing header gives false; the comparison is exact and case-sensitive.
     */
    private fun isAccountDeleted(response: Response<*>): Boolean {
        val status = response.headers().get("X-Account-Status")
        return status != null && status == "DELETION_REQUESTED"
    }

    protected fun isPoolUser(response: Response<*>): Boolean {
        val status = response.headers().get("X-Account-Status")
        return status != null && status == "POOL_USER"
    }

    // An HTTP error whose body carries an EULA is turned into a normal EULA result
    private fun mapEulaError(throwable: Throwable): SingleSource<EulaEntity> {
        if (throwable is HttpException) {
            // The error body is parsed as an EulaEntity.
            val errorBody = throwable.response()!!.errorBody()
            if (errorBody != null) {
                val eula = gson.fromJson(errorBody.charStream(), EulaEntity::class.java)
                return Single.just(eula)
            }
        }
        // Non-HTTP errors, and HTTP errors with no body, propagate unchanged.
        return Single.error(throwable)
    }

    /**
     * Nullable strings are stored as empty strings, and a null operation list as an empty list.
     * parentAccountInfo must be present: each !! would throw NullPointerException inside the Rx
     * chain and fail the login Single.
     */
    private fun saveAccountInfo(account: AccountInfoEntity) {
        sessionStorage.userName = account.name ?: ""
        sessionStorage.userSurname = account.surname ?: ""
        sessionStorage.userEmail = account.email ?: ""
        sessionStorage.profilePhoto = account.profilePhoto ?: ""
        sessionStorage.externalId = account.externalId
        sessionStorage.companyUuid = account.parentAccountInfo?.uuid!!
        sessionStorage.isAdminUser = account.parentAccountAdmin ?: false
        sessionStorage.parentAccountStatus = account.parentAccountInfo!!.status
        sessionStorage.clientOperations = account.clientOperations ?: emptyList()
        sessionStorage.parentAccountEmail = account.parentAccountInfo!!.contact.email
        sessionStorage.dssCrmContactAccountId = account.parentAccountInfo!!.contact.dssCrmContactAccountId
        sessionStorage.isCrmContact = account.isCrmContact
        sessionStorage.userPlatform = account.userPlatform
    }

    /**
     * Each header is stored only when present. X-Account-Uuid both sets accountUuid and registers
     * it as current, which is why loadEulaChain reads isCurrentAccount before calling this.
     */
    private fun storeAuthHeaders(response: Response<*>) {
        if (!response.isSuccessful) return

        val headers = response.headers()

        headers.get("X-Auth-Token")?.let { sessionStorage.storeUserToken(it) }

        headers.get("X-Account-Uuid")?.let {
            sessionStorage.accountUuid = it
            sessionStorage.registerCurrentAccount(it)
        }

        headers.get("X-Remember-Me-Token")?.let { sessionStorage.rememberMeToken = it }

        // The API address header is used only while ApiConfig enables it.
        headers.get("X-Api-Address")?.takeIf { ApiConfig.isApiAddressEnabled() }?.let {
            sessionStorage.baseAuthorizedUrl = it
        }

        // The stored base URL is applied even when the header is absent, so a value kept from an
        // earlier session stays in effect.
        sessionStorage.baseAuthorizedUrl?.let { AppConfig.provider.setBaseUrl(it) }
        sessionStorage.shouldShowOnboardingScreen = false
    }

    /**
     * Failures are swallowed by onErrorComplete, so a failed feature fetch never fails the login.
     * Only String entries of the restriction tags are kept.
     */
    private fun fetchAccountFeatures(): Completable {
        return accountService.getAccountFeatures().doOnSuccess { features ->
            sessionStorage.isResumableUploadFeatureEnabled = features.isResumableUploadEnabled
            sessionStorage.resumableUploadChunkSize = features.resumableUploadChunkSize
            sessionStorage.eventNotifierParameters = features.eventNotifier
            sessionStorage.isDocumentMetadataCheckerEnabled =
                features.fileUploadFeature?.isDocumentsMetadataCheckerEnabled == true
            sessionStorage.restrictedDocumentTags =
                features.fileUploadFeature?.tagsForRestriction?.allTags?.filterIsInstance<String>() ?: emptyList()
        }.ignoreElement().onErrorComplete()
    }

    /**
     * Without a refresh this completes immediately. Errors from updateBrandType are not swallowed.
     */
    private fun resolveFeatures(shouldRefresh: Boolean): Completable {
        if (shouldRefresh) {
            return accountService.updateBrandType()
        }
        return Completable.complete()
    }

    /**
     * Called from doOnSuccess, so the throw becomes an onError. A failed response with a body
     * yields a LoginException carrying the status code and raw body, which handleLoginException
     * later parses. A failed response without a body passes through.
     */
    private fun throwLoginError(response: Response<*>) {
        val errorBody = if (!response.isSuccessful) response.errorBody()?.string() else null
        errorBody?.let { throw LoginException(response.code(), it, HttpException(response)) }
    }

    /**
     * Reads the current accountUuid, so the result depends on storeAuthHeaders having run first.
     */
    protected fun updateObsalioUser(isLoggedIn: Boolean) {
        obsalioManager.obsalioTracker.obsalioUser.apply {
            setUserId(sessionStorage.accountUuid)
            setLoginStatus(isLoggedIn)
            updateObsalioUser()
        }
    }

    /**
     * Returns true only when a specific message was shown. Otherwise showError is the fallback.
     * LoginException returns early and never reaches that fallback. An SSO 401 maps to code 28.
     */
    protected open fun handleError(throwable: Throwable, rememberMe: Boolean): Boolean {
        var handled = false

        when (throwable) {
            is LoginException -> {
                return handleLoginException(throwable, rememberMe)
            }
            is SsoLoginException -> {
                if (throwable.code == 401) {
                    (view as AccountView).showLoginError(LoginException(28))
                    (view as AccountView).setLoading(false)
                    AppLogger.instance.logFastLoginError(throwable)
                    handled = true
                }
            }
            else -> {
                if (NetworkChecker.isNetworkError(throwable)) {
                    (view as AccountView).setLoading(false)
                }
            }
        }

        if (!handled) {
            (view as AccountView).showError(throwable)
        }

        return handled
    }

    /**
     * An OK status finishes login; otherwise the user is asked to approve the EULA.
     */
    protected open fun handleEula(eulaEntity: EulaEntity) {
        if (eulaEntity.isStatusOk) {
            (view as AccountView).onEulaAccepted()
            (view as AccountView).onLoginFinished()
        } else {
            (view as AccountView).showEulaApprove()
        }
    }

    /**
     * The language is read once, when the transformer is created, not on each subscription.
     */
    protected fun createLoginTransformer(shouldRefresh: Boolean): SingleTransformer<Response<*>, EulaEntity> {
        val language = LocaleProvider.language
        return SingleTransformer { upstream -> loadEulaChain(this, language, shouldRefresh, upstream) }
    }

    private fun loadEulaChain(
        receiver: AccountPresenter,
        language: String,
        shouldRefresh: Boolean,
        upstream: Single<Response<*>>
    ): SingleSource<EulaEntity> {
        // The deletion flag is set before the error check, so it is updated even for failed
        // responses.
        return upstream
            .doOnSuccess { response -> (receiver.view as AccountView).setAccountDeleted(receiver.isAccountDeleted(response)) }
            .doOnSuccess { throwLoginError(it) }
            .concatMap { response ->
                // Whether the account was already current is read before storeAuthHeaders registers it.
                val isCurrentAccount = receiver.sessionStorage.isCurrentAccount(
                    response.headers().get("X-Account-Uuid") ?: receiver.sessionStorage.accountUuid
                )
                // Must run before getAccountDetails, which uses the accountUuid that this step may
                // store from the header.
                storeAuthHeaders(response)
                receiver.accountService.setLanguage(language)
                    .andThen(receiver.accountService.getAccountDetails(receiver.sessionStorage.accountUuid))
                    .flatMap { account ->
                        receiver.saveAccountInfo(account)
                        // An HTTP error carrying an EULA body is treated as a normal EULA, so the
                        // status check in handleEula can still run.
                        receiver.eulaService.getCountryInfo(language)
                            .onErrorResumeNext { error ->
                                mapEulaError(error)
                            }.doOnSuccess { eula -> eula.setAlreadyLoggedIn(isCurrentAccount) }
                    }
            }
            .doOnSuccess { receiver.updateObsalioUser(true) }
            .doOnError { receiver.updateObsalioUser(false) }
            .flatMap { eula ->
                fetchAccountFeatures().andThen(resolveFeatures(shouldRefresh)).toSingle { eula }
            }
    }

    companion object
}
