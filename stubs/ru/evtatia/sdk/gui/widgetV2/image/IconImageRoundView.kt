// Stand-in for IconImageRoundView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): an icon view whose image is clipped to a circle.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.util.AttributeSet
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView

open class IconImageRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : IconImageView(context, attrs, defStyleAttr) {

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        imageView.clipToOutline = true
    }
}
