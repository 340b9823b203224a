package tr.com.sysabex

import android.app.Activity
import android.app.Application
import unnamed.AndroidContextModule
import unnamed.DatabaseModule
import unnamed.ApiModule
import unnamed.GlobalKoinContext
import unnamed.KoinContextHolder
import unnamed.SchedulerModule
import unnamed.get
import tr.com.sysabex.data.UserSessionStorage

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

    /** Ends the signed-in session; the account authenticator calls it before the account is removed. */
    fun clearSession() {
        get<UserSessionStorage>().clearSession(removeAccounts = false)
    }
}
