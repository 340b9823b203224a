/*
 * Renders PDF page regions into bitmaps on the given Looper's thread. enqueue packs each request
 * into a RenderingTask message, and handleMessage renders it and posts the RenderedPage, or any
 * PageRenderingException, back to the PDFView's thread. cancel and resume flip a flag that decides
 * whether finished bitmaps are delivered or recycled. Tasks already queued still render after
 * cancel.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.github.barteksc.pdfviewer.exception.PageRenderingException
import com.github.barteksc.pdfviewer.view.PDFView

class RenderingHandler(looper: Looper, private val pdfView: PDFView) : Handler(looper) {

    private var stopped = false
    private val pageRectF = RectF()
    private val pageRect = Rect()
    private val matrix = Matrix()

    /**
     * bounds are fractions of the page, and the matrix maps the whole page into bitmap space so
     * that region fills the bitmap. For example, with a 100x200 bitmap and bounds left 0.5, width
     * 0.5, top 0, height 1, it translates by -50, scales x by 2 and gives pageRect (-100, 0, 100,
     * 200).
     */
    private fun computeMatrix(width: Int, height: Int, bounds: RectF) {
        matrix.reset()
        val mw = -bounds.left * width
        val mh = -bounds.top * height
        matrix.postTranslate(mw, mh)
        val sw = 1f / bounds.width()
        val sh = 1f / bounds.height()
        matrix.postScale(sw, sh)
        pageRectF[0f, 0f, width.toFloat()] = height.toFloat()
        matrix.mapRect(pageRectF)
        pageRectF.round(pageRect)
    }

    private fun renderPage(task: RenderingTask): RenderedPage? {
        val pdfFile = pdfView.pdfFile!!
        pdfFile.openPage(task.page)
        // The rounded offsets become the bitmap's pixel width and height.
        val width = MathUtils2.roundToInt(task.offsetX)
        val height = MathUtils2.roundToInt(task.offsetY)

        // Nothing to render for an empty area or a page with a recorded error.
        if (width == 0 || height == 0 || pdfFile.existsPageError(task.page)) {
            return null
        }
        // Without alpha, RGB_565 uses two bytes per pixel instead of four.
        val config =
            if (task.isAlphaEnabled) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val render = Bitmap.createBitmap(width, height, config)
        computeMatrix(width, height, task.bounds)
        pdfFile.renderPageBitmap(render, task.page, pageRect, task.isRenderText)
        return RenderedPage(task.page, render, task.bounds, task.rendered, task.rotation)
    }

    fun enqueue(
        page: Int,
        offsetX: Float,
        offsetY: Float,
        bounds: RectF,
        rendered: Boolean,
        rotation: Int,
        alphaEnabled: Boolean,
        renderText: Boolean
    ) {
        val task = RenderingTask(
            offsetX, offsetY, bounds, page, rendered, rotation, alphaEnabled, renderText
        )
        val msg = obtainMessage(MESSAGE_RENDER_TASK, task)
        sendMessage(msg)
    }

    fun cancel() {
        stopped = true
    }

    override fun handleMessage(message: Message) {
        val task = message.obj as RenderingTask
        try {
            val renderedPage = renderPage(task)
            if (renderedPage != null) {
                if (!stopped) {
                    pdfView.post { pdfView.U(renderedPage) }
                } else {
                    // While stopped, the page is never delivered, so its pixels are freed at once.
                    renderedPage.bitmap?.recycle()
                }
            }
        } catch (e: PageRenderingException) {
            pdfView.post { pdfView.V(e) }
        }
    }

    fun resume() {
        stopped = false
    }

    companion object RenderingHandlerCompanion {
        const val MESSAGE_RENDER_TASK = 1
    }

    /**
     * Carries one enqueue call's arguments through the message queue to handleMessage.
     */
    inner class RenderingTask(
        var offsetX: Float,
        var offsetY: Float,
        var bounds: RectF,
        var page: Int,
        var rendered: Boolean,
        var rotation: Int,
        var isAlphaEnabled: Boolean,
        var isRenderText: Boolean
    )
}
