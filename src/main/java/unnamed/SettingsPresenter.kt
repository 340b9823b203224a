package unnamed

import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.SettingInfoVo

/**
 * Loads the signed-in user's settings info (name, email, avatar, which admin entries show) and
 * the storage usage shown beside it, and hands them to the settings screen.
 */
open class SettingsPresenter : BaseFragment3(), KoinComponent {

    private val accountRepository by inject<AccountRepository>()
    private val sessionStorage by inject<UserSessionStorage>()
    private var settingInfo: SettingInfoVo? = null

    private val settingsView get() = viewState as SettingsView

    fun loadSettingInfo() {
        accountRepository.getAccountDetails(sessionStorage.accountUuid)
            .compose(ShowLoadingAction(settingsView))
            .map { TypeMapper.convertTo(it, SettingInfoVo::class.java) }
            .subscribe({ info ->
                info.uuid = sessionStorage.accountUuid
                settingInfo = info
                settingsView.showSettingInfo(info)
                updateStorageInfo()
            }, { settingsView.showError(it) })
    }

    /** The usage goes onto the last loaded info; before the first load there is nothing to update. */
    fun updateStorageInfo() {
        val info = settingInfo ?: return
        accountRepository.getUserAccount(sessionStorage.companyUuid, sessionStorage.accountUuid)
            .subscribe({ quota ->
                info.unlimitedStorage = quota.unlimitedStorage ?: (quota.storageInBytes == null)
                info.usedBytes = quota.usageInBytes
                info.totalBytes = quota.storageInBytes
                settingsView.showSettingInfo(info)
            }, { settingsView.showError(it) })
    }
}

/** The settings presenter under the name that its field binding (PresenterFactory) creates. */
class Presenter2 : SettingsPresenter()
