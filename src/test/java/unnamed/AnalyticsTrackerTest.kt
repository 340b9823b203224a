/*
 * Checks the Obsalio side of the analytics tracker and the app-rater trigger, using the session
 * storage resolved from Koin. The tracker is built over the real Firebase Analytics instance. Its
 * Obsalio output is read back from Robolectric's captured log as the messages logged under the
 * "Obsalio" tag.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import tr.com.sysabex.analytics.obsalio.events.ObsalioAnalyticsEvent
import tr.com.sysabex.data.UserSessionStorage

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest : KoinComponent {

    private val app = RuntimeEnvironment.getApplication()
    private val storage = get<UserSessionStorage>()

    /**
     * Gives only the messages, in log order; the tests use contains(), so other lines logged under
     * the tag do not affect them.
     */
    private fun obsalioLog() = ShadowLog.getLogsForTag("Obsalio").map { it.msg }

    @Test
    fun obsalioEventAndUserReachTheSdk() {
        val tracker = AnalyticsTracker(app, FirebaseAnalytics.getInstance(app), storage)
        tracker.obsalioTracker.trackEvent(ObsalioAnalyticsEvent.Copy)
        assertTrue(obsalioLog().contains("event bwuai Copy"))

        // An empty id is dropped; the user keeps the one set before.
        val user = tracker.obsalioTracker.obsalioUser
        user.setUserId("u-1")
        user.setUserId("")
        user.setLoginStatus(true)
        user.updateObsalioUser()
        // The expected line carries the id set before the empty one, and it ends with a space
        // after the login status.
        assertTrue(obsalioLog().contains("user u-1 Update Obsalio User, loginStatus:true "))
    }

    @Test
    fun appRaterShowsOnceTheCountReachesTheThreshold() {
        // No remote values can be fetched, so both thresholds read 0 and the first action shows it.
        val trigger = AppRaterTrigger(FirebaseRemoteConfig.getInstance(), storage)
        var shown = 0
        trigger.maybeShowAppRater { shown++ }
        assertEquals(1, shown)
        assertTrue(storage.appRaterFirstTimeShown)
        assertEquals(0, storage.appRaterActionsCount)
    }
}
