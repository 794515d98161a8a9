// Stand-in for IconVectorFadeInverseView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a vector icon on a fade circle, for inverse (dark)\n// backgrounds.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet

open class IconVectorFadeInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorFadeView(context, attrs, defStyleAttr)
