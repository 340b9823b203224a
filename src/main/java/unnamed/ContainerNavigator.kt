package unnamed

import androidx.fragment.app.Fragment

/** An activity with one fragment container: it shows the given fragment there. */
interface ContainerNavigator {
    fun onFragmentVisibilityChanged(fragment: Fragment, addToBackStack: Boolean)
}
