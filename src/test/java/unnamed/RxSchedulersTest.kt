package unnamed

import android.os.Looper
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage

@RunWith(RobolectricTestRunner::class)
class RxSchedulersTest : KoinComponent {

    /**
     * The session storage from the started container fetches the advertising id on the "io"
     * scheduler (no Play services here, so the fetch fails and a random id takes its place) and
     * completes on the "observe" scheduler, the main thread.
     */
    @Test
    fun adIdIsFetchedOnIoAndDeliveredOnMainThread() {
        val storage = get<UserSessionStorage>()
        var doneOn: Thread? = null
        storage.observeAdId().subscribe { doneOn = Thread.currentThread() }
        assertSame(null, doneOn)
        val deadline = System.currentTimeMillis() + 10_000
        while (doneOn == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertSame(Looper.getMainLooper().thread, doneOn)
        val id = storage.advertisingId
        assertEquals(id, UUID.fromString(id).toString())
    }
}
