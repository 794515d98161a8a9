/*
 * A TextureView that hands every VideoViewApi call, including the listenersCommutator property, to
 * one DmpPlayerDelegate kept for the view's whole life. Its inner surface listener connects that
 * delegate to the view's drawing surface. When the SurfaceTexture becomes available, the listener
 * passes the view itself to the delegate. When the texture is destroyed, it notifies the delegate
 * before releasing the texture. Size changes and per-frame updates are ignored, so the delegate
 * hears only about the surface appearing and going away.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView
import gpm.tnt_premier.featurePlayback.models.api.PlayerApi
import gpm.tnt_premier.featurePlayback.models.api.VideoViewApi
import gpm.tnt_premier.featurePlayback.models.playback.DmpPlayerDelegate
import gpm.tnt_premier.featurePlayback.models.playback.DrmInfo
import gpm.tnt_premier.featurePlayback.models.playback.ListenersCommutator
import gpm.tnt_premier.featurePlayback.models.playback.PlayerParam
import gpm.tnt_premier.featurePlayback.models.playback.Quality

class DmpTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextureView(context, attrs, defStyleAttr), VideoViewApi {

    /**
     * Typed as PlayerApi, so the view relies only on that interface, and each override below
     * passes its arguments on unchanged.
     */
    private val delegate: PlayerApi = DmpPlayerDelegate()

    /**
     * There is no backing field here: reads and writes go straight to the delegate, so both always
     * see the same value.
     */
    override var listenersCommutator: ListenersCommutator?
        get() = delegate.listenersCommutator
        set(value) {
            delegate.listenersCommutator = value
        }

    init {
        // Installed during construction, so the listener is in place before the view can be
        // attached and its texture become available.
        surfaceTextureListener = DmpSurfaceTextureListener()
    }

    override fun start() {
        delegate.start()
    }

    override fun resume(isPlay: Boolean) {
        delegate.resume(isPlay)
    }

    override fun suspend() {
        delegate.suspend()
    }

    override fun stop() {
        delegate.stop()
    }

    override fun pause() {
        delegate.pause()
    }

    override fun setVideoUri(uri: String) {
        delegate.setVideoUri(uri)
    }

    override fun setDrmInfo(drmInfo: DrmInfo) {
        delegate.setDrmInfo(drmInfo)
    }

    /**
     * The return type is inferred from the delegate's duration property.
     */
    override fun getDuration() = delegate.duration

    override fun getCurrentPosition(): Long = delegate.currentPosition

    override fun isPlaying(): Boolean = delegate.isPlaying()

    override fun setPlayerCodec(playerCodec: Int) {
        delegate.setPlayerCodec(playerCodec)
    }

    override fun seekTo(newPosition: Long, isPlay: Boolean) {
        delegate.seekTo(newPosition, isPlay)
    }

    override fun getMediaQuality(): List<Quality> = delegate.mediaQuality

    override fun getCurrentVideoQuality(): Quality = delegate.currentVideoQuality

    override fun setVideoQuality(quality: Quality): Boolean = delegate.setVideoQuality(quality)

    override fun release() {
        delegate.release()
    }

    override fun setParameter(playerParam: PlayerParam, data: Any) {
        delegate.setParameter(playerParam, data)
    }

    inner class DmpSurfaceTextureListener : SurfaceTextureListener {

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // Passes the view, not the SurfaceTexture; width and height are not forwarded.
            delegate.onSurfaceTextureAvailable(this@DmpTextureView)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // The delegate is told first so it can stop using the texture before it is released
            // below.
            delegate.onSurfaceTextureDestroy()
            surface.release()
            // Returning true tells TextureView that nothing more should be rendered into this
            // texture.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }

    }
}
