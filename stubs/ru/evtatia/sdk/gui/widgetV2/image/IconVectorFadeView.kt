// Stand-in for IconVectorFadeView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a vector icon on a circle of the theme fade tint colour.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.R

open class IconVectorFadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorView(context, attrs, defStyleAttr) {

    init {
        setCircleBackground(R.attr.colorFadeTint)
    }
}
