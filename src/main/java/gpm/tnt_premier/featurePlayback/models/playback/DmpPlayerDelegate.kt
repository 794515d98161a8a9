/*
 * Wraps a Huawei DmpPlayer behind PlayerApi using a state pattern, where each public control call
 * is forwarded to currentState and that state's class decides which player call to make and which
 * state comes next. The player is created only once both a video URI and a TextureView are known,
 * in whichever order they arrive, through IDLE.prepare. Parameters and DRM info given earlier are
 * buffered, applied to the new player, then cleared. All player callbacks go through one
 * ListenersHandler, which moves the state on prepare, completion and error and relays every event
 * to listenersCommutator.
 */
package gpm.tnt_premier.featurePlayback.models.playback

import android.graphics.Rect
import android.view.Surface
import android.view.TextureView
import com.huawei.playerinterface.DmpPlayer
import com.huawei.playerinterface.MediaFactory
import com.huawei.playerinterface.entity.DRMInfo
import com.huawei.playerinterface.parameter.HAGetParam
import com.huawei.playerinterface.parameter.HASetParam
import gpm.tnt_premier.domain.entity.safe
import gpm.tnt_premier.featurePlayback.models.api.PlayerApi

class DmpPlayerDelegate : PlayerApi {
    override var listenersCommutator: ListenersCommutator? = null

    private val listenersHandler = ListenersHandler()

    private var dmpPlayer: DmpPlayer? = null
    private var videoUri = ""
    private var playerCodec: Int = 0
    /**
     * Starts as IDLE; each transition installs a fresh state instance, so per-state fields such as
     * COMPLETED's flag are reset every time that state is entered.
     */
    private var currentState: State = IDLE()

    /**
     * Buffer of properties that is applied and cleared in IDLE.prepare; entries set after
     * preparation wait here until the next prepare, and a repeated key overwrites the earlier
     * value.
     */
    private val parameters = mutableMapOf<PlayerParam, Any>()
    private val paramFactory = HASetParamFactory()
    private var textureView: TextureView? = null

    override val currentPosition: Long get() = dmpPlayer?.currentPosition?.toLong().safe()

    override val duration: Long get() = dmpPlayer?.duration?.toLong().safe()
    private var isAutoBitrate = true

    override val currentVideoQuality: Quality
        get() {
            // In auto mode this reports AUTO_QUALITY rather than the live stream; otherwise it
            // reads live dimensions, giving -1 without a player and bitrate 0 when the property is
            // not an Int.
            return if (isAutoBitrate) {
                Quality.AUTO_QUALITY
            } else {
                val currentHeight = dmpPlayer?.videoHeight ?: -1
                val currentWidth = dmpPlayer?.videoWidth ?: -1
                val currentBitrate = dmpPlayer?.getProperties(HAGetParam.PLAY_BITRATE) as? Int ?: 0
                Quality(currentHeight, currentWidth, currentBitrate)
            }
        }

    /**
     * One Quality per reported bitrate, skipping bitrates whose height or width lookup is null,
     * with AUTO_QUALITY inserted first; e.g. bitrates [800, 1500] give [AUTO, 800, 1500], and no
     * player gives [AUTO] alone.
     */
    override val mediaQuality: List<Quality>
        get() = ((dmpPlayer?.getProperties(HAGetParam.MEDIA_BITRATES) as? IntArray)?.toList()
            ?.mapNotNull { bitrate ->
                dmpPlayer?.getVideoHeightByBitrate(bitrate)?.let { height ->
                    dmpPlayer?.getVideoWidthByBitrate(bitrate)?.let { width ->
                        Quality(
                            height = height,
                            width = width,
                            bitrate = bitrate
                        )
                    }
                }
            }?.toMutableList() ?: mutableListOf()).apply { this.add(0, Quality.AUTO_QUALITY) }

    override fun isPlaying(): Boolean {
        return currentState is PLAYING
    }

    override fun isReady(): Boolean {
        // Ready means the player has finished preparing and has not failed: PREPARED, PLAYING,
        // PAUSED, COMPLETED or SUSPEND.
        return (currentState is ERROR || currentState is IDLE || currentState is PREPARING).not()
    }

    override fun onSurfaceTextureAvailable(textureView: TextureView) {
        this.textureView = textureView
        // Only acts if a URI was already set; otherwise setVideoUri starts preparation later. Only
        // IDLE implements prepare, so a new surface in any other state does not rebuild the
        // player.
        if (videoUri.isNotEmpty()) {
            currentState.prepare(playerCodec, videoUri, textureView)
        }
    }

    override fun onSurfaceTextureDestroy() {
        textureView = null
    }

    override fun pause() {
        currentState.pause()
    }

    override fun release() {
        currentState.release()
    }

    override fun resume(isPlay: Boolean) {
        currentState.resume(isPlay)
    }

    override fun seekTo(newPosition: Long, isPlay: Boolean) {
        // The player seeks by Int, so the Long keeps only its low 32 bits; positions above
        // Int.MAX_VALUE wrap.
        currentState.seekTo(newPosition = newPosition.toInt(), isPlay = isPlay)
    }

