/*
 * Hosts a single child fragment in a container view and makes sure it is created at most once,
 * even when the host is recreated. When the view is created, saved state decides whether a child
 * still has to be made. The child is then loaded right away if the host reports ready, or on the
 * next resume if not. Loading swaps the container's contents through the child fragment manager
 * and records that a child was opened. That record goes into the saved bundle, so a restored host
 * leaves the child that the manager restores in place.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class ChildFragmentHostFragment : BaseFragment2(),
    ContainerNavigator {

    private var shouldLoadFragment = false
    private var isFragmentOpened = false

    protected abstract val containerId: Int

    protected abstract fun getLayoutResId(): Int

    abstract fun createFragment(key: Int): Fragment

    protected abstract fun isHostReady(): Boolean

    protected abstract fun getFragmentKey(): Int

    fun currentFragment(): Fragment? {
        return childFragmentManager.findFragmentById(containerId)
    }

    /**
     * replace drops whatever sits in the container; the optional back stack entry is named after
     * the child's class.
     */
    override fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.name)
        }
        transaction.commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onResume() {
        super.onResume()
        // Hosts that are not ready at view creation load their child on resume instead.
        if (!isHostReady()) {
            loadFragmentIfNeeded()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FRAGMENT_OPENED, isFragmentOpened)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True on a fresh start, or when the saved bundle says no child was opened; after a
        // rotation with a child already shown it is false, which avoids a duplicate replace.
        shouldLoadFragment = savedInstanceState == null || !savedInstanceState.getBoolean(STATE_FRAGMENT_OPENED)
        if (isHostReady()) {
            loadFragmentIfNeeded()
        }
    }

    /**
     * Both flags are set even when nothing was loaded, so later calls, such as every onResume of a
     * host that is not ready, do nothing.
     */
    protected open fun loadFragmentIfNeeded() {
        if (shouldLoadFragment) {
            onFragmentVisibilityChanged(createFragment(getFragmentKey()), false)
        }
        isFragmentOpened = true
        shouldLoadFragment = false
    }

    private companion object {
        private const val STATE_FRAGMENT_OPENED = "STATE_FRAGMENT_OPENED"
    }
}
