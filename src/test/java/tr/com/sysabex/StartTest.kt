/*
 * Checks that the application Robolectric creates is LifeBoxApplication and that the global
 * dependency context hands back that same object, both as Context and as Application from the root
 * scope. It then creates the androidx startup provider under its authority and reads the log to
 * confirm that the push initializer declined to start.
 */
package tr.com.sysabex

import android.app.Application
import android.content.Context
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.GlobalKoinContext
import unnamed.KoinComponent
import unnamed.get

@RunWith(RobolectricTestRunner::class)
class StartTest : KoinComponent {

    @Test
    fun startedApplicationResolvesItsDefinitions() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(LifeBoxApplication::class.java, app.javaClass)
        // assertSame rather than assertEquals: the registered Context must be this very
        // application object.
        assertSame(app, get<Context>())
        assertSame(app, GlobalKoinContext.INSTANCE.get().scopeRegistry.rootScope.get(Application::class))
        // the start-up provider, as the system creates it, runs the analytics push provider's initializer; no Play services here
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.sysabex.lifebox.business.androidx-startup")
        assertTrue(ShadowLog.getLogsForTag("NMProvider").any { it.msg.contains("NOT initialized") })
    }
}
