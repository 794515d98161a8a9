/*
 * Adds a container view to the fragment's layout when player event 4 arrives, the only event it
 * subscribes to. The container is as wide as the audio-panel dimension, as tall as its parent, and
 * sits against the right edge. The event data is not read.
 */
package tech.galvatix.player.leanback.internal.feature.tracks.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.galvatix.player.R
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

internal class AudioTrackComponent(
        private val context: Context,
        private val fragmentView: View?
) : PlayerEventListener, PlayerHolder {

    override lateinit var playerController: PlayerController

    override val playerEvents: IntArray = intArrayOf(4)

    @Suppress("MagicNumber")
    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> {
                val widthPixels = context.resources.displayMetrics.widthPixels
                val dimens = context.resources.getDimensionPixelOffset(R.dimen.uma_audio_fragment_width)

                val frameLayout = FrameLayout(context)
                val layoutParams = FrameLayout.LayoutParams(dimens, FrameLayout.LayoutParams.MATCH_PARENT)
                // Pushes the container to the right edge: with a 1920 px screen and a 480 px
                // dimension the margin is 1440, so the box spans 1440 to 1920.
                layoutParams.leftMargin = widthPixels - dimens
                frameLayout.layoutParams = layoutParams
                frameLayout.id = R.id.uma_audio_track_fragment_container
                val viewGroup = fragmentView as? ViewGroup
                // Nothing is added when fragmentView is null or is not a ViewGroup.
                viewGroup?.addView(frameLayout)
            }
        }
    }
}
