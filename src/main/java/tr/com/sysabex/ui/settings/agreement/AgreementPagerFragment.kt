/*
 * A pager page that hosts one child fragment in R.id.fl_file_content, picked by an int key that
 * createFragment stores in the arguments. Key 0 gives the agreement text and key 1 the privacy
 * notice without its own toolbar.
 */
package tr.com.sysabex.ui.settings.agreement

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R
import unnamed.ChildFragmentHostFragment

@StabilityInferred(parameters = 1)
class AgreementPagerFragment : ChildFragmentHostFragment() {

    override val containerId: Int
        get() = R.id.fl_file_content

    override fun getLayoutResId(): Int = R.layout.fragment_file_root

    /**
     * requireArguments throws when no bundle was set; a bundle lacking the key reads 0, which
     * selects the agreement page.
     */
    override fun getFragmentKey(): Int = requireArguments().getInt("ARG_AGREEMENT_FRAGMENT_TYPE")

    override fun isHostReady(): Boolean = true

    /**
     * Any key other than 0 or 1 throws a RuntimeException.
     */
    override fun createFragment(key: Int): Fragment {
        return when (key) {
            0 -> AgreementFragment.createFragment()
            1 -> PrivacyNoticeFragment.createFragment(false)
            else -> throw RuntimeException("unsupported fragment type $key")
        }
    }

    companion object {
        fun createFragment(type: Int): Fragment {
            val fragment = AgreementPagerFragment()
            val arguments = Bundle(1)
            arguments.putInt("ARG_AGREEMENT_FRAGMENT_TYPE", type)
            fragment.arguments = arguments
            return fragment
        }
    }
}
