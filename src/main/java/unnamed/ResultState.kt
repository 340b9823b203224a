/*
 * Models a loaded screen as one of three states, where Error and Loading can carry the last
 * Success so its data stays available. Success holds the password rules and public-link settings,
 * and validate compares form values against them.
 */
package unnamed

import tr.com.sysabex.data.ui.PasswordRulesVo
import tr.com.sysabex.data.ui.PublicLinkSettingsVo

sealed interface ResultState {
    data class Error(
        val throwable: Throwable,
        val successState: Success? = null
    ) : ResultState

    data class Loading(
        val successState: Success? = null
    ) : ResultState

    data class Success(
        val passwordRulesVo: PasswordRulesVo,
        val publicLinkSettingsVo: PublicLinkSettingsVo
    ) : ResultState {
        fun validate(
            allowSequential: Boolean,
            minPasswordLength: String?,
            containsNumberAndLetter: Boolean,
            containsUpperAndLowerCase: Boolean,
            passwordRequired: Boolean,
            defaultSharingDuration: Long?,
            maxSharingDuration: Long?,
            accessLimitCount: String?
        ): Boolean {
            // Returns false if either numeric text field is null or not an integer, so the later
            // toInt calls cannot throw; for example, minPasswordLength "abc" gives false without
            // any comparison.
            minPasswordLength?.toIntOrNull() ?: return false
            accessLimitCount?.toIntOrNull() ?: return false
            val passwordRulesChanged = passwordRulesVo.differsFrom(
                passwordRequired,
                minPasswordLength.toInt(),
                containsUpperAndLowerCase,
                containsNumberAndLetter,
                allowSequential
            )
            val publicLinksSettingsChanged = publicLinkSettingsVo.hasChanged(
                maxSharingDuration, defaultSharingDuration, accessLimitCount.toInt()
            )

            // True when either group reports a difference, so an edit in only one group is enough.
            return passwordRulesChanged || publicLinksSettingsChanged
        }
    }
}
