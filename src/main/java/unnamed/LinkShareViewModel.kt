/*
 * Collects the settings for a link share of the given items (expiry, optional password, download
 * limit), checks them against a rules entity from the server and sends the share request.
 * createShareLink must succeed first. It stores the rules entity in passwordRules, sets the
 * default expiry type and sets the minimum password length. Both isFormValid and submitShare read
 * passwordRules with !!. Each password change feeds four MediatorLiveData rule objects through
 * updateRule, and arePasswordRulesMet reads their isRuleDone flags. submitShare builds a
 * ShareWithLinkEntity and, on success, publishes the joined links as text and as a one-shot event;
 * it sends listed error codes to errorEvent.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sysabex.lifebox.business.R
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import java.util.Locale
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.network.PrivateShareItemEntity
import tr.com.sysabex.data.network.ShareLinkPasswordRulesEntity
import tr.com.sysabex.data.network.ShareWithLinkEntity
import tr.com.sysabex.data.ui.PasswordRuleVo
import tr.com.sysabex.data.ui.PrivateShareItem
import tr.com.sysabex.data.network.ShareWithLinkResultItemEntity
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader

/**
 * shareItems stays fixed for the life of the view model; submitShare turns each item into a
 * PrivateShareItemEntity of its accountUuid and fileUuid.
 */
