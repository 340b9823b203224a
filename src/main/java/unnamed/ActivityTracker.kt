package unnamed

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

/**
 * Keeps the activity last resumed, so errors raised away from a screen reach the one in front.
 */
class ActivityTracker(application: Application) : ActivityLifecycleAdapter() {
    private var current: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    fun currentActivity(): Activity? = current?.get()

    fun isAppAlive(): Boolean = currentActivity() != null
}
