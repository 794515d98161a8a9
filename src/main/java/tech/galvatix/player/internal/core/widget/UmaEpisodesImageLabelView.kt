package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import tech.galvatix.player.R

/**
 * An [UmaImageLabelView] with a pre-set image to be used as a "episodes" button.
 */
@Suppress("WeakerAccess")
class UmaEpisodesImageLabelView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : UmaImageLabelView(context, attributeSet) {

    init {
        contentDescription = null
        // Fixed label text, not taken from attributes.
        label = "Сезоны и серии"
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The default colour, white, tints both the icon and the label text.
        setColoredImage(R.drawable.uma_ic_episodes)
    }
}
