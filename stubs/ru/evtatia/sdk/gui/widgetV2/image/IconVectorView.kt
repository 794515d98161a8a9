// Stand-in for IconVectorView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): an icon view for vector icons; subclasses put the icon on\n// a circle filled with a theme colour.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

open class IconVectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr) {

    /**
     * Fills the view with a circle of the colour that the theme gives for colorAttr; nothing when
     * the theme lacks it.
     */
    protected fun setCircleBackground(@AttrRes colorAttr: Int) {
        val value = TypedValue()
        if (context.theme.resolveAttribute(colorAttr, value, true)) {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(
                    if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
                )
            }
        }
    }
}
