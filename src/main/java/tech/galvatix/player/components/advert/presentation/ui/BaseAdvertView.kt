/*
 * Declares the advert overlay view's operations: skip countdown and skip button, duration, an
 * attached ExoPlayer, play button state and visibility, and through text. Mute and unmute default
 * to no-ops.
 */
package tech.galvatix.player.components.advert.presentation.ui

import com.google.android.exoplayer2.ExoPlayer

internal interface BaseAdvertView {

    fun hide()

    fun showSkipTime(time: Long)

    fun hideSkipTime()

    fun showSkipAd()

    fun updateDuration(duration: Long)

    fun setPlayer(player: ExoPlayer)

    fun initPlayButton()

    fun updatePlayButton(playWhenReady: Boolean)

    fun changePlayButtonVisibility()

    fun showPlayButton()

    fun hidePlayButton()

    fun showThrough(throughText: String)

    fun unmute(): Unit = Unit

    fun mute(): Unit = Unit
}
