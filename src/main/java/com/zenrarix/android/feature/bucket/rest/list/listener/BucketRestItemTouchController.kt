/*
 * Drives ItemTouchHelper for the bucket restaurant list in one of two fixed modes. In edit mode
 * rows can only be dragged up or down, and only on an explicit request, because long-press drag is
 * off. Otherwise rows can only be swiped left. During a left swipe, onChildDraw scales the finger
 * offset down and translates the row by that amount, and drawButtons and drawText paint a move
 * button and a delete button in the strip uncovered at the right. Selection, clearing and moves of
 * edit-mode rows go to BucketRestItemTouchHelperListener, which decides whether a move succeeds.
 */
package com.zenrarix.android.feature.bucket.rest.list.listener

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrarix.android.R
import com.zenrarix.android.common.util.ULog
import com.zenrarix.android.feature.bucket.rest.list.viewholder.BucketRestListEditViewHolder
import java.util.Queue
import kotlin.math.abs

class BucketRestItemTouchController(
    private val isEditMode: Boolean,
    private val mContext: Context,
    private val mListener: BucketRestItemTouchHelperListener
): ItemTouchHelper.Callback() {
    companion object {
        private val TAG = BucketRestItemTouchController::class.java.simpleName
    }

    private var swipeThreshold = 0.7f
    private var buttonsBuffer: MutableMap<Int, MutableList<BucketRestItemTouchController.UnderlayButton>>? = null
    private var recoverQueue: Queue<Int>? = null
    private var swipedPos = -1

    /**
     * Reused for every frame's button bounds, so drawing a swipe allocates no new rectangles.
     */
    private val btnRect: RectF = RectF()
    private val moveBtnRect: RectF = RectF()

    private val btnBackgroundColor: Int = ContextCompat.getColor(mContext, R.color.purple_200)
    private val moveBtnBackgroundColor: Int = ContextCompat.getColor(mContext, R.color.colorPrimary)
    private val btnRadius = convertDpToPx(18f)

    private val btnPaint = Paint().apply {
        color = btnBackgroundColor
        isAntiAlias = true
        isDither = false
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val moveBtnPaint = Paint().apply {
        color = moveBtnBackgroundColor
        isAntiAlias = true
        isDither = false
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val btnTextRect = Rect()
    private val btnTextSize = convertDpToPx(16f)
    private val btnTextColor = ContextCompat.getColor(mContext, R.color.white)
    private val btnFontFamily = ResourcesCompat.getFont(mContext, R.font.nanum_gothic_extra_bold)

    private val textPaint = Paint().apply {
        isAntiAlias = true
        strokeCap = Paint.Cap.SQUARE
        strokeWidth = 5f
        color = btnTextColor
        textSize = btnTextSize
        // The font is applied only if the resource resolved; otherwise the paint keeps its default
        // typeface.
        if (btnFontFamily != null) {
            typeface = btnFontFamily
        }
    }

    private var isOverThreshold = false
    /**
     * Becomes true on the first frame where drawButtons sees the uncovered width reach 80% of the
     * screen width, and resets whenever it drops back below that.
     */
    private var isTick = false

    /**
     * Converts density-independent pixels to pixels for this display; for example, 18dp at density
     * 2.0 gives 36px.
     */
    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.resources.displayMetrics)
    }

    /**
     * A row counts as swiped once ItemTouchHelper's raw offset passes 20% of its width; the scaled
     * translation drawn in onChildDraw is not what is measured.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.2f
    }

    /**
     * Raising both velocity limits (5x and 20x the defaults) means only very fast flings end a
     * swipe early, so the distance threshold decides most swipes.
     */
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        return defaultValue * 5
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 20
    }

    /**
     * With long-press drag off, a drag starts only on an explicit request, such as the edit row's
     * handle calling the listener's requestDrag on touch-down.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    /**
     * Matches getMovementFlags: swiping is off in edit mode.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return !isEditMode
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val screenWidthPx = mContext.resources.displayMetrics.widthPixels
        ULog.e("CONTROLLER", "swipedPos: $swipedPos")

        // Only left swipes and drags are handled. Any other state, or a swipe with dX of zero or
        // more, skips super, so the row is not translated in that frame.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // Scales the offset by 400 over the row width. For a 1000px row and a dX of -500,
            // translationX is -200, so the row moves slower than the finger.
            val translationX = 2 * dX * 200 / viewHolder.itemView.width // 속도 조정 가능한 드래그 x값 위치
            ULog.e("CONTROLLER", "translationX")
            // Buttons are laid out from the same scaled translation that super applies to the row,
            // so the move button's left edge meets the row's moved edge.
            drawButtons(
                c,
                viewHolder,
                translationX,
                true
            )
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                translationX,
                dY,
                actionState,
                isCurrentlyActive
            )
        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Drags use the raw offsets unchanged.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Fires when both swipes and drags start, but only edit-mode rows reach the listener; the
     * matching end is reported in clearView.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder is BucketRestListEditViewHolder) {
                mListener.onItemSelected(viewHolder)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is BucketRestListEditViewHolder) {
            mListener.onItemClear(viewHolder)
        }
    }

    /**
     * Only logs; the listener is not told and no row is removed here.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        ULog.e("CONTROLLER", "onSwiped")
        ULog.e("CONTROLLER", "direction: $direction")
    }

    /**
     * Edit mode gives UP|DOWN drag and no swipe; otherwise rows get LEFT swipe and no drag, so the
     * two gestures never coexist.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags : Int = if (!isEditMode) 0
        else ItemTouchHelper.UP or ItemTouchHelper.DOWN

        val swipeFlags : Int = if (isEditMode) 0
        else {
            ItemTouchHelper.LEFT
        }

        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        // The listener's answer goes back to ItemTouchHelper, which treats true as a completed
        // move; rows of any other type never move.
        return if (viewHolder is BucketRestListEditViewHolder) {
            mListener.onItemMove(viewHolder, viewHolder, target)
        } else false
    }

    /**
     * dX here is the already scaled, negative translation from onChildDraw; isCurrentlyActive is
     * not read.
     */
    private fun drawButtons(c: Canvas, viewHolder: RecyclerView.ViewHolder, dX: Float, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView

        val right = itemView.right.toFloat()

        // newDX is the uncovered width in pixels. Offsets at or beyond -1079 are pulled back by
        // 680, so -1100 gives 420, while -300 gives 300.
        var newDX = dX
        if (dX <= -1079f) {
            newDX = abs(dX) - 680
        } else {
            newDX = abs(dX)
        }

        val screenWidthPx = mContext.resources.displayMetrics.widthPixels
        ULog.e("CONTROLLER", "drawButtons_dX: $dX screenWidthPx: $screenWidthPx")

        val padding = convertDpToPx(5f)

        val top = itemView.top // recyclerview given top
        val bottom = itemView.bottom

        val deleteBtnLeft: Float
        val deleteBtnRight: Float
        val moveBtnLeft: Float
        val moveBtnRight: Float

        // while the move button's left edge stays right of this limit, both buttons keep a fixed width
        val fixedWidthLimit = right - screenWidthPx * 0.125f * 2 + padding
        // The move button's left edge follows the row's translated edge exactly.
        moveBtnLeft = right - newDX
        // Below 80% of the screen width, the delete button starts halfway across the strip plus
        // padding. At or above it, both later branches put its left edge at right - newDX, level
        // with the move button, and isTick only records the first such frame.
        deleteBtnLeft = if (newDX < screenWidthPx * 0.8f) {
            isTick = false
            right - (newDX / 2) + padding
        } else if (!isTick) {
            isTick = true
            right - (newDX / 2) - (newDX / 2)
        } else {
            right - newDX
        }


        // Example with a 1080px screen and padding p: at newDX 100 the move edge right-100 is
        // still at or right of right-270+p, so each button is 135px wide and delete runs past the
        // row's right edge. At newDX 300 that limit is crossed, so delete stretches to right and
        // move ends just past delete's left edge.
        deleteBtnRight = if (moveBtnLeft >= fixedWidthLimit) {
            deleteBtnLeft + screenWidthPx * 0.125f
        } else {
            right
        }

        moveBtnRight = if (moveBtnLeft >= fixedWidthLimit) {
            moveBtnLeft + screenWidthPx * 0.125f + padding
        } else {
            deleteBtnLeft + padding
        }


        btnRect.set(
            deleteBtnLeft,
            top.toFloat(),
            deleteBtnRight,
            bottom.toFloat()
        )

        moveBtnRect.set(
            moveBtnLeft,
            top.toFloat(),
            moveBtnRight,
            bottom.toFloat()
        )

        // Move is painted first, so the delete button drawn second covers any overlap between
        // them.
        c.drawRoundRect(moveBtnRect, 0f, 0f, moveBtnPaint)
        drawText("이동", c, moveBtnRect)

        c.drawRoundRect(btnRect, 0f, 0f, btnPaint)
        drawText("삭제", c, btnRect)

    }

    /**
     * Centres the label. Half the text width is taken off centerX, and half the text height is
     * added to centerY because drawText's y is the baseline at the bottom of the glyphs.
     */
    private fun drawText(text: String, c: Canvas, button: RectF) {
        textPaint.getTextBounds(text, 0, text.length, btnTextRect)
        val textWidth = btnTextRect.width()
        val textHeight = btnTextRect.height()
        c.drawText(text, button.centerX() - (textWidth / 2f), button.centerY() + (textHeight / 2f), textPaint)
    }

    /** Told the adapter position of the row whose underlay button was tapped. */
    interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    /**
     * Keeps a click region and adapter position recorded by onDraw, and onClick hit-tests a touch
     * point against them.
     */
    class UnderlayButton(
        private val text: String,
        private val buttonBackgroundcolor: Int,
        private val textColor: Int,
        private val clickListener: UnderlayButtonClickListener,
    ) {
        fun onDraw(c: Canvas, rect: RectF, pos: Int) {
            clickRegion = rect
            this.pos = pos
        }

        private var clickRegion: RectF? = null
        private var pos = 0
        private var imageResId: Drawable? = null

        /**
         * Returns false until onDraw has stored a region; on a hit it reports the stored position
         * to the listener and returns true.
         */
        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion != null && clickRegion!!.contains(x, y)) {
                clickListener.onClick(pos)
                return true
            }
            return false
        }
    }
}
