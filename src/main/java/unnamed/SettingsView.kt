package unnamed

import tr.com.sysabex.data.ui.SettingInfoVo

/** The settings screen as its presenter sees it. */
interface SettingsView : BaseListener {
    fun showSettingInfo(settingInfoVo: SettingInfoVo)
}
