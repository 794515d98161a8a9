/*
 * Caps a view's measured width at the lyt_maxWidth attribute, or at the panel_max_width dimension
 * when that attribute is absent. The host view's onMeasure calls this helper with a lambda that
 * runs super.onMeasure using the adjusted spec.
 */
package gpm.tnt_premier.featureBase.ui.view.maxWidth

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.dimen

class MaxWidthHelper(
    private val context: Context,
    attrs: AttributeSet? = null
) {

    /**
     * -1 means the attribute was not set; init reads the attribute with the same default.
     */
    private var maxWidth: Int = -1

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxWidthLayout, 0, 0).apply {
            maxWidth = getDimensionPixelSize(R.styleable.MaxWidthLayout_lyt_maxWidth, -1)
            recycle()
        }
    }

    fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        superOnMeasure: (widthMeasureSpec: Int, heightMeasureSpec: Int) -> Unit
    ) {
        val maxWidth = maxWidth.takeIf { it >= 0 } ?: context.dimen(R.dimen.panel_max_width)
        // The limit only narrows the spec and keeps its mode. With a limit of 600, EXACTLY 1080
        // becomes EXACTLY 600, while AT_MOST 400 stays unchanged.
        val newWidthMeasureSpec = if (maxWidth < MeasureSpec.getSize(widthMeasureSpec)) {
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec))
        } else {
            widthMeasureSpec
        }
        superOnMeasure(
            newWidthMeasureSpec,
            heightMeasureSpec
        )
    }
}
