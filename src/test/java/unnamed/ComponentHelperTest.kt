package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.content.ComponentName
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Switching the launcher icon leaves exactly one launcher entry enabled; the SSO answer reaches only the screen that asked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentHelperTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Gives one state per LauncherIcon in declaration order. The asserted lists assume three
     * entries, with DEFAULT first and ICON_2 last.
     */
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

    @Test
    fun theSsoAnswerReachesOnlyTheScreenWhoseAliasIsEnabled() {
        val answer = Intent(Intent.ACTION_VIEW, Uri.parse("lifeboxbusiness://sso?token=t"))
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        for (alias in ActivityAlias.values()) {
            ComponentHelper.setActivityAlias(activity, alias)
            // With no flags, queryIntentActivities lists the enabled components that match the
            // intent, so a single name shows that the other aliases are off.
            assertEquals(listOf(alias.activityName), context.packageManager.queryIntentActivities(answer, 0).map { it.activityInfo.name })
        }
    }
}
