package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.BaseFileItemVo

/**
 * Highlights the row of a just uploaded item until dismissed; the row's own foreground comes back
 * then.
 */
class SelectionController(activity: Activity, private val itemView: View, val item: BaseFileItemVo) {
    private val previousForeground = itemView.foreground

    init {
        itemView.foreground = ColorDrawable(ContextCompat.getColor(activity, R.color.highlight_target_folder))
    }

    fun dismiss() {
        itemView.foreground = previousForeground
    }
}
