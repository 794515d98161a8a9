package ru.welsavia.channelone.tv1player.ui

import androidx.media3.ui.PlayerView
import ru.welsavia.channelone.tv1player.entities.DrmInfo
import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.Subtitle
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.p2p.model.ValvoroTeleportConfiguration
import ru.welsavia.channelone.tv1player.player.callbacks.BufferingCallback
import ru.welsavia.channelone.tv1player.player.callbacks.DrmCallBack
import ru.welsavia.channelone.tv1player.player.model.LoadControlsProperties
import ru.welsavia.channelone.tv1player.player.model.SourceInfo
import ru.welsavia.channelone.tv1player.util.PlaybackPosition

/**
 * The player as VideoPlayerImpl implements it (media3). The content type carries the playback
 * state, so a state change is made by setting a copy of the current content type with the new
 * state. The older exoplayer2 class of the same name (player/VideoPlayer.kt) is another version.
 */
interface VideoPlayer {

    sealed class State {
        object NULL : State()
        object PREPARING : State()
        object PREPARED : State()
        object STARTED : State()
        object PAUSED : State()
        object STOPPED : State()
        object ENDED : State()
        class ERROR(val exception: Exception) : State()
    }

    sealed class ContentType {
        abstract val state: State

        data class NULL(override val state: State = State.NULL) : ContentType()
        data class MAIN(override val state: State) : ContentType()
        data class ADVERT(override val state: State) : ContentType()
        data class VOD(override val state: State) : ContentType()
        data class DVR(override val state: State) : ContentType()
        data class RESTRICTION(override val state: State) : ContentType()
        data class GEO_BLOCKED(override val state: State) : ContentType()

        /**
         * The same kind of content with another state.
         */
        fun copyWithState(state: State): ContentType = when (this) {
            is NULL -> NULL(state)
            is MAIN -> MAIN(state)
            is ADVERT -> ADVERT(state)
            is VOD -> VOD(state)
            is DVR -> DVR(state)
            is RESTRICTION -> RESTRICTION(state)
            is GEO_BLOCKED -> GEO_BLOCKED(state)
        }

        fun fullCopy(): ContentType = copyWithState(state)
    }

    enum class ErrorCode { ADVERT, MAIN_VIDEO, NETWORK, LIVE_STREAM, REMOTE_CONFIG }

    val selectedVideoProperties: VideoProperties?
    val currentTimestamp: Long
    val availableVideoProperties: List<VideoProperties>
    val availableSubtitles: List<Subtitle>
    val volume: Float
    val bufferingSate: Boolean
    val bandwidth: Long
    val duration: Long
    val bufferedPosition: Long
    val totalBufferedDuration: Long
    val currentPosition: Long
    val currentWindowIndex: Int
    val liveOffset: Long
    val bitrate: Int
    val isBufferingActive: Boolean
    val currentState: State
    val liveWindowDuration: Long

    fun setUserAgent(externalUserAgent: String)
    fun setTunnelingEnabled(isTunnelingEnabled: Boolean)

    fun prepareVideo(
        needNewPlayerInstance: Boolean,
        sourceInfo: SourceInfo,
        drmInfo: DrmInfo?,
        loadControlsProperties: LoadControlsProperties,
        contentType: ContentType,
        connectionTimeout: Int,
        readTimeout: Int,
        valvoroTeleportConfiguration: ValvoroTeleportConfiguration?,
        dvrSeekTimestamp: Long?
    )

    fun setState(contentType: ContentType)
    fun getContentType(): ContentType
    fun seekTo(position: Long)
    fun seekTo(position: PlaybackPosition)
    fun seekToDvr(position: Long)
    fun release()
    fun setDrmChangeListener(drmCallBack: DrmCallBack)
    fun setBufferingListener(bufferingCallback: BufferingCallback)
    fun setDisplay(holder: PlayerView?)
    fun setVolume(volume: Float)
    fun selectQuality(quality: Quality): Boolean
    fun selectNextSubtitle()
    fun disableSubtitles(): Boolean
    fun enableSubtitles(subtitles: Subtitle?): Boolean
    fun muteVolume()
    fun restoreVolume()
    fun setAutoCappingIsEnabled(isAutoCappingEnabled: Boolean)
    fun setMaxResolution(height: Int, width: Int)
    fun setForceCappingBitrate(bitrate: Int?)
    fun setAestheteCappingBitrate(bitrate: Int?)
    fun disableP2p()
    fun enableP2p()
}
