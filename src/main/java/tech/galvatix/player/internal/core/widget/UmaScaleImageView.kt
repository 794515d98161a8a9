/*
 * Shows the scale-on icon as a decorative image with no content description; CENTER_INSIDE with
 * adjustViewBounds keeps its aspect ratio and never scales it up.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import tech.galvatix.player.R

/**
 * Scale on/off switch image
 */
internal class UmaScaleImageView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UmaImageView(context, attrs) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.uma_ic_scale_on)
    }

}
