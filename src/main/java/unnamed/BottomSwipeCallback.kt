/*
 * Drives swipe and drag gestures on file list rows. A swipe paints a coloured background, a label
 * and an icon, then passes the item to the row's selection callback with a trash or info action. A
 * drag captures bitmaps of the grabbed row and of the other visible selected rows, then animates
 * them shrinking into a stack drawn over the list. onActionStateChanged is the central step: it
 * switches the drag and swipe flags, enables or disables the refresh layout and, on idle, recycles
 * the bitmaps and reports the drop position that canDropOver tracked. beginDrag starts the
 * capture, and the animator it starts feeds animationProgress, which onChildDrawOver reads on
 * every frame.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FileItemVo
import kotlin.math.abs

/**
 * {@link DragHelper.Callback} implementation which handles swipe right/left actions
 * and dragging of the selected file items.
 *
 * @see DragHelper
 * @see DragHelper.Callback
 */
class BottomSwipeCallback(
    private val context: Context,
    private val adapter: SelectableListAdapter,
    private val refreshLayout: SwipeRefreshLayout?
) : DragHelper.Callback(3, 48) {

    /**
     * Reused for every swipe frame; its colour and bounds are reset on each draw.
     */
    private val background: ColorDrawable = ColorDrawable()
    private val textPaint: Paint = Paint()
    /**
     * The holder from the previous onActionStateChanged call, so the IDLE branch still reaches the
     * holder that was dragged or swiped.
     */
    private var currentViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Layout position of the current drop target during a drag, or NO_POSITION; it drives the
     * highlight and the onItemRemoved report.
     */
    private var swipePosition = RecyclerView.NO_POSITION
    private var lastSwipedPosition = RecyclerView.NO_POSITION
    /**
     * Last valid layout position seen in onActionStateChanged, used when the holder passed in is
     * null or detached.
     */
    private var lastPosition = RecyclerView.NO_POSITION
    /**
     * When true, onSwiped only clears state and ending a drag skips onItemRemoved.
     */
    @JvmField
    var swipeDisabled = false
    /**
     * Stays true from a dispatched swipe action until clearSwipeState; a swipe that arrives
     * meanwhile only clears it.
     */
    var swipeInProgress = false
        private set
    /**
     * Three states: true while swiping, false for the one idle pass that writes it to the item,
     * then null so later idle passes skip the write.
     */
    var swipeSelected: Boolean? = false
        private set
    var dragging = false
        private set
        get() {
            return field
        }
    /**
     * Set by beginDrag and cleared when dragging ends; onChildDrawOver draws nothing extra while
     * it is false.
     */
    private var dragStarted = false
    /**
     * Stays null until the posted capture runs; while it is non-null, beginDrag does nothing.
     */
    private var dragBitmap: Bitmap? = null
    /**
     * Runs from 0 to 1 under the reveal animator and controls scale, offset and stack
     * interpolation.
     */
    private var animationProgress = 0f
    /**
     * Holds the number of selected indices when the animation starts, counting rows off screen and
     * the dragged row; it is reset to 0 whenever the snapshots are dropped.
     */
    private var selectedCount = 0
    /**
     * Each entry pairs the row's y when captured with its bitmap; the bitmaps are recycled before
     * the list is cleared.
     */
    private val snapshots = mutableListOf<BitmapSnapshot<Float, Bitmap>>()
    private var swipeAnimator: ValueAnimator? = null

    init {
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.color = ContextCompat.getColor(context, R.color.colorFileActionText)
        textPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.text_file_action_buttons).toFloat()
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // A return of 0 blocks the gesture, so no row can be swiped or dragged during selection
        // mode or an adapter drag.
        if (adapter.isSelectionMode || adapter.isDragging) return 0

        val position = viewHolder.layoutPosition

        if (viewHolder !is FileItemViewHolder || position == RecyclerView.NO_POSITION) return 0

        val itemVo = (adapter.items?.get(position)) as? FileItemVo ?: return 0

        // Items passing hasPermission(16) may swipe either way; all other items may only swipe
        // toward END.
        return if (itemVo.hasPermission(16)) {
            ItemTouchHelper.START or ItemTouchHelper.END
        } else {
            ItemTouchHelper.END
        }
    }

    override fun isCurrentItemSelectable(): Boolean {
        // Item is selectable only if item is selectable and current drag position in adapter is pointed to this item
        return (currentViewHolder as? FileItemViewHolder)?.selectionCallback?.isItemSelectable(swipePosition) ?: false
    }

    /**
     * The adapter decides which holders may be selected.
     */
    override fun canSelect(holder: RecyclerView.ViewHolder?): Boolean {
        return adapter.canSelect(holder)
    }

    /**
     * Only the first call of a drag does work, because dragBitmap stays set until idle. The rebind
     * runs at once so the row shows its dragging look with the count. The capture is posted so it
     * sees that laid-out look, and afterwards the dragging flags are turned back off.
     */
    @Suppress("UnsafeOptInUsageError")
    override fun beginDrag(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        dragStarted = true
        if (dragBitmap == null) {
            val viewHolder = (viewHolder as FileItemViewHolder)
            val adapter = recyclerView.adapter as SelectableItemAdapter
            adapter.setSelectedItemsDragging(true)
            viewHolder.setDragging(true, this.adapter.selectedCount)
            viewHolder.binding.executePendingBindings()
            viewHolder.itemView.post {
                dragBitmap = viewHolder.itemView.captureView()
                snapshots.forEach {
                    it.second.recycle()
                }
                snapshots.clear()
                selectedCount = 0
                startRevealAnimation(adapter, recyclerView, viewHolder)
                adapter.setSelectedItemsDragging(false)
                viewHolder.setDragging(false)
            }
        }
    }

    /**
     * When the target changes, the old row loses its highlight before swipePosition moves. The new
     * row is highlighted only if selectable, which is checked after the move because
     * isCurrentItemSelectable reads swipePosition. Example: moving from row 3 to row 5 clears row
     * 3, sets 5 and highlights it if allowed; any target with a valid position accepts the drop.
     */
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val position = target?.layoutPosition ?: RecyclerView.NO_POSITION
        if (swipePosition != position) {
            setSwipeSelectedAt(recyclerView, false)
            swipePosition = position
            if (isCurrentItemSelectable()) {
                setSwipeSelectedAt(recyclerView, true)
            }
        }
        return swipePosition != RecyclerView.NO_POSITION
    }

    /**
     * Updates the drag and swipe state when the action state changes and marks the current item as swipe selected
     */
    override fun onActionStateChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int,
        recyclerView: RecyclerView
    ) {
        when (actionState) {
            // A drag marks the grabbed row as selected and flags every item as drag started.
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                val position = viewHolder!!.layoutPosition
                adapter.setItemSelected(position, true)
                adapter.items?.forEach {
                    it.isCurrentDragging = false
                    it.isDragStarted = true
                }
                setDraggingState(true)
            }
            ItemTouchHelper.ACTION_STATE_SWIPE -> swipeSelected = true
            // Idle ends a drag. The highlight is cleared and onItemRemoved receives swipePosition
            // before it is reset, because both read it.
            ItemTouchHelper.ACTION_STATE_IDLE -> {
                if (swipeSelected == true) swipeSelected = false
                if (dragging) {
                    (currentViewHolder as? FileItemViewHolder)?.setDragging(false)
                    adapter.items?.forEach {
                        it.isDragStarted = false
                    }
                    dragBitmap?.recycle()
                    dragBitmap = null
                    setDraggingState(false)
                    snapshots.forEach {
                        it.second.recycle()
                    }
                    snapshots.clear()
                    selectedCount = 0
                    setSwipeSelectedAt(recyclerView, false)
                    if (!swipeDisabled) {
                        (currentViewHolder as? FileItemViewHolder)?.selectionCallback?.onItemRemoved(swipePosition)
                    }
                    swipePosition = RecyclerView.NO_POSITION
                }
            }
        }
        // Refresh is enabled only when swipeSelected is not true and nothing is being
        // dragged.
        refreshLayout?.isEnabled = swipeSelected != true && dragging == false

        // Writes the swipe flag to the item, falling back to lastPosition when the holder is gone.
        // Example: SWIPE at row 4 stores lastPosition 4, then a later IDLE with no valid holder
        // still clears row 4.
        if (swipeSelected != null) {
            val position = viewHolder?.layoutPosition?.let {
                if (it != RecyclerView.NO_POSITION) {
                    lastPosition = it
                    it
                } else {
                    lastPosition
                }
            } ?: lastPosition
            val itemVo = (adapter.items?.get(position)) as? FileItemVo ?: return
            itemVo.isSwipeSelected = swipeSelected!!
            // Moving false to null stops the next idle pass from writing to the item again.
            if (!swipeSelected!!) swipeSelected = null
        }
        // Always set view holder after all checks and operations with it
        currentViewHolder = viewHolder
    }

    /**
     * The direction picks the action: START gives trash, END gives info, and any other value
     * throws. Only the first swipe is dispatched; a swipe while one is in progress just clears the
     * flag, so callers must call clearSwipeState after handling the action.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        if (swipeDisabled) {
            clearSwipeState(lastPosition)
            return
        }
        val position = viewHolder.layoutPosition
        val itemVo = (adapter.items?.get(position)) as? FileItemVo ?: return
        val clickAction = when (swipeDir) {
            ItemTouchHelper.START -> R.id.menu_action_trash
            ItemTouchHelper.END -> R.id.menu_action_info
            else -> {
                throw IllegalStateException("Wrong swipe direction, swipeDir = $swipeDir")
            }
        }
        if (!swipeInProgress) {
            lastSwipedPosition = position
            swipeInProgress = true
            (viewHolder as FileItemViewHolder).selectionCallback?.onFileItemUpdated(
                itemVo,
                clickAction,
                true
            )
        } else {
            clearSwipeState(position)
        }
    }

    /**
     * The argument is stored as is, so passing true disables swiping.
     */
    fun setSwipeDisabled(enabled: Boolean) {
        swipeDisabled = enabled
    }

    /**
     * Any valid position resets the flag; before the first swipe, lastSwipedPosition is
     * NO_POSITION and the call does nothing.
     */
    fun clearSwipeState(position: Int = lastSwipedPosition) {
        if (position != RecyclerView.NO_POSITION) swipeInProgress = false
    }

    /**
     * Only data items can swipe, and an adapter drag blocks it; unlike getMovementFlags, selection
     * mode does not block it here.
     */
    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        if (adapter.isDragging) return 0

        val position = viewHolder.layoutPosition

        if (viewHolder !is FileItemViewHolder || position == RecyclerView.NO_POSITION) return 0

        val itemVo = (adapter.items?.get(position)) as? FileItemVo ?: return 0

        if (itemVo.isDataItem) {
            return super.getSwipeDirs(recyclerView, viewHolder)
        }
        return 0
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val view = viewHolder.itemView
        // While dragging, the item is drawn without the swipe offset
        if (dragging) {
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                0f,
                0f,
                actionState,
                isCurrentlyActive
            )
            return
        }
        // A row at rest and released is drawn plainly, with no background, label or icon.
        if (dX == 0f && isCurrentlyActive.not()) {
            super.onChildDraw(
                canvas,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                false
            )
            return
        }
        val position = viewHolder.layoutPosition
        if (position == RecyclerView.NO_POSITION) return
        if (adapter.items != null && adapter.items!!.size == 0) return

        // Despite the name this keeps its sign: dX -150.7 gives -150 and side SWIPE_LEFT.
        val absDX = dX.toInt()
        val side = if (dX < 0) SWIPE_LEFT else SWIPE_RIGHT
        drawSwipeBackground(canvas, view, side, absDX)
        val itemVo = (adapter.items?.get(position)) as? FileItemVo ?: return
        drawSwipeLabel(canvas, itemVo, view, side, absDX)
        drawSwipeIcon(canvas, view, side, absDX)

        // The row is drawn last, so it covers the parts of the decoration that lie under its
        // shifted position.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onChildDrawOver(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
        baseY: Float
    ) {
        // As progress goes from 0 to 1, scale goes from 1 to 0.8 and x shifts by 10% of the width.
        // Example: width 1000 at progress 1 gives x 100, which centres the 800-wide bitmap.
        super.onChildDrawOver(
            canvas,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive,
            baseY
        )
        if (!dragStarted) return
        val dragY = (baseY + dY)
        val scale = 1 - (0.2f * animationProgress)

        // While animating, each snapshot slides from its captured y toward dragY: baseY 400, dragY
        // 100 and progress 0.5 give 250. At progress 1 the snapshots give way to one tilted plain
        // frame, or two for more than two items, offset behind the dragged row.
        if (selectedCount > 1) {
            val dragX = dragBitmap!!.width.toFloat() / 2 * 0.2f * animationProgress
            if (animationProgress == 1f) {
                drawDragBitmap(canvas, dragX + 15, dragY - 20, 4f)
                if (selectedCount > 2) {
                    drawDragBitmap(canvas, dragX + 15, dragY - 20, -2f)
                }
            } else {
                snapshots.forEach {
                    val baseY = it.first
                    val targetY = baseY + (dragY - baseY) * animationProgress
                    val transform = transformBitmap(it.second, 0f, scale)
                    canvas.drawBitmap(transform, dragX, targetY, null)
                }
            }
        }

        // The dragged row is drawn after the stack so it stays on top.
        dragBitmap?.let { bitmap ->
            val transform = transformBitmap(bitmap, 0f, scale)
            val dragX = bitmap.width.toFloat() / 2 * 0.2f * animationProgress
            canvas.drawBitmap(transform, dragX, dragY, null)
        }
    }

    private fun drawDragBitmap(canvas: Canvas, x: Float, y: Float, angle: Float) {
        val transform = createDragFrame(1 - 0.2f * animationProgress, angle)
        canvas.drawBitmap(transform, x, y, null)
    }

    /**
     * Builds a fresh bitmap sized like dragBitmap and filled with the dragging background colour,
     * then rotates and scales it; dragBitmap must be set.
     */
    private fun createDragFrame(scale: Float, angle: Float): Bitmap {
        val dragFrame = Bitmap.createBitmap(
            dragBitmap!!.width,
            dragBitmap!!.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(dragFrame)
        canvas.drawColor(ContextCompat.getColor(context, R.color.drag_and_drop_selected_items_dragging_background))
        return transformBitmap(dragFrame, angle, scale)
    }

    /**
     * A right swipe fills from the left edge to left+absDX. A left swipe fills from right+absDX,
     * with absDX negative, to the right edge: right 1080 and absDX -200 give 880 to 1080.
     */
    private fun drawSwipeBackground(canvas: Canvas, view: View, side: Int, absDX: Int) {
        val background = background.apply { color = getActionColor(side) }
        val rect = when (side) {
            SWIPE_RIGHT -> Rect(view.left, view.top, view.left + absDX, view.bottom)
            SWIPE_LEFT -> Rect(view.right + absDX, view.top, view.right, view.bottom)
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side")
            }
        }
        background.bounds = rect
        background.draw(canvas)
    }

    /**
     * x is measured from 0 rather than view.left. A short swipe keeps the text just outside the
     * revealed strip, so it slides in; a wide one centres it in the strip. Example with text width
     * 100: a right swipe of 300 gives 150-50=100, while 100 is below 140 and gives 100-100-20=-20.
     * A left swipe of -300 on width 1080 gives 1080-150-50=880.
     */
    private fun drawSwipeLabel(canvas: Canvas, itemVo: FileItemVo, view: View, side: Int, absDX: Int) {
        val actionText = getActionText(side, itemVo)
        val viewSize = view.right - view.left
        val textBottomMargin = context.resources.getDimensionPixelSize(R.dimen.file_action_bottom_margin).toFloat()
        val halfAbsDX = abs(absDX) / 2
        val textSize = textPaint.measureText(actionText)

        val textLeft = when (side) {
            SWIPE_RIGHT -> if (absDX < SWIPE_TEXT_MARGIN + textSize) {
                absDX - textSize - SWIPE_ICON_MARGIN
            } else {
                halfAbsDX - textSize / 2
            }
            SWIPE_LEFT -> if (abs(absDX) < SWIPE_TEXT_MARGIN + textSize) {
                (viewSize + absDX + SWIPE_ICON_MARGIN).toFloat()
            } else {
                viewSize - halfAbsDX - textSize / 2
            }
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side")
            }
        }
        canvas.drawText(actionText, textLeft.toFloat(), view.bottom - textBottomMargin, textPaint)
    }

    /**
     * A right swipe shows the folder or file info label; a left swipe shows trash.
     */
    private fun getActionText(side: Int, itemVo: FileItemVo): String {
        val strResource = when {
            side == SWIPE_RIGHT && itemVo.isFolder() -> R.string.business_app_folder_info_option
            side == SWIPE_RIGHT && itemVo.isFolder().not() -> R.string.business_app_file_info_option
            side == SWIPE_LEFT -> R.string.business_app_trash_option
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side, itemVo.isFolder = ${itemVo.isFolder()}")
            }
        }
        return context.resources.getString(strResource)
    }

    @ColorInt
    private fun getActionColor(side: Int): Int {
        val colorId = when (side) {
            SWIPE_LEFT -> R.color.colorDeleteFile
            SWIPE_RIGHT -> R.color.colorInfoFile
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side")
            }
        }
        return ContextCompat.getColor(context, colorId)
    }

    /**
     * Uses the same rule as the label, but with the icon width, and the top is offset by a fixed
     * margin. In the narrow right case iconRight reduces to absDX-20: icon width 48 and absDX 60
     * give left -8 and right 40.
     */
    private fun drawSwipeIcon(canvas: Canvas, view: View, side: Int, absDX: Int) {
        val viewSize = view.right - view.left
        val halfAbsDX = abs(absDX) / 2
        val iconDrawable = getActionIcon(side)
        val iconWidth = iconDrawable.intrinsicWidth
        val iconHeight = iconDrawable.intrinsicHeight
        val iconTop = view.top + context.resources.getDimensionPixelSize(R.dimen.file_action_top_margin)
        val iconBottom = iconTop + iconHeight
        val iconLeft = when (side) {
            SWIPE_RIGHT -> if (absDX < iconWidth + SWIPE_TEXT_MARGIN) {
                absDX - iconWidth - SWIPE_ICON_MARGIN
            } else {
                halfAbsDX - iconWidth / 2
            }
            SWIPE_LEFT -> if (abs(absDX) < iconWidth + SWIPE_TEXT_MARGIN) {
                viewSize + absDX + SWIPE_ICON_MARGIN
            } else {
                viewSize - halfAbsDX - iconWidth / 2
            }
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side")
            }
        }
        val iconRight = when (side) {
            SWIPE_RIGHT -> if (absDX < iconWidth + SWIPE_TEXT_MARGIN) {
                absDX - iconWidth + iconWidth - SWIPE_ICON_MARGIN
            } else {
                halfAbsDX + iconWidth / 2
            }
            SWIPE_LEFT -> if (abs(absDX) < iconWidth + SWIPE_TEXT_MARGIN) {
                viewSize + absDX + iconWidth + SWIPE_ICON_MARGIN
            } else {
                viewSize - halfAbsDX + iconWidth / 2
            }
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side")
            }
        }
        iconDrawable.bounds = Rect(iconLeft, iconTop, iconRight, iconBottom)
        iconDrawable.draw(canvas)
    }

    /**
     * The !! asserts that both drawable resources exist.
     */
    private fun getActionIcon(side: Int): Drawable {
        val drawableId = when (side) {
            SWIPE_LEFT -> R.drawable.ic_trash_white
            SWIPE_RIGHT -> R.drawable.ic_info_white
            else -> {
                throw IllegalStateException("Couldn't happen, side = $side")
            }
        }
        return ContextCompat.getDrawable(context, drawableId)!!
    }

    /**
     * Inside this View extension, background resolves to the view's own background, not the
     * ColorDrawable field. The caller owns the new bitmap and must recycle it.
     */
    private fun View.captureView(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.TRANSPARENT)
        }
        draw(canvas)
        return bitmap
    }

    /**
     * Rotates, then scales about the origin, into a new filtered bitmap sized to the result; 0.8
     * on 1000x200 gives 800x160. Each call allocates.
     */
    private fun transformBitmap(
        bitmap: Bitmap,
        angle: Float,
        scale: Float
    ): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Only selected rows that have a holder on screen are captured, and the dragged row is
     * skipped, yet selectedCount counts every selected index. Example: 5 selected with 2 other
     * rows visible gives 2 snapshots and a count of 5.
     */
    private fun startRevealAnimation(
        adapter: SelectableItemAdapter,
        recyclerView: RecyclerView,
        startHolder: RecyclerView.ViewHolder
    ) {
        val indices = adapter.getSelectedIndices()
        val startPosition = recyclerView.getChildAdapterPosition(startHolder.itemView)
        indices.forEach {
            val pos = it.toInt()
            val holder = recyclerView.findViewHolderForAdapterPosition(pos) as? FileItemViewHolder
            if (holder != null && startPosition != pos) {
                val itemView = holder.itemView
                val capturedView = itemView.captureView()
                snapshots.add(BitmapSnapshot(holder.itemView.y, capturedView))
            }
        }
        selectedCount = indices.size

        // Any running animator is cancelled before a new one is built. The 250 ms run invalidates
        // the list on each frame so onChildDrawOver redraws.
        swipeAnimator?.cancel()
        swipeAnimator = ValueAnimator.ofFloat(0f, 1f)

        swipeAnimator?.run {
            duration = 250
            addUpdateListener { animation ->
                animationProgress = animation.animatedValue as Float
                recyclerView.invalidate()
            }
            start()
        }
    }

    /**
     * dragStarted is cleared only when dragging ends, never set here.
     */
    private fun setDraggingState(isDragging: Boolean) {
        dragging = isDragging
        if (!dragging) {
            dragStarted = false
        }
    }

    /**
     * Uses the current swipePosition, so callers clear the highlight before changing it; nothing
     * happens if that row is off screen or NO_POSITION.
     */
    @Suppress("DEPRECATION")
    private fun setSwipeSelectedAt(recyclerView: RecyclerView, selected: Boolean) {
        val holder = recyclerView.findViewHolderForAdapterPosition(swipePosition) as? FileItemViewHolder
        holder?.setDragOverHighlight(selected)
    }

    /**
     * The side codes are local values, not ItemTouchHelper flags; the margins are used directly as
     * pixels.
     */
    companion object {
        const val SWIPE_LEFT = 1
        const val SWIPE_RIGHT = 0
        const val SWIPE_ICON_MARGIN = 20
        const val SWIPE_TEXT_MARGIN = 40
    }
}
