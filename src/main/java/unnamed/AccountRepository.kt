/*
 * Wraps AccountApi calls for account settings, the profile photo, company users, sessions,
 * invoices and the account language, building each URL from ApiEndpoints.instance and passing the
 * headers from headerHelper.getAuthHeaders() on every request. Calls come in two styles: Rx
 * streams that subscribe on one injected scheduler and deliver on the other, and cold Kotlin flows
 * that run a suspend API call only when collected. Update flows emit Unit on a successful status
 * and throw HttpException otherwise, while read flows emit the API result as returned.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Scheduler
import java.io.File
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import tr.com.sysabex.data.network.InvoiceInfoCustomerEntity
import tr.com.sysabex.data.network.PublicLinkSettingsEntity
import tr.com.sysabex.data.network.UpdateAdminUserEntity
import tr.com.sysabex.data.network.UpdateBrandTypeEntity
import tr.com.sysabex.data.network.UpdateFileVersionSettingsEntity
import tr.com.sysabex.data.network.UpdateTrashBinSettingsEntity

/**
 * subscribeOn is where the Rx request runs and observeOn is where results are delivered; the
 * flow-based methods ignore both and run in the collector's context.
 */
class AccountRepository(
    private val accountApi: AccountApi,
    private val headerHelper: AuthHeaders,
    private val subscribeOn: Scheduler,
    private val observeOn: Scheduler
) {
    /**
     * The flow is cold, so no request is sent until it is collected, and every new collection
     * sends the request again.
     */
    fun updatePublicLinkSettings(publicLinkSettingsEntity: PublicLinkSettingsEntity) = flow {
        val response = accountApi.savePublicLinkSettings(
            ApiEndpoints.instance.publicLinkConfigUrl(),
            headerHelper.getAuthHeaders(),
            publicLinkSettingsEntity
        )
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            // The failed Response goes into the exception, so a collector's catch can read its
            // status code; nothing is emitted in that case.
            throw HttpException(response)
        }
    }

    /**
     * The suspend modifier only affects building the flow; the PUT/PATCH happens at collection, as
     * with the other update flows.
     */
    suspend fun updateTrashBinSettings(accountUuid: String, trashBinDurationInMonths: Int) = flow {
        // The %s in the accountSettingsUrl template is filled with accountUuid; updateAdminUser,
        // updateFileVersionSettings and getBusinessAccountSettings use the same template with
        // different bodies or calls.
        val response = accountApi.updateTrashBinSettings(
            String.format(ApiEndpoints.instance.accountSettingsUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            UpdateTrashBinSettingsEntity(trashBinDurationInMonths)
        )
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            throw HttpException(response)
        }
    }

    /**
     * The file is streamed as the raw body; if type cannot be parsed, toMediaTypeOrNull gives null
     * and the body is sent without a content type.
     */
    fun uploadFile(file: File, type: String) =
        accountApi.updateAccountInfo(
            ApiEndpoints.instance.profilePhotoUrl(),
            headerHelper.getAuthHeaders(),
            file.asRequestBody(type.toMediaTypeOrNull())
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    // Swallows any error so the language update completes regardless
    private object ThrowableMapper : (Throwable) -> CompletableSource {
        // Maps any error to an already-completed Completable, so setLanguage never signals
        // failure.
        override fun invoke(it: Throwable): CompletableSource {
            return Completable.complete()
        }
    }

    /**
     * Sends deleteUrl to the same profilePhotoUrl that uploadFile posts to.
     */
    fun getAccountObservable() = accountApi.deleteUrl(
        ApiEndpoints.instance.profilePhotoUrl(),
        headerHelper.getAuthHeaders()
    )
        .subscribeOn(subscribeOn)
        .observeOn(observeOn)

    /**
     * getAccountList below builds exactly the same request.
     */
    fun getAccountFeatures() =
        accountApi.getAccountFeatures(ApiEndpoints.instance.featuresUrl(), headerHelper.getAuthHeaders())
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    fun getAccountDetails(accountUuid: String) =
        accountApi.getAccountInfoAsync(String.format(ApiEndpoints.instance.accountUrl(), accountUuid), headerHelper.getAuthHeaders())
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    /**
     * Any exception from the suspend call ends the flow for the collector; there is no status
     * check here.
     */
    fun getAccountUsage(accountUuid: String) = flow {
        emit(
            accountApi.getAccountUsage(
                String.format(ApiEndpoints.instance.accountUsageUrl(), accountUuid),
                headerHelper.getAuthHeaders()
            )
        )
    }

    fun searchCompanyUsers(
        companyUuid: String,
        sortBy: String,
        sortOrder: String,
        offset: Int,
        limit: Int,
        filter: String?
    ) = flow {
        // Arguments go in the order offset, limit, sortBy, sortOrder; a null filter is passed
        // through unchanged.
        emit(accountApi.searchUsers(
            String.format(ApiEndpoints.instance.accountUsersUrl(), companyUuid),
            headerHelper.getAuthHeaders(),
            offset,
            limit,
            sortBy,
            sortOrder,
            filter
        ))
    }

    fun getSessions() = flow {
        emit(
            accountApi.getSessions(
                ApiEndpoints.instance.sessionsUrl(),
                headerHelper.getAuthHeaders()
            )
        )
    }

    /**
     * Not wrapped in a flow, so it suspends the caller and returns the result or throws directly.
     */
    suspend fun getCompanyInfo() =
        accountApi.getSubscriptions(ApiEndpoints.instance.activeSubscriptionsUrl(), headerHelper.getAuthHeaders())

    fun getCompanyAccounts(companyAccountUuid: String) = flow {
        emit(
            accountApi.getAdminUsers(
                String.format(ApiEndpoints.instance.adminUsersUrl(), companyAccountUuid),
                headerHelper.getAuthHeaders()
            )
        )
    }

    fun getBusinessAccountSettings(companyAccountUuid: String) = flow {
        emit(
            accountApi.getBusinessAccountSettings(
                String.format(ApiEndpoints.instance.accountSettingsUrl(), companyAccountUuid),
                headerHelper.getAuthHeaders()
            )
        )
    }

    /**
     * A null value is replaced by an empty list, so collectors never receive null.
     */
    fun getInvoiceList() = flow {
        emit(
            accountApi.getCities(
                ApiEndpoints.instance.cityListUrl(),
                headerHelper.getAuthHeaders()
            ).value ?: emptyList()
        )
    }

    fun getAccountList() =
        accountApi.getAccountFeatures(ApiEndpoints.instance.featuresUrl(), headerHelper.getAuthHeaders())
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    suspend fun getAccountInfo(accountUuid: String) =
        accountApi.getAccountInfo(String.format(ApiEndpoints.instance.accountUrl(), accountUuid), headerHelper.getAuthHeaders())

    fun getInvoiceInfo() = flow {
        emit(
            accountApi.getInvoiceInfo(
                ApiEndpoints.instance.queryInvoiceInfoUrl(),
                headerHelper.getAuthHeaders()
            )
        )
    }

    fun getPublicLinkSettings() = flow {
        emit(
            accountApi.getPublicLinkSettings(
                ApiEndpoints.instance.publicLinkConfigUrl(),
                headerHelper.getAuthHeaders()
            )
        )
    }

    /**
     * The template's two placeholders are filled in order, accountUUID then userAccountUUID;
     * fetchUserAccount is the suspend counterpart.
     */
    fun getUserAccount(accountUUID: String, userAccountUUID: String) =
        accountApi.getAccountQuotaInfoAsync(
            String.format(
                ApiEndpoints.instance.userDiskUrl(),
                accountUUID,
                userAccountUUID
            ),
            headerHelper.getAuthHeaders()
        )
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)

    fun exportAccountCsv() = flow {
        val response = accountApi.getRawResponse(
            ApiEndpoints.instance.latestApprovedSalesAgreementUrl(),
            headerHelper.getAuthHeaders()
        )
        if (response.isSuccessful) {
            // string() reads the whole body into memory; a successful response without a body ends
            // the flow with a NullPointerException.
            emit(response.body()!!.string())
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Same URL as getUserAccount, but suspends and returns the result instead of an Rx stream.
     */
    suspend fun fetchUserAccount(accountUUID: String, userAccountUUID: String) =
        accountApi.getAccountQuotaInfo(
            String.format(
                ApiEndpoints.instance.userDiskUrl(),
                accountUUID,
                userAccountUUID
            ),
            headerHelper.getAuthHeaders()
        )

    suspend fun updateAdminUser(accountUuid: String, adminUserUuid: String) = flow {
        val response = accountApi.updateAdminUser(
            String.format(ApiEndpoints.instance.accountSettingsUrl(), accountUuid),
            headerHelper.getAuthHeaders(),
            UpdateAdminUserEntity(adminUserUuid)
        )
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            throw HttpException(response)
        }
    }

    /**
     * onErrorComplete turns any failure into normal completion, so subscribers cannot tell a
     * failed patch from a successful one.
     */
    fun updateBrandType() =
            accountApi.patchBrandType(
                    ApiEndpoints.instance.accountSettingUrl(),
                    headerHelper.getAuthHeaders(),
                    UpdateBrandTypeEntity()
            )
                    .onErrorComplete()
                    .subscribeOn(subscribeOn)
                    .observeOn(observeOn)

    suspend fun updateFileVersionSettings(
            accountUuid: String,
            fileVersionsEnabled: Boolean,
            fileVersionLimit: Int
    ) = flow {
        val response = accountApi.updateFileVersionSettings(
                String.format(ApiEndpoints.instance.accountSettingsUrl(), accountUuid),
                headerHelper.getAuthHeaders(),
                UpdateFileVersionSettingsEntity(fileVersionsEnabled, fileVersionLimit)
        )
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            throw HttpException(response)
        }
    }

    suspend fun updateInvoiceCustomer(
            invoiceInfoCustomerEntity: InvoiceInfoCustomerEntity,
            transactionId: String
    ) = flow {
        // The returned header map is extended with X-Paycell-Trxn-Id carrying transactionId before
        // the call.
        val response = accountApi.saveInvoiceInfoCustomer(
                ApiEndpoints.instance.createUpdateInvoiceAddressUrl(),
                headerHelper.getAuthHeaders().apply { put("X-Paycell-Trxn-Id", transactionId) },
                invoiceInfoCustomerEntity
        )
        if (response.isSuccessful) {
            emit(Unit)
        } else {
            throw HttpException(response)
        }
    }

    /**
     * The language code is sent as a text/plain body, and ThrowableMapper turns any error into
     * completion.
     */
    fun setLanguage(languageCode: String) = accountApi.postFile(
        ApiEndpoints.instance.accountLanguageUrl(),
        headerHelper.getAuthHeaders(),
        languageCode.toRequestBody("text/plain".toMediaTypeOrNull())
    )
        .onErrorResumeNext (ThrowableMapper)
        .subscribeOn(subscribeOn)
        .observeOn(observeOn)

    /**
     * Unlike setLanguage, errors are not swallowed: they propagate to the caller, and any result
     * is discarded.
     */
    suspend fun setLanguageSuspend(language: String) {
        accountApi.uploadFile(
            ApiEndpoints.instance.accountLanguageUrl(),
            headerHelper.getAuthHeaders(),
            language.toRequestBody("text/plain".toMediaTypeOrNull())
        )
    }
}
