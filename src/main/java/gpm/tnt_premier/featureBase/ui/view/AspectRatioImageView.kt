/*
 * Image view whose size is reshaped by an AspectRatioConverter after the normal measure pass. The
 * ratio and fixed-height properties keep no state of their own and read and write straight through
 * to the converter, which the init block sets up from XML attributes before the first measure.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.view.aspectRatio.AspectRatioConverter
import gpm.tnt_premier.objects.feed.Ratio

@Suppress("unused")
class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var hasFixedHeight: Boolean
        get() = converter.hasFixedHeight
        set(value) {
            converter.hasFixedHeight = value
            // Only this setter asks for a redraw. Ratio changes reach the view when the converter
            // is read again in the next onMeasure.
            invalidate()
        }

    var ratioWidth: Int
        get() = converter.ratioWidth
        set(value) {
            converter.ratioWidth = value
        }

    var ratioHeight: Int
        get() = converter.ratioHeight
        set(value) {
            converter.ratioHeight = value
        }

    var ratio: Ratio
        get() = Ratio(ratioWidth, ratioHeight)
        set(value) {
            ratioWidth = value.width
            ratioHeight = value.height
        }

    /**
     * Initialised before the init block runs, so the attribute setters there already have a
     * converter to delegate to.
     */
    private val converter = AspectRatioConverter()

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.AspectRatioImageView, 0, 0
        ).apply {
            ratioHeight = getInt(R.styleable.AspectRatioImageView_ratio_height, 1)
            ratioWidth = getInt(R.styleable.AspectRatioImageView_ratio_width, 1)
            // Falls back to the converter's current flag, so a missing attribute keeps that value.
            hasFixedHeight = getBoolean(
                R.styleable.AspectRatioImageView_aspect_fixedHeight, hasFixedHeight
            )
            // A set aspect_ratio value overrides the ratio_width and ratio_height read above; the
            // default -1 matches no branch and keeps them.
            when (getInt(R.styleable.AspectRatioImageView_aspect_ratio, -1)) {
                0 -> ratio = Ratio.LANDSCAPE
                1 -> ratio = Ratio.PORTRAIT
                2 -> ratio = Ratio.SQUARE
            }
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // super.onMeasure has already applied the parent's constraints, and the converter's result
        // then replaces that measured size.
        val estimatedSize = converter.convertSize(measuredWidth, measuredHeight)
        setMeasuredDimension(estimatedSize.width, estimatedSize.height)
    }

}
