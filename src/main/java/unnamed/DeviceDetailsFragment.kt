/*
 * Shows one centered line of text built from a string resource with the device's brand and model,
 * its Android release and the app's language.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sysabex.lifebox.business.R

/** The settings' device page: this device's model, its Android version and the app's language. */
class DeviceDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            // Brand and model are joined by one space into the first format argument, so brand X
            // and model Y give "X Y".
            text = getString(
                R.string.business_app_device_details,
                Build.BRAND + " " + Build.MODEL,
                Build.VERSION.RELEASE,
                LocaleProvider.language
            )
        }

    companion object {
        /**
         * Takes no arguments; everything shown is read when the view is created.
         */
        fun newInstance(): Fragment = DeviceDetailsFragment()
    }
}
