/*
 * Base for TV menus that show an adapter in the binding's vertical grid, set the grid's height
 * from a per-item height when that fits on screen, and put focus into the grid, either at once in
 * setAdapter or after the grid's next layout. Focus that lands on the menu itself is redirected to
 * the grid.
 */
package tech.galvatix.player.leanback.internal.feature.menu

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaRedesignedMenuBinding
import tech.galvatix.player.internal.core.utils.getDimen

/** Abstract view class representing a menu in TV */
internal abstract class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
    }

    protected abstract val binding: UmaRedesignedMenuBinding

    protected fun setAdapter(
        objectAdapter: valvovia.w2.b,
        needFocus: Boolean = true
    ): VerticalGridView = with(binding.gridViewRedesigned) {
        setAdapter(ItemBridgeAdapter(objectAdapter))

        val gridLayoutManager = GridLayoutManager().apply {
            x2(1)
        }
        setLayoutManager(gridLayoutManager)

        // Each item counts as its height plus its top margin: with 60 px and 8 px and h()
        // returning 5, desiredHeight is 5 × 68 = 340 px.
        val itemHeight = getDimen(R.dimen.uma_menu_item_height) + getDimen(R.dimen.uma_menu_item_margin_top)
        val desiredHeight = itemHeight * objectAdapter.h()

        val screenHeight = context.applicationContext.resources.displayMetrics.heightPixels
        // Space left for the grid is the screen height minus twice the vertical margin, twice the
        // vertical padding, the title and the title's bottom margin, e.g. 1080 − (80 + 40 + 60 +
        // 20) = 880 px.
        val maxPossibleHeight =
            (screenHeight - (getDimen(R.dimen.uma_fragment_menu_margin_vertical) * 2 +
                    getDimen(R.dimen.uma_fragment_menu_padding_vertical) * 2 +
                    getDimen(R.dimen.uma_fragment_menu_title_height) +
                    getDimen(R.dimen.uma_fragment_menu_title_margin_bottom)))

        // The height is only set when it fits, so an equal or larger desiredHeight leaves the
        // grid's layout params as they were.
        if (desiredHeight < maxPossibleHeight) {
            layoutParams.height = desiredHeight
            requestLayout()
        }

        if (needFocus) {
            // Focus is requested at once only when a layout has finished and none is pending;
            // otherwise the listener waits for the next layout, removes itself so it runs only
            // once, and then focuses the grid.
            if (this.isLaidOut && !this.isLayoutRequested) {
                requestFocus()
            } else {
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        this@with.requestFocus()
                    }
                }
                addOnLayoutChangeListener(listener)
            }
        }

        this
    }

    final override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Gaining focus is passed to the grid with the same direction and rect, and super runs
        // only when focus is lost.
        if (gainFocus) {
            binding.gridViewRedesigned.requestFocus(direction, previouslyFocusedRect)
        } else {
            super.onFocusChanged(false, direction, previouslyFocusedRect)
        }
    }
}
