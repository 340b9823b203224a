/*
 * Groups stateless Android helpers: copying text to the clipboard, checking for spoken-feedback
 * accessibility services, reading a tablet resource flag, relaunching the app's launch activity in
 * a fresh task, and starting the Play in-app review flow. The review path runs requestReview,
 * which checks Play services and asks a ReviewManager for a ReviewInfo, then hands the finished
 * task to onReviewFlowComplete to launch the flow.
 */
package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.accessibility.AccessibilityManager
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.sysabex.lifebox.business.R

object AppUtils2 {
    /**
     * Only ConnectionResult.SUCCESS counts as available; codes for missing, disabled or outdated
     * services all give false, so requestReview then does nothing.
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        val googleAPI: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val result: Int = googleAPI.isGooglePlayServicesAvailable(context)
        return result == ConnectionResult.SUCCESS
    }
    /**
     * Runs from the requestReviewFlow completion listener. A failed request is dropped without any
     * signal; on success the obtained ReviewInfo goes straight to launchReviewFlow.
     */
    private fun onReviewFlowComplete(manager: ReviewManager, activity: FragmentActivity, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            manager.launchReviewFlow(activity, request.result)
        }
    }
    fun copyToClipboard(context: Context, text: String) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text is set, and it replaces whatever the primary clip
        // held before.
        val clip: ClipData = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
    }

    fun isAccessibilityEnabled(context: Context): Boolean {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (!accessibilityManager.isEnabled) {
            return false
        }
        // Only services declaring spoken feedback count, so accessibility switched on with no
        // spoken-feedback service still reports false.
        val enabledService =
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        return enabledService.isNotEmpty()
    }

    fun isTablet(context: Context): Boolean {
        // The value comes from the R.bool.isTablet resource, so the answer follows whichever
        // resource qualifier the system picks for the current configuration.
        return context.resources.getBoolean(R.bool.isTablet)
    }

    fun restartApp(context: Context) {
        val appContext: Context = context
        val packageManager = appContext.packageManager
        val intent: Intent =
            packageManager.getLaunchIntentForPackage(appContext.packageName)!!
        // CLEAR_TASK together with NEW_TASK wipes the existing task, so the launch activity starts
        // alone in a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        val restartIntent = intent
        TaskStackBuilder.create(appContext)
            .addNextIntentWithParentStack(restartIntent)
            .startActivities()
    }

    fun requestReview(activity: FragmentActivity) {
        if (isPlayServicesAvailable(activity)) {
            val reviewManagerFactory = ReviewManagerFactory.create(activity)
            val request = reviewManagerFactory.requestReviewFlow()
            request.addOnCompleteListener { task ->
                onReviewFlowComplete(reviewManagerFactory, activity, task)
            }
        }
    }

}
