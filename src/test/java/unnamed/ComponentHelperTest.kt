package unnamed

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Switching the launcher icon leaves exactly one launcher entry enabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentHelperTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun states() = LauncherIcon.values().map {
        context.packageManager.getComponentEnabledSetting(ComponentName(context, it.activityName))
    }

    @Test
    fun chosenIconIsTheOnlyEnabledEntryAndTheDefaultComesBack() {
        ComponentHelper.setLauncherIcon(context, LauncherIcon.ICON_2)
        assertEquals(listOf(COMPONENT_ENABLED_STATE_DISABLED, COMPONENT_ENABLED_STATE_DISABLED, COMPONENT_ENABLED_STATE_ENABLED), states())
        ComponentHelper.setLauncherIcon(context, LauncherIcon.DEFAULT)
        assertEquals(listOf(COMPONENT_ENABLED_STATE_ENABLED, COMPONENT_ENABLED_STATE_DISABLED, COMPONENT_ENABLED_STATE_DISABLED), states())
    }
}
