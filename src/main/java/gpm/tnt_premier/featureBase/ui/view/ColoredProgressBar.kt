/*
 * Progress bar whose indeterminate tint comes from a single color, taken from cpb_color or the
 * theme accent.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.ui.extensions.onAttrs
import gpm.tnt_premier.featureBase.ui.extensions.themeColor

/**
 * [ProgressBar] with [ProgressBar.setIndeterminateTintList] by default.
 *
 * You can differentiate colors:
 * - from xml layout using "cpb_color" attr
 * - programmatically using "color" property
 */
class ColoredProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    /**
     * The initializer writes the backing field directly without the setter, so the tint appears
     * only once the setter runs, as in init.
     */
    @ColorInt
    var color: Int = context.themeColor(R.attr.colorAccent)
        set(@ColorInt value) {
            field = value
            indeterminateTintList = ColorStateList.valueOf(value)
        }

    init {
        onAttrs(attrs, R.styleable.ColoredProgressBar) {
            // Falls back to the theme accent when the attribute is absent.
            color = getColor(R.styleable.ColoredProgressBar_cpb_color, context.themeColor(R.attr.colorAccent))
        }
    }
}
