/*
 * Drives the new-document dialog against the stub server. Each create call builds a fresh
 * AppCompatActivity, listens for the NEW_DOCUMENT_FILE_CREATED_RESULT_KEY fragment result, and
 * shows the dialog for the signed-in account. It then types a name into the dialog's first
 * EditText and clicks its first Button. The looper is pumped until the listener stores a Bundle or
 * about two seconds pass, so a null return means no result was handed over.
 */
package unnamed

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.ui.MediaItemVo

/**
 * The new-document dialog against the stub server: a typed name creates the file and hands it to
 * the host as a fragment result. (Brought in once the start's set compiles.)
 */
@RunWith(RobolectricTestRunner::class)
class CreateNewDocumentDialogTest : KoinComponent {

    companion object {
        @ClassRule @JvmField
        val server = StubServer()
    }

    /**
     * Set in signIn before each test: the account id that server.signIn returns, which the dialog
     * is created with.
     */
    private lateinit var account: String
    private lateinit var shownView: View

    @Before
    fun signIn() {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
    }

    /**
     * A depth-first search that returns the first view of the given type, the receiver itself
     * included, or null when no view matches.
     */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(type) }
        else -> null
    }

    /** Types the name, presses create and runs the looper until a result arrives or time is up. */
    private fun create(name: String, rebuildView: Boolean = false): Bundle? {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("NEW_DOCUMENT_FILE_CREATED_RESULT_KEY", activity) { _, b -> result = b }
        val dialog = CreateNewDocumentFileDialog.newInstance(account, null, "WORD", 0)
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Detaching and reattaching destroys the dialog's view and builds it again, while the same
        // fragment instance is kept.
        if (rebuildView) {
            activity.supportFragmentManager.beginTransaction().detach(dialog).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(dialog).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val view = dialog.requireView()
        shownView = view
        view.first(EditText::class.java)!!.setText(name)
        view.first(Button::class.java)!!.performClick()
        // Runs up to 80 rounds with a 25 ms sleep each, about two seconds, to allow for the server
        // round trip.
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) return result
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun aTypedNameCreatesTheDocumentAndHandsItToTheHost() {
        // The padded name is checked only as a prefix of the stored name, so a trimmed name or an
        // added extension still passes.
        val result = create("  Minutes  ")
        val item = Parcels.unwrap<MediaItemVo>(result!!.getParcelable("ARG_DOCUMENT_FILE_INFO"))
        assertEquals(true, item.name?.startsWith("Minutes"))
    }

    @Test
    fun aTakenNameIsShownAfterTheDialogsViewIsRebuilt() {
        // The first call creates Agenda, so the second call uses a name that already exists.
        create("Agenda")
        assertNull(create("Agenda", rebuildView = true))
        assertNotNull(shownView.withText("A file with this name already exists."))
    }

    @Test
    fun aBlankNameCreatesNothing() {
        assertNull(create("   "))
    }
}
