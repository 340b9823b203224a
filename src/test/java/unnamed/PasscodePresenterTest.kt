/*
 * Records each answer the PasscodePresenter gives a fake Screen, with the Koin session storage's
 * current account registered when the test instance is built. The tests vary the order in which
 * the passcode is set, verified, and the view attached or reattached.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tr.com.sysabex.data.UserSessionStorage

/** The passcode question goes through the presenter's view state, which keeps it for a view that attaches later. */
@RunWith(RobolectricTestRunner::class)
class PasscodePresenterTest : KoinComponent {

    private class Screen : PasscodeListener, BaseListener {
        /**
         * The answers are kept in order, and the tests compare the whole list, so any extra or
         * repeated answer fails them.
         */
        val asked = mutableListOf<Boolean>()
        override fun onPasscodeRequired(isRequired: Boolean) { asked += isRequired }
        override fun setLoading(isLoading: Boolean) {}
        override fun showError(throwable: Throwable) {}
    }

    private val session: UserSessionStorage = get<UserSessionStorage>().apply { registerCurrentAccount("user@example.com") }

    @Test
    fun savedPasscodeIsAskedOnceByTheViewThatAttachesLater() {
        session.passcode = "1234"
        val presenter = PasscodePresenter()
        // Verification runs before any view is attached, so the answer has to be held until
        // attachView.
        presenter.verifyPasscode()
        val screen = Screen()
        presenter.attachView(screen)
        // Detaching and reattaching must not replay the answer: the list stays [true].
        presenter.detachView(screen)
        presenter.attachView(screen)
        assertEquals(listOf(true), screen.asked)
    }

    @Test
    fun withoutPasscodeTheScreenGoesOn() {
        val presenter = PasscodePresenter()
        val screen = Screen()
        presenter.attachView(screen)
        presenter.verifyPasscode()
        // Calling showPasscode after verifying still gives only the single false answer.
        presenter.showPasscode()
        assertEquals(listOf(false), screen.asked)
    }
}
