/*
 * Checks that a failure handed to a screen's onFailure reaches the user as a dialog whose message
 * is the temporary-error string. The FAQ activity is built after the stub server's base URL is
 * set, and is then given an IOException. Idling the main looper lets the posted dialog appear
 * before the latest dialog's message view is read.
 */
package unnamed

import android.os.Looper
import android.widget.TextView
import com.sysabex.lifebox.business.R
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tr.com.sysabex.ui.settings.faq.FaqActivity

/** A screen's failure reaches the user as the retry dialog, through the activity's error presenter and its view state. */
@RunWith(RobolectricTestRunner::class)
class ActivityErrorDialogTest {

    @Test
    fun failureShowsTheRetryDialog() {
        UriProvider.baseUrl = server.url
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        activity.onFailure(IOException("offline"))
        shadowOf(Looper.getMainLooper()).idle()
        val message = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)
        assertEquals(activity.getString(R.string.temporary_error_occurred), message?.text?.toString())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }
}
