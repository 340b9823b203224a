/*
 * Draggable scroll handle attached to a PDFView: a horizontal row holding a page-number label and
 * a handle image, placed on the PDFView's right edge by setupLayout. setScroll turns a 0..1 scroll
 * fraction into a clamped x or y position and shows the handle, while touch drags move it and
 * report handleOffset as a fraction back through g0. Showing or touching cancels the pending hide,
 * and destroyLayout reposts it, so the handle goes invisible one second after setup, release or
 * detach. Whether x and width or y and height are used follows it.G() in every method.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysabex.lifebox.business.R
import com.github.barteksc.pdfviewer.view.PDFView
import java.util.Locale

class PdfScrollHandle : LinearLayout, PdfScrollHandle2 {
    private var pdfView: PDFView? = null
    private var handleOffset = 0f
    private var touchOffset = 0f
    private var pageText: TextView
    private var handleImage: ImageView

    /**
     * Posting to the main looper runs hide on the UI thread; hideRunnable stays one instance so
     * removeCallbacks can cancel exactly the pending hide.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hide() }

    constructor(context: Context) : super(context) {
        pageText = TextView(context)
        handleImage = ImageView(context)
        visibility = INVISIBLE
        setTextColor(Color.BLACK)

        // Whenever the handle's own bounds change, the label is re-measured and redrawn so its
        // text matches the new size.
        addOnLayoutChangeListener { _,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int ->
            if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                pageText.requestLayout()
                pageText.invalidate()
            }
        }
    }

    override fun setupLayout(pdfView: PDFView) {
        val width: Int
        val height: Int

        // This elevation dimension is also used below as the bottom margin of the handle image.
        var resId = R.dimen.scroll_handle_elevation
        val padding = context.resources.getDimensionPixelSize(resId)
        width = LayoutParams.WRAP_CONTENT
        height = LayoutParams.WRAP_CONTENT
        val parent = LinearLayout.LayoutParams(width, height)

        resId = R.dimen.scroll_handle_text_margin
        val margin = context.resources.getDimensionPixelSize(resId)
        parent.rightMargin = margin
        parent.leftMargin = margin
        parent.gravity = Gravity.CENTER_VERTICAL

        resId = R.dimen.scroll_handle_text_padding_horizontal
        val textPadding = context.resources.getDimensionPixelSize(resId)
        resId = R.dimen.scroll_handle_text_padding_vertical
        val textPaddingVertical = context.resources.getDimensionPixelSize(resId)
        pageText.setPadding(textPadding, textPaddingVertical, textPadding, textPaddingVertical)

        pageText.elevation = padding.toFloat()
        resId = R.drawable.scroll_handle_text_background
        pageText.background = ContextCompat.getDrawable(context, resId)
        resId = R.dimen.scroll_handle_text_size
        pageText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(resId)
        )
        addView(pageText, parent)

        handleImage.elevation = padding.toFloat()
        resId = R.drawable.scroll_handle_image
        handleImage.background = ContextCompat.getDrawable(context, resId)
        // The same drawable serves as both the background and the image content.
        handleImage.setImageResource(resId)

        val parentHandle = LinearLayout.LayoutParams(width, height)
        resId = R.dimen.scroll_handle_image_margin
        val handlePadding = context.resources.getDimensionPixelSize(resId)
        parentHandle.gravity = Gravity.CENTER_VERTICAL
        parentHandle.setMargins(0, handlePadding, handlePadding, padding)
        resId = R.id.scroll_handle_image
        handleImage.id = resId
        addView(handleImage, parentHandle)

        // Right alignment takes effect because pdfView receives these RelativeLayout params when
        // adding this view.
        val parentLayout = RelativeLayout.LayoutParams(width, height)
        parentLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

        setLayoutParams(parentLayout)
        orientation = HORIZONTAL
        this.pdfView = pdfView
        pdfView.addView(this, parentLayout)
        // Arms the one-second hide timer right away, so the handle disappears if no scroll
        // follows.
        destroyLayout()
    }

    override fun destroyLayout() {
        // Schedules hide one second later; the show and touch paths call removeCallbacks before a
        // new post.
        handler.postDelayed(hideRunnable, 1000L)
    }

    override fun hide() {
        visibility = INVISIBLE
    }

    override fun hideDelayed() {
        // Detaches the handle from pdfView, unlike hide, which only makes it invisible.
        pdfView?.removeView(this)
    }

    private fun setPosition(pos: Float) {
        // Non-finite input, e.g. from dividing by a zero size, leaves the handle where it is.
        if (pos.isInfinite() || pos.isNaN()) return
        pdfView!!.let {
            var lengthRender = if (it.G()) it.height else it.width

            var position = pos - handleOffset

            // Clamps between scrollHandleMarginTopPx and the far edge minus the handle's own size;
            // e.g. height 1000, handle 100, margin 0 and pos 950 gives 900.
            if (position < it.scrollHandleMarginTopPx)
                position = it.scrollHandleMarginTopPx.toFloat()
            else if (position > lengthRender - (if (it.G()) height else width))
                position = (lengthRender - (if (it.G()) height else width)).toFloat()

            if (it.G()) y = position
            else x = position

            updateHandlePosition()
            invalidate()
        }
    }

    private fun updateHandlePosition() {
        pdfView!!.let {
            val handlePos: Float
            val pdfViewSize: Float
            val pdfViewSize2: Int
            if (it.G()) {
                handlePos = y - it.scrollHandleMarginTopPx.toFloat()
                pdfViewSize = height.toFloat()
                pdfViewSize2 = it.height - it.scrollHandleMarginTopPx.toInt()
            } else {
                handlePos = x
                pdfViewSize = width.toFloat()
                pdfViewSize2 = it.width
            }
            // Maps the handle's place in the track to the same fraction of its own size: margin 0,
            // track 1000, handle height 100, y 400 and handleOffset 0 give 0.4, so handleOffset
            // becomes 40.
            val relative = handlePos + handleOffset
            val relativeProgress = relative / pdfViewSize2.toFloat()
            handleOffset = relativeProgress * pdfViewSize
        }
    }

    /**
     * True only when pdfView is set, has pages and it.s() is false; otherwise touches fall through
     * to the default LinearLayout handling.
     */
    private fun isScrollable(): Boolean =
        pdfView?.let { it.pageCount > 0 && !it.s() } ?: false

    override fun shown(): Boolean {
        return visibility == VISIBLE
    }

    override fun onDetached() {
        // Needs pdfView to be set; reapplies its current positionOffset and rearms the hide timer.
        setScroll(pdfView!!.positionOffset)
        destroyLayout()
    }

    @SuppressLint("SetTextI18n")
    /**
     * @param page: zero based index of the current page
     * */
    override fun updatePageInfo(page: Int, sectionEnd: Int, pageCount: Int) {
        // Example: page 2, sectionEnd 4 and pageCount 10 yield "3 - 5/10"; with sectionEnd 3 the
        // range part is dropped, giving "3/10".
        val pageNumber = page + 1
        val nextPage = sectionEnd + 1
        val text = if (nextPage - pageNumber > 1) {
            String.format(Locale.ROOT, " - %d", nextPage)
        } else {
            ""
        }

        val finalText = String.format(Locale.ROOT, "%d%s/%d", pageNumber, text, pageCount)

        // Assigning only on change leaves the TextView untouched when repeated calls carry the
        // same page.
        if (pageText.text != finalText) {
            pageText.text = finalText
        }
    }

    override fun show() {
        visibility = VISIBLE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isScrollable()) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Ancestors are kept from taking over the drag, and the pending hide is cancelled
                // so the handle stays visible while held.
                parent.requestDisallowInterceptTouchEvent(true)
                pdfView!!.k0()
                handler.removeCallbacks(hideRunnable)

                // touchOffset records where the finger grabbed relative to the handle's edge, so
                // later moves keep that grip point instead of jumping the handle under the finger.
                touchOffset = if (pdfView!!.G()) {
                    event.rawY - y
                } else {
                    event.rawX - x
                }

                if (pdfView!!.G()) {
                    setPosition(event.rawY - touchOffset + handleOffset)
                    // Reports the drag as handleOffset divided by the handle's own height, the
                    // fraction kept by updateHandlePosition.
                    pdfView!!.g0(handleOffset / height, false)
                } else {
                    setPosition(event.rawX - touchOffset + handleOffset)
                    pdfView!!.g0(handleOffset / width, false)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (pdfView!!.G()) {
                    setPosition(event.rawY - touchOffset + handleOffset)
                    pdfView!!.g0(handleOffset / height, false)
                } else {
                    setPosition(event.rawX - touchOffset + handleOffset)
                    pdfView!!.g0(handleOffset / width, false)
                }
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Releasing or cancelling restarts the one-second hide timer.
                destroyLayout()
                return true
            }
        }

        return super.onTouchEvent(event)

    }

    override fun setScroll(position: Float) {
        // Makes the handle visible, or if already visible cancels the pending hide; no new hide is
        // posted here.
        if (!shown()) show()
        else handler.removeCallbacks(hideRunnable)

        pdfView?.let {
            if (it.G()) {
                val top = it.scrollHandleMarginTopPx.toFloat()
                val bottom = (it.height - it.scrollHandleMarginTopPx).toFloat()
                // Vertical example: margin 20, PDFView height 1020 and position 0.5 give 20 + 0.5
                // × 1000 = 520 before clamping.
                val pos = top + position * bottom
                setPosition(pos)
            } else {
                setPosition(it.width * position)
            }
        }
    }

    fun setTextColor(color: Int) {
        pageText.setTextColor(color)
    }

    companion object

}
