/*
 * Abstract base for the app's activities that ties lifecycle callbacks to shared UI behaviour: it
 * sets the screen orientation before the base onCreate runs, ignores touches and drops EventBus
 * registration between onPause and onResume, and sends listener callbacks about errors and loading
 * to dialog helpers or to showDialogPresenter. File operation updates arrive through
 * onOperationStatus, which keeps at most one progress snackbar in fileOperationProcessSnackbar and
 * swaps it for a result message when the current task finishes. The lateinit presenters must be
 * assigned before they are used; onCreate already needs detachFromFileNotifierPresenter unless a
 * subclass overrides isAttachedToFileChangesObserver.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withResumed
import com.google.android.material.snackbar.Snackbar
import com.sysabex.lifebox.business.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.inject
import tr.com.sysabex.data.ui.FileOperationStatusVo
import tr.com.sysabex.ui.passcode.VerifyPasscodeActivity

abstract class BaseActivity : BaseAppActivity(), BaseListener, FileVersionView, ProgressListener,
    BackPressHandler, PasscodeListener, OperationStatusListener {

    /**
     * None of these presenters is assigned in this class, so reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showDialogPresenter: ErrorHandlingViewModel
    lateinit var fileOperationStatusPresenter: FileOperationFragment
    lateinit var passcodePresenter: PasscodePresenter
    lateinit var detachFromFileNotifierPresenter: FilesNotifierListener

    private val errorHandler: ErrorHandler2 by inject()

    protected val analytics: AnalyticsTracker by inject()
    protected val snackBarManager: SnackbarHelper by inject()

    /**
     * Set to false in onPause and back to true in onResume; dispatchTouchEvent reads it.
     */
    private var isTouchEnable: Boolean = true

    /**
     * Never changed here, so the base isAttachedToFileChangesObserver returns false and onCreate
     * stops the file watcher unless a subclass overrides it.
     */
    private var shouldAttachToFileChangesObserver: Boolean = false

    private var fileOperationProcessSnackbar: Snackbar? = null

    /**
     * Also never changed here, so EventBus registration happens only in subclasses that override
     * isSubscribedToEvents.
     */
    private var subscribeToEvents: Boolean = false

    /**
     * Always true, so showPasscodeIfRequired asks for the passcode unless isPasscodeRequired is
     * overridden.
     */
    private val shouldShowPasscode: Boolean = true

    open fun applyScreenOrientation() {
        // Tablets follow the user's rotation setting; phones are locked to portrait.
        requestedOrientation =
            if (AppUtils2.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_USER else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the orientation is requested before any base class setup.
        applyScreenOrientation()
        super.onCreate(savedInstanceState)
        AppLogger.instance.logScreen(javaClass.simpleName)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A subclass returning true from isBackBlocked makes the back press do nothing
                    // at all.
                    if (isBackBlocked()) return
                    // Let the next callback in the dispatcher handle the back press
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    // Re-enabling after the nested dispatch keeps this callback active for the
                    // next back press.
                    isEnabled = true
                }
            })

        // Runs on every creation, including recreation after rotation.
        if(!isAttachedToFileChangesObserver()) {
            detachFromFileNotifierPresenter.stopWatching()
        }
    }

    override fun onPause() {
        isTouchEnable = false
        // Unregister here must pair with register in onResume, so isSubscribedToEvents must return
        // the same value in both; greenrobot EventBus throws when an object is registered twice.
        if(isSubscribedToEvents()) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isTouchEnable = true
        if(isSubscribedToEvents()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        SavedStateChecker.check(outState)
        super.onSaveInstanceState(outState)
    }

    // Touch events are swallowed while the activity is paused
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (isTouchEnable) super.dispatchTouchEvent(ev) else true
    }

    override fun onPasscodeRequired(isRequired: Boolean) {
        if (isRequired) {
            val intent = VerifyPasscodeActivity.createIntent(this, false)
            startActivity(intent)
        }
    }

    /**
     * Updates with taskComplete are ignored. A running update for the current task shows or
     * refreshes the progress snackbar unless the task hides it. A finished update replaces the
     * snackbar with a result message only for the current task, but executeTaskOperation runs for
     * any finished task; for example isFinished true with isCurrentOperationTask false shows
     * nothing and only runs the task operation.
     */
    override fun onOperationStatus(statusVo: FileOperationStatusVo) {
        if (statusVo.taskComplete) return

        if (statusVo.isCurrentOperationTask && !statusVo.isFinished && !statusVo.hideProgressSnackbarForTask) {
            showFileOperationStatusWhenResumed(statusVo)
        }

        if (statusVo.isFinished) {
            if (statusVo.isCurrentOperationTask) {
                fileOperationProcessSnackbar?.dismiss()
                // Clearing the reference makes the next progress update build a new snackbar
                // instead of reusing this one.
                fileOperationProcessSnackbar = null
                showFileOperationStatus(statusVo)
            }
            statusVo.executeTaskOperation()
        }
    }

    private fun showFileOperationStatus(statusVo: FileOperationStatusVo) {
        // isSuccessful picks between the success and failure string resources carried by the
        // status.
        snackBarManager.showSnackbarResId(
            getRootView(),
            if (statusVo.isSuccessful) statusVo.operationSuccessfulMessageRes else statusVo.operationFailureMessageRes
        )
    }

    /**
     * The work runs in the lifecycle coroutine scope and inside withResumed, so the snackbar is
     * touched only while the activity is resumed; if the activity is destroyed first, the
     * coroutine is cancelled and nothing is shown.
     */
    private fun showFileOperationStatusWhenResumed(statusVo: FileOperationStatusVo) {
        val activityLifecycle = lifecycle
        activityLifecycle.coroutineScope.launch {
            activityLifecycle.withResumed {
                fileOperationProcessSnackbar?.apply {
                    // A new task drops the old snackbar and falls through to create one. An
                    // existing task whose snackbar is still shown or queued only gets new text.
                    // Otherwise a fresh snackbar is created.
                    if (statusVo.isNewTask) {
                        dismiss()
                        fileOperationProcessSnackbar = null
                    } else if (isShownOrQueued()) {
                        // Reuse the visible snackbar and only update its text
                        setText(statusVo.getStatusText(baseContext))
                        return@withResumed
                    }
                }
                // The close action hands the status to fileOperationStatusPresenter and clears the
                // reference, so later progress updates build a new snackbar.
                fileOperationProcessSnackbar = snackBarManager.showSnackbarWithAction(
                    getRootView(),
                    statusVo.getStatusText(baseContext),
                    actionTextId = R.string.close,
                    action = {
                        fileOperationStatusPresenter.submitStatus(statusVo)
                        fileOperationProcessSnackbar = null
                        true
                    })
            }
        }
    }

    protected open fun isSubscribedToEvents(): Boolean = subscribeToEvents

    /**
     * Shows or dismisses the shared loading dialog through AlertDialogHelper.
     */
    override fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            AlertDialogHelper.showDialog(this)
        } else {
            AlertDialogHelper.dismissDialog(this)
        }
    }

    override fun onUpdate(
        titleId: Int?,
        messageId: Int?,
        errorMessage: String?,
        backgroundImageId: Int?,
        versionDetailVisibility: Int,
        appUrlId: Int?,
        throwable: Throwable?
    ) {
        showDialogPresenter.showFullError(
            titleId,
            messageId,
            errorMessage,
            backgroundImageId,
            versionDetailVisibility,
            appUrlId,
            throwable
        )
    }

    override fun onFailure(throwable: Throwable?) {
        showDialogPresenter.loadData(throwable)
    }

    override fun onCancelled(throwable: Throwable?) {
        showDialogPresenter.showErrorMessage(throwable)
    }

    override fun onAppRaterHandled() {
        AppUtils2.requestReview(this)
    }

    /**
     * The extra listener comes from this activity only when it implements ErrorClickProvider and a
     * throwable is given; it runs after the dialog's cancel handling.
     */
    override fun showErrorMessage(throwable: Throwable?, adminEmail: String, isVisible: Boolean) {
        if (!isVisible) return
        var onClickListener: View.OnClickListener? = null
        if (throwable != null && this@BaseActivity is ErrorClickProvider) {
            onClickListener = this@BaseActivity.getErrorClickListener(throwable)
        }

        AlertDialogHelper.showEmailErrorDialog(this, adminEmail) { v ->
            onCancelDialogClick(onClickListener, v)
        }
    }

    /**
     * The Boolean parameter named listener only decides whether the retry dialog is shown.
     */
    override fun showFatalError(throwable: Throwable?, listener: Boolean) {
        if (!listener) return
        var onClickListener: View.OnClickListener? = null
        if (throwable != null && this@BaseActivity is ErrorClickProvider) {
            onClickListener = this@BaseActivity.getErrorClickListener(throwable)
        }

        AlertDialogHelper.showRetryDialog(this) { v ->
            onRetryDialogClick(onClickListener, v)
        }
    }

    override fun showDetailedError(
        title: Int?,
        message: Int?,
        explicitMessage: String?,
        backgroundImageId: Int?,
        alignGravity: Int,
        appUrlId: Int?,
        throwable: Throwable?,
        retry: Boolean
    ) {
        // Here retry plays the same gating role; the dialog gets two handlers, OK resets the view
        // state and then runs the provider listener, close only resets.
        if (!retry) return
        var onClickListener: View.OnClickListener? = null
        if (throwable != null && this@BaseActivity is ErrorClickProvider) {
            onClickListener = this@BaseActivity.getErrorClickListener(throwable)
        }

        AlertDialogHelper
            .showDetailedDialog(
                this,
                title,
                message,
                explicitMessage,
                backgroundImageId,
                alignGravity,
                appUrlId,
                { v -> onOkDialogClick(onClickListener, v) }) { v ->
                onCloseDialogClick(v)
            }
    }

    private fun onCloseDialogClick(v: View?) {
        showDialogPresenter.resetViewState()
    }

    private fun onOkDialogClick(listener: View.OnClickListener?, v: View?) {
        showDialogPresenter.resetViewState()
        // The provider listener gets null in place of the clicked view.
        listener?.onClick(null)
    }

    private fun onCancelDialogClick(listener: View.OnClickListener?, v: View?) {
        // Cancelling from the email error dialog moves the presenter to its retry error state
        // before the provider listener runs.
        showDialogPresenter.showRetryError()
        listener?.onClick(null)
    }

    private fun onRetryDialogClick(listener: View.OnClickListener?, v: View?) {
        // The retry dialog path moves the presenter to its default error state instead.
        showDialogPresenter.showDefaultError()
        listener?.onClick(null)
    }

    protected open fun isAttachedToFileChangesObserver(): Boolean {
        return shouldAttachToFileChangesObserver
    }

    protected open fun isPasscodeRequired(): Boolean {
        return shouldShowPasscode
    }

    override fun isBackBlocked(): Boolean {
        return false
    }

    override fun showError(throwable: Throwable) {
        // Passes the throwable and this activity to the injected ErrorHandler2.
        errorHandler.handle(throwable, this)
    }

    fun showPasscodeIfRequired() {
        if (isPasscodeRequired())
            passcodePresenter.showPasscode()
    }

    open fun getRootView(): View {
        // The !! turns a missing content view into a NullPointerException; subclasses can override
        // this to give snackbars a different anchor view.
        return findViewById<View>(android.R.id.content)!!
    }
}
