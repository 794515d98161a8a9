/*
 * Keeps a card at a set width-to-height ratio by reshaping its measure specs before it measures
 * its children. The ratio properties forward into one AspectRatioConverter and request a new
 * layout. The init block seeds them from XML attributes. In onMeasure the fixed side comes either
 * from an exact spec or from a first normal pass. The converter then derives the other side, and
 * the card is measured once more with both sides exact.
 */
package one.premier.uikit.presentationlayer.widgets.aspectratio

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import gpm.tnt_premier.uikit.R

/**
 * A view which aspect ratio relative to either it's fixed height or width depending on
 * [hasFixedHeight] value. [ratioHeight] and [ratioWidth] define the aspect ratio that should be
 * maintained. E.g. to keep landscape format, [ratioHeight] should be 9 and [ratioWidth] should be 16.
 *
 */
open class AspectRatioCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Holds all ratio state; the properties below only forward to it.
     */
    private val converter = AspectRatioConverter()

    var ratioHeight: Int
        get() = converter.ratioHeight
        set(value) {
            converter.ratioHeight = value
            // Measurement reads the ratio, so a change only takes effect after a new layout pass.
            requestLayout()
        }

    var ratioWidth: Int
        get() = converter.ratioWidth
        set(value) {
            converter.ratioWidth = value
            requestLayout()
        }

    var hasFixedHeight: Boolean
        get() = converter.hasFixedHeight
        set(value) {
            converter.hasFixedHeight = value
            requestLayout()
        }

    var ratio: Ratio
        get() = Ratio(ratioWidth, ratioHeight)
        set(value) {
            // Each assignment requests a layout, and the converter replaces values of zero or
            // below with 1.
            ratioWidth = value.width
            ratioHeight = value.height
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioCardView, 0, 0).apply {
            ratioHeight = getInt(R.styleable.AspectRatioCardView_ratio_height, 1)
            ratioWidth = getInt(R.styleable.AspectRatioCardView_ratio_width, 1)
            hasFixedHeight = getBoolean(R.styleable.AspectRatioCardView_aspect_fixedHeight, hasFixedHeight)
            // A preset chosen here overrides ratio_height and ratio_width read above; the default
            // of -1 matches no branch and keeps them.
            when (getInt(R.styleable.AspectRatioCardView_aspect_ratio, -1)) {
                0 -> ratio = Ratio.LANDSCAPE
                1 -> ratio = Ratio.PORTRAIT
                2 -> ratio = Ratio.SQUARE
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val aspectWidthMeasureSpec: AspectRatioConverter.AspectRatioMeasureSpec
        // Only the fixed side matters here: with width fixed at exactly 320 and ratio 16:9, the
        // spec pair becomes 320 by 180, both exact.
        if (hasFixedHeight && heightSpecMode == MeasureSpec.EXACTLY || !hasFixedHeight && widthSpecMode == MeasureSpec.EXACTLY) {
            aspectWidthMeasureSpec = converter.convertMeasureSpec(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Without an exact fixed side, a normal pass first learns the content-driven size to
            // scale from.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            aspectWidthMeasureSpec = converter.convertSizeAsMeasureSpec(measuredWidth, measuredHeight)
        }
        super.onMeasure(aspectWidthMeasureSpec.widthMeasureSpec, aspectWidthMeasureSpec.heightMeasureSpec)
    }
}