    override fun setDrmInfo(drmInfo: DrmInfo) {
        // Only stored; IDLE.prepare reads it, so it must be set before the URI and surface trigger
        // preparation.
        this.drmInfo = drmInfo
    }

    override fun setParameter(playerParam: PlayerParam, data: Any) {
        parameters[playerParam] = data
    }

    override fun setPlayerCodec(playerCodec: Int) {
        this.playerCodec = playerCodec
    }

    override fun start() {
        currentState.start()
    }

    override fun stop() {
        currentState.stop()
    }

    override fun suspend() {
        currentState.suspend()
    }

    private var drmInfo: DrmInfo? = null

    override fun setVideoQuality(quality: Quality): Boolean {
        // The flag is set before the player call, so currentVideoQuality reflects the choice even
        // when no player exists; the result is true only when the player returns 0.
        isAutoBitrate = quality == Quality.AUTO_QUALITY
        return dmpPlayer?.setProperties(HASetParam.DESIGNATED_BITRATE, quality.bitrate) == 0
    }

    override fun setVideoUri(uri: String) {
        videoUri = uri
        textureView?.let { currentState.prepare(playerCodec, uri, it) }
    }

    /**
     * Overrides nothing, so after an error only release has effect, returning to IDLE.
     */
    private inner class ERROR : State()
    private inner class PAUSED : State() {
        override fun seekTo(newPosition: Int, isPlay: Boolean) {
            // The second argument mirrors isPlay; the state changes to PLAYING only when playback
            // is requested, otherwise it stays PAUSED.
            dmpPlayer?.seekTo(newPosition, if (isPlay) 1 else 0)
            if (isPlay) {
                currentState = PLAYING()
            }
        }

        override fun start() {
            dmpPlayer?.start()
            currentState = PLAYING()
        }

        override fun suspend() {
            dmpPlayer?.suspend()
            currentState = SUSPEND()
        }
    }

    private inner class COMPLETED : State() {
        //флаг, что пользователь выбрал другой тайм код
        private var isSelectNewPosition = false

        override fun seekTo(newPosition: Int, isPlay: Boolean) {
            isSelectNewPosition = true
            // A seek after completion always stays paused, whatever isPlay says; the flag stops
            // start from rewinding to the chosen position.
            dmpPlayer?.seekTo(newPosition, PAUSE_RESUME)
        }

        override fun start() {
            // Without an explicit seek, start replays from the beginning.
            if (!isSelectNewPosition) {
                dmpPlayer?.seekTo(0, PAUSE_RESUME)
            }
            dmpPlayer?.start()
            currentState = PLAYING()
        }
    }

    private inner class PREPARED : State() {
        override fun seekTo(newPosition: Int, isPlay: Boolean) {
            val duration = dmpPlayer?.duration
            // A seek at or past the end is clamped to the duration and treated as completion; e.g.
            // duration 5000 and target 6000 seek to 5000 and enter COMPLETED, so a later start
            // rewinds to 0.
            if (duration != null && newPosition >= duration) {
                dmpPlayer?.seekTo(duration, PAUSE_RESUME)
                currentState = COMPLETED()
            } else {
                dmpPlayer?.seekTo(newPosition, if (isPlay) 1 else 0)
                currentState = if (isPlay) PLAYING() else PAUSED()
            }
        }

        override fun start() {
            dmpPlayer?.start()
            currentState = PLAYING()
        }
    }

    private inner class PLAYING : State() {
        override fun pause() {
            dmpPlayer?.pause()
            currentState = PAUSED()
        }

        override fun seekTo(newPosition: Int, isPlay: Boolean) {
            dmpPlayer?.seekTo(newPosition, if (isPlay) 1 else 0)
            if (!isPlay) {
                currentState = PAUSED()
            }
        }

        /**
         * Stopping leaves the state PAUSED, so a later start calls the player's start again.
         */
        override fun stop() {
            dmpPlayer?.stop()
            currentState = PAUSED()
        }

        override fun suspend() {
            dmpPlayer?.suspend()
            currentState = SUSPEND()
        }
    }

    /**
     * Waits for onPrepared; every control except release is ignored until then.
     */
    private inner class PREPARING : State() {
        override fun prepared() {
            currentState = PREPARED()
        }
    }

