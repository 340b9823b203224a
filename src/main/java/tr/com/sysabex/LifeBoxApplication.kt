package tr.com.sysabex

import android.app.Activity
import android.app.Application
import unnamed.AndroidContextModule
import unnamed.ApiModule
import unnamed.DatabaseModule
import unnamed.GlobalKoinContext
import unnamed.KoinContextHolder
import unnamed.SchedulerModule

class LifeBoxApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The code's own container; screens take their dependencies from it.
        val container: KoinContextHolder = GlobalKoinContext.INSTANCE
        container.startKoin { app ->
            AndroidContextModule.declareAndroidContext(app, this)
            app.modules(SchedulerModule.module, ApiModule.module, DatabaseModule.getModule())
        }
    }

    override fun onTerminate() {
        GlobalKoinContext.INSTANCE.stop()
        super.onTerminate()
    }

    companion object {
        /** An activity that can still show a dialog. */
        fun isValid(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
    }
}
