/*
 * Extends ValvoroTvPlayerApi with the read-only state and the controls of a player view. start
 * binds a data source and an optional EPG provider, setDisplay attaches a media3 PlayerView, and
 * the remaining members read or change playback, volume, quality and subtitles.
 */
package ru.welsavia.channelone.tv1player.player

import androidx.media3.ui.PlayerView
import java.util.Date
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.model.Content
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.ui.VideoPlayer

interface ValvoroTVPlayerView : ValvoroTvPlayerApi {

    val fullScreenState: Boolean

    val currentTime: Date?

    val seekState: Boolean

    /**
     * Fully qualified because this package also holds a separate VolumeState sealed interface, and
     * a plain import would clash with it by name.
     */
    val volumeState: ru.welsavia.channelone.tv1player.player.model.VolumeState

    val contentType: VideoPlayer.ContentType

    val quality: Quality

    /**
     * state, resume and pause are marked override, so one member in an implementation satisfies
     * both interfaces.
     */
    override val state: VideoPlayer.State

    val duration: Long

    val currentPlaybackPosition: Long

    val currentWindowIndex: Int

    val title: String

    fun start(playerDataSource: PlayerDataSource, isPlayerHidden: Boolean, epgProvider: EpgProvider?)

    fun setContent(content: Content)

    fun setDisplay(surfaceHolder: PlayerView)

    override fun resume()

    fun stop()

    override fun pause()

    fun seekTo(position: Long)

    /**
     * Deprecated in favour of seekTo(position), but still part of the interface.
     */
    @Deprecated(message = "Use fun seekTo(position: Long). Will be removed.")
    fun seekToDvr(timestamp: Long)

    fun setVolumeEnabled(enabled: Boolean)

    fun setQuality(quality: Quality?): Boolean

    fun enableSubtitles(subtitles: Subtitle?): Boolean

    fun disableSubtitles(): Boolean

    var volume: Float

}
