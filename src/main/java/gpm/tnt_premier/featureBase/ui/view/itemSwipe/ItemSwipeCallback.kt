/*
 * Adds swipe-only gestures to RecyclerView rows: drag flags are 0 and onMove always refuses.
 * getMovementFlags asks canSwipe for each row's adapter position to enable or disable swiping.
 * While a row moves, onChildDraw paints a tinted strip and an icon behind it before the base class
 * shifts the row by dX. When a swipe completes, onSwiped passes the row's position to the caller's
 * callback.
 */
package gpm.tnt_premier.featureBase.ui.view.itemSwipe

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.drawable
import kotlin.math.abs

class ItemSwipeCallback constructor(
    context: Context,
    direction: Direction,
    @DrawableRes iconRes: Int,
    iconSizePx: Int = context.dimen(R.dimen.item_swipe_icon_size),
    iconMarginPx: Int = context.dimen(R.dimen.item_swipe_icon_margin),
    backgroundColor: Int = context.color(R.color.color_accent),
    backgroundCornerOffsetPx: Int = context.dimen(R.dimen.item_swipe_corners),
    elevation: Int = context.dimen(R.dimen.item_swipe_elevation),
    private val canSwipe: (adapterPosition: Int) -> Boolean = AlwaysSwipeable,
    private val onSwiped: (adapterPosition: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    0,
    when (direction) {
        Direction.START -> ItemTouchHelper.START
        Direction.END -> ItemTouchHelper.END
        Direction.BOTH -> ItemTouchHelper.START or ItemTouchHelper.END
    }
) {
    private val icon: Drawable = context.drawable(iconRes)!!
    private val iconMargin: Int = iconMarginPx
    private val backgroundColor: Int = backgroundColor
    private val cornerOffset: Int = backgroundCornerOffsetPx
    private val elevation: Int = elevation
    // A negative iconSizePx falls back to the drawable's intrinsic width and height, while 0 draws
    // an empty icon.
    private val iconWidth: Int = if (iconSizePx >= 0) iconSizePx else icon.intrinsicWidth
    private val iconHeight: Int = if (iconSizePx >= 0) iconSizePx else icon.intrinsicHeight

    private val background = ColorDrawable()
    // The CLEAR mode erases pixels, so drawing a rect with this paint wipes that area of the
    // canvas.
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val adapterPosition = viewHolder.adapterPosition
        return when {
            // Returning 0 turns swiping off for this row only; canSwipe may also receive
            // RecyclerView.NO_POSITION for a holder that is not bound.
            canSwipe.invoke(adapterPosition) -> super.getMovementFlags(recyclerView, viewHolder)
            else -> 0
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val item = viewHolder.itemView
        val itemWidth = item.right - item.left
        val itemHeight = item.bottom - item.top

        // Zero offset with no active touch means the row is at rest, so its elevation is reset and
        // no background or icon is drawn.
        val fixCurrentlyActive = dX == 0F && !isCurrentlyActive
        // Picks the first value when the row moves left (negative dX) and the second otherwise,
        // including dX of 0.
        fun forLeft(forLeft: Int, forElse: Int): Int = when {
            dX < 0 -> forLeft
            else -> forElse
        }
        item.elevation = when {
            fixCurrentlyActive -> 0F
            else -> elevation.toFloat()
        }

        when {
            fixCurrentlyActive -> {
                c.drawRect(
                    item.left.toFloat(),
                    item.top.toFloat(),
                    item.right.toFloat(),
                    item.bottom.toFloat(),
                    clearPaint
                )

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                return
            }
        }

        background.color = backgroundColor

        // The strip spans from the row's shifted edge, pushed cornerOffset further in, to the edge
        // being uncovered; e.g. left 0, right 1000, dX -300, offset 16 gives 684..1000.
        background.setBounds(
            forLeft(item.right + dX.toInt() - cornerOffset, item.left),
            item.top,
            forLeft(item.right, item.left + dX.toInt() + cornerOffset),
            item.bottom
        )
        if (itemWidth > 0) {
            // Opacity reaches full at half the row width: width 1000 and dX -300 give 600/1000 =
            // 0.6, so alpha 153. A zero width skips this and keeps the previous alpha.
            val alpha = kotlin.math.min(1F, (abs(dX) * 2) / itemWidth)
            background.alpha = (alpha * 255).toInt()
        }

        background.draw(c)

        // The icon is centred vertically and sits at a fixed margin from the uncovered edge, so it
        // does not follow dX and shows as the row slides off it.
        val iconTop = item.top + ( itemHeight - iconHeight) / 2
        val iconLeft = forLeft(item.right - iconMargin - iconWidth, item.left + iconMargin)
        val iconRight = forLeft(item.right - iconMargin, item.left + iconMargin + iconWidth)

        icon.setBounds(iconLeft, iconTop, iconRight, iconTop + iconHeight)
        icon.draw(c)

        // Called after the background and icon are painted, so the shifted row is drawn over them.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read when the swipe finishes and handed on unchanged.
        val adapterPosition = viewHolder.adapterPosition
        onSwiped.invoke(adapterPosition)
    }

    enum class Direction {
        START,
        END,
        BOTH
    }

    private object AlwaysSwipeable : (Int) -> Boolean {
        override fun invoke(adapterPosition: Int): Boolean = true
    }
}
