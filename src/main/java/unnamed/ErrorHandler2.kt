/*
 * Turns a thrown error into a reaction on the current screen and reports whether it was consumed.
 * handle first unwraps a LoginException to its cause, then picks an Activity (the argument,
 * otherwise the one from activityTracker) and gives up with false when that activity is missing,
 * finishing or destroyed. The error is then tested against an ordered chain of cases, and the
 * first match wins, so reordering the checks changes which message a user sees. Dialogs go through
 * showErrorDialog, and toasts are shown directly. The fallback reports unrecognised errors to
 * Crashlytics, chuckerCollector and UncaughtExceptionLogger.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.media3.exoplayer.ExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.stream.MalformedJsonException
import com.sysabex.lifebox.business.R
import java.io.FileNotFoundException
import java.io.IOException
import java.net.NoRouteToHostException
import net.gotev.uploadservice.UploadRetriesLimitReachedException
import retrofit2.HttpException
import tr.com.sysabex.LifeBoxApplication
import tr.com.sysabex.exceptions.InterruptThreadException
import tr.com.sysabex.exceptions.LoginException
import tr.com.sysabex.exceptions.NoInternetConnectionException
import tr.com.sysabex.exceptions.NoSpaceLeftForDownloadException
import tr.com.sysabex.exceptions.PreconditionFailedException
import tr.com.sysabex.exceptions.RequestEntityTooLargeException
import tr.com.sysabex.exceptions.UnauthorizedException
import tr.com.sysabex.ui.common.webview.WebViewException

/**
 * activityTracker supplies the screen when the caller passes none, and chuckerCollector receives
 * every error that reaches the generic fallback.
 */
class ErrorHandler2(private val activityTracker: ActivityTracker, private val chuckerCollector: RetentionConfig) {

