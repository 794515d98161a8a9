// Stand-in for the outside library Android-Indefinite-Pager-Indicator
// (com.rbrooks.indefinitepagerindicator), which no registry serves: only the members this project
// calls.
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * A row of dots, one per page of the attached pager, with the current page's dot highlighted.
 */
class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotRadius = 3 * density
    private val dotSpacing = 8 * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val selectedDotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private var viewPager: ViewPager2? = null
    private var selectedPage = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedPage = position
            invalidate()
        }
    }

    fun attachToViewPager2(viewPager2: ViewPager2) {
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = viewPager2
        selectedPage = viewPager2.currentItem
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = viewPager?.adapter?.itemCount ?: 0
        if (count == 0) return
        val step = dotRadius * 2 + dotSpacing
        val rowWidth = count * dotRadius * 2 + (count - 1) * dotSpacing
        var cx = (width - rowWidth) / 2 + dotRadius
        val cy = height / 2f
        for (i in 0 until count) {
            canvas.drawCircle(cx, cy, dotRadius, if (i == selectedPage) selectedDotPaint else dotPaint)
            cx += step
        }
    }
}
