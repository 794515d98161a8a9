/*
 * Bar that fills a share of its width with a single color. setPercentProgress stores the bounds
 * and invalidates, and onDraw paints them, or falls back to the default drawing until a percent
 * has been set.
 */
package gpm.tnt_premier.featureDownloads.list.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class StorageProgressView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): View(context, attrs, defStyle) {

    private var progressBounds: Rect? = null

    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        val bounds = progressBounds
        if (bounds != null) {
            canvas.drawRect(bounds, paint)
        } else {
            super.onDraw(canvas)
        }
    }

    fun setColor(color: Int){
        paint.color = color
    }

    fun setPercentProgress(percent: Float){
        // Uses the current width, so a width of 200 px at 25 percent gives 50 and the rectangle
        // spans x from 0 to 50.
        val desired = (width * percent / 100.0F)
        progressBounds = Rect(0,height, desired.toInt(), 0)
        invalidate()
    }
}