class LinkShareViewModel internal constructor(
    private val fileSystemModel: FileRepository,
    private val gson: Gson,
    private val favoritesWidgetUpdater: FavoritesWidgetLoader,
    private val resourcesResolver: ResourcesResolver,
    private val shareItems: List<PrivateShareItem>
) : BaseViewModel("Link Share") {

    val shareCreated = MutableLiveData(false)
    val expireDate = MutableLiveData<Long>()
    val password = MutableLiveData<String?>()
    val maxDownloads = MutableLiveData<String>()
    val passwordVisible = MutableLiveData(false)
    /**
     * Shows the hide label while the password is visible and the show label while it is hidden;
     * like any MediatorLiveData, it only follows its source while observed.
     */
    val passwordToggleText = MediatorLiveData<String>().apply {
        addSource(passwordVisible) {
            value = if (it) {
                resourcesResolver.getString(R.string.business_app_new_share_design_share_with_link_start_screen_create_password_hide)
            } else {
                resourcesResolver.getString(R.string.business_app_new_share_design_share_with_link_start_screen_create_password_show)
            }
        }
    }
    val shareLinkText = MutableLiveData<String>()
    val shareLinkEvent = MutableLiveData<OnceValue<String>>()
    val shareItemNames = MutableLiveData<OnceValue<List<String?>>>()
    /**
     * Starts as NO_EXPIRE until createShareLink replaces it with the rules entity's default
     * duration; CUSTOM is the one value that lets submitShare send a date instead of a type.
     */
    val expireType = MutableLiveData("NO_EXPIRE")
    val customExpireSelected = MediatorLiveData<Boolean>().apply {
        addSource(expireType) {
            value = it == "CUSTOM"
        }
    }
    /**
     * Display form is dd/MM/yyyy, while submitShare formats the same timestamp with a different
     * pattern for the request.
     */
    val expireDateText = MediatorLiveData<String>().apply {
        addSource(expireDate) {
            value = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(it)
        }
    }
    /**
     * Carries either code 1 for a zero download limit or one of the server codes listed in
     * submitShare, wrapped so it is consumed once.
     */
    val errorEvent = MutableLiveData<OnceValue<Int?>>()
    val passwordRules = MutableLiveData<ShareLinkPasswordRulesEntity>()
    val lengthRule = MediatorLiveData<PasswordRuleVo>()
    val mixedCaseRule = MediatorLiveData<PasswordRuleVo>()
    val digitRule = MediatorLiveData<PasswordRuleVo>()
    val specialCharRule = MediatorLiveData<PasswordRuleVo>()
    /**
     * Password length recorded by togglePasswordVisibility; -1 means no toggle is pending, and
     * updateRule skips evaluation while the current length equals it.
     */
    private val lastPasswordLength = MutableLiveData(-1)
    /**
     * Recomputed only in submitShare when a limit is entered, so an emptied field keeps the
     * previous result.
     */
    val downloadLimitValid = MutableLiveData(true)
    @JvmField
    val loading = MutableLiveData(false)

    /**
     * Lower bound used by isLengthInRange; it stays 1 until createShareLink applies the server
     * minimum.
     */
    private var minPasswordLength: Int = 1

    /**
     * Each rule gets a PasswordRuleVo before it observes password, because updateRule changes
     * data.value through !!. The four sources react to the same password emission. The first
     * updateRule that evaluates resets lastPasswordLength to -1, so the later rules evaluate as
     * well.
     */
    init {
        lengthRule.value = PasswordRuleVo()
        mixedCaseRule.value = PasswordRuleVo()
        digitRule.value = PasswordRuleVo()
        specialCharRule.value = PasswordRuleVo()
        lengthRule.addSource(password) {
            updateRule(lengthRule) { text -> isLengthInRange(text.length) }
        }

        mixedCaseRule.addSource(password) {
            updateRule(mixedCaseRule) { text -> hasMixedCase(text) }
        }

        digitRule.addSource(password) {
            updateRule(digitRule) { text -> hasDigit(text) }
        }

        specialCharRule.addSource(password) {
            // Done only when TextHelper.hasSequentialChars reports true for a run of 3 and the
            // password is not empty; arePasswordRulesMet checks it only when sequential characters
            // are disallowed.
            updateRule(specialCharRule) { text -> TextHelper.hasSequentialChars(text, 3) && password.value!!.isNotEmpty() }
        }
    }

    /**
     * A required password must pass arePasswordRulesMet. When the access limit is enabled, the
     * result is whatever submitShare last stored in downloadLimitValid; otherwise the form is
     * valid.
     */
    private val isFormValid: Boolean
        get() {
            val passwordRuleEntity = passwordRules.value!!
            if (passwordRuleEntity.isPasswordRequired && !arePasswordRulesMet) {
                return false
            }
            if (passwordRuleEntity.isAccessLimitEnabled) {
                return downloadLimitValid.value!!
            }
            return true
        }

    /**
     * Required fields use the normal hint color, and optional ones use the warning color.
     */
    fun getHintColor(isRequired: Boolean): Int {
        return if (isRequired) {
            resourcesResolver.getColor(R.color.edit_text_hint)
        } else {
            resourcesResolver.getColor(R.color.warningColor)
        }
    }

    private fun hasDigit(text: String): Boolean {
        text.indices.forEach { i ->
            if (Character.isDigit(text[i])) {
                return true
            }
        }
        return false
    }

    /**
     * Needs at least one lowercase and one uppercase character anywhere, in any order: "aB" and
     * "Ba" pass, while "ab", "AB" and empty text fail.
     */
    private fun hasMixedCase(text: String): Boolean {
        text.indices.forEach { lower ->
            if (Character.isLowerCase(text[lower])) {
                text.indices.forEach { upper ->
                    if (Character.isUpperCase(text[upper])) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The upper bound is fixed at 16. With a minimum of 6, lengths 5 and 17 fail while 6 and 16
     * pass.
     */
    private fun isLengthInRange(length: Int): Boolean {
        return minPasswordLength <= length && length < 17
    }

    /**
     * Length is always enforced; the digit, mixed-case and sequential checks apply only when the
     * matching flag in the rules entity asks for them. It reads the isRuleDone flags from the last
     * updateRule run and does not re-check the text.
     */
    private val arePasswordRulesMet: Boolean
        get() {
            val passwordRuleEntity = passwordRules.value!!
            if (!lengthRule.value!!.isRuleDone) {
                return false
            }
            if (passwordRuleEntity.isContainsNumberAndLetter) {
                if (!digitRule.value!!.isRuleDone) {
                    return false
                }
            }
            if (passwordRuleEntity.isContainsUpperAndLowerCase) {
                if (!mixedCaseRule.value!!.isRuleDone) {
                    return false
                }
            }
            if (!passwordRuleEntity.isAllowSequential) {
                if (!specialCharRule.value!!.isRuleDone) {
                    return false
                }
            }
            return true
        }

    fun getMaxDownloadWarning(maxDownloadCount: Int): String? {
        return resourcesResolver.getFormattedString(R.string.business_app_link_share_max_download_box_warning, maxDownloadCount)
    }

    /**
     * Logs success or failure with the expiry type, whether a non-empty password was set, and the
     * download limit, which is null when empty or not a number.
     */
    private fun logShareResult(success: Boolean) {
        val type = if (success) {
            "Success"
        } else {
            "Failure"
        }
        val expire = expireType.value!!
        val hasPassword = !password.value.isNullOrEmpty()
        val accessLimit = maxDownloads.value?.toIntOrNull()
        analytics.analyticsTracker.logShareLink(type, expire, hasPassword, accessLimit)
    }

    /**
     * Evaluates one rule against the current password and clears its error flag; password must
     * hold a non-null value. Example: after a toggle at length 8, an emission at length 8 changes
     * nothing and keeps the marker at 8. Typing a ninth character evaluates every rule and resets
     * the marker to -1.
     */
    private fun updateRule(data: MediatorLiveData<PasswordRuleVo>, function: (String) -> Boolean) {
        val textLength = password.value!!.length
        // Skip re-evaluation when only the visibility was toggled
        if (lastPasswordLength.value == null || textLength != lastPasswordLength.value) {
            data.value!!.isRuleDone = function(password.value!!)
            data.value!!.isErrorState = false
            lastPasswordLength.value = -1
        }
    }

    /**
     * Runs when validation fails, so each rule can refresh its error state; updateRule clears the
     * flag again on the next evaluated edit.
     */
    private fun resetRules() {
        lengthRule.value!!.checkErrorState()
        mixedCaseRule.value!!.checkErrorState()
        specialCharRule.value!!.checkErrorState()
        digitRule.value!!.checkErrorState()
    }

    fun getPasswordHint(isRequired: Boolean): String? {
        return if (isRequired) {
            resourcesResolver.getString(R.string.business_app_link_share_password_required_hint)
        } else {
            resourcesResolver.getString(R.string.business_app_new_share_design_share_with_link_start_screen_create_password_hint)
        }
    }

    fun getPasswordRuleText(min: Int): String? {
        return resourcesResolver.getFormattedString(R.string.business_app_link_share_password_rule_min_max_char_dynanmic, min)
    }

    /**
     * Loads the rules entity through fileSystemModel.getFavorites() and applies it; no link is
     * created here.
     */
    fun createShareLink() {
        viewModelScope.launch {
            setLoading(true)
            runCatching { fileSystemModel.getFavorites() }.onSuccess {
                setLoading(false)
                passwordRules.value = it
                expireType.value = it.defaultSharingDuration
                setMinPasswordLength(it.minPasswordLength)

                analytics.analyticsTracker.logResultEvent("Functions", "Create Share Link", true)
            }.onFailure {
                setLoading(false)

                analytics.analyticsTracker.logResultEvent("Functions", "Create Share Link", false)
                // On failure passwordRules stays unset, and submitShare needs it.
                handleError(it)
            }
        }
    }

    /**
     * For a required password the title gets an asterisk prefix, and the span from 0 to 1 colors
     * only that asterisk with the warning color.
     */
    fun getPasswordBoxTitle(isRequired: Boolean): SpannableStringBuilder {
        return if (isRequired) {
            val boxTitle = resourcesResolver.getString(R.string.business_app_link_share_required_password_box_title)
            val stringStart = 0
            val stringEnd = 1
            val color = resourcesResolver.getColor(R.color.warningColor)
            val fullText = "*$boxTitle"
            val spannableString = SpannableStringBuilder(fullText)
            spannableString.setSpan(ForegroundColorSpan(color), stringStart, stringEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString
        } else {
            SpannableStringBuilder(resourcesResolver.getString(R.string.business_app_new_share_design_share_with_link_start_screen_create_password_box_title))
        }
    }

    fun setMinPasswordLength(minPasswordLength: Int) {
        this.minPasswordLength = minPasswordLength
    }

    fun submitShare() {
        var hasValidationError = false

        // Both checks run before the early return, so a zero limit and failed password rules are
        // flagged together. With accessLimitCount 10, "12" marks the limit invalid, while "0" is
        // in range but posts code 1 and blocks submission.
        if (maxDownloads.value != null && maxDownloads.value!!.isNotEmpty()) {
            val downloadLimitCount = maxDownloads.value!!.toInt()
            val passwordRuleEntity = passwordRules.value!!
            downloadLimitValid.value = downloadLimitCount <= passwordRuleEntity.accessLimitCount
            if (maxDownloads.value!!.toInt() == 0) {
                errorEvent.postValue(OnceValue(1))

                hasValidationError = true
            }
        }

        if (!isFormValid) {
            resetRules()
            hasValidationError = true
        }

        if (hasValidationError) return

        val expire = expireType.value
        val passwd = if (password.value.isNullOrEmpty()) null else password.value
        // The time of day is literal text, so only the calendar date of expireDate, in the
        // formatter's default time zone, reaches the request.
        val date: String? = if (expire == "CUSTOM" && expireDate.value != null) {
            SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000Z", Locale.ROOT).format(expireDate.value)
        } else {
            null
        }
        // Only one of type and date is sent. A chosen custom date sends only the date, while
        // CUSTOM without a date falls back to sending the type CUSTOM.
        val expireTypeValue = if (date != null) null else expire
        // An empty field sends no access limit.
        val accessLimit = if (maxDownloads.value.isNullOrEmpty()) null else maxDownloads.value!!.toInt()
        val files = shareItems.map { PrivateShareItemEntity(it.accountUuid, it.fileUuid) }

        val body = ShareWithLinkEntity(
            files,
            expireTypeValue,
            date,
            passwd,
            accessLimit
        )

        analytics.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.ShareWithLink)

        viewModelScope.launch {
            setLoading(true)
            runCatching { fileSystemModel.createShareLink(body) }.onSuccess { response ->
                setLoading(false)
                shareCreated.value = true
                // Each result item is cast to ShareWithLinkResultItemEntity, and the links are
                // joined with a blank line between them, so links a and b become "a\n\nb".
                val shareLink = response.links.joinToString("\n\n") { (it as ShareWithLinkResultItemEntity).shareLink!! }
                shareLinkText.value = shareLink
                shareLinkEvent.value = OnceValue(shareLink)
                // The one-shot event carries the items' fileUuid values.
                shareItemNames.value = OnceValue(shareItems.map { it.fileUuid })

                logShareResult(true)
                // Pending jobs are cancelled before the favorites widget reload starts.
                cancelJobs()
                favoritesWidgetUpdater.startLoad()
            }.onFailure { error ->
                setLoading(false)
                // Listed codes go only to errorEvent, with no generic handling and no failure log.
                // Any other code, or no extractable code, goes to handleError and is logged as a
                // failure.
                val errorCodeRet: Int? = HttpErrorUtils.extractErrorCode(error, gson)
                if (errorCodeRet != null) {
                    // These codes are reported through errorEvent instead of the generic error handling
                    val linkShareErrorCodes = listOf(4118, 5180, 5181, 5182, 5183, 5184, 5185, 5175)
                    if (linkShareErrorCodes.contains(errorCodeRet)) {
                        errorEvent.postValue(OnceValue(errorCodeRet))
                    } else {
                        handleError(error)
                        logShareResult(false)
                    }
                } else {
                    handleError(error)
                    logShareResult(false)
                }
            }
        }
    }

    fun showLoading() {
        loading.value = true
    }

    /**
     * The stored length lets updateRule ignore a following password emission of the same length,
     * so toggling visibility does not re-evaluate the rules or clear their errors.
     */
    fun togglePasswordVisibility() {
        passwordVisible.value = !passwordVisible.value!!
        lastPasswordLength.value = password.value?.length ?: -1
    }

    fun hideLoading() {
        loading.value = false
    }

    companion object
}
