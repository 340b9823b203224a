/*
 * Shows the FAQ list and opens links tapped inside answers. onViewCreated pairs the question and
 * answer string arrays into FaqItemVo items for FaqAdapter, which gets this fragment as its
 * LinkHandler.UrlHandler. openUrl then sends a link either to an outside app or to an in-app PDF
 * or web viewer placed over the list.
 */
package tr.com.sysabex.ui.settings.faq

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FaqItemVo
import tr.com.sysabex.ui.common.webview.WebViewFragment
import tr.com.sysabex.ui.preview.pdf.PdfPreviewFragment
import unnamed.BaseFragment4
import unnamed.FaqAdapter
import unnamed.FaqFragmentBinding
import unnamed.LinkHandler

class FaqFragment : BaseFragment4(), LinkHandler.UrlHandler {

    private lateinit var binding: FaqFragmentBinding

    /**
     * Returns true on every path, so a link is always treated as handled here. Viewer fragments
     * replace this one in the activity's container and go on the back stack, so back returns to
     * the list.
     */
    override fun openUrl(url: String): Boolean {
        if (url.contains("storage-app.example")) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }

        val title = getString(R.string.business_app_faq_page_title)

        // The match is case-sensitive: "guide.pdf" opens the PDF preview, while "guide.PDF" or a
        // URL with a query after .pdf goes to the web view.
        val fragment = if (url.endsWith(".pdf")) {
            PdfPreviewFragment.newInstance(url, title)
        } else {
            WebViewFragment.newInstance(url, title)
        }

        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, fragment)
            .addToBackStack(FRAGMENT_FAQ)
            .commit()

        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FaqFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questions = resources.getStringArray(R.array.faq_questions)
        val answers = resources.getStringArray(R.array.faq_answers)
        // Pairs by index, so faq_answers needs at least as many entries as faq_questions or this
        // throws. Extra answers are ignored.
        val faqList = List(questions.size) {
            FaqItemVo(questions[it], answers[it])
        }
        val context = requireContext()
        binding.faqList.layoutManager = LinearLayoutManager(context)
        binding.faqList.adapter = FaqAdapter(faqList, this)

        binding.toolbar.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {

        private const val FRAGMENT_FAQ = "FRAGMENT_FAQ"

        fun create(): FaqFragment {
            return FaqFragment()
        }
    }
}
