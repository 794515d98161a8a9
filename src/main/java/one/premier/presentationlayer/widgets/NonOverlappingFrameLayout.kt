/*
 * A FrameLayout that reports no overlapping rendering, so alpha can be applied to each child
 * directly instead of through an offscreen buffer.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NonOverlappingFrameLayout : FrameLayout {
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
    ) : super(context!!, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context!!, attrs, defStyle)

    override fun hasOverlappingRendering() = false
}
