// Stand-in for IconImageView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): an icon view showing a bitmap or drawable image.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet

open class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractIconImageView(context, attrs, defStyleAttr)
