package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R

/** Marks the row the list scrolled to for a moment, so the user sees which item was meant. */
class ItemTooltip(context: Context, itemView: View) : Tooltip {
    init {
        val previousForeground = itemView.foreground
        itemView.foreground = ColorDrawable(ContextCompat.getColor(context, R.color.current_search_result_highlight))
        itemView.postDelayed({ itemView.foreground = previousForeground }, SHOW_MILLIS)
    }

    private companion object {
        const val SHOW_MILLIS = 2000L
    }
}
