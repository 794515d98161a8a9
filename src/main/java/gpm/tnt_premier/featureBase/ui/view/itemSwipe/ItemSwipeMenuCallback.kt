/*
 * Turns an ItemTouchHelper swipe on a RecyclerView row into a swipe-to-reveal menu. Swiping right
 * exposes the left menu button and swiping left exposes the right one, and a row released past
 * menuWidth stays held open by exactly that width. onChildDraw tracks the drag and, through a
 * replaceable touchListener fed by the RecyclerView's touch listener, decides on finger-up whether
 * a menu opened. While one is open, the next tap is hit-tested against the button, runs its
 * Menu.onClick and animates the row closed. An item decoration draws the button strips under the
 * tracked row on every frame, and menuState, blockSwipe, currentViewHolder and touchListener are
 * shared by all these paths, with reset returning them to idle.
 */
package gpm.tnt_premier.featureBase.ui.view.itemSwipe

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.addAnimationListener
import gpm.tnt_premier.featureBase.ui.extensions.dimen
import gpm.tnt_premier.featureBase.ui.extensions.drawable
import gpm.tnt_premier.featureBase.ui.extensions.onChildren
import gpm.tnt_premier.featureBase.ui.extensions.postAction
import kotlin.math.max
import kotlin.math.min

/**
 * Build this after the adapter is set on recyclerView, because the removal observer is registered
 * only on an adapter present at init. It also replaces any OnTouchListener already set on
 * recyclerView.
 */
