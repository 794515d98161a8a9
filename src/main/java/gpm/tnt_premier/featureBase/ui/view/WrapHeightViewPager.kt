/*
 * Measures a ViewPager whose height follows its tallest direct child. onMeasure first runs the
 * normal measure. It then re-measures every child with the pager's width spec and an unspecified
 * height. Finally it measures again with an exact height, chosen according to the flag read from
 * XML in init.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import gpm.tnt_premier.featureBase.R
import kotlin.math.max

/**
 * ViewPager, высота которого подстраивается под самого высокого из прямых детей;
 *
 * В зависимости от параметра `applyOnlyWhenIsCollapsed`:
 *  - `true` &rarr; `MeasureSpec.EXACTLY` height, только если измеренная высота меньше высоты самого высокого ребёнка;
 *  - `false` &rarr; всегда `MeasureSpec.EXACTLY` height;
 */
open class WrapHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var applyOnlyWhenIsCollapsed: Boolean = false

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WrapHeightViewPager,
            0, 0
        ).apply {
            // Defaults to false when the attribute is absent, so the pager always takes the
            // tallest child's height.
            applyOnlyWhenIsCollapsed =
                getBoolean(R.styleable.WrapHeightViewPager_applyOnlyWhenIsCollapsed, false)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var maxChildHeight = 0
        val widthSpecForChild =
            widthMeasureSpec
        val heightSpecForChild =
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        for (i in 0 until childCount) {
            val child = getChildAt(i).apply {
                measure(widthSpecForChild, heightSpecForChild)
            }
            maxChildHeight = max(maxChildHeight, child.measuredHeight)
        }

        val heightSpec = if (!applyOnlyWhenIsCollapsed) {
            MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
        } else {
            // measuredHeight here comes from the first super.onMeasure. For example, 300 measured
            // against a 450 child forces EXACTLY 450, while 500 keeps the incoming spec.
            if (measuredHeight < maxChildHeight) {
                MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        }

        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
