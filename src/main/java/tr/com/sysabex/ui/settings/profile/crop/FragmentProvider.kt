/*
 * Returns one fixed fragment as a function, used here as the view model store producer.
 */
package tr.com.sysabex.ui.settings.profile.crop

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
