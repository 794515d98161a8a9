/*
 * Draws a progress bar as one rectangle in a caller-set paint color, using the default View
 * drawing until a percentage is first set.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class StorageProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private var progressRect: Rect? = null

    override fun onDraw(canvas: Canvas) {
        val localProgressRect = progressRect
        if (localProgressRect != null) {
            canvas.drawRect(localProgressRect, paint)
        } else {
            super.onDraw(canvas)
        }
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setPercentProgress(percent: Float) {
        // Percent is on a 0–100 scale of the current width: at width 400, 25f gives a 100-pixel
        // bar; before layout the width is 0.
        val newWidth = width * percent / 100
        progressRect = Rect(0, height, newWidth.toInt(), 0)
        invalidate()
    }
}
