package tr.com.sysabex

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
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
        assertSame(app, get<Context>())
        assertSame(app, GlobalKoinContext.INSTANCE.get().scopeRegistry.rootScope.get(Application::class))
    }
}
