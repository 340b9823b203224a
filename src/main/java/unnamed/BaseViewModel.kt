/*
 * Base for screen view models: it holds LiveData channels for loading, completion and error
 * events, each wrapped in OnceValue, and lazily injects an analytics tracker and an app-rater
 * trigger. Subclasses report state through setLoading and handleError, and the view reads the
 * channels through the getters. As a lifecycle observer, it logs a screen view on each resume.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import unnamed.KoinComponent
import unnamed.inject

abstract class BaseViewModel(
    private val screenName: String? = null
) : ViewModel(), DefaultLifecycleObserver, KoinComponent {

    private val loadingLiveData = MutableLiveData<OnceValue<Boolean>>()
    private val completionLiveData = MutableLiveData<OnceValue<Unit>>()
    private val errorLiveData = MutableLiveData<OnceValue<Throwable>>()

    private val analyticsLazy = inject<AnalyticsTracker>()

    private val jobServiceLazy = inject<AppRaterTrigger>()
    private val JobService get() = jobServiceLazy.value
    protected val analytics: AnalyticsTracker get() = analyticsLazy.value

    fun getError(): MutableLiveData<OnceValue<Throwable>> {
        return errorLiveData
    }

    protected open fun getScreenName(): String? {
        return screenName
    }

    fun getCompletion(): MutableLiveData<OnceValue<Unit>> {
        return completionLiveData
    }

    fun getLoading(): MutableLiveData<OnceValue<Boolean>> {
        return loadingLiveData
    }

    /**
     * Completion is set inside the callback given to maybeShowAppRater, so observers see it only
     * if and when that trigger runs the callback.
     */
    fun cancelJobs() {
        JobService.maybeShowAppRater {
            completionLiveData.value = OnceValue(Unit)
        }
    }

    /**
     * Cancellation is dropped so that coroutine cancellation never shows up as an error. Other
     * throwables are set with setValue, so this must run on the main thread.
     */
    protected fun handleError(throwable: Throwable) {
        if (throwable is CancellationException) {
            return
        }

        errorLiveData.value = OnceValue(throwable)
    }

    protected open fun setLoading(loading: Boolean) {
        loadingLiveData.value = OnceValue(loading)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Skipped when getScreenName returns null, which is the default unless a name was passed
        // to the constructor or a subclass overrides it.
        getScreenName()?.run {
            analytics.analyticsTracker.logScreenView(this)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