class ItemSwipeMenuCallback constructor(
    context: Context,
    recyclerView: RecyclerView,
    leftMenu: Menu? = null,
    rightMenu: Menu? = null,
    private val iconSize: Int = context.dimen(R.dimen.item_swipe_menu_icon_size),
    iconMarginInner: Int = context.dimen(R.dimen.item_swipe_menu_icon_margin_inner),
    private val iconMarginOuter: Int = context.dimen(R.dimen.item_swipe_menu_icon_margin_outer),
    private val iconClickPadding: Int = context.dimen(R.dimen.item_swipe_menu_icon_click_padding),
    private val isBgClickable: Boolean = true,
    private val swipeCloseMs: Long = 100L
) : ItemTouchHelper.Callback() {

    private var isScrolling = false

    /**
     * Set when a menu opens, so that convertToAbsoluteDirection reports no swipe direction and no
     * row can be swiped until the menu closes.
     */
    private var blockSwipe = false

    /**
     * Width of a revealed strip and also the drag distance needed to open it; for example, icon 24
     * + inner 16 + outer 16 gives 56.
     */
    private val menuWidth = iconSize + iconMarginInner + iconMarginOuter

    /**
     * A left menu sits at the row's left edge and is revealed by swiping right; a null menu leaves
     * that direction off in getMovementFlags.
     */
    private val leftButton = if (leftMenu != null) MenuButton(context, leftMenu) else null
    private val rightButton = if (rightMenu != null) MenuButton(context, rightMenu) else null

    /**
     * Records which side is held open and for which adapter position; Gone means no menu is open.
     */
    private var menuState: MenuState = MenuState.Gone

    /**
     * Receives every RecyclerView touch and is swapped as the gesture advances: drag tracker, then
     * wait for down, then wait for up.
     */
    private var touchListener: (event: MotionEvent) -> Unit = {}

    /**
     * The last row drawn by onChildDraw, which is the only row the decoration draws buttons
     * behind.
     */
    private var currentViewHolder: RecyclerView.ViewHolder? = null

    init {
        // An ItemDecoration's onDraw runs before the children are drawn, so the buttons painted
        // here stay beneath the row and show only where it has slid aside.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // The local copy keeps the holder for drawing buttons in this frame even if the
                // branch below clears the field.
                val currentViewHolder = currentViewHolder
                if (currentViewHolder != null) {
                    when (menuState) {
                        is MenuState.Gone -> {
                            // ничего не делаем
                        }
                        else -> when (menuState.position) {
                            // Same position as when the menu opened, so the row is redrawn shifted
                            // by menuWidth and stays open between ItemTouchHelper frames.
                            currentViewHolder.adapterPosition -> {
                                val dX = when (val menuState = menuState) {
                                    is MenuState.Left -> menuWidth.toFloat()
                                    is MenuState.Right -> -menuWidth.toFloat()
                                    else -> 0f
                                }
                                superOnChildDraw(c, recyclerView, currentViewHolder, dX, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
                            }
                            else -> {
                                // The tracked holder now shows a different position, so its row is
                                // drawn back at 0 and all menu state is dropped.
                                superOnChildDraw(c, recyclerView, currentViewHolder, 0f, 0f, ItemTouchHelper.ACTION_STATE_IDLE, false)
                                setItemsClickable(recyclerView, true)
                                blockSwipe = false
                                menuState = MenuState.Gone
                                this@ItemSwipeMenuCallback.currentViewHolder = null
                            }
                        }
                    }
                }
                currentViewHolder ?: return
                // Skips a holder whose adapterPosition is NO_POSITION (-1).
                if (currentViewHolder.adapterPosition >= 0) {
                    val itemViewTop = currentViewHolder.itemView.top
                    val itemViewHeight = currentViewHolder.itemView.height
                    // Centres the icon vertically; for example, top 200, height 100 and iconSize
                    // 24 give an icon from 238 to 262.
                    val iconRectTop = itemViewTop + (itemViewHeight - iconSize) / 2
                    val iconRectBottom = iconRectTop + iconSize

                    leftButton?.let {
                        // The left strip spans menuWidth from the row's left edge, with its icon
                        // inset by iconMarginOuter, which leaves iconMarginInner between the icon
                        // and the shifted row.
                        it.swipeRect.set(
                            currentViewHolder.itemView.left,
                            currentViewHolder.itemView.top,
                            currentViewHolder.itemView.left + menuWidth,
                            currentViewHolder.itemView.bottom
                        )
                        it.iconRect.set(
                            currentViewHolder.itemView.left + iconMarginOuter,
                            iconRectTop,
                            currentViewHolder.itemView.left + iconMarginOuter + iconSize,
                            iconRectBottom
                        )
                    }

                    val left = leftButton
                    if (left != null) {
                        this@ItemSwipeMenuCallback.drawMenuButton(c, left)
                    }

                    rightButton?.let {
                        // Mirror of the left strip, measured back from the row's right edge.
                        it.swipeRect.set(
                            currentViewHolder.itemView.right - menuWidth,
                            currentViewHolder.itemView.top,
                            currentViewHolder.itemView.right,
                            currentViewHolder.itemView.bottom
                        )
                        it.iconRect.set(
                            currentViewHolder.itemView.right - iconMarginOuter - iconSize,
                            iconRectTop,
                            currentViewHolder.itemView.right - iconMarginOuter,
                            iconRectBottom
                        )
                    }

                    val right = rightButton
                    if (right != null) {
                        this@ItemSwipeMenuCallback.drawMenuButton(c, right)
                    }
                }
            }
        })

        // передаем касания текущему обработчику свайпа
        recyclerView.setOnTouchListener { _, event ->
            touchListener(event)
            // Returning false leaves the event unconsumed, so the RecyclerView and ItemTouchHelper
            // still handle it.
            false
        }

        recyclerView.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                val currentViewHolder = currentViewHolder
                if (currentViewHolder != null) {
                    val currentPosition = currentViewHolder.adapterPosition
                    // Only a removal that covers the open row resets the menu; for example,
                    // positionStart 3 with itemCount 2 matches positions 3 and 4.
                    if (currentPosition in positionStart until positionStart + itemCount) {
                        setItemsClickable(recyclerView, true)
                        blockSwipe = false
                        menuState = MenuState.Gone
                        this@ItemSwipeMenuCallback.currentViewHolder = null
                        // возвращаем view удаленного элемента в исходное состояние с задержкой
                        recyclerView.postAction(300L) {
                            // Uses the holder captured before the field was cleared.
                            clearView(recyclerView, currentViewHolder)
                        }
                    }
                }
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })

    }

    /**
     * ItemTouchHelper asks this method to resolve swipe directions, and returning 0 refuses the
     * swipe. The flag is recomputed from menuState, so it stays set only while a menu is still
     * open.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        return if (blockSwipe) {
            blockSwipe = menuState != MenuState.Gone
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }
    }

    /**
     * Drag flags are 0, so rows never drag; a left menu needs a RIGHT swipe and a right menu needs
     * a LEFT swipe.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        var flags = 0
        if (leftButton != null) {
            flags = flags or ItemTouchHelper.RIGHT
        }
        if (rightButton != null) {
            flags = flags or ItemTouchHelper.LEFT
        }
        return makeMovementFlags(0, flags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    /**
     * Menu actions run through Menu.onClick on a tap, not through a completed swipe.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var restDx = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            when (menuState) {
                is MenuState.Left -> {
                    // While the left menu is open, the row cannot slide back below menuWidth; for
                    // example, with menuWidth 56, a dX of 20 is drawn at 56.
                    restDx = max(restDx, menuWidth.toFloat())
                }
                is MenuState.Right -> {
                    // Mirror clamp for the right side: a dX of -80 stays -80, while -20 becomes
                    // -56.
                    restDx = min(restDx, -menuWidth.toFloat())
                }
                else -> {
                    // меню открыто: следующее касание закрывает его
                    val onMenuOpened = {
                        setItemsClickable(recyclerView, false)
                        setTouchDownListener {
                            // The first down only arms the up listener, so a full down-then-up tap
                            // is what closes the menu.
                            setTouchUpListener(viewHolder) {
                                closeSwipe(
                                    recyclerView,
                                    viewHolder,
                                    dX,
                                    dY,
                                    ValueAnimator.AnimatorUpdateListener { animation ->
                                        superOnChildDraw(
                                            c,
                                            recyclerView,
                                            viewHolder,
                                            animation.animatedValue as Float,
                                            dY,
                                            actionState,
                                            isCurrentlyActive
                                        )
                                    },
                                    { reset(recyclerView) }
                                )
                            }
                        }
                    }
                    // This is re-created on every draw frame, so at finger-up it holds the last
                    // dX. Crossing menuWidth opens that side; for example, with menuWidth 56, dX
                    // -60 opens Right and dX 40 opens nothing.
                    touchListener = { event ->
                        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                            menuState = when {
                                dX <= -menuWidth -> MenuState.Right(viewHolder.adapterPosition)
                                dX >= menuWidth -> MenuState.Left(viewHolder.adapterPosition)
                                else -> MenuState.Gone
                            }
                            if (menuState != MenuState.Gone) {
                                // Blocks new swipes and turns off child clicks, so the next tap
                                // only closes the menu or triggers its button.
                                blockSwipe = true
                                onMenuOpened()
                            }
                        }
                    }
                }
            }
        }

        // restDx carries the open-menu clamp, while other states pass dX unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, restDx, dY, actionState, isCurrentlyActive)
        // Records the row so the decoration knows where to draw the buttons.
        currentViewHolder = viewHolder
    }

    private fun closeSwipe(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        updateListener: ValueAnimator.AnimatorUpdateListener,
        onEnd: () -> Unit
    ) {
        // If the holder was rebound since the menu opened, state is reset at once with no
        // animation.
        if (viewHolder.adapterPosition != menuState.position) {
            reset(recyclerView)
        } else {
            // dX is the release offset that opened the menu, clamped to the held-open width; a
            // release at 80 with menuWidth 56 animates from 56 to 0.
            val startDx = when (menuState) {
                is MenuState.Left -> min(dX, menuWidth.toFloat())
                is MenuState.Right -> max(dX, -menuWidth.toFloat())
                MenuState.Gone -> dX
            }
            val animator = ValueAnimator.ofFloat(startDx, 0f)
            animator.addUpdateListener(updateListener)
            // onEnd is reset, so swipes stay blocked until the row is back at 0.
            animator.addAnimationListener(onEnd = onEnd)
            animator.duration = swipeCloseMs
            animator.start()
        }
    }

    /**
     * Returns to idle: items clickable, swipes allowed, no menu and no tracked row.
     */
    private fun reset(recyclerView: RecyclerView) {
        setItemsClickable(recyclerView, true)
        blockSwipe = false
        menuState = MenuState.Gone
        currentViewHolder = null
    }

    private fun setItemsClickable(recyclerView: RecyclerView, isClickable: Boolean) {
        // Only children attached at the time of the call are changed.
        recyclerView.onChildren { it.isClickable = isClickable }
    }

    private fun setTouchDownListener(onTouchDown: () -> Unit) {
        touchListener = { event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onTouchDown()
            }
        }
    }

    private fun setTouchUpListener(viewHolder: RecyclerView.ViewHolder, onTouchUp: () -> Unit) {
        touchListener = { event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val button = when (menuState) {
                    is MenuState.Left -> leftButton
                    is MenuState.Right -> rightButton
                    MenuState.Gone -> null
                }
                // Hit-tests the release point against the open side's backgroundRect, which is in
                // the same RecyclerView coordinates the decoration used. The menu closes whether
                // or not the button was hit.
                if (button != null && button.backgroundRect.contains(event.x.toInt(), event.y.toInt())) {
                    button.menu.onClick(viewHolder.adapterPosition)
                }
                onTouchUp()
            }
        }
    }

    private fun drawMenuButton(
        c: Canvas,
        menuButton: MenuButton
    ) {
        // With isBgClickable the whole strip is the tap target; otherwise it is the icon grown by
        // iconClickPadding per side, so an icon of 24 with padding 12 gives a 48 square.
        if (isBgClickable) {
            menuButton.backgroundRect.set(menuButton.swipeRect)
        } else {
            menuButton.backgroundRect.set(
                menuButton.iconRect.left - iconClickPadding,
                menuButton.iconRect.top - iconClickPadding,
                menuButton.iconRect.right + iconClickPadding,
                menuButton.iconRect.bottom + iconClickPadding
            )
        }

        c.drawRect(menuButton.swipeRect, menuButton.paint)
        // Bounds are set on every frame because the row, and so iconRect, may have moved.
        menuButton.iconDrawable.bounds = menuButton.iconRect
        menuButton.iconDrawable.draw(c)
    }

    /**
     * Lets the decoration and the close animator call the base drawing, which applies dX and dY to
     * the row view without the menu clamping in the override.
     */
    private fun superOnChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private class MenuButton(context: Context, val menu: Menu) {
        /**
         * The !! throws if context.drawable returns null for the icon id.
         */
        private val icon: Drawable = context.drawable(menu.icon)!!
        val iconDrawable
            get() = icon

        val paint = Paint().apply {
            color = menu.backgroundColor
        }
        val swipeRect = Rect()
        val iconRect = Rect()
        val backgroundRect = Rect()
    }

    /**
     * onClick receives the row's adapterPosition at the moment of the tap.
     */
    class Menu(
        @ColorInt val backgroundColor: Int,
        @DrawableRes val icon: Int,
        val onClick: (adapterPos: Int) -> Boolean
    )

    private sealed class MenuState(val position: Int) {
        /**
         * -10 cannot equal any adapterPosition, since those are never below -1, so Gone never
         * matches a row.
         */
        object Gone : MenuState(-10)
        class Left(pos: Int) : MenuState(pos)
        class Right(pos: Int) : MenuState(pos)
    }
}
