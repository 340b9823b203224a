/*
 * Models the states of a billing information screen: loading, error, and success with the loaded
 * data, the city and admin-user choices and optional message ids. The success state can also check
 * whether the values being edited differ from the loaded ones.
 */
package unnamed

import tr.com.sysabex.data.ui.AdminUserItemVo
import tr.com.sysabex.data.ui.BillingInfoVo
import tr.com.sysabex.data.ui.CityItemVo

sealed interface UiState {
    /**
     * Can carry the previous success state, so its data is still available while loading.
     */
    data class LoadingState(val successState: SuccessState? = null) : UiState {
        override fun toString(): String = "Loading(successState=$successState)"
    }

    data class ErrorState(val throwable: Throwable) : UiState {
        override fun toString(): String = "Error(throwable=$throwable)"
    }

    data class SuccessState(
        val billingInfoVo: BillingInfoVo,
        val allCities: List<CityItemVo>,
        val adminUser: AdminUserItemVo,
        val adminUsers: List<AdminUserItemVo>,
        val isSalesAgreementLinkVisible: Boolean,
        val isEditAllowed: Boolean,
        var snackbarMessage: Int? = null,
        var popupMessage: Int? = null
    ) : UiState {

        /**
         * Returns true only when none of the four busy flags is set and either the billing fields
         * differ or the admin user's UUID changed. For example, with all flags false, the same
         * billing data and a different UUID, it returns true. With isSaving true, it returns false
         * whatever the values are.
         */
        fun hasChanges(
            isProcessing: Boolean,
            isSaving: Boolean,
            isLoading: Boolean,
            isBusy: Boolean,
            currentCity: CityItemVo,
            currentAdminUser: AdminUserItemVo,
            currentTaxId: String,
            currentTaxOffice: String,
            currentCompanyName: String,
            currentAddress: String,
        ): Boolean = !isProcessing && !isSaving && !isLoading && !isBusy &&
                (billingInfoVo.isDifferentFrom(
                    currentCity,
                    currentTaxId,
                    currentTaxOffice,
                    currentCompanyName,
                    currentAddress
                ) ||
                        adminUser.userAccountUuid != currentAdminUser.userAccountUuid)

        override fun toString(): String =
            "Success(billingInfoVo=$billingInfoVo, allCities=$allCities, adminUser=$adminUser, adminUsers=$adminUsers" +
                    ", isSalesAgreementLinkVisible=$isSalesAgreementLinkVisible, isEditAllowed=$isEditAllowed" +
                    ", snackbarMessage=$snackbarMessage, popupMessage=$popupMessage)"
    }
}
