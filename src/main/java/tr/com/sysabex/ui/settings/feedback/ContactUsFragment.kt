/*
 * Runs the contact-support form and hands the result to a mail app. The submit button calls
 * showLoading, and whenever isLoading turns true a subject picker opens; picking stores the
 * subject and calls hideLoading. When the view model's attachment emits a file, sendFeedbackEmail
 * builds a body from view-model fields and device data. It makes one ACTION_SEND per installed
 * mail app, opens a chooser and then leaves the screen. A global-layout listener, attached between
 * onStart and onStop, scrolls the form down while the keyboard is up.
 */
package tr.com.sysabex.ui.settings.feedback

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.sysabex.lifebox.business.R
import java.io.File
import tr.com.sysabex.data.ui.ContactUsVo
import tr.com.sysabex.providers.files.LifeboxFilesProvider
import tr.com.sysabex.ui.settings.faq.FaqActivity
import unnamed.BaseViewModelFragment
import unnamed.ContactUsBindingBase
import unnamed.ContactUsViewModel
import unnamed.ComponentHelper
import unnamed.AppUtils
import unnamed.LocaleProvider
import unnamed.LiveDataObserver
import unnamed.NetworkChecker
import unnamed.SavedStateChecker
import unnamed.queryIntentActivitiesCompat
import unnamed.scrollToBottom
import unnamed.showErrorDialog

class ContactUsFragment : BaseViewModelFragment<ContactUsViewModel>() {

