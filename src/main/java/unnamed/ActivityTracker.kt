package unnamed

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

/**
 * Keeps the activity last resumed, so errors raised away from a screen reach the one in front; when the app
 * comes back from the background, the screen in front asks for the passcode where it requires one.
 */
class ActivityTracker(application: Application) : ActivityLifecycleAdapter() {
    private var current: WeakReference<Activity>? = null
    private var started = 0
    private var inBackground = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && inBackground) (activity as? BaseActivity)?.showPasscodeIfRequired()
        inBackground = false
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) inBackground = !activity.isChangingConfigurations
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    fun currentActivity(): Activity? = current?.get()

    fun isAppAlive(): Boolean = currentActivity() != null
}
