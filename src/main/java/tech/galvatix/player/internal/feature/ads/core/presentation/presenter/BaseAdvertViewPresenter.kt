/*
 * Runs ad playback for a player view. It takes a fetched ad pod, decides which ads play and in
 * what order, and plays each one either on an ExoPlayer (VAST) or in the view's VPAID player.
 * onAdvertFetched starts a pod and playAdvert sets up a single ad. The end-of-playback and skip
 * paths return through playNextAd until finishAdvert hides the view and release tears everything
 * down. Impression, quartile, complete, skip, mute and click-through events go to the statistic
 * interactor, guarded by one-shot flags that are cleared between ads. A shared main-thread handler
 * drives the once-a-second countdown and skip-timer loops, so clearing it stops both.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.presenter

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.C0
import androidx.media3.exoplayer.ExoPlayer
import com.google.gson.Gson
import io.sentry.android.core.E0
import kotlin.math.abs
import valvovia.K2.u
import valvovia.N2.i0
import valvovia.Q2.q
import valvovia.l3.S
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.extension.lazy.uLazy
import tech.galvatix.player.internal.feature.ads.core.AdvertExoPlayer
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor
import tech.galvatix.player.internal.feature.ads.core.domain.model.UnexpectedDuration
import tech.galvatix.player.internal.feature.ads.core.domain.model.Vpaid
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdPod
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert
import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView
import tech.galvatix.player.internal.feature.ads.vpaid.events.VpaidCallback
import tech.galvatix.player.internal.feature.ads.vpaid.impl.VpaidErrorCallbackImpl
import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.AdvertPlayerController

/**
 * Implements AdvertPlayerController so outside code can pause, play, skip everything or disable
 * ads. componentEventManager is optional, and each notify through it is skipped when it is null.
 */
