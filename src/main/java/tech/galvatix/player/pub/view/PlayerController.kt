package tech.galvatix.player.pub.view

import tech.galvatix.player.components.captions.Caption
import tech.galvatix.player.pub.model.Quality
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent
import tech.galvatix.player.pub.statistic.EventListener

/**
 * Controls playback of the player: loading, play and pause, seeking, volume, qualities and
 * captions, and subscription to player events.
 */
interface PlayerController {
    val time: Long
    val duration: Long
    val isPlaying: Boolean
    val isBuffering: Boolean
    val state: UmaPlayerState
    var volume: Float
    var currentQuality: Quality?
    val availableQualities: List<Quality>
    var currentCaptions: Caption?
    val availableCaptions: List<Caption>
    var isMuted: Boolean
    val isLive: Boolean

    fun seek(time: Long)
    fun seekRelative(deltaTime: Long)
    fun play()
    fun pause()
    fun release()
    fun load(inputContent: InputContent, position: Long?)
    fun load(inputContent: InputContent, provider: Provider?, position: Long?)
    fun subscribe(eventListener: EventListener, vararg events: Int)
}
