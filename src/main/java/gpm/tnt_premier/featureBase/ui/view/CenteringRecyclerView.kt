/*
 * Lays out items in a grid whose column count follows the measured width and, when centering is
 * on, pads both sides so the columns sit in the middle. onMeasure derives the column count from
 * crv_columnWidth plus the horizontal gap, and updateColumns pushes it into the fixed
 * GridLayoutManager and the spacing decoration before widening the side padding. Caller padding is
 * kept in contentPaddingLeft and contentPaddingRight, so the centering offset is added to that
 * base instead of stacking on itself. An adapter observer can shrink the column count when there
 * are fewer items than columns.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import kotlin.math.max

/**
 * [RecyclerView] that supports columns and automatic alignment of items to the center.
 */
class CenteringRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Fixed manager owned by this view; setLayoutManager refuses replacements, so init installs it
     * through super.
     */
    private val layoutManager = GridLayoutManager(context, 1)
    private val spaceDecoration: GridSpaceItemDecoration
    private val adapterObserver = AdapterObserver()

    private var columnWidth: Int = 0
    private var gapHorizontal: Int = 0
    private var gapVertical: Int = 0
    private var centeringEnabled: Boolean = true

    private var contentPaddingLeft: Int = 0
    private var contentPaddingRight: Int = 0

    init {
        onAttrs(attrs, R.styleable.CenteringRecyclerView) {
            columnWidth = getDimensionPixelSize(R.styleable.CenteringRecyclerView_crv_columnWidth, columnWidth)
            gapHorizontal = getDimensionPixelSize(R.styleable.CenteringRecyclerView_crv_gapHoriz, gapHorizontal)
            gapVertical = getDimensionPixelSize(R.styleable.CenteringRecyclerView_crv_gapVertic, gapVertical)
            centeringEnabled = getBoolean(R.styleable.CenteringRecyclerView_crv_centeringEnabled, centeringEnabled)
        }

        // Captures the padding present once attributes are applied, which updateColumns uses as
        // the base for centering.
        contentPaddingLeft = paddingLeft
        contentPaddingRight = paddingRight

        spaceDecoration = GridSpaceItemDecoration(context, 1, gapHorizontal, gapVertical)
        addItemDecoration(spaceDecoration)

        super.setLayoutManager(layoutManager)
    }

    private fun updateColumns(numColumns: Int) {
        layoutManager.spanCount = numColumns
        spaceDecoration.columnCount = numColumns
        // The span count changes regardless, but padding is only touched when a column width is
        // set and centering is on.
        columnWidth.takeIf { it > 0 }?.let {
            if (!centeringEnabled) {
                return
            }

            // Example: width 1000, column 300 and three columns leave 100, so 50 px goes on each
            // side; a negative result is clamped to zero.
            val freeSpace = measuredWidth - it * numColumns
            val extraPadding = max(freeSpace / 2, 0)
            // Calls super so the added offset is not recorded as caller padding by the override
            // below.
            super.setPadding(
                contentPaddingLeft + extraPadding,
                paddingTop,
                contentPaddingRight + extraPadding,
                paddingBottom
            )
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        columnWidth.takeIf { it > 0 }?.let {
            val availableSpace = measuredWidth - contentPaddingLeft - contentPaddingRight
            // Example: 1000 px width, no padding, 300 px columns and a 20 px gap give 1000 / 320 =
            // 3 columns.
            val numColumns = availableSpace / (it + gapHorizontal)
            // GridLayoutManager requires at least one span
            updateColumns(numColumns.coerceAtLeast(1))
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        adapterObserver.observe(adapter)
    }

    override fun setLayoutManager(layoutManager: LayoutManager?) {
        throw UnsupportedOperationException("You can't set your own LayoutManager")
    }

    /**
     * Records the side padding and applies the given padding; updateColumns then adds the
     * centering offset when centering is active.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        contentPaddingLeft = left
        contentPaddingRight = right

        super.setPadding(left, top, right, bottom)
        // Reapplies the centering offset on top of the new padding with the current column count.
        updateColumns(layoutManager.spanCount)
    }

    private inner class AdapterObserver : AdapterDataObserver() {

        private var adapter: Adapter<*>? = null

        fun observe(adapter: Adapter<*>?) {
            this.adapter?.unregisterAdapterDataObserver(this)
            this.adapter = adapter
            this.adapter?.registerAdapterDataObserver(this)
        }

        override fun onChanged() {
            super.onChanged()
            adapter?.let {
                val itemCount = it.itemCount
                // Only counts from one up to one less than the span count shrink the grid, e.g.
                // two items with four spans become two columns; an empty adapter is left alone.
                // Only onChanged is handled, not range notifications.
                if (itemCount in 1 until layoutManager.spanCount) {
                    updateColumns(itemCount)
                }
            }
        }
    }
}
