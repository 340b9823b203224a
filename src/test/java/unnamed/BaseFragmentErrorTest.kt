/*
 * Checks that an HTTP 403 raised in a view model, or shown on an activity, reaches the user as the
 * 403 business message. The first test hosts a BaseFragment in an activity that also implements
 * ProgressListener, and reads the message resource that arrives as the total argument of onUpdate.
 * The second test shows the error on a bare BaseActivity subclass and reads the text of the latest
 * dialog.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sysabex.lifebox.business.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response

/** An error of a screen's view model shows its mapped message in the app's error dialog. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentErrorTest {

    /**
     * Keeps the second onUpdate argument, where the test expects the error's message string
     * resource; the other callbacks do nothing.
     */
    class Host : FragmentActivity(), ProgressListener {
        var message: Int? = null

        override fun onFailure(error: Throwable?) {}
        override fun onCancelled(error: Throwable?) {}
        override fun onUpdate(current: Int?, total: Int?, text: String?, code: Int?, kind: Int, extra: Int?, error: Throwable?) {
            message = total
        }
    }

    class Model : BaseViewModel() {
        /**
         * Gives the test a public way to feed an error into handleError.
         */
        fun fail(error: Throwable) = handleError(error)
    }

    class Screen : BaseFragment<Model>() {
        /**
         * The view model is constructed directly, so no factory or container lookup is involved.
         */
        override val viewModel = Model()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            View(requireContext())
    }

    @Test
    fun viewModelErrorShowsItsMappedMessage() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = Screen()
        // commitNow attaches the fragment synchronously, so the activity hosts it before the error
        // is raised.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        screen.viewModel.fail(HttpException(Response.error<Any>(403, "".toResponseBody(null))))

        assertEquals(R.string.business_app_403_error, host.message)
    }

    class ActivityScreen : BaseActivity()

    /** On a screen built on BaseActivity the error reaches the app's error dialog with its mapped message. */
    @Test
    fun screenErrorShowsItsMappedMessageInTheDialog() {
        val screen = Robolectric.buildActivity(ActivityScreen::class.java).setup().get()

        screen.showError(HttpException(Response.error<Any>(403, "".toResponseBody(null))))
        /**
         * The dialog is posted, so the looper must run before the dialog can be found.
         */
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(screen.getString(R.string.business_app_403_error), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