    private inner class IDLE : State() {
        override fun prepare(
            playerCodec: Int,
            playUri: String,
            textureView: TextureView,
        ) {
            // The base release frees any previous player and sets currentState to a new IDLE; this
            // instance then continues and finally installs PREPARING.
            release()
            val context = textureView.context.applicationContext
            val dmpPlayer = MediaFactory.create(context, playerCodec, playUri)
            dmpPlayer.setOnPreparedListener(listenersHandler)
            dmpPlayer.setOnCompletionListener(listenersHandler)
            dmpPlayer.setOnErrorListener(listenersHandler)
            dmpPlayer.setOnVideoSizeChangedListener(listenersHandler)
            dmpPlayer.setOnInfoListener(listenersHandler)
            dmpPlayer.setOnSeekListener(listenersHandler)
            dmpPlayer.setOnBufferingUpdateListener(listenersHandler)
            dmpPlayer.setDataSource(videoUri)

            drmInfo?.let {
                if (it is DrmInfo.DmpDrmInfo) {
                    val info = DRMInfo(it.type, it.licenceUrl, it.cookie, it.customData, null)
                    // Added to the buffer so it is applied together with the other parameters
                    // below.
                    parameters[PlayerParam.DRM] = info
                }
            }

            // The surface size is taken from the view's dimensions at the moment of preparation.
            val rect = Rect(0, 0, textureView.width, textureView.height)
            parameters[PlayerParam.SET_SURFACE_SIZE] = rect

            dmpPlayer.setTextureView(textureView, Surface(textureView.surfaceTexture))

            parameters.forEach {
                dmpPlayer.setProperties(paramFactory.toHASetParam(it.key), it.value)
            }
            // Cleared so each buffered parameter is applied to one player only.
            parameters.clear()

            // The field is assigned before prepare so callbacks and getters already see the new
            // player.
            this@DmpPlayerDelegate.dmpPlayer = dmpPlayer
            dmpPlayer.prepare()
            currentState = PREPARING()
        }
    }

    private inner class SUSPEND : State() {
        /**
         * The resume argument mirrors isPlay, 1 to play and 0 to stay paused, and the state
         * follows it.
         */
        override fun resume(isPlay: Boolean) {
            if (isPlay) {
                dmpPlayer?.resume(1)
                currentState = PLAYING()
            } else {
                dmpPlayer?.resume(0)
                currentState = PAUSED()
            }
        }
    }

    /**
     * Every operation is a no-op by default except release, which works from any state.
     */
    private open inner class State {
        open fun pause() {}
        open fun prepare(playerCodec: Int, playUri: String, textureView: TextureView) = Unit
        open fun prepared() = Unit
        open fun release() {
            dmpPlayer?.release()
            dmpPlayer = null
            currentState = IDLE()
        }

        open fun resume(isPlay: Boolean) {}
        open fun seekTo(newPosition: Int, isPlay: Boolean) {}
        open fun start() {}
        open fun stop() {}
        open fun suspend() {}
    }

    // Maps a stored player parameter to the property key of the Huawei player
    private class HASetParamFactory {
        fun toHASetParam(playerParam: PlayerParam): HASetParam = when (playerParam) {
            PlayerParam.DRM -> HASetParam.DRM
            PlayerParam.SET_SURFACE_SIZE -> HASetParam.SET_SURFACE_SIZE
        }
    }

    private inner class ListenersHandler :
        DmpPlayer.OnVideoSizeChangedListener,
        DmpPlayer.OnPreparedListener,
        DmpPlayer.OnCompletionListener,
        DmpPlayer.OnErrorListener,
        DmpPlayer.OnInfoListener,
        DmpPlayer.OnSeekListener,
        DmpPlayer.OnBufferingUpdateListener {
        override fun onBufferingUpdate(player: DmpPlayer?, percent: Int) {
            listenersCommutator?.onBufferingUpdate(percent)
        }

        override fun onCompletion(player: DmpPlayer?) {
            // Completion sets COMPLETED whatever the current state was.
            currentState = COMPLETED()
            listenersCommutator?.onCompletion()
        }

        override fun onError(player: DmpPlayer?, what: Int, extra: Int, data: Any?): Boolean {
            // Switches to ERROR, where only release still acts, before reporting the failure.
            currentState = ERROR()
            listenersCommutator?.onError(PlaybackException.DmpPlayerException(what, extra, data))
            return true
        }

        override fun onInfo(player: DmpPlayer?, what: Int, extra: Int, data: Any?): Boolean {
            listenersCommutator?.onInfo(what, extra, data)
            return true
        }

        override fun onPrepared(player: DmpPlayer?) {
            // Delegated to the state so only PREPARING advances to PREPARED; in other states the
            // event is just relayed.
            currentState.prepared()
            listenersCommutator?.onPrepare()
        }

        override fun onSeekComplete(player: DmpPlayer) {
            listenersCommutator?.onSeekComplete(player.currentPosition)
        }

        override fun onSeekStart(player: DmpPlayer?) {
            listenersCommutator?.onSeekStart()
        }

        override fun onStartPlaying(player: DmpPlayer?) {
            listenersCommutator?.onStartPlaying()
        }

        override fun onVideoSizeChanged(player: DmpPlayer?, width: Int, height: Int) {
            listenersCommutator?.onVideoSizeChanged(width, height)
        }
    }

    companion object {
        @Deprecated(message = "")
        private const val SUCCESS = 0
        @Deprecated(message = "")
        private const val PAUSE_RESUME = 0
        @Deprecated(message = "")
        private const val PLAY_RESUME = 1
    }
}
