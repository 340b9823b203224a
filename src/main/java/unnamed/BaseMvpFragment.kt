package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A fragment whose view is a data binding that the subclass inflates; once the view exists the
 * subclass sets it up in onViewReady. A screen name, when given, is tracked on resume.
 */
abstract class BaseMvpFragment<B : ViewDataBinding> : BaseFragment2() {
    protected lateinit var binding: B
        private set

    open val screenName: String? = null

    /** Whether the screen offers a way back to the previous one. */
    open val isBackEnabled: Boolean = false

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected fun isBound(): Boolean = ::binding.isInitialized

    protected open fun onViewReady() {}

    override fun getFirebaseAnalyticsScreenName(): String? = screenName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }
}
