/*
 * Builds Firebase Analytics event bundles, writes each bundle's text to the app logger and then
 * sends it. logGAEvent, logShareLink, logScreenView and logContentEvent each put their own keys
 * into a fresh Bundle. addCommonParams then appends session-derived fields (login status and type,
 * external user id, carrier name) and fixed platform, service and version values before logEvent
 * is called. logResultEvent, logLogout and logTypedEvent all go through logGAEvent. The carrier
 * name is read once, at construction, and reused for every event.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import com.google.firebase.analytics.FirebaseAnalytics
import tr.com.sysabex.data.UserSessionStorage
import io.reactivex.rxjava3.disposables.Disposable

class AnalyticsTracker2(
        private val firebaseAnalytics: FirebaseAnalytics,
        private val userSessionStorage: UserSessionStorage,
        context: Context
) {

    private var screenName: String? = null
    /**
     * Filled in init from the telephony service and sent as operatorSystem with every event.
     */
    private var operatorName: String?

    private var lifecycleScope: Disposable? = null

    init {
        this.operatorName = readOperatorName(context)
    }

    /**
     * Runs after the event-specific keys are put. loginType is left out when resolveLoginType
     * returns empty, which happens when there is no account, and userId is left out when
     * externalId is null or empty.
     */
    private fun addCommonParams(bundle: Bundle) {
        val loginStatus = userSessionStorage.hasAccount().toString().tryCapitalize()
        val loginType = resolveLoginType()
        bundle.run {
            putString("loginStatus", loginStatus)
            putString("platform", "Android")
            putString("service", AppConstants.INSTANCE.appName)
            putString("developmentVersion", "1.31")
            loginType.takeIf(String::isNotEmpty)?.let { putString("loginType", it) }
            userSessionStorage.externalId
                    ?.takeIf(String::isNotEmpty)
                    ?.let { putString("userId", it) }
            putString("operatorSystem", operatorName)
        }
    }

    private fun readOperatorName(context: Context) =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperatorName

    /**
     * Checks run in order: image, video, audio, document, directory. A name that matches several
     * checks gets the earliest category. Null when none match, which logContentEvent uses to skip
     * contentType and logTypedEvent uses to skip the whole event.
     */
    private fun resolveContentType(fileName: String?): String? {
        return when {
            fileName.isImage -> "Photo"
            fileName.isVideo -> "Video"
            fileName.isAudio -> "Audio"
            fileName.isDocument -> "Doc"
            fileName.isDirectory -> "Folder"
            else -> null
        }
    }

    /**
     * The empty result for a signed-out user tells addCommonParams to omit loginType. Fast login
     * takes precedence over remember-me when both flags are set.
     */
    private fun resolveLoginType(): String {
        return when {
            !userSessionStorage.hasAccount() -> ""
            userSessionStorage.enteredWithFastLogin -> "Fast Login"
            userSessionStorage.isRememberMeEnabled -> "UsrPwd-Remember me"
            else -> "UsrPwd"
        }
    }

    fun flush() {
        lifecycleScope.disposeQuietly()
    }

    /**
     * Sent as a "GAEvent". An empty eventLabel, the default, leaves the key out entirely instead
     * of sending an empty string.
     */
    fun logGAEvent(eventCategory: String, eventAction: String, eventLabel: String = "") {
        val bundle = Bundle().apply {
            putString("eventCategory", eventCategory)
            putString("eventAction", eventAction)
            eventLabel.takeIf(String::isNotEmpty)?.let {
                // Labels flagged by needsEscaping go through tryCapitalize first; other labels are
                // sent as given.
                if (it.needsEscaping()) {
                    putString("eventLabel", it.tryCapitalize())
                } else {
                    putString("eventLabel", it)
                }
            }
        }
        addCommonParams(bundle)
        // The whole bundle is logged just before sending, so the log line shows the same keys that
        // reach Firebase.
        AppLogger.instance.logFirebaseAnalytics(bundle.toString())
        firebaseAnalytics.logEvent("GAEvent", bundle)
    }

    /**
     * Turns the boolean into the label, e.g. success false sends eventLabel "Failure".
     */
    fun logResultEvent(eventCategory: String, eventAction: String, success: Boolean) {
        val eventLabel = if (success) "Success" else "Failure"
        logGAEvent(eventCategory, eventAction, eventLabel)
    }

    /**
     * Unlike logGAEvent, the label is put even when it is empty. The share details are added after
     * the common fields, and maximumAccessLimit is put as an int only when it is non-null.
     */
    fun logShareLink(eventLabel: String, shareDuration: String, isPassword: Boolean, maximumAccessLimit: Int?) {
        val bundle = Bundle().apply {
            putString("eventCategory", "Functions")
            putString("eventAction", "Generate Link")
            if (eventLabel.needsEscaping()) {
                putString("eventLabel", eventLabel.tryCapitalize())
            } else {
                putString("eventLabel", eventLabel)
            }
        }
        addCommonParams(bundle)
        bundle.run {
            putString("shareDuration", shareDuration)
            putBoolean("isPassword", isPassword)
            maximumAccessLimit?.let { putInt("maximumAccessLimit", it) }
        }
        AppLogger.instance.logFirebaseAnalytics(bundle.toString())
        firebaseAnalytics.logEvent("GAEvent", bundle)
    }

    fun logLogout(success: Boolean) {
        val eventLabel = if (success) "Success" else "Failure"
        logGAEvent("Functions", "Logout", eventLabel)
    }

    /**
     * Uses the event name "screenView" rather than "GAEvent" and carries only screenName plus the
     * common fields. The name is also kept in the screenName field.
     */
    fun logScreenView(screenName: String) {
        val bundle = Bundle().apply {
            this@AnalyticsTracker2.screenName = screenName
            putString("screenName", screenName)
        }
        addCommonParams(bundle)
        AppLogger.instance.logFirebaseAnalytics(bundle.toString())
        firebaseAnalytics.logEvent("screenView", bundle)
    }

    /**
     * contentType is derived from fileName and is omitted when none of the category checks accept
     * the name; the event is still sent in that case.
     */
    fun logContentEvent(eventAction: String, eventLabel: String, fileName: String?) {
        val bundle = Bundle().apply {
            putString("eventCategory", "Functions")
            putString("eventAction", eventAction)
            if (eventLabel.needsEscaping()) {
                putString("eventLabel", eventLabel.tryCapitalize())
            } else {
                putString("eventLabel", eventLabel)
            }
        }
        addCommonParams(bundle)
        resolveContentType(fileName)?.let {
            bundle.putString("contentType", it)
        }
        AppLogger.instance.logFirebaseAnalytics(bundle.toString())
        firebaseAnalytics.logEvent("GAEvent", bundle)
    }

    /**
     * The content category becomes the label, so nothing at all is sent when fileName matches no
     * category.
     */
    fun logTypedEvent(fileName: String?, eventAction: String) {
        val contentType = resolveContentType(fileName)
        if (contentType == null) return
        logGAEvent("Functions", eventAction, contentType)
    }

    companion object

}
