// Stand-in for IconVectorSmallView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): a small vector icon view (size set by its layout).
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet

open class IconVectorSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconVectorView(context, attrs, defStyleAttr)
