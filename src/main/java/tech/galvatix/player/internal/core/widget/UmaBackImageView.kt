package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import tech.galvatix.player.R

/**
 * An [UmaImageView] with a pre-set image to be used as a "back" button.
 */
@Suppress("WeakerAccess")
class UmaBackImageView(
    context: Context,
    attributeSet: AttributeSet? = null
) : UmaImageView(context, attributeSet) {

    init {
        contentDescription = null
        // Bounds follow the icon's aspect ratio, and CENTER_INSIDE scales it down to fit but never
        // up.
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.uma_ic_back)
    }
}
