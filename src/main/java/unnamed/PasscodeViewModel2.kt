/*
 * Drives a passcode screen in one of two modes. Mode 0 asks for a new passcode twice and stores it
 * when both entries match. Mode 1 checks an entry against the stored passcode and logs out after
 * repeated failures. The view writes digits into passcodeInput and calls submit(), and results
 * come back through detailText, errorFlag, successEvent and verifyEvent. errorFlag drives
 * boxColor, and passcodeInput in turn clears errorFlag, so an error stays shown until typing
 * resumes; the wrong-attempt count is kept in userSessionStorage, not here.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.downloader.FileDownloader

// mode 0: a new passcode is set, mode 1: the saved passcode is entered
class PasscodeViewModel2(
    private val userSessionStorage: UserSessionStorage,
    authenticationModel: AuthRepository,
    syncManager: UploadQueueManager,
    fileDownloader: FileDownloader,
    private val resourcesResolver: ResourcesResolver,
    val mode: Int
) : SyncLogoutViewModel(authenticationModel, syncManager, fileDownloader) {

    private var passcodeSaved = false
    val passcodeInput = MutableLiveData<String>()
    private var firstPasscode = ""
    private val hasPasscode: Boolean = userSessionStorage.isBiometricEnabled
    private val biometricAvailable: Boolean = userSessionStorage.hasPasscode()
    val title: String =
        if (mode == 0) resourcesResolver.getString(R.string.business_app_set_passcode_page_title) else resourcesResolver.getString(
            R.string.business_app_enter_passcode_page_title
        )
    val boxColor = MediatorLiveData<Int>()
    val detailText = MutableLiveData<String?>()
    val errorFlag: MediatorLiveData<String?> = MediatorLiveData<String?>().apply { value = null }
    val successEvent = MutableLiveData<OnceValue<Unit>>()
    val verifyEvent = MutableLiveData<OnceValue<Unit>>()

    private val attemptCount: Int
        get() = userSessionStorage.passcodeAttempts
    val isPasscodeSaved: Boolean
        get() = passcodeSaved
    val isSetMode: Boolean
        get() = mode == 0
    val isHasPasscode: Boolean
        get() = hasPasscode
    val isBiometricAvailable: Boolean
        get() = biometricAvailable

    private fun saveAttemptCount(attemptCount: Int) {
        userSessionStorage.passcodeAttempts = attemptCount
    }

    private fun updateDetailText() {
        detailText.setValue(
            if (mode == 0) resourcesResolver.getString(R.string.business_app_set_passcode_page_detail) else resourcesResolver.getString(
                R.string.business_app_enter_passcode_page_detail
            )
        )
    }

    fun submit() {
        when (mode) {
            // An empty firstPasscode marks the first step: the input moves into it and is cleared
            // for re-entry. If the submitted input is itself empty, firstPasscode stays empty and
            // the next submit is treated as the first entry again.
            0 -> if (firstPasscode.length == 0) {
                firstPasscode = passcodeInput.getValue()!!
                passcodeInput.setValue("")
                detailText.setValue(resourcesResolver.getString(R.string.business_app_set_passcode_reenter_page_detail))
            } else if (firstPasscode == passcodeInput.getValue()) {
                userSessionStorage.passcode = passcodeInput.getValue()!!
                passcodeSaved = true
                successEvent.value = OnceValue(Unit)
            } else {
                passcodeInput.setValue("")
                firstPasscode = ""
                updateDetailText()
                errorFlag.setValue(resourcesResolver.getString(R.string.business_app_set_passcode_reenter_mismatch))
            }
            1 -> {
                if (passcodeInput.getValue() == userSessionStorage.passcode) {
                    // A correct entry resets the stored failure count.
                    saveAttemptCount(0)
                    verifyEvent.setValue(OnceValue(Unit))
                } else {
                    // attemptCount re-reads storage after this save, so the remaining count uses
                    // the new total: from 0, a wrong entry stores 1 and shows 4 remaining, and the
                    // fifth wrong entry in a row gives 0 and logs out.
                    saveAttemptCount(attemptCount + 1)
                    passcodeInput.setValue("")
                    // at most 5 wrong attempts before logging out
                    val remainingAttempts = 5 - attemptCount
                    errorFlag.setValue(
                        resourcesResolver.getFormattedString(
                            R.string.business_app_passcode_invalid,
                            remainingAttempts
                        )
                    )
                    if (remainingAttempts <= 0) {
                        logout()
                    }
                }
            }
            else -> throw RuntimeException("Unsuppported action $mode")
        }
    }

    private companion object {}

    init {
        this.updateDetailText()
        // MediatorLiveData sources only run while boxColor has an active observer.
        boxColor.addSource(errorFlag) {
            if (errorFlag.getValue() != null) {
                boxColor.setValue(
                    resourcesResolver.getColor(
                        R.color.passcode_box_error
                    )
                )
            } else {
                boxColor.setValue(resourcesResolver.getColor(R.color.passcode_box))
            }
        }
        errorFlag.addSource(passcodeInput) {
            // Length 1 means a new entry has started after the field was cleared, which clears the
            // error and, through boxColor, the error box color.
            if (it.length == 1) {
                errorFlag.setValue(null)
            }
        }
    }
}
