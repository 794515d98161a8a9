package ru.valvoro.ctc_android_adsdk

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import valvovia.AvcDecoderOrderSelector

import ru.valvoro.ctc_android_adsdk.cache.VideoPreLoadingService
import ru.valvoro.ctc_android_adsdk.view.TrackAction

/** Вью плеера */
@Deprecated(message = "Use low level exoplayer view if needed")
@OptIn(UnstableApi::class)
class PlayerLayerView : FrameLayout, Player.Listener {

    /** Слушатель плеера, вся инофрмация о взаимодействии с плеером */
    var listener: PlayerLayerViewDelegate? = null
    /** Следующее медиа */
    private var nextMedia: MediaSource? = null
    /** Признак проигрывания видео */
    var isPlaying: Boolean = false
        set(value) {
            // The listener hears only real changes; assigning the same value is silent.
            if (field == value) return

            field = value
            listener?.playerIsPlaying(this, value)
        }

    /** Джоба обработки позиции видео */
    private var playerJob: Job? = null
    /** Последняя полученная позиция видео */
    var lastContentPosition: Long = 0L
    /** Плеер */
    private var player: ExoPlayer? = null
    /** Вью плеера с которым связан текущий плеер */
    private val playerView: PlayerView
    /** Состояние плеера */
    private var state: PlayerState = PlayerState.NotSetURL
        /** Установка состояния */
        set(value) {
            // Repeated assignments of the same state are not reported.
            if (field == value) return
            field = value

            listener?.playerStateDidChanged(this, value)
        }
    /** Длительность видео в миллисекундах */
    val duration: Double get() = player?.contentDuration?.toDouble() ?: 0.0
    /** Слушатели для работы с моментами проигрывания */
    var pointsHandlers: ArrayList<TrackAction> = arrayListOf()

    /**
     * Generates the one-, two- and three-argument constructors needed for inflation from XML.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_player_layer_v, this, true)

        playerView = view.findViewById(R.id.playerViewV)

        isFocusable = false
    }

    /** Инициализация плеера */
    private fun initPlayer(softwareRender: Boolean, service: VideoPreLoadingService?): ExoPlayer {
        val player = ExoPlayer.Builder(context).also { builder ->
            if (softwareRender) {
                // Extension decoders are preferred, another decoder is tried if one fails to
                // start, and AvcDecoderOrderSelector sets codec order.
                val renderersFactory: RenderersFactory = DefaultRenderersFactory(context.applicationContext)
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
                    .setEnableDecoderFallback(true)
                    .setMediaCodecSelector(AvcDecoderOrderSelector())
                builder.setRenderersFactory(renderersFactory)
            }

            if (service != null) {
                // With a service, items the player resolves itself also load through its cache
                // data source factory.
                builder.setMediaSourceFactory(DefaultMediaSourceFactory(service.cacheDataSourceFactory))
            }
        }.build()

        player.addListener(this)

        playerView.player = player
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

        // Polls every 100 ms on the main thread. The loop never ends by itself; only the cancel in
        // releasePlayer stops it.
        playerJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                delay(100)

                // Paused playback is not polled, so a standing position is not reported as
                // Buffering.
                if (!player.playWhenReady) continue

                updateStatus()
            }
        }

        return player
    }

    /** Обновление состояния плеера по позиции проигрывания */
    private fun updateStatus() {
        // Position grew since the last tick means playback advances, e.g. 1200 then 1300 gives
        // BufferFinished; no growth with an error gives Error, otherwise Buffering. At the end the
        // state is kept as it is.
        state = if (player?.playbackState == Player.STATE_ENDED) {
            state
        } else if ((player?.contentPosition ?: 0L) > lastContentPosition) {
            PlayerState.BufferFinished
        } else if (player?.playerError != null) {
            PlayerState.Error
        } else {
            PlayerState.Buffering
        }
        lastContentPosition = player?.contentPosition ?: 0L

        if (player?.playbackState == Player.STATE_ENDED) {
            // Runs only on the first tick that sees the end, because isPlaying is set to false
            // just below and later ticks skip this block. The state cannot serve here, as
            // onPlayerStateChanged has already set it to PlayedToTheEnd.
            if (isPlaying) {
                listener?.playerPlayTimeDidChange(
                    this,
                    player?.contentPosition?.toDouble() ?: 0.0,
                    player?.contentDuration?.toDouble() ?: 0.0
                )
                // Handlers receive the duration in whole seconds, e.g. 95400 ms gives 95.
                pointsHandlers.filter { it.process(((player?.contentDuration ?: 0L) / 1000).toDouble()) }
            }
            state = PlayerState.PlayedToTheEnd
            isPlaying = false
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Playing is reported false while loading and true once loading stops, unless paused.
        isPlaying = !isLoading && player?.playWhenReady == true
    }

    override fun onPlayerError(error: PlaybackException){
        state = PlayerState.Error
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> state = PlayerState.ReadyToPlay

            Player.STATE_BUFFERING -> state = PlayerState.Buffering

            Player.STATE_ENDED -> state = PlayerState.PlayedToTheEnd

            // Idle keeps the current state.
            Player.STATE_IDLE -> return
        }
    }

    /** Приостановить воспроизведение */
    fun pause() {
        player?.pause()
        isPlaying = false
    }

    /** Возобновить воспроизведение */
    fun play() {
        player?.play()
        isPlaying = true
    }

    /** Подготовить контент по урлу */
    fun prepareCacheUrl(url: String, softwareRender: Boolean, preLoadingService: VideoPreLoadingService) {

        player = initPlayer(softwareRender, preLoadingService)

        val item = MediaItem.fromUri(Uri.parse(url))

        // Whether to keep loading is checked after every 512 bytes.
        nextMedia = ProgressiveMediaSource.Factory(preLoadingService.cacheDataSourceFactory)
            .setContinueLoadingCheckIntervalBytes(512)
            .createMediaSource(item)

        if (nextMedia == null) {
            listener?.playerStateDidChanged(this, PlayerState.Error)
        } else {
            player?.setMediaSource(nextMedia!!)
            player?.prepare()
        }
    }

    /** Подготовить контент по урлу */
    fun prepareUrl(url: String, softwareRender: Boolean) {
        player = initPlayer(softwareRender, null)

        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        val dataSourceFactory =  DefaultDataSourceFactory(
            this.context,
            Util.getUserAgent(this.context, context.getString(R.string.app_name)),
            bandwidthMeter
        )

        nextMedia = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(url)
            )

        if (nextMedia == null) {
            listener?.playerStateDidChanged(this, PlayerState.Error)
        } else {
            player?.setMediaSource(nextMedia!!)
            player?.prepare()
        }
    }

    /** Убрать плеер */
    fun releasePlayer() {
        // Polling stops and the listener is removed before release, so no tick or callback reaches
        // a released player.
        playerJob?.cancel()
        player?.removeListener(this)
        listener = null
        player?.release()
    }

    /** Осуществить переход на указанную позицию
     * @param position позиция, на которую нужно перейти
     * @param onComplete функция по завершению
     */
    fun seek(position: Double, onComplete: () -> Unit = {}) {
        // Outside STATE_READY the seek is dropped and onComplete is never called. The position is
        // rounded to milliseconds, e.g. 1500.6 gives 1501.
        if (player?.playbackState == Player.STATE_READY) {
            player?.seekTo(position.roundToLong())
            onComplete()
        }
    }
}
