/*
 * A RecyclerView that lays items out in a grid whose column count follows its measured width. XML
 * attributes supply a column width, a minimum column count and horizontal and vertical gaps. Init
 * installs a one-column GridLayoutManager and a spacing decoration. Each measure pass recomputes
 * the count and writes it to both, keeping the span count and the decoration's column count equal.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs

class AdaptiveRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Changing gapHoriz or gapVertic after init does not reach the decoration, which got its gaps
     * in init, though gapHoriz still enters the column formula.
     */
    var columnWidth = 0
    var minColumnCount = 0
    var gapHoriz = 0
    var gapVertic = 0
    val gridLayoutManager = GridLayoutManager(context, 1)
    private val gridDecoration: GridSpaceItemDecoration

    init {
        onAttrs(attrs, R.styleable.AdaptiveRecyclerView) {
            columnWidth = it.getDimensionPixelSize(R.styleable.AdaptiveRecyclerView_arv_columnWidth, 0)
            minColumnCount = it.getInt(R.styleable.AdaptiveRecyclerView_arv_minColumnCount, 0)
            gapHoriz = it.getDimensionPixelSize(R.styleable.AdaptiveRecyclerView_arv_gapHoriz, 0)
            gapVertic = it.getDimensionPixelSize(R.styleable.AdaptiveRecyclerView_arv_gapVertic, 0)
        }

        gridDecoration = GridSpaceItemDecoration(context, 1, gapHoriz, gapVertic)
        addItemDecoration(gridDecoration)

        layoutManager = gridLayoutManager
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // With no positive column width, the grid keeps its last column count, which is 1 until
        // set otherwise.
        if (columnWidth <= 0) return
        val clientWidth = measuredWidth - this.paddingLeft - this.paddingRight
        // Example: client width 1000, columnWidth 300, gapHoriz 20 gives 1000 / 320 = 3 columns;
        // with minColumnCount 4 the result is 4, and it never drops below 1.
        val columnCount = maxOf(1, 1.coerceAtLeast(minColumnCount), clientWidth / (columnWidth + gapHoriz))
        gridLayoutManager.spanCount = columnCount
        gridDecoration.columnCount = columnCount
    }
}
