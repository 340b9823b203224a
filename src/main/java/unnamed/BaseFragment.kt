package unnamed

import android.os.Bundle
import android.view.View

/**
 * A fragment whose screen is driven by one view model, which the subclass hands in. The view
 * model's errors reach the screen through onError (the app's error dialog unless a screen handles
 * them) and its loading state through setLoading.
 */
abstract class BaseFragment<VM : BaseViewModel> : BaseFragment2() {
    abstract val viewModel: VM

    open fun onError(throwable: Throwable) {
        showError(throwable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getError().observe(viewLifecycleOwner) { event -> event.takeValue()?.let(::onError) }
        viewModel.getLoading().observe(viewLifecycleOwner) { event -> event.takeValue()?.let(::setLoading) }
    }
}
