package unnamed

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The two Schedulers that the repositories and presenters take from the container: "io" runs
 * their requests and disk work, "observe" hands the results to the main thread.
 */
object SchedulerModule {
    @JvmField
    val module = DiModule().apply {
        scheduler("io") { Schedulers.io() }
        scheduler("observe") { HandlerScheduler(Handler(Looper.getMainLooper()), false) }
    }

    private fun DiModule.scheduler(name: String, create: () -> Scheduler) {
        val bean = BeanDefinition(
            ScopeRegistry.rootScopeQualifier, Scheduler::class, named(name),
            { _, _ -> create() }, InstanceScope.Singleton, emptyList()
        )
        indexPrimaryType(SingleInstanceDefinition(bean))
    }
}
