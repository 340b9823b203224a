/*
 * Checks the passcode verify screen under Robolectric against one stub server shared by the class.
 * Each test points the app's base URL at the server, stores the passcode "1234" for a registered
 * account, builds the screen and idles the main looper. Typing a code and advancing the looper
 * clock makes the screen submit it. The tests then check the error text, the stored attempt count
 * and the activity recorded as started. The last test builds the main screen instead, empties its
 * queue of started intents, and stops and restarts it to see the verify screen requested.
 */
package tr.com.sysabex.ui.passcode

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.sysabex.lifebox.business.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.main.MainActivity
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import java.time.Duration

/** With a passcode set, the verify screen refuses a wrong code and lets the right one through to the main screen. */
@RunWith(RobolectricTestRunner::class)
class VerifyPasscodeTest : KoinComponent {

    /**
     * The base URL and the passcode are set before the activity is built, so they are already in
     * place when setup runs its lifecycle. The idle lets work the screen posted at startup finish
     * before a test types.
     */
    private fun open(): VerifyPasscodeActivity {
        UriProvider.baseUrl = server.url
        // apply returns the storage itself, so the passcode is assigned on the same instance that
        // just registered the account.
        get<UserSessionStorage>().apply { registerCurrentAccount("user@example.com") }.passcode = "1234"
        val activity = Robolectric.buildActivity(VerifyPasscodeActivity::class.java,
            VerifyPasscodeActivity.createIntent(get(), true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * setText replaces whatever the field held. Advancing the clock 400 ms passes the 300 ms
     * submit delay, so the submission has run before the caller asserts.
     */
    private fun type(activity: VerifyPasscodeActivity, code: String) {
        activity.findViewById<EditText>(R.id.et_passcode)!!.setText(code)
        // four digits submit after 300 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val activity = open()
        type(activity, "0000")
        // The message is the resource string formatted with the argument 4. After exactly one
        // wrong code the storage must count one attempt.
        assertEquals(activity.getString(R.string.business_app_passcode_invalid, 4),
            activity.findViewById<TextView>(R.id.tv_error)!!.text.toString())
        assertEquals(1, get<UserSessionStorage>().passcodeAttempts)
        // The shadow returns null when no activity was started, so the wrong code must not have
        // led anywhere.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theRightCodeOpensTheMainScreen() {
        val activity = open()
        type(activity, "1234")
        // The right code must start the main screen and finish the verify screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** A request for the main screen that reaches the open verify screen is the one followed. */
    @Test
    fun aNewRequestThatReachesTheOpenScreenOpensTheMainScreen() {
        UriProvider.baseUrl = server.url
        get<UserSessionStorage>().apply { registerCurrentAccount("user@example.com") }.passcode = "1234"
        // The screen is first built with false, and a second intent carrying true is then
        // delivered to that same instance through newIntent.
        val controller = Robolectric.buildActivity(VerifyPasscodeActivity::class.java,
            VerifyPasscodeActivity.createIntent(get(), false)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.newIntent(VerifyPasscodeActivity.createIntent(get(), true))
        // controller.get() is the instance that received the new intent, so the code is typed on
        // the screen that handled both requests.
        type(controller.get(), "1234")
        assertEquals(MainActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun comingBackFromTheBackgroundAsksForThePasscode() {
        UriProvider.baseUrl = server.url
        // The account id returned by the stub sign-in is used both as the stored account uuid and
        // as the registered account.
        val account = server.signIn("user@example.com", "user123")
        get<UserSessionStorage>().apply { accountUuid = account; registerCurrentAccount(account) }.passcode = "1234"
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createHomeIntent(get())).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes one intent per call, and the sequence stops at the first
        // null. toList forces the whole drain, so everything the main screen started during setup
        // is cleared and the later assertion sees only what starts after the restart.
        generateSequence { shadowOf(main.get()).nextStartedActivity }.toList()
        // Pausing and stopping, then starting again, moves the main screen to the background and
        // back.
        main.pause().stop()
        main.start()
        assertEquals(VerifyPasscodeActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
