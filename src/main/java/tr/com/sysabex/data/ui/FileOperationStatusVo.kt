/*
 * Carries a file operation's progress and outcome for display. The message resources, status text
 * and result dispatch all come from the SnackbarMessage it wraps.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import androidx.annotation.StringRes
import unnamed.SnackbarMessage

data class FileOperationStatusVo(
    val taskOperationParameters: SnackbarMessage,
    val isFinished: Boolean,
    val isSuccessful: Boolean,
    val hideProgressSnackbarForTask: Boolean,
    val taskComplete: Boolean,
    val isCurrentOperationTask: Boolean = true,
    val isNewTask: Boolean = false,
    val totalCount: Int = 0,
    val successCount: Int = 0
) {

    /**
     * Both resource ids are copied once at construction. Later changes to the wrapped message do
     * not reach these fields.
     */
    @StringRes
    val operationSuccessfulMessageRes: Int = taskOperationParameters.successMessageRes

    @StringRes
    val operationFailureMessageRes: Int = taskOperationParameters.failureMessageRes

    fun getStatusText(context: Context): String {
        return taskOperationParameters.buildMessage(context, totalCount, successCount)
    }

    fun executeTaskOperation() {
        taskOperationParameters.dispatchResult()
    }
}
