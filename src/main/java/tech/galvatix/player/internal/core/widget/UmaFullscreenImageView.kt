package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import tech.galvatix.player.R

/**
 * An [UmaImageView] with a pre-set image to be used as a "Enter fullscreen" button.
 */
@Suppress("WeakerAccess")
class UmaFullscreenImageView(
    context: Context,
    attributeSet: AttributeSet? = null
) : UmaImageView(context, attributeSet) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // No colour filter is set here; use setColoredImage to tint the icon.
        setImageResource(R.drawable.uma_ic_fullscreen_enter)
    }
}
