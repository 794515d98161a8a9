/*
 * Contract for the player engine behind a video view. It covers lifecycle, seeking, quality
 * selection, DRM and codec setup, and listener wiring. It has every member of VideoViewApi plus
 * the TextureView surface hooks and isReady.
 */
package gpm.tnt_premier.featurePlayback.models.api

import android.view.TextureView
import androidx.annotation.IntRange
import gpm.tnt_premier.featurePlayback.models.playback.DrmInfo
import gpm.tnt_premier.featurePlayback.models.playback.ListenersCommutator
import gpm.tnt_premier.featurePlayback.models.playback.PlayerParam
import gpm.tnt_premier.featurePlayback.models.playback.Quality

interface PlayerApi {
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
     * data is typed Any, so the payload expected for each PlayerParam is not checked at compile
     * time.
     */
    fun setParameter(playerParam: PlayerParam, data: Any)
    fun setVideoUri(uri: String)
    fun getListenersCommutator(): ListenersCommutator?
    fun setListenersCommutator(listenersCommutator: ListenersCommutator?)
    /**
     * Surface hooks that VideoViewApi does not have; the destroy hook takes no argument.
     */
    fun onSurfaceTextureAvailable(textureView: TextureView)
    fun onSurfaceTextureDestroy()
    fun isPlaying(): Boolean
    @IntRange(from = 0)
    fun getCurrentPosition(): Long
    fun setDrmInfo(drmInfo: DrmInfo)
    fun setPlayerCodec(playerCodec: Int)
    @IntRange(from = 0)
    fun getDuration(): Long
    fun isReady(): Boolean
}
