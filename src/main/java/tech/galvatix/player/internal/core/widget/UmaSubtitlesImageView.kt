/*
 * Shows the subtitles icon as a decorative image with no content description; @JvmOverloads also
 * exposes a context-only constructor to Java callers, unlike the sibling icon views.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import tech.galvatix.player.R

/**
 * Subtitles image on panel view
 */
internal class UmaSubtitlesImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UmaImageView(context, attrs) {

    init {
        contentDescription = null
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(R.drawable.uma_ic_subtitles)
    }

}
