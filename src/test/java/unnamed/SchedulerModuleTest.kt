/*
 * Resolves the "io" and "observe" Schedulers from the running container's root scope and runs one
 * Single across them. The test records which thread ran the work and which thread delivered the
 * result. It then checks that the work ran off the main thread and the result arrived on it.
 */
package unnamed

import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The started application hands out the "io" and "observe" Schedulers the repositories take. */
@RunWith(RobolectricTestRunner::class)
class SchedulerModuleTest {

    @Test
    fun workRunsOnIoAndResultsReachTheMainThread() {
        // The root scope of the already-started global container is used, so the test gets the
        // same Schedulers the app uses.
        val scope = GlobalKoinContext.INSTANCE.get().scopeRegistry.rootScope
        val io = scope.get(Scheduler::class, named("io")) as Scheduler
        val observe = scope.get(Scheduler::class, named("observe")) as Scheduler
        val main = Looper.getMainLooper().thread
        val seen = mutableListOf<Pair<Thread, Thread>>()
        // Each entry pairs the thread that ran the callable with the thread that received its
        // result.
        Single.fromCallable { Thread.currentThread() }
            .subscribeOn(io)
            .observeOn(observe)
            .subscribe { worker -> seen += worker to Thread.currentThread() }
        // Delivery on "observe" reaches the main looper only when the looper is idled, so the loop
        // idles it until a result arrives or five seconds pass.
        val deadline = System.currentTimeMillis() + 5000
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, seen.size)
        assertNotEquals(main, seen[0].first)
        assertEquals(main, seen[0].second)
    }
}
