/*
 * When the finger lifts, the tap point is mapped to a character offset and the first URLSpan there
 * is offered to the listener. fromHtmlCompat parses HTML in legacy mode, so anchors become
 * URLSpans that this method can catch.
 */
package unnamed

import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** Hands a tapped link's URL to the listener; a link it does not take opens as usual. */
open class TextLinkMovementMethod(private val listener: LinkClickListener) : LinkMovementMethod() {

    interface LinkClickListener {
        fun handleUrl(url: String): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Padding is subtracted and scroll added to get layout coordinates, e.g. a tap at
            // x=120 with 20 left padding and scrollX 0 gives 100.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            // Only a true answer consumes the tap; false falls through to super.
            if (span != null && listener.handleUrl(span.url)) return true
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}

fun fromHtmlCompat(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
