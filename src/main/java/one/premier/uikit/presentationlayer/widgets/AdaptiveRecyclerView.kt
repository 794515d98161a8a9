/*
 * A RecyclerView that lays items out in a grid whose column count follows its measured width.
 * Attributes give a target column width, a minimum count and horizontal and vertical gaps, each 0
 * when absent. Each measure pushes the new count to both the GridLayoutManager and the spacing
 * decoration, so spans and offsets agree.
 */
package one.premier.uikit.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.uikit.R
import kotlin.math.max

@StabilityInferred(parameters = 0)
class AdaptiveRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val layoutManager = GridLayoutManager(context, 1)
    private val itemDecoration: GridSpaceItemDecoration

    var columnWidth: Int
    var minColumnCount: Int
    var gapHoriz: Int
    var gapVertic: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveRecyclerView, 0, 0)
        columnWidth = array.getDimensionPixelSize(R.styleable.AdaptiveRecyclerView_arv_columnWidth, 0)
        minColumnCount = array.getInt(R.styleable.AdaptiveRecyclerView_arv_minColumnCount, 0)
        gapHoriz = array.getDimensionPixelSize(R.styleable.AdaptiveRecyclerView_arv_gapHoriz, 0)
        gapVertic = array.getDimensionPixelSize(R.styleable.AdaptiveRecyclerView_arv_gapVertic, 0)
        array.recycle()

        // The decoration gets the gaps only once, here; later changes to gapHoriz or gapVertic
        // affect the column calculation in onMeasure but not the offsets.
        itemDecoration = GridSpaceItemDecoration(context, columnCount = 1, gapHoriz = gapHoriz, gapVertic = gapVertic)

        addItemDecoration(itemDecoration)
        setLayoutManager(layoutManager)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // With no column width, the span count stays as it was, which is 1 at first.
        if (columnWidth <= 0) return

        val parentWidth = measuredWidth - paddingLeft - paddingRight
        val minColumnCount = max(1, minColumnCount)
        // For example, 1000 px of content with 300 px columns and a 20 px gap gives 1000 / 320 = 3
        // columns; a minimum of 4 would raise it to 4.
        val columns = max(parentWidth / (columnWidth + gapHoriz), minColumnCount)
        layoutManager.spanCount = columns
        itemDecoration.columnCount = columns
    }
}
