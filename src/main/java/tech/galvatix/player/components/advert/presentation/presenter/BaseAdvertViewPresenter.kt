/*
 * Drives one linear advert: onAdvertFetched builds an ExoPlayer for the advert's media file,
 * attaches it to the view and starts two polling chains on the main thread, one for the
 * remaining-time display and quartile tracking and one for the skip countdown. A shared player
 * listener turns play/pause, end and error changes into view updates, component events and
 * statistic or VAST error calls. Sent-once flags keep tracking events from repeating, and the
 * end-of-playback path resets most of them. release, reached from skip, end or error, detaches the
 * view, releases the player and cancels everything posted to handler.
 */
package tech.galvatix.player.components.advert.presentation.presenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import tech.galvatix.player.R
import tech.galvatix.player.common.utils.extension.lazy.uLazy
import tech.galvatix.player.components.advert.AdvertExoPlayer
import tech.galvatix.player.components.advert.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor
import tech.galvatix.player.components.advert.domain.model.AdvertError
import tech.galvatix.player.components.advert.domain.model.LinearDisplayError
import tech.galvatix.player.components.advert.domain.model.MediaFileNotDisplaying
import tech.galvatix.player.components.advert.domain.model.MediaFileNotFound
import tech.galvatix.player.components.advert.domain.model.MediaFileTimeout
import tech.galvatix.player.components.advert.domain.model.UnexpectedDuration
import tech.galvatix.player.components.advert.presentation.model.UiAdvert
import tech.galvatix.player.components.advert.presentation.ui.BaseAdvertView
import tech.galvatix.player.components.controller.ComponentEventManager
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Presenter for an [BaseAdvertView].
 *
 * It is responsible for the interaction between the [BaseAdvertView] and the Model.
 */
