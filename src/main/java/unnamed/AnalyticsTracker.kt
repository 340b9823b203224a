package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import tr.com.sysabex.data.UserSessionStorage

/**
 * The app's analytics, one per container: Firebase events (screens, GA events) through
 * [analyticsTracker], Obsalio events and the Obsalio user through [obsalioTracker].
 */
class AnalyticsTracker(
    context: Context,
    firebaseAnalytics: FirebaseAnalytics,
    userSessionStorage: UserSessionStorage
) {
    val analyticsTracker = AnalyticsTracker2(firebaseAnalytics, userSessionStorage, context)
    val obsalioTracker = ObsalioEventTracker()
}
