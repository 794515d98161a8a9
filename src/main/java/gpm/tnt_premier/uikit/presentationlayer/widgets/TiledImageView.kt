/*
 * Custom view that repeats one drawable across its canvas, tinted with a configured color. The
 * init block reads the tile, color, layout direction, column count and paddings from XML
 * attributes. onDraw then chooses the draw path from the direction. HORIZONTAL draws one row,
 * VERTICAL draws one column, and FILL covers the canvas with rows.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.onAttrs

class TiledImageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    protected var tile: Drawable? = null
    protected var color: Int = Color.BLACK
    protected var columnCount: Int = 0
    protected var itemPaddingEnd = 0
    protected var itemPaddingBottom = 0

    protected var direction: Direction = Direction.FILL

    /**
     * Tiles are drawn at their intrinsic size from x = 0 until x reaches the canvas width, so the
     * last tile may run past the edge.
     */
    protected fun drawRow(canvas: Canvas, tile: Drawable, offsetY: Int = 0) {
        var x = 0
        while (x < canvas.width) {
            tile.setBounds(x, offsetY, x + tile.intrinsicWidth, offsetY + tile.intrinsicHeight)
            tile.draw(canvas)
            x += tile.intrinsicWidth
        }
    }

    /**
     * Each tile is stretched to columnWidth × rowHeight, and itemPaddingEnd is left as a gap after
     * every column.
     */
    protected fun drawFillRow(
        canvas: Canvas,
        tile: Drawable,
        offsetY: Int = 0,
        columnWidth: Int,
        rowHeight: Int
    ) {
        var x = 0
        while (x < canvas.width) {
            tile.setBounds(x, offsetY, x + columnWidth, offsetY + rowHeight)
            tile.draw(canvas)
            x += columnWidth + itemPaddingEnd
        }
    }

    protected fun drawCol(canvas: Canvas, tile: Drawable, offsetX: Int = 0) {
        var y = 0
        while (y < canvas.height) {
            tile.setBounds(offsetX, y, offsetX + tile.intrinsicWidth, y + tile.intrinsicHeight)
            tile.draw(canvas)
            y += tile.intrinsicHeight
        }
    }

    /**
     * Example: with a canvas width of 1080, a columnCount of 3 and a 200×100 tile, columnWidth is
     * 360 and the aspect ratio is 2.0. That gives a rowHeight of 180, and each row is stepped down
     * by 180 + itemPaddingBottom. With a columnCount of 0 or less, tiles keep their intrinsic
     * size.
     */
    protected fun fill(canvas: Canvas, tile: Drawable) {
        if (columnCount > 0) {
            val columnWidth = canvas.width / columnCount
            val rowHeight = (columnWidth / (tile.intrinsicWidth.toFloat() / tile.intrinsicHeight.toFloat())).toInt()
            var y = 0
            while (y < canvas.height) {
                drawFillRow(canvas, tile, y, columnWidth, rowHeight)
                y += rowHeight + itemPaddingBottom
            }
        } else {
            var y = 0
            while (y < canvas.height) {
                drawRow(canvas, tile, y)
                y += tile.intrinsicHeight
            }
        }
    }

    enum class Direction {
        HORIZONTAL, VERTICAL, FILL
    }

    override fun onDraw(canvas: Canvas) {
        // The tint is reapplied on every draw, so a new color value takes effect on the next
        // redraw.
        tile?.setTint(color)
        tile?.let {
            when (direction) {
                Direction.HORIZONTAL -> drawRow(canvas, it)
                Direction.VERTICAL -> drawCol(canvas, it)
                Direction.FILL -> fill(canvas, it)
            }
        }
    }

    init {
        onAttrs(attrs, R.styleable.TiledImageView) {
            val resId = getResourceId(R.styleable.TiledImageView_tiv_tile, 0)
            // A resource id of 0 means no tile is set, and onDraw then draws nothing.
            tile = if (resId != 0) ContextCompat.getDrawable(context, resId) else null
            color = getColor(R.styleable.TiledImageView_tiv_color, Color.BLACK)
            // The attribute value is used as an index into the enum constants in declaration
            // order. A value of 0, the default, selects HORIZONTAL.
            direction = Direction.values()[getInt(R.styleable.TiledImageView_tiv_direction, 0)]
            columnCount = getInt(R.styleable.TiledImageView_tiv_column_count, 0)
            itemPaddingEnd =
                getDimensionPixelSize(R.styleable.TiledImageView_tiv_item_padding_end, 0)
            itemPaddingBottom =
                getDimensionPixelSize(R.styleable.TiledImageView_tiv_item_padding_bottom, 0)
        }
    }

}