internal open class BaseAdvertViewPresenter(private val context: Context,
                                            private val errorInteractor: VastErrorInteractor,
                                            val statInteractor: AdvertStatisticInteractor,
                                            val componentEventManager: ComponentEventManager?) {

    companion object {
        /**
         * Time when play/pause button should be hidden.
         */
        const val PLAY_BUTTON_HIDE_TIME = 2500L
        /**
         * Size of one quartile in percent.
         */
        const val FOURTH = 25
    }

    /**
     * Cleared in release; initSkipTime stops rescheduling once it is null, and the view calls made
     * elsewhere then do nothing.
     */
    open var view: BaseAdvertView? = null
    /**
     * Volume in effect before muting; stays null until the first mute, so unmuting before that has
     * nothing to restore.
     */
    private var savedVolume: Float? = null
    var player: SimpleExoPlayer? = null
    private var advert: UiAdvert? = null
    /**
     * Runs the remaining-time and skip-countdown chains; release removes everything posted to it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept separate so the play-button hide timer can be reset without cancelling the chains on
     * handler.
     */
    private val hideHandler = Handler(Looper.getMainLooper())

    private val listener by uLazy {
        object : Player.EventListener {
            /**
             * Every play/pause change updates the play button and notifies the component event
             * manager with the new flag under key 31. Resume and pause statistics are sent only in
             * STATE_READY, so the play() issued right after prepare() in onAdvertFetched, while
             * the player is still buffering, reports only the start events from
             * startPlayButtonHideJob.
             */
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                view?.updatePlayButton(playWhenReady)
                val eventBundle = EventBundle().also { bundle ->
                    bundle.put(31, playWhenReady)
                }
                componentEventManager?.notify(10046, eventBundle)
                if (playWhenReady) {
                    startPlayButtonHideJob()
                    if (player?.playbackState == Player.STATE_READY) {
                        statInteractor.sendResumeEvent()
                    }
                } else {
                    // Pausing cancels any pending hide so the play button stays visible.
                    hideHandler.removeCallbacksAndMessages(null)
                    view?.showPlayButton()
                    if (player?.playbackState == Player.STATE_READY) {
                        statInteractor.sendPauseEvent()
                    }
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // onSkipPressed(false) hides the view and releases the player without a skip
                // event; the completion is then sent and the sent-once flags other than
                // unexpectedDurationSent are cleared.
                if (state == Player.STATE_ENDED) {
                    onSkipPressed(false)
                    view?.hide()
                    statInteractor.sendComplete()
                    isPlayerStarted = false
                    firstQuartileSent = false
                    midpointSent = false
                    thirdQuartileSent = false
                    completeSent = false
                    isRenderFirstFrameSent = false
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)

                // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it
                // must be matched first or HTTP status failures would be reported as timeouts.
                val advertError: AdvertError = when (error.cause) {
                    is HttpDataSource.InvalidResponseCodeException -> MediaFileNotFound
                    is HttpDataSource.HttpDataSourceException -> MediaFileTimeout
                    is UnrecognizedInputFormatException -> MediaFileNotDisplaying
                    else -> LinearDisplayError
                }

                errorInteractor.sendError(advertError)

                // Any playback error ends the advert the same way as completion, without a skip
                // event.
                onSkipPressed(false)
            }
        }
    }

    private var firstQuartileSent: Boolean = false
    private var midpointSent: Boolean = false
    private var thirdQuartileSent: Boolean = false
    private var completeSent: Boolean = false
    private var unexpectedDurationSent: Boolean = false
    private var isRenderFirstFrameSent: Boolean = false

    private var isPlayWhenReady: Boolean = false
    private var isPlayerStarted: Boolean = false

    /**
     * Toggles the play button and restarts its 2500 ms hide timer; the first call also sends the
     * creative-view and start events.
     */
    fun onPlayerPressed() {
        view?.changePlayButtonVisibility()
        startPlayButtonHideJob()
    }

    fun onMutePressed() {
        player?.audioComponent?.let { audioComponent ->
            if (audioComponent.volume > 0f) {
                savedVolume = audioComponent.volume
                audioComponent.volume = 0f
                statInteractor.sendMuteEvent()
                view?.mute()
            } else {
                savedVolume?.let {
                    audioComponent.volume = it
                    statInteractor.sendUnMuteEvent()
                    view?.unmute()
                }
            }
        }
    }

    fun onPlayButtonPressed() {
        player?.let {
            // Only toggles the player; the listener updates the button and sends pause or resume
            // statistics.
            if (it.isPlaying) {
                it.pause()
            } else {
                it.play()
            }
        }
    }

    // Pauses the advert and remembers whether it was going to play
    fun onPause() {
        player?.let {
            isPlayWhenReady = it.playWhenReady
            if (isPlayWhenReady) {
                it.pause()
            }
        }
    }

    // Resumes the advert if it was playing before onPause
    fun onResume() {
        if (isPlayWhenReady) {
            player?.play()
        }
    }

    /**
     * Internal callers pass false so end and error do not report a skip; every path hides the
     * view, notifies the component event manager and releases.
     */
    fun onSkipPressed(byUser: Boolean = true) {
        if (byUser) {
            statInteractor.sendSkipEvent()
        }
        view?.hide()
        componentEventManager?.notify(10044)
        release()
    }

    fun onThroughPressed(advertiserTransitionCallback: ((String) -> Unit)?) {
        // Through events are sent even when the advert has no click-through link; with a link the
        // advert is paused and the link goes to the callback if given, otherwise to an ACTION_VIEW
        // intent.
        statInteractor.sentThroughEvents()
        advert?.clickThrough?.let {
            player?.pause()
            if (advertiserTransitionCallback == null) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } else {
                advertiserTransitionCallback(it)
            }
        }
    }

    fun release() {
        view = null
        player?.removeListener(listener)
        player?.release()
        handler.removeCallbacksAndMessages(null)
    }

    fun onAdvertFetched(advert: UiAdvert) {
        this.advert = advert
        statInteractor.setStat(advert.advertStart)
        val mediaFile = advert.uiMediaFile

        val player = AdvertExoPlayer(SimpleExoPlayer.Builder(context).setHandleAudioBecomingNoisy(true))

        val videoUri = mediaFile.url
        val timeout = mediaFile.timeout
        val mediaItem = MediaItem.fromUri(videoUri)

        // Connect and read timeouts both use the media file's timeout, so a slow server surfaces
        // as an HttpDataSourceException and is reported as MediaFileTimeout.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, "UmaPlayerAndroid"))
                .setConnectTimeoutMs(timeout)
                .setReadTimeoutMs(timeout)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

        // The listener is added before play() so the first play-when-ready change already sends
        // the start events.
        player.addListener(listener)
        player.setMediaSource(mediaSource)
        player.prepare()
        player.play()

        view?.setPlayer(player)
        view?.updateDuration(mediaFile.duration)
        // Runs before this.player is assigned, so the first call skips the duration check; the
        // posted task reads the field a second later, when it is set.
        initUpdateTimeJob(mediaFile.duration)
        this.player = player

        // The through link is shown only for a clickable advert with a non-empty click-through;
        // linkTxt falls back to a string resource when empty.
        if (advert.clickThrough.isNotEmpty() && advert.isClickable) {
            val linkTxt = if (advert.linkTxt.isNotEmpty()) {
                advert.linkTxt
            } else {
                context.resources.getString(R.string.uma_through_title)
            }

            view?.showThrough(linkTxt)
        }

        val skipTime2 = advert.skipTime2
        // Skipping is offered only if skipTime2 falls inside the media duration; with no skipTime
        // the first threshold is Long.MAX_VALUE, so no countdown appears and only the skip button
        // shows at skipTime2.
        if (skipTime2 != null && skipTime2 < advert.uiMediaFile.duration) {
            val skipTime1 = advert.skipTime ?: Long.MAX_VALUE
            initSkipTime(skipTime1, skipTime2)
        }

        view?.initPlayButton()
    }

    /**
     * Polls once a second until the skip button is shown or the view is gone, acting up to 1000 ms
     * early. Example with skipTime1 2000 and skipTime2 5000: at position 1200 the countdown shows
     * 3800 ms, and at 4000 the skip button appears and polling stops. With no player it keeps
     * polling.
     */
    fun initSkipTime(skipTime1: Long, skipTime2: Long) {
        view?.let { view ->
            fun callAgain() {
                handler.postDelayed({ initSkipTime(skipTime1, skipTime2) }, 1000)
            }

            player?.apply {
                if (currentPosition + 1000 >= skipTime2) {
                    view.hideSkipTime()
                    view.showSkipAd()
                } else {
                    if (currentPosition + 1000 >= skipTime1) {
                        val timeToShow = skipTime2 - currentPosition
                        view.showSkipTime(timeToShow)
                        callAgain()
                    } else {
                        callAgain()
                    }
                }
            } ?: run {
                callAgain()
            }
        }
    }

    fun initUpdateTimeJob(duration: Long) {
        // Reports a gap of 1000 ms or more between the expected and player durations, once the
        // player duration is known. The flag is never reset, so this is sent at most once per
        // presenter.
        val playerDuration = player?.duration ?: C.TIME_UNSET
        if (playerDuration != C.TIME_UNSET && Math.abs(duration - playerDuration) > 999L && !unexpectedDurationSent) {
            errorInteractor.sendError(UnexpectedDuration)
            unexpectedDurationSent = true
        }

        // Each run reschedules itself before checking quartiles, so one chain ticks every second
        // until the remaining time goes negative or release clears the handler.
        handler.postDelayed({
            val currentPosition = player?.currentPosition ?: 0L
            val timeToFinish = duration - currentPosition
            if (timeToFinish < 0) return@postDelayed

            view?.updateDuration(timeToFinish)
            initUpdateTimeJob(duration)

            // Example: duration 20000 and position 5200 give 26, past the first quartile.
            val progress = currentPosition.toDouble() / duration.toDouble() * 100

            // Only the first matching branch runs per tick, so if progress jumps past several
            // thresholds at once the events go out on successive ticks, in order.
            when {
                progress > FOURTH && !firstQuartileSent -> {
                    firstQuartileSent = true
                    statInteractor.sendFirstQuartile()
                }
                progress > 50 && !midpointSent -> {
                    midpointSent = true
                    statInteractor.sendMidpoint()
                }
                progress > 75 && !thirdQuartileSent -> {
                    thirdQuartileSent = true
                    statInteractor.sendThirdQuartile()
                }
            }
        }, 1000)
    }

    /**
     * Impressions are sent once until playback ends and the flag is reset.
     */
    fun onRenderedFirstFrame() {
        if (!isRenderFirstFrameSent) {
            isRenderFirstFrameSent = true
            statInteractor.sendImpressions()
        }
    }

    /**
     * Each call restarts the hide timer, so the button hides 2500 ms after the latest play or tap.
     */
    fun startPlayButtonHideJob() {
        if (!isPlayerStarted) {
            statInteractor.sendCreativeView()
            statInteractor.sendStartEvent()
            isPlayerStarted = true
        }
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed({ view?.hidePlayButton() }, PLAY_BUTTON_HIDE_TIME)
    }
}
