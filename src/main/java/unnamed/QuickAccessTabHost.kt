/*
 * A quick-access page stores its action number in its arguments through createInstance. That
 * number then picks the child placed in fl_file_content: 15 gives LabelsFilesFragment, 12 gives
 * FileActionModeFragment and any other value gives FileSelectionFragment, each receiving the same
 * action.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

/** One quick-access page: hosts the file list of its action (FileActionVo: 12 favourites, 13 recents, 15 labels). */
class QuickAccessTabHost : ChildFragmentHostFragment() {
    override val containerId: Int = R.id.fl_file_content

    override fun getLayoutResId(): Int = R.layout.fragment_file_root

    /**
     * requireArguments throws if the page has no arguments; arguments without ARG_ACTION read as
     * 0, which falls to FileSelectionFragment.
     */
    override fun getFragmentKey(): Int = requireArguments().getInt(ARG_ACTION)

    override fun isHostReady(): Boolean = true

    override fun createFragment(key: Int): Fragment = when (key) {
        15 -> LabelsFilesFragment.newInstance(action = key)
        12 -> FileActionModeFragment.newInstance(action = key)
        else -> FileSelectionFragment.newInstance(action = key)
    }

    companion object {
        private const val ARG_ACTION = "ARG_ACTION"

        fun createInstance(action: Int): Fragment =
            QuickAccessTabHost().apply { arguments = Bundle(1).apply { putInt(ARG_ACTION, action) } }
    }
}
