/*
 * An image view that forces its measured size into a configured aspect ratio. Each measure pass
 * lets the parent class measure first, then hands the measured width and height to an
 * AspectRatioConverter, and the converter's result becomes the final size. The ratio and
 * fixed-height properties hold no state of their own: they read and write the converter. The init
 * block fills them from XML attributes once, at construction.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.view.aspectRatio.AspectRatioConverter
import gpm.tnt_premier.objects.feed.Ratio
import gpm.tnt_premier.uikit.presentationlayer.widgets.RoundishImageView

class AspectRatioRoundishImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundishImageView(context, attrs, defStyleAttr) {

    private val ratioConverter = AspectRatioConverter()

    /**
     * super.onMeasure must run first so that measuredWidth and measuredHeight hold real values.
     * The converter then derives the final size from them, so ratio changes only show on the next
     * measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = ratioConverter.convertSize(measuredWidth, measuredHeight)
        setMeasuredDimension(size.width, size.height)
    }

    var hasFixedHeight: Boolean
        get() = ratioConverter.hasFixedHeight
        set(hasFixedHeight) {
            ratioConverter.hasFixedHeight = hasFixedHeight
            invalidate()
        }
    /**
     * The getter builds a new Ratio from the two int properties on each call. The setter writes
     * the width first and then the height, each going through to the converter.
     */
    var ratio: Ratio
        get() = Ratio(ratioWidth, ratioHeight)
        set(newRatio) {
            ratioWidth = newRatio.width
            ratioHeight = newRatio.height
        }
    var ratioHeight: Int
        get() = ratioConverter.ratioHeight
        set(ratioHeight) {
            ratioConverter.ratioHeight = ratioHeight
        }
    var ratioWidth: Int
        get() = ratioConverter.ratioWidth
        set(ratioWidth) {
            ratioConverter.ratioWidth = ratioWidth
        }

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AspectRatioRoundishImageView, 0, 0)

        // Both sides default to 1, which gives a 1:1 ratio when the attributes are missing.
        ratioHeight = typedArray.getInt(
            R.styleable.AspectRatioRoundishImageView_ratio_height,
            1
        )
        ratioWidth = typedArray.getInt(
            R.styleable.AspectRatioRoundishImageView_ratio_width,
            1
        )
        // Falls back to the converter's current value, so an absent attribute leaves its default
        // untouched.
        hasFixedHeight = typedArray.getBoolean(
            R.styleable.AspectRatioRoundishImageView_aspect_fixedHeight,
            hasFixedHeight
        )
        // The result is -1 when the attribute is absent, so the explicit width and height stay in
        // place. Because this runs after they are read, 0, 1 or 2 overrides them. Any other value
        // changes nothing.
        val ratioEnum = typedArray.getInt(R.styleable.AspectRatioRoundishImageView_aspect_ratio, -1)
        when (ratioEnum) {
            0 -> ratio = Ratio.LANDSCAPE
            1 -> ratio = Ratio.PORTRAIT
            2 -> ratio = Ratio.SQUARE
        }
        // Releases the TypedArray once all attributes have been read.
        typedArray.recycle()
    }
}
