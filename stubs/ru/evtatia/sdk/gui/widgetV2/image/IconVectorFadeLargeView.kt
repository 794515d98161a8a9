// Stand-in for IconVectorFadeLargeView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a large vector icon on a fade circle (size set by its\n// layout).
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet

open class IconVectorFadeLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorFadeView(context, attrs, defStyleAttr)
