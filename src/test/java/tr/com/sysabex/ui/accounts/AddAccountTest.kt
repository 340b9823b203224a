/*
 * Runs the account flows against the class-wide test server: adding a second account, switching
 * between accounts and logging out of all of them. Each sign-in gets a token from the server's SSO
 * login over plain OkHttp and hands it to the running SwitchAccountActivity as a new VIEW intent.
 * The tests then idle the main looper in a polling loop until the activity finishes, and read its
 * result code. They also check UserSessionStorage and the system AccountManager.
 */
package tr.com.sysabex.ui.accounts

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.ui.accounts.switchaccount.SwitchAccountActivity
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get

/** A second account signs in through the add-account screen's SSO page; both accounts stay on the device. */
@RunWith(RobolectricTestRunner::class)
class AddAccountTest : KoinComponent {

    /**
     * Posts the credentials as a form with redirects turned off and reads the token field of the
     * JSON body; a missing body or token throws instead of returning.
     */
    private fun ssoToken(email: String, password: String): String {
        val form = FormBody.Builder().add("email", email).add("password", password).build()
        return OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(server.url + "/sso/login").post(form).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    }

    @Test
    fun aSecondAccountSignsInAndBothStay() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        // The first account is registered before the screen opens; the final check expects it next
        // to the new one.
        storage.registerCurrentAccount("u0000000-0000-4000-8000-000000000001")

        val controller = Robolectric.buildActivity(SwitchAccountActivity::class.java,
            SwitchAccountActivity.buildIntent(get(), 0, "admin@example.com", "Ada Admin")).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // the SSO page answers with the app's address and a token
        controller.newIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("lifeboxbusiness://sso?token=" + ssoToken("user@example.com", "user123"))))
        val activity = controller.get()
        // Up to 50 rounds of about 100 ms each. return@repeat only ends the current round, so the
        // remaining rounds still run after the activity finishes, each idling again without
        // sleeping.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) return@repeat
            Thread.sleep(100)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("u0000000-0000-4000-8000-000000000002", storage.accountUuid)
        val names = AccountManager.get(activity).getAccountsByType("com.sysabex.lifebox.business").map { it.name }.toSet()
        assertEquals(setOf("u0000000-0000-4000-8000-000000000001", "u0000000-0000-4000-8000-000000000002"), names)
    }

    /**
     * Polls like the loop above but returns the result code as soon as the activity finishes;
     * after 50 rounds without finishing it reports RESULT_CANCELED, the same value a refused
     * switch gives.
     */
    private fun awaitResult(controller: org.robolectric.android.controller.ActivityController<SwitchAccountActivity>): Int {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (controller.get().isFinishing) return shadowOf(controller.get()).resultCode
            Thread.sleep(100)
        }
        return Activity.RESULT_CANCELED
    }

    /** Both accounts signed in on this device: the user switches to the first, then back; an account not signed in here is refused. */
    @Test
    fun theUserSwitchesBetweenTheTwoAccounts() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        // After both sign-ins the current account is the one signed in last, which the next
        // assertion checks by its uuid.
        for (user in listOf("user@example.com" to "user123", "admin@example.com" to "admin123")) {
            val controller = Robolectric.buildActivity(SwitchAccountActivity::class.java, SwitchAccountActivity.buildIntent(get(), 0)).setup()
            shadowOf(Looper.getMainLooper()).idle()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lifeboxbusiness://sso?token=" + ssoToken(user.first, user.second))))
            assertEquals(Activity.RESULT_OK, awaitResult(controller))
        }
        assertEquals("u0000000-0000-4000-8000-000000000001", storage.accountUuid)

        // Opens the screen with 1 in place of the 0 used for sign-in, plus only the target email;
        // the result code tells whether the switch happened.
        fun switchTo(email: String) = awaitResult(Robolectric.buildActivity(SwitchAccountActivity::class.java,
            SwitchAccountActivity.buildIntent(get(), 1, newAccountEmail = email)).setup())
        assertEquals(Activity.RESULT_OK, switchTo("user@example.com"))
        assertEquals("u0000000-0000-4000-8000-000000000002", storage.accountUuid)
        assertEquals(Activity.RESULT_OK, switchTo("admin@example.com"))
        assertEquals("u0000000-0000-4000-8000-000000000001", storage.accountUuid)
        // An email with no account on this device is refused, and the current account stays as it
        // was.
        assertEquals(Activity.RESULT_CANCELED, switchTo("new@example.com"))
        assertEquals("u0000000-0000-4000-8000-000000000001", storage.accountUuid)
    }

    /**
     * Calls the server's sessions endpoint with the token and returns only the status code; a null
     * token is sent as an empty header.
     */
    private fun sessionCode(token: String?) = OkHttpClient().newCall(Request.Builder().url(server.url + "/api/v1/business/sessions")
        .header("X-Auth-Token", token ?: "").build()).execute().use { it.code }

    /** Two accounts signed in: the user logs out of all accounts from the accounts screen; both sessions end. */
    @Test
    fun theUserLogsOutOfBothAccounts() {
        UriProvider.baseUrl = server.url
        val storage = get<UserSessionStorage>()
        val tokens = listOf("user@example.com" to "user123", "admin@example.com" to "admin123").map { user ->
            val controller = Robolectric.buildActivity(SwitchAccountActivity::class.java, SwitchAccountActivity.buildIntent(get(), 0)).setup()
            shadowOf(Looper.getMainLooper()).idle()
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lifeboxbusiness://sso?token=" + ssoToken(user.first, user.second))))
            assertEquals(Activity.RESULT_OK, awaitResult(controller))
            // Keeps the token stored after each sign-in, so both sessions can be checked after
            // logging out.
            storage.userToken
        }
        val activity = Robolectric.buildActivity(AccountsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(com.sysabex.lifebox.business.R.id.fl_container)!!
        // Resolves the fragment's view model so the test can call its log-out action directly.
        val accounts = unnamed.resolveViewModel(unnamed.AccountViewModel::class, fragment, null, null)
        // the screen lists the two accounts signed in here
        unnamed.idleUntil { accounts.getAccountsFlow().value.availableAccounts.size == 2 }
        assertEquals(setOf("user@example.com", "admin@example.com"), accounts.getAccountsFlow().value.availableAccounts.map { it.email }.toSet())
        // the "log out" entry's onClick (all accounts)
        accounts.refresh()
        // Polls until the second token's session is rejected with 401; both tokens are then
        // checked.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (sessionCode(tokens[1]) == 401) return@repeat
            Thread.sleep(100)
        }
        assertEquals(401, sessionCode(tokens[1]))
        assertEquals(401, sessionCode(tokens[0]))
        // the session is cleared and the app starts over at sign-in
        shadowOf(Looper.getMainLooper()).idle()
        // Collects every activity the application has started; one of them must be the splash
        // screen.
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == tr.com.sysabex.ui.startup.SplashActivity::class.java.name })
        org.junit.Assert.assertNull(storage.userToken)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
