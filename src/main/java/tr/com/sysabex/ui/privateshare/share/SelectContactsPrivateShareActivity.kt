/*
 * Hosts the private share flow in one container, starting with a PrivateShareFragment built from
 * the items that newIntent puts into the launching intent. onFragmentVisibilityChanged swaps
 * whatever fragment is in the container, optionally adding the swap to the back stack so back
 * returns to the previous fragment. isBackBlocked lets the current fragment veto a back press and
 * otherwise hides the keyboard.
 */
package tr.com.sysabex.ui.privateshare.share

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.sysabex.lifebox.business.R

import tr.com.sysabex.data.ui.PrivateShareItem

import unnamed.ContainerNavigator
import unnamed.BackPressHandler
import unnamed.BaseActivity
import unnamed.ComponentHelper
import unnamed.FragmentCallback

class SelectContactsPrivateShareActivity : BaseActivity(), FragmentCallback, ContainerNavigator {
    override fun onFragmentVisibilityChanged(fragment: Fragment, shouldAddToBackStack: Boolean) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, fragment, "javaClass")
            .apply {
                if (shouldAddToBackStack) {
                    addToBackStack("javaClass")
                }
            }
            .commit()
    }

    override fun isBackBlocked(): Boolean {
        // Back is blocked only when the container's fragment implements BackPressHandler and
        // returns true; any other fragment lets it through.
        if ((supportFragmentManager.findFragmentById(R.id.fl_container) as? BackPressHandler)?.isBackBlocked() == true) {
            return true
        }

        ComponentHelper.hideKeyboard(this)

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.empty)

        // After recreation the fragment manager restores the fragment itself, and adding another
        // here would stack a duplicate.
        if (supportFragmentManager.findFragmentByTag("javaClass") != null) {
            return
        }

        // newIntent always sets the extra, so the !! throws only for intents built some other way.
        onFragmentVisibilityChanged(
            fragment = PrivateShareFragment.newInstance(intent.allItems!!),
            shouldAddToBackStack = false)
    }

    companion object {
        /** Activity için extra anahtarı */
        private const val EXTRA_ITEMS = "EXTRA_ITEMS"

        /**
         * From API 33 the typed overload is used; older versions fall back to the generic form
         * deprecated at that level.
         */
        private inline val Intent.allItems get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getParcelableArrayListExtra(EXTRA_ITEMS, PrivateShareItem::class.java)
        else
            getParcelableArrayListExtra<PrivateShareItem>(EXTRA_ITEMS)

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
         * that type.
         */
        fun newIntent(context: Context, files: List<PrivateShareItem>): Intent {
            return Intent(context, SelectContactsPrivateShareActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_ITEMS, ArrayList(files))
        }
    }
}
