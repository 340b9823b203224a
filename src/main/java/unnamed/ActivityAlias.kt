package unnamed

/**
 * The activity-aliases that take the sign-in page's redirect back into the app; the screen that
 * opens the page enables its own alias and disables the others (ComponentHelper.setActivityAlias).
 */
enum class ActivityAlias(val activityName: String) {
    AUTHENTICATION_ACTIVITY("tr.com.sysabex.ui.authentication.AuthenticationActivityAlias"),
    ADD_NEW_ACCOUNT_ACTIVITY("tr.com.sysabex.ui.accounts.switchaccount.SwitchAccountActivityAlias"),
    SETTINGS_ACTIVITY("tr.com.sysabex.ui.settings.SettingsActivityAlias")
}
