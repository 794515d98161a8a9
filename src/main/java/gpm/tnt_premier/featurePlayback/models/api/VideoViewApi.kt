/*
 * Playback contract a video view offers its callers. It has the same lifecycle, seek, quality,
 * DRM, codec and listener operations as PlayerApi, without the TextureView hooks or isReady.
 * Position and duration are annotated as non-negative.
 */
package gpm.tnt_premier.featurePlayback.models.api

import androidx.annotation.IntRange
import gpm.tnt_premier.featurePlayback.models.playback.DrmInfo
import gpm.tnt_premier.featurePlayback.models.playback.ListenersCommutator
import gpm.tnt_premier.featurePlayback.models.playback.PlayerParam
import gpm.tnt_premier.featurePlayback.models.playback.Quality

interface VideoViewApi {
    fun start()
    fun resume(isPlay: Boolean)
    fun suspend()
    fun stop()
    fun release()

    fun seekTo(@IntRange(from = 0) newPosition: Long, isPlay: Boolean)
    fun pause()
    fun getMediaQuality(): List<Quality>
    fun setVideoQuality(quality: Quality): Boolean
    fun getCurrentVideoQuality(): Quality
    /**
     * The payload is typed Any, so data that does not match its PlayerParam is not caught at
     * compile time.
     */
    fun setParameter(playerParam: PlayerParam, data: Any)
    fun setVideoUri(uri: String)
    fun getListenersCommutator(): ListenersCommutator?
    fun setListenersCommutator(listenersCommutator: ListenersCommutator?)
    fun isPlaying(): Boolean
    @IntRange(from = 0)
    fun getCurrentPosition(): Long
    fun setDrmInfo(drmInfo: DrmInfo)
    fun setPlayerCodec(playerCodec: Int)
    @IntRange(from = 0)
    fun getDuration(): Long
}
