/*
 * Loads billing details, the city list, the company's accounts and the business settings, and
 * merges them into one screen state. It also saves edits to the billing info and the admin user.
 * The four repository flows are combined in init into a StateFlow that starts in loading and moves
 * to success or error. updateBillingInfo works only from a success state. It publishes a loading
 * state holding the edits, sends only the requests whose values changed, one after another, and
 * then picks a snackbar or popup message, keeping only the values whose request succeeded.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.network.InvoiceInfoAddressEntity
import tr.com.sysabex.data.network.InvoiceInfoCustomerEntity
import tr.com.sysabex.data.ui.AdminUserItemVo
import tr.com.sysabex.data.ui.BillingInfoVo
import tr.com.sysabex.data.ui.CityItemVo

class BillingSettingsViewModel(
    private val accountModel: AccountRepository,
    private val userSessionStorage: UserSessionStorage,
    private val gson: Gson
) : ViewModel() {

    /**
     * Outcome of one save: which parts changed, which requests failed, and the error code read
     * from a failed admin update; a part that did not change is never marked failed.
     */
    private data class UpdateRequestResult(
        val isBillingInfoChanged: Boolean,
        val isBillingInfoRequestFailed: Boolean,
        val isUpdateAdminUserRequestFailed: Boolean,
        val isAdminUserChanged: Boolean,
        val updateAdminUserRequestErrorCode: Int?
    )

    private companion object

    /**
     * Stays in loading until the combined load first emits; only this class writes it.
     */
    private val mutableUiState =
        MutableStateFlow<UiState>(UiState.LoadingState())
    /**
     * Exposes the same flow read-only, so screens can observe but not set the state.
     */
    val uiState: StateFlow<UiState>
        get() = mutableUiState

    private val cityFlow = CityFlow(accountModel.getInvoiceList())

    private val invoiceInfoFlow = accountModel.getInvoiceInfo()

    /**
     * Accounts of the session's company, mapped to AdminUserItemVo; used both as the list of
     * choices and to find the current admin.
     */
    private val adminUserFlow =
        AdminUserFlow(accountModel.getCompanyAccounts(userSessionStorage.companyUuid))

    private val businessSettingsFlow =
        accountModel.getBusinessAccountSettings(userSessionStorage.companyUuid)

    init {
        viewModelScope.launch {
            // combine waits until each of the four flows has emitted at least once, then rebuilds
            // the whole state whenever any of them emits again.
            combine(
                invoiceInfoFlow,
                cityFlow,
                adminUserFlow,
                businessSettingsFlow
            ) { invoiceInfo, allCities, adminUsers, businessSettings ->
                val billingInfo = TypeMapper.convertTo(
                    value = invoiceInfo,
                    toClass = BillingInfoVo::class.java
                )
                billingInfo.customerId = userSessionStorage.dssCrmContactAccountId
                // first throws NoSuchElementException when no city name equals the invoice address
                // city; the catch below turns that into an error state.
                val city = allCities.first { it.name == invoiceInfo.customerInfo?.address?.city }
                billingInfo.city = city
                // The current admin is the account whose uuid equals the settings'
                // crmContactAccountUuid; no match fails the same way as the city lookup.
                val adminUser = adminUsers.first { it.userAccountUuid == businessSettings.crmContactAccountUuid }
                // Both the sales agreement link and editing follow the session's isCrmContact
                // flag.
                UiState.SuccessState(
                    billingInfoVo = billingInfo,
                    allCities = allCities,
                    adminUser = adminUser,
                    adminUsers = adminUsers,
                    isSalesAgreementLinkVisible = userSessionStorage.isCrmContact,
                    isEditAllowed = userSessionStorage.isCrmContact
                )
            }.catch {
                // An error from any source, mapping or lookup ends this collection, so later
                // source emissions no longer update the state.
                mutableUiState.value = UiState.ErrorState(it)
            }.collect {
                mutableUiState.value = it
            }
        }
    }

    /**
     * Takes the edited form values; does nothing unless the current state is a success state.
     */
    fun updateBillingInfo(city: CityItemVo,adminUser:AdminUserItemVo, taxId : String,taxOffice: String, companyName : String, address:String){
        val uiState = (mutableUiState.value as? UiState.SuccessState) ?: return
        // The positional copy arguments rely on the declaration order of BillingInfoVo's
        // constructor: transaction id and country are kept, and the edited text fields are
        // replaced.
        val updatedBillingInfo = uiState.billingInfoVo.copy(
            uiState.billingInfoVo.transactionId,
            taxId,
            taxOffice,
            companyName,
            uiState.billingInfoVo.country,
            address,
        )

        // city and customerId are assigned here because they are not part of the copy call.
        updatedBillingInfo.city = city
        updatedBillingInfo.customerId = uiState.billingInfoVo.customerId
        // The loading state carries the edited values so the screen can keep showing them while
        // the requests run.
        mutableUiState.value = UiState.LoadingState(
            successState = uiState.copy(
                billingInfoVo = updatedBillingInfo,
                adminUser = adminUser
            )
        )

        viewModelScope.launch {


            // Only an exception that escapes this block reaches onFailure and becomes ErrorState;
            // failures of the two request flows are handled by their own catch and only set flags.
            runCatching {
                var isBillingInfoRequestFailed = false
                var isUpdateAdminUserRequestFailed = false
                var updateAdminUserRequestErrorCode: Int? = null
                // Compares against the billing info from before this edit; an unchanged form skips
                // the billing request.
                val isBillingInfoChanged = uiState.billingInfoVo.isDifferentFrom(city, taxId, taxOffice, companyName, address)
                if (isBillingInfoChanged) {
                    val invoiceInfoCustomer = InvoiceInfoCustomerEntity(
                        taxId,
                        taxOffice,
                        companyName,
                        null,
                        InvoiceInfoAddressEntity(
                            uiState.billingInfoVo.country,
                            city.name,
                            address
                        )
                    )
                    // Collecting runs the request; catch records the failure instead of
                    // rethrowing, so the admin update below still runs when this one fails.
                    accountModel.updateInvoiceCustomer(
                        invoiceInfoCustomer,
                        uiState.billingInfoVo.transactionId
                    ).catch {
                        ErrorLogger.errorHandler.handle(it)
                        isBillingInfoRequestFailed = true
                    }.collect()
                }
                // Compared with the admin held in the state from before the edit; an unchanged
                // choice skips the admin request.
                val isAdminUserChanged = uiState.adminUser != adminUser
                if (isAdminUserChanged) {
                    accountModel.updateAdminUser(
                        userSessionStorage.companyUuid,
                        adminUser.userAccountUuid
                    ).catch {
                        ErrorLogger.errorHandler.handle(it)
                        isUpdateAdminUserRequestFailed = true
                        // The code is read from the error with the injected gson instance and may
                        // be null.
                        updateAdminUserRequestErrorCode =
                            ErrorMessageMapper.extractErrorCodeDefault(it, gson)
                    }.collect()
                }
                // The new state is then built from the pre-edit success state. It takes the edited
                // billing info or admin only when that part changed and its request did not fail,
                // and it also replaces the loading state.
                UpdateRequestResult(
                    isBillingInfoChanged = isBillingInfoChanged,
                    isBillingInfoRequestFailed = isBillingInfoRequestFailed,
                    isUpdateAdminUserRequestFailed = isUpdateAdminUserRequestFailed,
                    isAdminUserChanged = isAdminUserChanged,
                    updateAdminUserRequestErrorCode = updateAdminUserRequestErrorCode
                )
            }.fold(
                onSuccess = { updateRequestResult ->
                    val snackbarMessage: Int?
                    val popupMessage: Int?
                    if (updateRequestResult.isBillingInfoChanged && updateRequestResult.isAdminUserChanged) {
                        // A snackbar is shown only when every attempted request succeeded, and a
                        // popup for any failure. Example: both parts changed, billing succeeded
                        // and the admin update failed with code 6108. The snackbar is null, the
                        // popup is the 6108 text, and the saved state gets the new billing info
                        // but keeps the old admin.
                        if (updateRequestResult.isBillingInfoRequestFailed && updateRequestResult.isUpdateAdminUserRequestFailed) {
                            snackbarMessage = null
                            popupMessage =
                                R.string.business_app_account_settings_account_and_billing_billing_and_admin_info_save_failed
                        } else if (updateRequestResult.isBillingInfoRequestFailed) {
                            snackbarMessage = null
                            popupMessage =
                                R.string.business_app_account_settings_account_and_billing_billing_failed_and_admin_info_success
                        } else if (updateRequestResult.isUpdateAdminUserRequestFailed) {
                            snackbarMessage = null
                            // Code 6108 has its own text only when both parts changed; in the
                            // admin-only branch below, any failure shows the generic admin failure
                            // popup.
                            if (updateRequestResult.updateAdminUserRequestErrorCode == 6108) {
                                popupMessage =
                                    R.string.business_app_account_settings_account_billing_system_admin_change_fail_6108
                            } else {
                                popupMessage =
                                    R.string.business_app_account_settings_account_and_billing_billing_success_and_admin_info_failed
                            }
                        } else {
                            snackbarMessage =
                                R.string.business_app_account_settings_account_and_billing_billing_and_admin_info_save_success
                            popupMessage = null
                        }
                    } else if (updateRequestResult.isBillingInfoChanged) {
                        if (updateRequestResult.isBillingInfoRequestFailed) {
                            snackbarMessage = null
                            popupMessage =
                                R.string.business_app_account_settings_account_and_billing_billing_info_save_failed
                        } else {
                            snackbarMessage =
                                R.string.business_app_account_settings_account_and_billing_billing_info_save_success
                            popupMessage = null
                        }
                    } else if (updateRequestResult.isAdminUserChanged) {
                        if (updateRequestResult.isUpdateAdminUserRequestFailed) {
                            snackbarMessage = null
                            popupMessage =
                                R.string.business_app_account_settings_account_and_billing_admin_info_save_failed
                        } else {
                            snackbarMessage =
                                R.string.business_app_account_settings_account_and_billing_admin_info_save_success
                            popupMessage = null
                        }
                    } else {
                        // With nothing changed there is no message, and the state becomes the
                        // pre-edit success state again.
                        snackbarMessage = null
                        popupMessage = null
                    }
                    mutableUiState.value = uiState.copy(
                        billingInfoVo = if (updateRequestResult.isBillingInfoChanged && !updateRequestResult.isBillingInfoRequestFailed) updatedBillingInfo else uiState.billingInfoVo,
                        adminUser = if (updateRequestResult.isAdminUserChanged && !updateRequestResult.isUpdateAdminUserRequestFailed) adminUser else uiState.adminUser,
                        snackbarMessage = snackbarMessage,
                        popupMessage = popupMessage
                    )
                },
                onFailure = {
                    mutableUiState.value = UiState.ErrorState(it)
                }
            )
        }
    }
}
