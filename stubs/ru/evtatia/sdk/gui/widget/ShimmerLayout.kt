// Stand-in for ShimmerLayout of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): the container of loading placeholders;
// a plain FrameLayout that shows them without the shimmer animation.
package ru.evtatia.sdk.gui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
