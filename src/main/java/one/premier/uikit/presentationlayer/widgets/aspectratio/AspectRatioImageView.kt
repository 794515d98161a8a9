/*
 * Image view that keeps a width:height ratio by adjusting its own measured size after the normal
 * image measurement. Ratio state lives in an AspectRatioConverter, exposed through forwarding
 * properties and seeded from XML attributes in the init block. Unlike the card version, the
 * converter's size goes straight into setMeasuredDimension rather than through a second measure
 * pass.
 */
package one.premier.uikit.presentationlayer.widgets.aspectratio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import gpm.tnt_premier.uikit.R

/**
 * A view which aspect ratio relative to either it's fixed height or width depending on
 * [hasFixedHeight] value. [ratioHeight] and [ratioWidth] define the aspect ratio that should be
 * maintained. E.g. to keep landscape format, [ratioHeight] should be 9 and [ratioWidth] should be 16.
 *
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val converter = AspectRatioConverter()

    var ratioHeight: Int
        get() = converter.ratioHeight
        set(value) { converter.ratioHeight = value }

    var ratioWidth: Int
        get() = converter.ratioWidth
        set(value) { converter.ratioWidth = value }

    var hasFixedHeight: Boolean
        get() = converter.hasFixedHeight
        set(value) {
            converter.hasFixedHeight = value
            invalidate()
        }

    var ratio: Ratio
        get() = Ratio(ratioWidth, ratioHeight)
        set(value) {
            ratioWidth = value.width
            ratioHeight = value.height
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, 0, 0).apply {
            ratioHeight = getInt(R.styleable.AspectRatioImageView_ratio_height, 1)
            ratioWidth = getInt(R.styleable.AspectRatioImageView_ratio_width, 1)
            hasFixedHeight = getBoolean(R.styleable.AspectRatioImageView_aspect_fixedHeight, hasFixedHeight)
            // Same precedence as the card: a preset value of 0, 1 or 2 replaces the separate ratio
            // attributes, and -1 leaves them.
            when (getInt(R.styleable.AspectRatioImageView_aspect_ratio, -1)) {
                0 -> ratio = Ratio.LANDSCAPE
                1 -> ratio = Ratio.PORTRAIT
                2 -> ratio = Ratio.SQUARE
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The unfixed side is derived from the side just measured: a measured width of 300 at
        // ratio 5:7, with width fixed, gives height 420.
        val convertedSize = converter.convertSize(measuredWidth, measuredHeight)
        setMeasuredDimension(convertedSize.width, convertedSize.height)
    }
}
