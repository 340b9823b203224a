/*
 * Tracks one password rule as two bindable flags and turns a pair of flags into a status string,
 * an icon and a text color. Each mapper takes the flags as arguments instead of reading the
 * fields. All three apply the same precedence: error before done, and done before neither.
 * checkErrorState moves a rule that is not done into the error state.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.sysabex.lifebox.business.R

import tr.com.sysabex.util.android.databinding.BaseBindableObservable

import unnamed.DelegateFactory
import unnamed.DrawableTintUtils

@StabilityInferred(parameters = 0)
class PasswordRuleVo : BaseBindableObservable() {

    var isRuleDone: Boolean by DelegateFactory.bindable(false, 139)

    var isErrorState: Boolean by DelegateFactory.bindable(false, 52)

    /**
     * The error flag wins even when the rule is done. (true, true) gives "error", (true, false)
     * gives "correct", and (false, false) gives "undefined".
     */
    fun resolveStatus(isRuleDone: Boolean, isErrorState: Boolean): String {
        return if (isErrorState) PASSWORD_RULE_STATUS_ERROR else if (isRuleDone) PASSWORD_RULE_STATUS_CORRECT else PASSWORD_RULE_STATUS_UNDEFINED
    }

    fun getStatusIcon(context: Context, isRuleDone: Boolean, isErrorState: Boolean): Drawable? {
        val drawable: Drawable?
        drawable = if (isErrorState) {
            ContextCompat.getDrawable(context, R.drawable.ic_close)
        } else if (isRuleDone) {
            ContextCompat.getDrawable(context, R.drawable.ic_upload_status_complete)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_password_requirement_hint)
        }

        // The drawable is tinted in place. The hint icon used when neither flag is set is left
        // with its own colors. The !! throws if the resource lookup returned null.
        if (isErrorState) {
            DrawableTintUtils.tintDrawable(drawable!!, context, R.color.warningTextColor)
        } else if (isRuleDone) {
            DrawableTintUtils.tintDrawable(drawable!!, context, R.color.shared_link_password_requirement)
        }

        return drawable
    }

    fun getStatusColor(context: Context, isRuleDone: Boolean, isErrorState: Boolean): Int {
        val colorId: Int
        // Uses the same precedence as resolveStatus: the warning color for an error, the
        // requirement color when done, and the hint color otherwise.
        colorId = if (isErrorState) {
            R.color.warningTextColor
        } else if (isRuleDone) {
            R.color.shared_link_password_requirement
        } else {
            R.color.edit_text_hint
        }

        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Only ever sets the error flag, never clears it. A rule that is already done keeps its
     * current error state.
     */
    fun checkErrorState() {
        if (!isRuleDone) {
            this.isErrorState = true
        }
    }

    private companion object {

        private const val PASSWORD_RULE_STATUS_CORRECT = "correct"
        private const val PASSWORD_RULE_STATUS_ERROR = "error"
        private const val PASSWORD_RULE_STATUS_UNDEFINED = "undefined"
    }
}
