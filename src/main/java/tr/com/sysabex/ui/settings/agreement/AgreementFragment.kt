/*
 * Shows the terms text: each time its view is created it binds a fresh AgreementVo and asks the
 * presenter for the terms in the current language. The text comes back through onValueChanged,
 * which stores it in the bound AgreementVo, and onNameChanged pops the activity's back stack. The
 * presenter must be assigned before the view is created.
 */
package tr.com.sysabex.ui.settings.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.AgreementVo
import unnamed.AgreementBinding
import unnamed.BaseFragment2
import unnamed.LocaleProvider
import unnamed.SelectionListener
import unnamed.TermsPresenter

@StabilityInferred(parameters = 0)
class AgreementFragment : BaseFragment2(), SelectionListener {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before onViewCreated runs.
     */
    lateinit var presenter: TermsPresenter

    private lateinit var binding: AgreementBinding

    override fun getContentViews(): List<View> = listOf(binding.agreementText)

    companion object {
        fun createFragment(): AgreementFragment {
            return AgreementFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives view recreation and is reused rather than inflated again.
        if (!this::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_agreement, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new AgreementVo each time means text from an earlier view is dropped until loadTerms
        // answers again.
        val agreement = AgreementVo()
        binding.agreement = agreement
        presenter.loadTerms(LocaleProvider.language)
    }

    override fun onValueChanged(text: String, id: Int) {
        // The id is ignored; the !! relies on onViewCreated having set agreement first, otherwise
        // it throws.
        binding.agreement!!.setTerms(text)
    }

    override fun onNameChanged(name: String?) {
        requireActivity().supportFragmentManager.popBackStack()
    }
}
