/*
 * Hosts one child FileSelectionFragment in fl_file_content, choosing its action from the integer
 * stored in its arguments, and forwards child state changes up to the activity. Instances should
 * come from createInstance so that argument is present.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

class FileRootFragment : ChildFragmentHostFragment(), StateListener {
    override fun getLayoutResId(): Int = R.layout.fragment_file_root
    override val containerId: Int = R.id.fl_file_content
    /**
     * requireArguments throws IllegalStateException when the fragment was created without an
     * arguments bundle.
     */
    override fun getFragmentKey(): Int = requireArguments().getInt(ARG_FILE_TAB_FRAGMENT_TYPE)
    /**
     * Key 0 gives action 6 and key 1 gives action 7; any other key throws RuntimeException.
     */
    override fun createFragment(fragmentKey: Int): Fragment {
        return when (fragmentKey) {
            0 -> FileSelectionFragment.newInstance(
                action = 6
            )

            1 -> FileSelectionFragment.newInstance(
                action = 7
            )
            else -> {
                throw RuntimeException("unsupported fragment type $fragmentKey")
            }
        }
    }
    override fun isHostReady(): Boolean = false

    /**
     * Dropped silently if the host activity does not implement StateListener.
     */
    override fun onStateChanged(title: String, dataSize: Boolean, data: Int, tag: String?) {
        (requireActivity() as? StateListener)?.onStateChanged(title, dataSize, data, tag)
    }

    companion object {
        private const val ARG_FILE_TAB_FRAGMENT_TYPE = "ARG_FILE_TAB_FRAGMENT_TYPE"
        fun createInstance(fileTabFragmentType: Int): Fragment {
            val property = FileRootFragment()
            val fileSelectionArguments: Bundle = Bundle(1).apply {
                putInt(ARG_FILE_TAB_FRAGMENT_TYPE, fileTabFragmentType)
            }
            property.arguments = fileSelectionArguments
            return property
        }
    }
}
