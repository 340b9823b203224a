package unnamed

import androidx.databinding.ViewDataBinding

/**
 * A binding fragment that runs one request for its host: it shows the progress while the request
 * runs, runs an action once its view is up, and hands a result back to the host.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : BaseMvpFragment<B>() {
    /** Whether the host's drawer stays reachable on this screen. */
    open val visibleDrawer: Boolean = false

    /** Sets up the screen's views once the view is ready; screens with views to set up override it. */
    protected open fun setupViews() {}

    /** Hands the screen's result to the host; subclasses put what they have. */
    open fun returnResult() {}

    fun showProgress(visible: Boolean) {
        setLoading(visible)
    }

    fun hideProgress() {
        setLoading(false)
    }

    /** Runs the action on the main thread once the view is up, after the current event. */
    fun postAction(action: () -> Unit) {
        view?.post { if (isAdded) action() }
    }
}
