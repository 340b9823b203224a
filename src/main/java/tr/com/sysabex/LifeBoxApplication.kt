package tr.com.sysabex

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.bus.UnauthorizedEvent
import unnamed.AppUtils2
import unnamed.AndroidContextModule
import unnamed.ApiModule
import unnamed.AppProviders
import unnamed.DatabaseModule
import unnamed.GlobalKoinContext
import unnamed.KoinContextHolder
import unnamed.NetworkModulesKt
import unnamed.SchedulerModule
import unnamed.ServiceModule
import unnamed.ViewModelModules
import unnamed.get

class LifeBoxApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Crashlytics takes the app's log lines; its options come from res/values/firebase.xml.
        FirebaseApp.initializeApp(this)
        unnamed.ConverterRegistry.registerConverters()
        // The code's own container; screens take their dependencies from it.
        val container: KoinContextHolder = GlobalKoinContext.INSTANCE
        container.startKoin { app ->
            AndroidContextModule.declareAndroidContext(app, this)
            app.modules(AppProviders.getAppModule(), SchedulerModule.module, ApiModule.module, ServiceModule.getServiceModule(), DatabaseModule.getModule(), ViewModelModules.getModule(), NetworkModulesKt.getModule())
        }
        // The device id that sign-in and uploads send is fetched (or made) once, before any screen needs it.
        get<UserSessionStorage>().observeAdId().subscribe()
        // The tracker sees activities from the first one on: the upload queue goes on only while one is shown.
        get<unnamed.ActivityTracker>()
        EventBus.getDefault().register(this)
    }

    override fun onTerminate() {
        EventBus.getDefault().unregister(this)
        GlobalKoinContext.INSTANCE.stop()
        super.onTerminate()
    }

    companion object {
        /** An activity that can still show a dialog. */
        fun isValid(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

        /** Whether this app's process is the one the user sees. */
        fun isAppInForeground(context: Context): Boolean =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.orEmpty().any {
                it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }

        val helper = Helper

        object Helper {
            /** Whether the activity can still show an answer to the user. */
            fun isAllowed(activity: Activity?): Boolean = isValid(activity)

            /** Applies the chosen appearance (a night mode; -1 follows the system), as stored in themeType. */
            fun updateLanguage(languageId: Int) {
                AppCompatDelegate.setDefaultNightMode(languageId)
            }
        }
    }

    /** A sign-in's result, sent with the analytics user (the switch-account screen calls it). */
    fun updateLoginState(success: Boolean, newAccount: Boolean) {
        get<unnamed.AnalyticsTracker>().obsalioTracker.obsalioUser.run {
            setLoginStatus(success)
            updateObsalioUser()
        }
    }

    /** A refused token or a log-out ends the session (all accounts for a log-out of all) and starts over at sign-in. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnauthorized(event: UnauthorizedEvent) {
        get<UserSessionStorage>().clearSession(removeAccounts = event.isLogoutAll)
        AppUtils2.restartApp(this)
    }

    /** Ends the signed-in session; the account authenticator calls it before the account is removed. */
    fun clearSession() {
        get<UserSessionStorage>().clearSession(removeAccounts = false)
    }
}
