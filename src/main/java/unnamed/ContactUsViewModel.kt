/*
 * Backs a contact-support screen by exposing form fields, account details and storage quota as
 * LiveData, and derives a character counter from message and a submit flag from subject.
 * loadAccountData fills the account and quota fields from the repository. pickAttachment fetches
 * the app log file off the caller's thread. Both toggle isLoading around their work, and an
 * analytics event is sent when the instance is built.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.network.AccountInfoEntity

class ContactUsViewModel(
    private val filesStorage: TempFileManager,
    private val accountModel: AccountRepository,
    private val userSessionStorage: UserSessionStorage
) : BaseViewModel("Contact Us") {

    companion object {
        private const val FALLBACK_SUPPORT_EMAIL = "contact-b@support.example"
        private const val TDES_SUPPORT_EMAIL = "contact-a@support.example"
        /**
         * The counter counts down from this limit, but the limit is not enforced, so a
         * 510-character message shows -10.
         */
        private const val MAX_REMAINING_CHARACTERS_COUNT = 500
    }

    val subject = MutableLiveData<String>()
    val message = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val supportEmail = MutableLiveData<String>()
    val parentName = MutableLiveData<String>()
    val parentPhone = MutableLiveData<String>()
    val quotaAvailable = MutableLiveData<Boolean>()
    val quotaUsed = MutableLiveData(0L)
    val quotaTotal = MutableLiveData(0L)
    val attachment = MutableLiveData<OnceValue<File>>()
    val isLoading = MutableLiveData(false)
    val remainingCharacters = MediatorLiveData<String>()
    val submitEnabled = MediatorLiveData<Boolean>()

    init {
        // Seeds the counter so it shows 500 before message is first set, because the source below
        // fires only on message changes.
        remainingCharacters.value = MAX_REMAINING_CHARACTERS_COUNT.toString()
        remainingCharacters.addSource(
            message,
            FunctionObserver { text ->
                val remaining = MAX_REMAINING_CHARACTERS_COUNT - text.length
                remainingCharacters.value = remaining.toString()
            }
        )

        // Only subject decides submission, so an empty message still allows submit, and the value
        // stays null until subject is first set.
        submitEnabled.addSource(
            subject,
            FunctionObserver { text ->
                submitEnabled.value = !text.isNullOrEmpty()
            }
        )

        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.ContactUs)
    }

    fun showLoading() {
        isLoading.value = true
    }

    fun hideLoading() {
        isLoading.value = false
    }

    fun pickAttachment() {
        viewModelScope.launch {
            setLoading(true)
            // Reads the log file on the dispatcher from SchedulerProvider, and loading stays shown
            // for the duration.
            val file = withContext(SchedulerProvider.getDispatcherType()) { filesStorage.getAppLogFile() }
            setLoading(false)
            attachment.value = OnceValue(file)
        }
    }

    fun loadAccountData() {
        viewModelScope.launch {
            setLoading(true)

            // Each request has its own runCatching, so a failed account-info call goes to
            // handleError and the quota request still runs.
            runCatching {
                accountModel.getAccountInfo(userSessionStorage.accountUuid)
            }.onSuccess { account ->
                bindAccountInfo(account)
            }.onFailure { error ->
                handleError(error)
            }

            runCatching {
                accountModel.fetchUserAccount(
                    userSessionStorage.companyUuid,
                    userSessionStorage.accountUuid
                )
            }.onSuccess { account ->
                quotaAvailable.value = account.unlimitedStorage ?: false
                quotaUsed.value = account.usageInBytes
                quotaTotal.value = account.storageInBytes ?: 0L
            }.onFailure { error ->
                handleError(error)
            }

            // Cleared only after both requests finish, whether they succeeded or failed.
            setLoading(false)
        }
    }

    private fun bindAccountInfo(account: AccountInfoEntity) {
        userName.value = account.email ?: ""
        parentName.value = account.parentAccountInfo?.name ?: ""
        parentPhone.value = account.parentAccountInfo?.taxNo ?: ""
        // Only an explicit true picks the first address, and false or null gets the fallback.
        supportEmail.value = if (account.parentAccountAdmin == true) {
            TDES_SUPPORT_EMAIL
        } else {
            FALLBACK_SUPPORT_EMAIL
        }
    }

}