    /**
     * Returns true when a dialog was requested or the error was passed to the activity's onFailure
     * or onCancelled. Returns false when the error is ignored, when no live activity exists, or
     * when only a toast is shown.
     */
    fun handle(throwableArg: Throwable, activity: Activity? = null): Boolean {
        var throwable = throwableArg
        // Only one level of cause is unwrapped, so the cause itself is matched by all the checks
        // below.
        if (throwable is LoginException && throwable.cause != null) {
            throwable = throwable.cause!!
        }
        // This check comes before Logger.log, so interrupt errors are neither logged nor shown.
        if (throwable is InterruptThreadException) {
            return false
        }
        Logger.log(throwable)
        val currentActivity = activity ?: activityTracker.currentActivity()
        // A finishing or destroyed activity is treated the same as having none, because no UI can
        // be shown on it.
        if (currentActivity != null) {
            if (currentActivity.isDestroyed || currentActivity.isFinishing) {
                Logger.logWithMessage(throwable, "ERROR:(No activities are alive)\n")
                return false
            }
        } else {
            Logger.logWithMessage(throwable, "ERROR:(No activities are alive)\n")
            return false
        }

        // Only 403, 412, 500 and 503 are mapped here. Other codes, or any code when isValid fails,
        // fall through to later checks and can end in the generic HttpException dialog further
        // down.
        if (throwable is HttpException && LifeBoxApplication.isValid(currentActivity)) {
            when (throwable.code()) {
                403 -> {
                    showErrorDialog(R.string.business_app_403_error, throwable, currentActivity)
                    return true
                }
                412, 500 -> {
                    showErrorDialog(R.string.temporary_error_occurred, throwable, currentActivity)
                    return true
                }
                503 -> {
                    showErrorDialog(R.string.server_under_construct, throwable, currentActivity)
                    return true
                }
            }
        }
        if (throwable is IllegalStateException) {
            // The message must match exactly. The error is then dropped silently with false.
            if ("Cursor empty, this shouldn't happened" == throwable.message) {
                return false
            }
        }

        // The case-insensitive message check also catches disk-full IOExceptions that were not
        // wrapped in NoSpaceLeftForDownloadException.
        if (throwable is NoSpaceLeftForDownloadException || throwable.message?.contains("No space left on device", true) == true) {
            showErrorDialog(R.string.business_app_download_fails_no_capacity_in_device, throwable, currentActivity)
            return true
        }

        // Ağ kaynaklı hatalar, ekran geçerliyse aktivitenin kendi hata akışına bırakılır
        if (throwable is WebViewException && throwable.message.equals("ERR_NAME_NOT_RESOLVED") ||
            (!NetworkChecker.isConnected(currentActivity) || NetworkChecker.isNetworkError(throwable) ||
                throwable is NoInternetConnectionException || throwable is NoRouteToHostException ||
                throwable is UploadRetriesLimitReachedException || throwable.message?.contains("You don't have permission to access /login") == true ||
                throwable.message?.contains("unexpected end of stream on Connection") == true ||
                throwable.message?.contains("Hostname files.example not verified") == true ||
                throwable.message?.contains("NETWORK_ERROR") == true) && LifeBoxApplication.isValid(currentActivity)
        ) {
            // Network errors are left to the activity's own failure flow. Because && binds before
            // ||, the ERR_NAME_NOT_RESOLVED WebView case matches without the isValid check, while
            // the other alternatives need it. The method returns true even when the activity is
            // not a ProgressListener, and then nothing is shown.
            if (currentActivity is ProgressListener) {
                currentActivity.onFailure(throwable)
            }
            return true
        }

        if (throwable is PreconditionFailedException) {
            // A null status or an unlisted one leaves the when and reaches the generic
            // temporary-error dialog below. For example, "4201" and an unknown status produce the
            // same message.
            when (throwable.error?.status) {
                "PHONE_NUMBER_IS_INVALID" -> {
                    showErrorDialog(R.string.gsm_number_is_invalid, throwable, currentActivity)
                    return true
                }
                "EMAIL_IS_INVALID", "INVALID_EMAIL", "EMAIL_FIELD_IS_INVALID" -> {
                    showErrorDialog(R.string.invalid_email, throwable, currentActivity)
                    return true
                }
                "EMAIL_IS_ALREADY_EXIST" -> {
                    showErrorDialog(R.string.error_email_already_exist, throwable, currentActivity)
                    return true
                }
                "EMAIL_ALREADY_EXISTS" -> {
                    showErrorDialog(R.string.email_already_exist, throwable, currentActivity)
                    return true
                }
                "TOO_MANY_REQUESTS" -> {
                    showErrorDialog(R.string.too_many_requests, throwable, currentActivity)
                    return true
                }
                "EMPTY_EMAIL" -> {
                    showErrorDialog(R.string.you_have_fill_mail, throwable, currentActivity)
                    return true
                }
                "PHONE_NUMBER_IS_ALREADY_EXIST" -> {
                    showErrorDialog(R.string.error_phone_number_already_exist, throwable, currentActivity)
                    return true
                }
                "INVALID_PASSWORD" -> {
                    showErrorDialog(R.string.error_invalid_password, throwable, currentActivity)
                    return true
                }
                "PHONE_NUMBER_FIELD_IS_EMPTY" -> {
                    // An empty phone field reuses the invalid-number message.
                    showErrorDialog(R.string.gsm_number_is_invalid, throwable, currentActivity)
                    return true
                }
                "4201" -> {
                    showErrorDialog(R.string.temporary_error_occurred, throwable, currentActivity)
                    return true
                }
            }
            showErrorDialog(R.string.temporary_error_occurred, throwable, currentActivity)
            return true
        }

        if (throwable is RequestEntityTooLargeException) {
            // A breadcrumb with the activity's class name is logged before cancelling. The cancel
            // goes to onCancelled, not onFailure, so the activity can treat an oversized request
            // differently from a network failure.
            FirebaseCrashlytics.getInstance().log("ERROR: RequestEntityTooLargeException currentActivity: " + currentActivity.javaClass.simpleName)
            if (currentActivity is ProgressListener) {
                currentActivity.onCancelled(throwable)
            }
            return true
        } else if (throwable is UnauthorizedException) {
            // Code 1 selects the message for sharing from the device while not logged in, and
            // every other code gets the generic unauthorized message.
            val message = if (throwable.code == 1)
                R.string.business_app_share_from_device_not_login
            else
                R.string.user_is_not_authorized
            showErrorDialog(message, throwable, currentActivity)
            return true
        } else if (throwable is IOException && throwable.message.equals("read failed: EIO (I/O error)", true)) {
            Toast.makeText(currentActivity, R.string.error_during_upload, Toast.LENGTH_SHORT).show()
            return false
        }
        // Reached by HTTP codes not mapped above and not caught by the network check, for example
        // a 404 whose activity passed isValid.
        if (throwable is HttpException || throwable is MalformedJsonException || throwable is ExoPlaybackException) {
            showErrorDialog(R.string.temporary_error_occurred, throwable, currentActivity)
            Logger.log(throwable)
            return true
        } else if (throwable is FileNotFoundException) {
            Toast.makeText(currentActivity, R.string.sync_error_file_doesnt_exist, Toast.LENGTH_SHORT).show()
            return false
        } else {
            // A null or empty message, or one containing either excluded text, ends with false and
            // no feedback at all.
            throwable.message?.let { message ->
                if (message.isNotEmpty() && !message.contains("HTTP ERROR: 400 Metadata value longer than 256: x-object-meta-File-Name") && !message.contains("EAI_NODATA")) {
                    // A FileProvider permission denial gets a generic toast and is not reported.
                    if (throwable is SecurityException && message.startsWith("Permission Denial: opening provider android.support.v4.content.FileProvider from ProcessRecord")) {
                        Toast.makeText(currentActivity, R.string.error_occured, Toast.LENGTH_SHORT).show()
                        return false
                    } else {
                        // Any other message is reported to all three sinks and then shown raw as a
                        // toast. The method still returns false.
                        FirebaseCrashlytics.getInstance().recordException(throwable)
                        chuckerCollector.handleEvent(throwable.javaClass.simpleName, throwable)
                        UncaughtExceptionLogger.createInstance().handleUncaught(Thread.currentThread(), throwable)
                        Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            return false
        }
    }

    /**
     * Does nothing when the activity fails isValid or is not a ProgressListener. Callers return
     * true regardless, so the error counts as handled even if no dialog appears.
     */
    private fun showErrorDialog(@StringRes message: Int, throwable: Throwable, currentActivity: Activity) {
        if (LifeBoxApplication.isValid(currentActivity) && currentActivity is ProgressListener) {
            currentActivity.show(R.drawable.ic_dialog_icon_error, R.string.error, message = message, throwable = throwable)
        }
    }

    companion object
}
