/*
 * Checks how ErrorHandler2 maps HTTP errors to the error dialog. shown builds a live ErrorScreen
 * and passes it to handle as the screen. It expects handle to return true and the dialog title to
 * be the generic error string, and each test then compares the message resource for one code.
 * Called without a screen, handle returns false.
 */
package unnamed

import android.app.Activity
import com.sysabex.lifebox.business.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {

    /** Records the error dialog a screen is asked to show. */
    class ErrorScreen : Activity(), ProgressListener {
        var title: Int? = null
        var message: Int? = null

        override fun onFailure(error: Throwable?) {}
        override fun onCancelled(error: Throwable?) {}
        /**
         * The handler's dialog request arrives here: current carries the title resource and total
         * carries the message resource.
         */
        override fun onUpdate(current: Int?, total: Int?, text: String?, code: Int?, kind: Int, extra: Int?, error: Throwable?) {
            title = current
            message = total
        }
    }

    /**
     * Builds a Retrofit error response with the given status and an empty body with no media type.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))

    private fun shown(error: Throwable): ErrorScreen {
        val screen = Robolectric.buildActivity(ErrorScreen::class.java).setup().get()
        // Each call builds its own activity and handler, so the result for one code cannot carry
        // over into the next.
        val handler = ErrorHandler2(ActivityTracker(RuntimeEnvironment.getApplication()), RetentionConfig(screen))
        assertTrue(handler.handle(error, screen))
        assertEquals(R.string.error, screen.title)
        return screen
    }

    @Test
    fun httpErrorsShowTheirMappedMessage() {
        assertEquals(R.string.business_app_403_error, shown(httpError(403)).message)
        assertEquals(R.string.temporary_error_occurred, shown(httpError(500)).message)
        assertEquals(R.string.server_under_construct, shown(httpError(503)).message)
        // Codes without their own message get the generic one.
        assertEquals(R.string.temporary_error_occurred, shown(httpError(404)).message)
    }

    @Test
    fun errorWithoutLiveScreenIsOnlyLogged() {
        val handler = ErrorHandler2(ActivityTracker(RuntimeEnvironment.getApplication()), RetentionConfig(RuntimeEnvironment.getApplication()))
        assertFalse(handler.handle(httpError(403)))
    }
}
