/*
 * Declares a player event listener that keeps a nullable current PlaybackParam and lets change
 * listeners be registered, removed one by one or cleared to be told of new values.
 */
package tech.galvatix.player.internal.feature.statistics.playbackparam

import tech.galvatix.player.pub.component.PlayerEventListener

/**
 * Holder of playback params for statistic events.
 */
internal interface PlaybackParamsHolder : PlayerEventListener {

    fun interface PlaybackParamsChangeListener {
        fun onPlaybackParamsChanged(params: PlaybackParam)
    }

    val playbackParam: PlaybackParam?

    fun addListener(listener: PlaybackParamsChangeListener)

    fun removeListener(listener: PlaybackParamsChangeListener)

    fun removeAllListeners()
}
