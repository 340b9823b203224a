/*
 * Always returns its fragment, which supplies the view-model store owner.
 */
package tr.com.sysabex.ui.settings.feedback

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
