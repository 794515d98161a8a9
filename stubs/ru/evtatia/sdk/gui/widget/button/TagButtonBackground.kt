// Stand-in for the tag button background helpers of the ru.evtatia.sdk.gui UI SDK (an outside
// library that no registry serves and the tree lacks): TagButtonDefaults names the tag button
// sizes the callers use; getTagButtonBackground gives a pill filled with the theme's fade tint
// under a touch ripple.
package ru.evtatia.sdk.gui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor

enum class TagButtonDefaults {
    LARGE
}

fun getTagButtonBackground(context: Context, size: TagButtonDefaults): Drawable {
    val pill = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // A radius larger than any height keeps the ends fully round.
        cornerRadius = Float.MAX_VALUE
        setColor(context.getThemedColor(R.attr.colorFadeTint))
    }
    val ripple = context.getThemedColor(android.R.attr.colorControlHighlight)
    return RippleDrawable(ColorStateList.valueOf(ripple), pill, null)
}