    private lateinit var binding: ContactUsBindingBase
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first read must happen on a single thread,
     * as the lifecycle callbacks do. ViewModelInitializer resolves it with this fragment as the
     * store owner and no qualifier, extras or parameters.
     */
    override val viewModel: ContactUsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, FragmentProvider(this), null, null)
    )

    override fun getContentViews(): List<View?>? {
        return listOf(binding.contentRoot)
    }

    /**
     * Reads view-model values at call time, so they reflect what the form holds when the
     * attachment arrives. supportEmail must be non-null here or the !! throws.
     */
    private fun sendFeedbackEmail(file: File) {
        val subject: String? = viewModel.subject.value
        val supportEmail: String = viewModel.supportEmail.value!!
        val context = requireContext()
        val networkInfo = NetworkChecker.getNetworkType(context)

        // An available quota is reported with the unlimited text. Otherwise the total is
        // formatted, and a missing total shows as 0, just like a missing used value.
        val totalQuota = if (viewModel.quotaAvailable.value == true) {
            getString(R.string.business_app_contact_us_email_body_unlimited)
        } else {
            AppUtils.INSTANCE.formatFileSize(viewModel.quotaTotal.value ?: 0L, 1, true)
        }
        val usedQuota =
            AppUtils.INSTANCE.formatFileSize(viewModel.quotaUsed.value ?: 0L, 1, true)
        val message = viewModel.message.value
        val userName = viewModel.userName.value
        val parentName = viewModel.parentName.value
        val parentPhone = viewModel.parentPhone.value
        val deviceModel = Build.BRAND + " " + Build.MODEL
        val androidVersion = Build.VERSION.RELEASE
        val applicationLanguage = LocaleProvider.language
        val appVersion = "1.31 (55)"

        // The arguments are positional, so their order must match the placeholders in
        // business_app_contact_us_email_body. A null subject, message or name is formatted as the
        // text null.
        val body = getString(
            R.string.business_app_contact_us_email_body,
            message,
            userName,
            appVersion,
            deviceModel,
            androidVersion,
            applicationLanguage,
            networkInfo,
            totalQuota,
            usedQuota,
            subject
        )

        // The mailto SENDTO intent only finds the apps that handle e-mail. Each of them then gets
        // its own ACTION_SEND aimed at its component, because that action can carry the
        // attachment.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$supportEmail")
        val packageManager = context.packageManager
        val resInfo: List<ResolveInfo> = packageManager.queryIntentActivitiesCompat(emailIntent)
        val intentList = ArrayList<LabeledIntent>()
        val fileUri = LifeboxFilesProvider.getUriForFile(context, file)
        for (info in resInfo) {
            // Each mail app gets read and write access to the one content URI; without the grant
            // it could not open the attached file.
            context.grantUriPermission(
                info.activityInfo.packageName,
                fileUri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            val intent = Intent(Intent.ACTION_SEND)

            intent.component = ComponentName(
                info.activityInfo.packageName, info.activityInfo.name
            )
            // String templates put "null" in place of any missing name, phone or subject.
            val mailSubject = "Suit Drive - $userName - $parentName - $parentPhone / $subject"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, mailSubject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            intentList.add(
                LabeledIntent(
                    intent,
                    info.activityInfo.packageName,
                    info.loadLabel(context.packageManager),
                    info.icon
                )
            )
        }
        // With no mail app nothing is launched, and the screen stays open.
        if (intentList.isEmpty()) {
            showErrorDialog(
                obj = this,
                title = R.string.error,
                message = R.string.email_client_not_found
            )
        } else {
            // The last labeled intent becomes the chooser's target and the rest become extra
            // entries. With three mail apps, the third is passed to createChooser and the first
            // two go into EXTRA_INITIAL_INTENTS, so all three are listed.
            val chooserIntent: Intent = Intent.createChooser(intentList.removeAt(intentList.size - 1), null)
            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray()
            )

            // After launching the chooser, the keyboard is hidden and the form is closed through
            // the back dispatcher.
            startActivity(chooserIntent)
            ComponentHelper.hideKeyboard(activity)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * The dialog is non-cancelable, so it closes only when a subject is chosen; the index which
     * maps straight into subjectList.
     */
    private fun showSubjectDialog() {
        val subjectList = resources.getStringArray(R.array.contact_us_subject_array)
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setItems(subjectList) { _: DialogInterface, which: Int ->
                viewModel.hideLoading()
                viewModel.subject.value = subjectList[which]
            }
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding outlives a destroyed view and is reused, so a returning fragment keeps its
        // inflated layout and bound view model instead of inflating again.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_contact_us, container, false
            )
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    /**
     * layoutListener is assigned in onViewCreated, which runs before onStart, so the lateinit is
     * set by the time it is attached. Removing it in onStop stops scrolling while the fragment is
     * not visible.
     */
    override fun onStart() {
        super.onStart()
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onStop() {
        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Account data loads on a first creation or when SavedStateChecker.isRestored reports true
        // for the saved bundle. Other restores keep what the view model already holds.
        if (savedInstanceState == null || SavedStateChecker.isRestored(savedInstanceState)) {
            viewModel.loadAccountData()
        }

        binding.contactUs = ContactUsVo()

        binding.submitButton.setOnClickListener {
            viewModel.showLoading()
        }

        binding.keyboardButton.setOnClickListener {
            ComponentHelper.showKeyboard(requireContext(), binding.etProblemExplanation)
        }

        binding.attachButton.setOnClickListener {
            viewModel.pickAttachment()
        }

        binding.toolbar.backButton.setOnClickListener {
            ComponentHelper.hideKeyboard(activity)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Lets the explanation field scroll on its own inside the scroll view
        binding.etProblemExplanation.setOnTouchListener(View.OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Only the action bits are compared, so pointer-index bits never hide an up or cancel.
            // Returning false lets the text field still handle the touch itself.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        })


        binding.setDescriptionSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(FaqActivity.createIntent(requireContext()))
            }
        })

        // Example: a root view 2000 px tall with the layout at 1200 px gives 800, so the scroll
        // view jumps to the bottom; equal heights give 0 and leave it alone.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // A positive difference means the keyboard takes part of the screen
            val heightDiff: Int = binding.rootLayout.rootView.height - binding.rootLayout.height
            if (heightDiff > 0) {
                binding.svContent.scrollToBottom()
            }
        }

        // Each emitted attachment file triggers sendFeedbackEmail while the view is alive.
        viewModel.attachment.observe(viewLifecycleOwner, LiveDataObserver(this::sendFeedbackEmail))
        // The !! requires isLoading to emit non-null values. Only true opens the subject picker;
        // false does nothing.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it!!) {
                showSubjectDialog()
            }
        }
    }

    companion object {
        fun create(): ContactUsFragment {
            return ContactUsFragment()
        }
    }
}
