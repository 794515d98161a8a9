/*
 * Holds the top buttons and switches its padding between two dimension resources when the player
 * reports that fullscreen has turned on or off.
 */
package tech.galvatix.player.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads
import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Container for top buttons; its start padding depends on fullscreen mode
 */
public class TopContainerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener {

    /**
     * Applies the non-fullscreen padding at construction, so the layout is right before any
     * fullscreen event arrives.
     */
    init {
        setPaddingForMode(isFullscreen = false)
    }

    /**
     * A new MATCH_PARENT by WRAP_CONTENT params object is built on every read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    // 27 - fullscreen on, 28 - fullscreen off
    override val playerEvents: IntArray = intArrayOf(27, 28)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            27 -> setPaddingForMode(isFullscreen = true)
            28 -> setPaddingForMode(isFullscreen = false)
        }
    }

    private fun setPaddingForMode(isFullscreen: Boolean) {
        val paddingStart = resources.getDimensionPixelSize(
            if (isFullscreen) R.dimen.uma_top_container_start_padding_fullscreen_mode
            else R.dimen.uma_top_container_start_padding
        )

        // The value goes into left padding, and top, right and bottom are reset to zero each time,
        // replacing any padding from XML attributes.
        setPadding(paddingStart, 0, 0, 0)
    }
}
