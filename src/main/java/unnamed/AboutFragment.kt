/*
 * Builds its view in code as one centred TextView showing the formatted version string.
 * newInstance is how callers create it.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

/** The settings' about page: the app's name and version. */
class AboutFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // versionName can be null, and then an empty string is formatted in its place.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return TextView(context).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.business_app_about_version, version ?: "")
        }
    }

    companion object {
        fun newInstance(): Fragment = AboutFragment()
    }
}