internal open class BaseAdvertViewPresenter(
    private val context: Context,
    private val errorInteractor: VastErrorInteractor,
    private val statInteractor: AdvertStatisticInteractor,
    private val componentEventManager: ComponentEventManager?,
    private val eventManager: EventManager,
    private val gson: Gson,
) : AdvertPlayerController {

    /**
     * Set from outside. release nulls it, and that also ends the skip-timer loop on its next tick.
     */
    open var view: BaseAdvertView? = null
    /**
     * Reused by playAdvert for every ad in a pod. onAdvertFetched nulls it, so each new pod builds
     * a fresh player.
     */
    var player: ExoPlayer? = null
    private var adPod: UiAdPod? = null
    /**
     * One-based index into the sequence of the ad now playing. DEFAULT_VALUE (0) means none has
     * started yet.
     */
    private var adPosition: Int = 0
    /**
     * True when the pod offers exactly one playable ad: the only sequence ad, or the first buffet
     * ad. It makes the end-of-ad and next-ad paths finish instead of advancing.
     */
    private var singleAdPod: Boolean = false
    /**
     * One-shot guards that keep each tracking event to once per ad. clearStatToggles and
     * resetSkipState reset them.
     */
    private var impressionSent: Boolean = false
    private var firstQuartileSent: Boolean = false
    private var midpointSent: Boolean = false
    private var thirdQuartileSent: Boolean = false
    /**
     * Nothing in this class resets it, so the duration-mismatch error is sent at most once per
     * presenter.
     */
    private var durationErrorSent = false
    /**
     * Set by onPause from playWhenReady, or by playAdvert when the view is not yet started.
     * onResume reads it to decide whether to resume.
     */
    private var playWhenResumed: Boolean = false
    /**
     * Set once the whole sequence has run or the user skipped all. From then on playNextAd and
     * onAdPlaybackEnded finish instead of advancing.
     */
    private var adSequencePlayed: Boolean = false
    private var advert: UiAdvert? = null

    /**
     * The play-button hide job has its own handler. Clearing the tracking handler between ads
     * therefore never cancels a pending hide, and the reverse also holds.
     */
    private val playButtonHandler = Handler(Looper.getMainLooper())
    private val handler = Handler(Looper.getMainLooper())

    /**
     * playAdvert always sets it to true before tracking starts. It only reaches the first
     * startPositionTracking call, which makes that first call skip the duration check.
     */
    private var durationCheckEnabled: Boolean = true

    /**
     * Callback для событий VPAID-плеера
     */
    internal val vpaidCallback = VpaidCallback(
        statInteractor = statInteractor,
        onImpressionSent = this::onRenderedFirstFrame,
        onSkipButtonClicked = this::onSkipPressed,
        handlerCancelVpaidTimer = { view?.cancelVpaidTimer() },
        changeStateMute = { value -> onVpaidMutePressed(value) },
        throughButtonClicked = { url -> openUrlFromVpaid(url) },
        onSkipped = { clearStatToggles() },
        errorCallback = VpaidErrorCallbackImpl { errorType -> onFetchError(errorType) },
    )

    /**
     * Built lazily on the first playAdvert. The same instance is attached to every player this
     * presenter creates and is detached in release.
     */
    private val playerListener: Lazy<AdvertPlayerListener> = uLazy {
        AdvertPlayerListener(
            /* playerController = */ this,
            /* statInteractor = */ getStatInteractor(),
            /* errorInteractor = */ errorInteractor,
            /* adPlaybackEndedCallback = */ this::onAdPlaybackEnded,
            /* advertChangePlayStatusCallback = */ this::notifyAdvertChangePlayStatus,
            /* stopPlayButtonHideJobCallback = */ this::stopPlayButtonHideJob,
        )
    }

    /**
     * Ends ad display for the whole pod. It hides the view, notifies both managers, then releases
     * the player and pod state.
     */
    private fun finishAdvert() {
        view?.hide()
        componentEventManager?.notify(10044)
        eventManager.notify(39)
        release()
    }

    /**
     * when takes only the first matching branch, so at most one quartile goes out per call.
     * Example: at 31000 of 120000 ms the ratio is 25.8, which sends the first quartile. A jump
     * straight to 80% sends first quartile, midpoint and third quartile on three successive ticks.
     */
    private fun checkPositionProgressPoint(currentPosition: Long, duration: Long) {
        val relativeTime = currentPosition.toDouble() / duration * 100
        when {
            relativeTime > 25 && !firstQuartileSent -> {
                firstQuartileSent = true
                statInteractor.sendFirstQuartile()
            }

            relativeTime > 50 && !midpointSent -> {
                midpointSent = true
                statInteractor.sendMidpoint()
            }

            relativeTime > 75 && !thirdQuartileSent -> {
                thirdQuartileSent = true
                statInteractor.sendThirdQuartile()
            }
        }
    }

    private fun clearStatToggles() {
        impressionSent = false
        firstQuartileSent = false
        midpointSent = false
        thirdQuartileSent = false
    }

    /**
     * The playing flag travels under key 35 of the bundle.
     */
    private fun notifyAdvertChangePlayStatus(isPlaying: Boolean) {
        val bundle = EventBundle().apply {
            put(35, isPlaying)
        }
        componentEventManager?.notify(10046, bundle)
    }

    /**
     * The finish branch runs when the pod is single, or when a pod exists and its sequence is
     * marked played. Otherwise the next ad starts. The toggles are cleared afterwards either way,
     * so the next ad reports its own impression and quartiles.
     */
    private fun onAdPlaybackEnded() {
        statInteractor.sendComplete()
        val played = adSequencePlayed
        val currentAdPod = adPod
        if (currentAdPod != null && played || singleAdPod) {
            // With false, no skip event is sent. The call only resets skip UI and stats, or
            // finishes if the pod is already gone.
            onSkipPressed(false)
            view?.hide()
            adPod = null
            adPosition = DEFAULT_VALUE
            adSequencePlayed = false
            clearStatToggles()
        } else if (currentAdPod != null) {
            playNextAd()
        }
        clearStatToggles()
    }

    private fun onFetchError(errorType: UmaErrorType) {
        val eventBundle = EventBundle().apply {
            put(3, errorType)
        }
        componentEventManager?.notify(10081, eventBundle)
    }

    // 0 - звук выключен, 1 - звук включён, -1 игнорируется
    private fun onVpaidMutePressed(value: Int) {
        when (value) {
            0 -> {
                onMuteChangedForBundle(true)
                statInteractor.sendMuteEvent()
            }

            1 -> {
                onMuteChangedForBundle(false)
                statInteractor.sendUnMuteEvent()
            }
        }
    }

    /**
     * Counts a click-through, then opens the URL through an immutable PendingIntent. A cancelled
     * intent is only printed, and a missing activity is only logged.
     */
    private fun openUrlFromVpaid(url: String) {
        statInteractor.sentThroughEvents()
        try {
            val uri = Uri.parse(url) ?: return
            val intent = Intent(Intent.ACTION_VIEW, uri)
            val pendingIntent = PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ 0,
                /* intent = */ intent,
                /* flags = */ PendingIntent.FLAG_IMMUTABLE,
            )
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        } catch (e: ActivityNotFoundException) {
            E0.b("VPAID", "Cannot find Activity to launch Intent")
        }
    }

    private fun stopPlayButtonHideJob() {
        // Clearing with a null token drops every pending hide on this handler.
        playButtonHandler.removeCallbacksAndMessages(null)
    }

    protected fun getStatInteractor() = statInteractor

    internal fun adPod() = adPod

    internal fun adSequencePlayed() = adSequencePlayed

    internal fun advert() = advert

    internal fun currentAdPosition() = adPosition

    internal fun gson() = gson

    /**
     * Example with skipTime 5000: at position 3500, 4500 is less than 5000, so the countdown shows
     * 1500 and the check repeats in a second. At 4200, 5200 is at least 5000, so the skip button
     * appears and the loop stops. Skip can therefore unlock up to one second early.
     */
    private fun initSkipTime(skipTime: Long) {
        val view = view ?: return
        val hideAdvertButton = {
            view.run {
                hideSkipTime()
                setDisableAdvertButton()
                showSkipAd()
                eventManager.notify(36)
            }
        }
        val showSkipTimer = {
            view.run {
                showSkipTime(skipTime - (player?.currentPosition ?: 0L))
                eventManager.notify(37)
                setDisableAdvertButton()
            }
        }
        // The check re-posts itself every second until skip becomes available. Clearing handler or
        // a null view also ends the loop.
        val nextCheckIn = { handler.postDelayed({ initSkipTime(skipTime) }, 1000); Unit }
        val player = player
        // With no player yet, the check simply keeps polling.
        if (player != null) {
            if (((player.currentPosition + 1000) >= skipTime)) {
                hideAdvertButton()
            } else {
                nextCheckIn()
                if (((player.currentPosition + 1000) < skipTime)) {
                    showSkipTimer()
                }
            }
        } else nextCheckIn()
    }

    /**
     * Only the first call has checkDuration true. Each re-post passes false, so from the second
     * tick on, a gap of at least one second between the declared duration and player.duration
     * sends UnexpectedDuration once.
     */
    private fun startPositionTracking(position: Long, checkDuration: Boolean) {
        if (abs(position - (player?.duration ?: 0L)) > 999 && !durationErrorSent && !checkDuration) {
            errorInteractor.sendError(UnexpectedDuration)
            durationErrorSent = true
        }
        // Ticks once a second while the declared duration is not yet passed. Example: duration
        // 15000 at position 4000 shows 11000 left. The loop stops when the position passes the
        // declared duration or when the handler is cleared.
        handler.postDelayed({
            val currTime = player?.currentPosition ?: 0L
            val leftTime = position - currTime
            if (leftTime >= 0) {
                view?.updateDuration(leftTime)
                startPositionTracking(position, false)
                checkPositionProgressPoint(currTime, position)
            }
        }, 1000)
    }

    /**
     * Метод, предназначенный для воспроизведения рекламы.
     * Этапы:
     * 1. Определяем объект рекламного предложения для воспроизведения
     * 2. Получаем ссылку на AdvertExoPlayer
     * 3. Инициализируем плеер с ссылкой на рекламируемый контент
     * 4. Начинаем её воспроизведение.
     */
    private fun playAdvert(advert: UiAdvert) {
        // Switching the view first makes the right surface visible before stats are set and the
        // source is prepared.
        val vpaid = advert.uiMediaFile.isVpaid
        val view = view
        if (vpaid) {
            view?.switchToVpaidPlayer()
        } else {
            view?.switchToVastPlayer()
        }

        this.advert = advert
        val advLink = advert.advertiserLink
        statInteractor.setStat(advert.advertStat, advLink)
        val uiMediaFile = advert.uiMediaFile
        view?.let { playerListener.value.setView(it) }
        durationCheckEnabled = true

        if (vpaid) {
            // A VPAID ad stops any VAST playback. Clearing the handler ends the previous ad's
            // countdown and skip loops, and the view then gets the media URL and adParameters.
            player?.stop()
            handler.removeCallbacksAndMessages(null)
            view?.setVpaid(Vpaid(uiMediaFile.url, uiMediaFile.adParameters))
            view?.showVpaid()
        } else {
            view?.resetPlayer()
            // An existing player is re-attached to the reset view and stopped. Clearing the
            // handler stops the loops left over from the previous ad.
            player?.let {
                view?.setPlayer(it)
                it.stop()
                handler.removeCallbacksAndMessages(null)
            } ?: run {
                val builder = C0.a(context)
                builder.b()
                val newPlayer = AdvertExoPlayer(builder)
                // The listener is added only when a player is created, so a reused player never
                // gets it twice.
                newPlayer.addListener(playerListener.value)
                view?.setPlayer(newPlayer)
                this.player = newPlayer
            }
            player?.let {
                val timeout = uiMediaFile.timeout
                val mediaItemBuilder = u.b()
                mediaItemBuilder.n(uiMediaFile.url)
                val mediaItem = mediaItemBuilder.a()
                val dataSourceFactory = q.a()
                dataSourceFactory.h(i0.I(context))
                dataSourceFactory.e(timeout)
                dataSourceFactory.g(timeout)
                it.setMediaSource(S.b(dataSourceFactory).e(mediaItem))
                it.prepare()
                // If the view's lifecycle is not yet started, playback is deferred to onResume via
                // playWhenResumed.
                if (view?.isStateStartedAtLeast() == true) {
                    this.play()
                } else {
                    playWhenResumed = true
                }
                startPositionTracking(uiMediaFile.duration, durationCheckEnabled)
            }
        }
        val bundle = EventBundle().apply {
            put(41, vpaid)
        }
        eventManager.notify(38, bundle)
        if (!vpaid) {
            // The through button needs both a non-empty link and a clickable ad. An empty linkText
            // falls back to the string resource.
            if (advert.advertiserLink.isNotEmpty() && advert.isClickable) {
                val throughTitle = advert.linkText
                    .ifEmpty { context.resources.getString(R.string.uma_through_title) }
                view?.showThrough(throughTitle)
                eventManager.notify(35)
            } else {
                view?.hideThrough()
            }
            // skipTimeMs takes priority over skipOffsetMs. A skip time at or beyond the media
            // duration offers no skip. A null skip time makes skip available at once.
            val skipTime = advert.skipTimeMs ?: advert.skipOffsetMs
            if (skipTime != null) {
                if (skipTime < advert.uiMediaFile.duration) {
                    initSkipTime(skipTime)
                } else {
                    view?.showVideoAfterAdvert()
                }
            } else {
                view?.showSkipAd()
                eventManager.notify(36)
            }
            view?.initPlayButton()
        }

        // These go out for VPAID and VAST alike, right after setup and before any frame renders.
        statInteractor.sendCreativeView()
        statInteractor.sendStartEvent()
        componentEventManager?.notify(10061)
    }

    private fun onMuteChangedForBundle(isMuted: Boolean) {
        val bundle = EventBundle().apply {
            put(47, isMuted)
        }
        componentEventManager?.notify(10077, bundle)
    }

    /**
     * Метод определяет какое рекламное предложение будет показано следующим.
     * В зависимости от условий:
     * 1. Были проиграны все рекламные предложения в списке
     * 2. Колл-во рекламных позиций = 1
     * определяет какое рекламное предложение воспроизведется следующим за текущем.
     */
    internal fun playNextAd() {
        // Example with three ads: successive calls set adPosition to 1, 2 and 3 and play indexes 0
        // to 2. The fourth call reaches 4, which is more than 3, so it resets the position, marks
        // the sequence played and finishes.
        view?.hideSkip()
        view?.hideSkipTime()
        val adPod = adPod ?: return finishAdvert()
        val sequence = adPod.sequence
        // Single pods and already-played sequences never advance.
        if ((adSequencePlayed || singleAdPod)) return finishAdvert()
        adPosition++
        if ((adPosition > sequence.ads.size)) {
            adPosition = DEFAULT_VALUE
            adSequencePlayed = true
            return finishAdvert()
        }
        playAdvert(sequence.ads[adPosition - 1])
        // The position indicator appears only for sequences of more than one ad.
        if (sequence.ads.size > 1) {
            view?.showPassThrough(adPosition, sequence.ads.size)
        }
    }

    override fun disableAll() {
        eventManager.notify(40)
    }

    /**
     * Unlike onMutePressed, this sends no component bundle. It does nothing when player is null.
     */
    fun changeStateMute(player: ExoPlayer?, isMute: Boolean) {
        if (player != null) {
            if (isMute) {
                player.volume
                player.volume = 0f
                statInteractor.sendMuteEvent()
                view?.mute()
            } else {
                player.volume = 1f
                statInteractor.sendUnMuteEvent()
                view?.unmute()
            }
        }
    }

    /**
     * Nulling player forces playAdvert to build a new one for this pod.
     */
    fun onAdvertFetched(uiAdPod: UiAdPod) {
        val sequence = uiAdPod.sequence
        val buffet = uiAdPod.buffet
        this.adPod = uiAdPod
        player = null
        when (sequence.ads.size) {
            // An empty sequence falls back to the first buffet ad. If the buffet is empty too,
            // nothing plays.
            0 -> {
                val buffetAdvert = buffet.firstOrNull()
                if (buffetAdvert != null) {
                    singleAdPod = true
                    playAdvert(buffetAdvert)
                }
            }

            1 -> {
                singleAdPod = true
                val currentAdvert = sequence.ads.firstOrNull()
                if (!(currentAdvert?.let { playAdvert(it) } == null)) return
            }

            else -> {
                // Multi-ad sequences start through playNextAd, which moves adPosition from its
                // current value to the next ad.
                singleAdPod = false
                playNextAd()
            }
        }
    }

    /**
     * Toggles according to the current volume, treating any level above zero as unmuted, and
     * reports the change both as a bundle and as a statistic.
     */
    fun onMutePressed() {
        player?.let { player ->
            if (player.volume > 0f) {
                onMuteChangedForBundle(true)
                player.volume = 0f
                statInteractor.sendMuteEvent()
                view?.mute()
            } else {
                onMuteChangedForBundle(false)
                player.volume = 1f
                statInteractor.sendUnMuteEvent()
                view?.unmute()
            }
        }
    }

    /**
     * Remembers whether the player was set to play, so onResume restarts it only in that case.
     */
    fun onPause() {
        player?.let {
            playWhenResumed = it.playWhenReady
            if (playWhenResumed) {
                player?.pause()
            }
        }
    }

    fun onPlayButtonPressed() {
        if (player?.isPlaying == true) player?.pause()
        else player?.play()
    }

    fun onPlayerPressed() {
        view?.changePlayButtonVisibility()
        startPlayButtonHideJob()
    }

    /**
     * The guard keeps repeated first-frame renders and VPAID impressions of the same ad to one
     * impression event.
     */
    fun onRenderedFirstFrame() {
        if (!impressionSent) {
            impressionSent = true
            statInteractor.sendImpressions()
        }
    }

    fun onResume() {
        if (playWhenResumed) {
            player?.play()
        }
    }

    /**
     * Only a real click reports the skip event. Without a pod the whole ad display finishes.
     */
    fun onSkipPressed(isClick: Boolean = true) {
        view?.resetVpaid()
        if (isClick) {
            eventManager.notify(41)
            statInteractor.sendSkipEvent()
        }

        val adPod = adPod ?: return finishAdvert()
        val skipAll = adPod.sequence.skipAll

        // The first skip-all click marks the sequence played, so the playNextAd below ends the pod
        // at once. A later click only resets skip state.
        if (isClick && skipAll) {
            if (adSequencePlayed) {
                resetSkipState()
            } else {
                adSequencePlayed = true
                adPosition = DEFAULT_VALUE
                // Removing it only in case adSequencePlayed == true
                view?.hideSkipTime()
                view?.hideSkip()
                playNextAd()
            }
        } else {
            // This branch clears skip UI and stats but does not itself start the next ad.
            resetSkipState()
        }
    }

    fun onStart() = player?.prepare()

    fun onStop() = player?.stop()
    /**
     * A caller-supplied callback takes priority over launching an ACTION_VIEW intent. Nothing
     * happens when no ad has been set.
     */
    fun onThroughPressed(advertiserLinkTransitionCallback: ((String) -> Unit)?) {
        statInteractor.sentThroughEvents()
        advert?.let { currentAdvert ->
            currentAdvert.advertiserLink.let {
                if (advertiserLinkTransitionCallback != null) {
                    advertiserLinkTransitionCallback.invoke(it)
                } else {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                    } catch (e: ActivityNotFoundException) {
                        E0.b("VAST", "Cannot find Activity to launch Intent")
                    }
                }
            }
        }
    }

    override fun pause() {
        player?.pause()
        view?.playPauseAd(true)
    }

    override fun play() {
        player?.play()
        view?.playPauseAd(false)
    }

    /**
     * longRelease also destroys the VPAID player. Pod state and pending handler work are reset, so
     * a later onAdvertFetched starts clean.
     */
    fun release(longRelease: Boolean = false) {
        if (longRelease) {
            view?.destroyVpaid()
        }
        view = null
        player?.removeListener(playerListener.value)
        player?.release()
        adPod = null
        adPosition = DEFAULT_VALUE
        adSequencePlayed = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun skipAll() {
        finishAdvert()
    }

    /**
     * Each call restarts the countdown, so the play button hides PLAY_BUTTON_HIDE_TIME ms after
     * the last tap.
     */
    fun startPlayButtonHideJob() {
        playButtonHandler.removeCallbacksAndMessages(null)
        playButtonHandler.postDelayed({
            view?.hidePlayButton()
        }, PLAY_BUTTON_HIDE_TIME)
    }

    companion object {
        /**
         * Value for adPosition that means no ad in the sequence has started.
         */
        const val DEFAULT_VALUE = 0

        @Deprecated("")
        const val PLAY_BUTTON_HIDE_TIME = 2500L
    }

    /**
     * Same resets as clearStatToggles, plus hiding the skip UI.
     */
    private fun resetSkipState() {
        view?.hideSkipTime()
        view?.hideSkip()
        impressionSent = false
        firstQuartileSent = false
        midpointSent = false
        thirdQuartileSent = false
        // The volume restore is posted rather than applied immediately. It is dropped if the
        // handler is cleared before it runs.
        handler.post {
            player?.volume = 1f
        }
    }
}
