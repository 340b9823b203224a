package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The company's latest approved sales agreement, as the billing service hands it out; with none
 * approved the service's error is shown.
 */
class BillingDestinationFragment : BaseFragment2() {

    private val accountRepository by inject<AccountRepository>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext()).apply { setPadding(48, 48, 48, 48) }
        viewLifecycleOwner.lifecycleScope.launch {
            accountRepository.exportAccountCsv()
                .catch { showError(it) }
                .collect { text.text = fromHtmlCompat(it) }
        }
        return ScrollView(requireContext()).apply { addView(text) }
    }

    companion object {
        fun newInstance() = BillingDestinationFragment()
    }
}
