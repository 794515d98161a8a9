/*
 * A MaterialCardView that sizes itself to a width-to-height ratio, handing the arithmetic to a
 * private AspectRatioConverter. The ratio parts and the fixed-height flag live in the converter,
 * and every setter requests a new layout. onMeasure decides whether the parent's specs are known
 * well enough to convert directly, or whether it must measure once and convert the measured size.
 * It then measures again with the converted specs.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.view.aspectRatio.AspectRatioConverter
import gpm.tnt_premier.objects.feed.Ratio

open class AspectRatioCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val ratioConverter = AspectRatioConverter()

    var hasFixedHeight: Boolean
        get() = ratioConverter.hasFixedHeight
        set(value) {
            ratioConverter.hasFixedHeight = value
            requestLayout()
        }

    /**
     * The width is set before the height; each side's setter requests a new layout.
     */
    var ratio: Ratio
        get() = Ratio(ratioWidth, ratioHeight)
        set(ratio) {
            ratioWidth = ratio.width
            ratioHeight = ratio.height
        }

    var ratioHeight: Int
        get() = ratioConverter.ratioHeight
        set(value) {
            ratioConverter.ratioHeight = value
            requestLayout()
        }

    var ratioWidth: Int
        get() = ratioConverter.ratioWidth
        set(value) {
            ratioConverter.ratioWidth = value
            requestLayout()
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AspectRatioCardView,
            0,
            0
        ).apply {
            // The default is 1:1. The aspect_ratio preset is applied after the separate parts, so
            // when it is present it overrides them; the default of -1 matches no branch and keeps
            // them.
            ratioHeight = getInt(R.styleable.AspectRatioCardView_ratio_height, 1)
            ratioWidth = getInt(R.styleable.AspectRatioCardView_ratio_width, 1)
            hasFixedHeight =
                getBoolean(R.styleable.AspectRatioCardView_aspect_fixedHeight, hasFixedHeight)

            when (getInt(R.styleable.AspectRatioCardView_aspect_ratio, -1)) {
                0 -> ratio = Ratio.LANDSCAPE
                1 -> ratio = Ratio.PORTRAIT
                2 -> ratio = Ratio.SQUARE
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // True only when the height is meant to stay fixed and the parent gives an exact height.
        val fixedHeightSet = hasFixedHeight && heightMode == MeasureSpec.EXACTLY

        // Measure first when the base dimension for the ratio is not known exactly
        val spec =
            if (!fixedHeightSet && (hasFixedHeight || widthMode != MeasureSpec.EXACTLY)) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                ratioConverter.convertSizeAsMeasureSpec(measuredWidth, measuredHeight)
            } else ratioConverter.convertMeasureSpec(widthMeasureSpec, heightMeasureSpec)

        // Case trace: with an exact width and no fixed height, or with a fixed height and an exact
        // height, the specs are converted directly; otherwise the view is measured first and its
        // measured size converted.
        super.onMeasure(spec.widthMeasureSpec, spec.heightMeasureSpec)
    }
}
