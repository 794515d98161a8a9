package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import tech.galvatix.player.R

/**
 * An [UmaImageView] with a pre-set image to be used as a "PiP" button.
 */
class UmaPipImageView(
    context: Context,
    attributeSet: AttributeSet? = null
) : UmaImageView(context, attributeSet) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Shown untinted; callers can apply a filter with tint().
        setImageResource(R.drawable.uma_ic_pip_for_panel)
    }
}
