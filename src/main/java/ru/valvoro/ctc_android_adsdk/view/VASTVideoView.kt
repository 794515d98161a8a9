/*
 * Plays one VAST video ad inside a FrameLayout: prepare stores the parsed model and settings, play
 * attaches the overlay and runs a PlayerItem on the main thread, and the call suspends until the
 * ad leaves the Playing state. PlayerItem listens to the inflated PlayerLayerView and fires
 * quartile, skip, close and label handlers at playback positions. It also sends tracking URLs
 * through hitUrl and turns overlay actions into skip, close, click-through or pause. Finishing,
 * skipping, closing and errors write the shared state flow, and that ends play. A separate IO
 * scope preloads the video from construction onward, and release tears both scopes down.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.common.util.UnstableApi

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import ru.valvoro.ctc_android_adsdk.PlayerLayerView
import ru.valvoro.ctc_android_adsdk.PlayerLayerViewDelegate
import ru.valvoro.ctc_android_adsdk.PlayerState
import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewGoToContext
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayListener
import ru.valvoro.ctc_android_adsdk.cache.VideoPreLoadingService
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState
import ru.valvoro.models.ErrorTracking
import ru.valvoro.models.Extension
import ru.valvoro.models.TrackingEvent
import ru.valvoro.models.VastVideoModel
import ru.valvoro.models.VideoClick

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdOverlayTrackingEvent
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.utils.AdCounter

@UnstableApi
class VASTVideoView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VastViewOverlayListener, AdView, CoroutineScope {

    /**
     * Starts as Playing. Every path that ends an ad writes Finished or Error here, which is the
     * only thing that lets play return.
     */
    private val _state = MutableStateFlow<AdViewState>(AdViewState.Playing)

    /**
     * A SupervisorJob keeps one failing launch, such as a tracking hit, from cancelling its
     * siblings. Bare launch calls in this class run on Dispatchers.Default under this job.
     */
    private var job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    override val state: StateFlow<AdViewState> = _state.asStateFlow()

    /**
     * One preload service per view. release disposes it.
     */
    private val preLoadingService: VideoPreLoadingService = VideoPreLoadingService(context)

    /**
     * Suspends until the preload started at construction completes. Deferred.await rethrows any
     * exception the preload threw.
     */
    override suspend fun beginCaching() {
        cachingJob.await()
    }


    /**
     * Used only for the preload job. release cancels it on its own, apart from the class
     * coroutineContext.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal var vastViewOverlay: VastViewOverlay? = null
    internal var adSettings: VastSettings? = null
    private var playerItem: PlayerItem? = null

    /**
     * Milliseconds, derived in prepare from creativeDuration in seconds. For example, 15.5 becomes
     * 15500. It stays 0 until prepare runs.
     */
    private var _adDuration: Int = 0
    override suspend fun getAdDuration(): Int {
        return _adDuration
    }

    /**
     * An overlay view can have only one parent, so it is removed from any earlier parent before
     * addView. Otherwise addView would throw.
     */
    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        (vastViewOverlay?.view?.parent as ViewGroup?)?.removeView(vastViewOverlay?.view)
        addView(vastViewOverlay?.view)
        // join waits for the launched job, which ends only after the state stops being Playing.
        playerItem?.play()?.join()
    }

    override suspend
    fun prepare(
        data: kotlin.Any?,
        adSettings: AdSettings,
        requestNum: Int
    ) {
        // An unchecked cast: null data or any type other than VastVideoModel throws here.
        this.adModel = data as VastVideoModel

        this._adDuration = ((this.adModel?.creativeDuration ?: 0.0) * 1_000).toInt()

        // A fresh PlayerItem for each prepare. Its init sets isActive, which registers it as the
        // player layer's listener.
        this.playerItem = PlayerItem()
        // A safe cast: with another AdSettings type this is null, and every event post and
        // settings lookup below is then skipped or falls back to its default.
        this.adSettings = adSettings as? VastSettings
        // Uses the producer from the settings when one is given, otherwise the SDK's default
        // overlay.
        this.vastViewOverlay = this.adSettings?.vastViewOverlayProducer?.invoke() ?: AdSDKVastViewOverlay(context)
        // Overlay buttons call back into onGoto, onPlay, onSkip and onClose below.
        this.vastViewOverlay?.setActionListener(this)
        this.requestNum = requestNum
    }

    /**
     * Goes through PlayerItem.skip, so the ad is tracked as skipped and the state becomes
     * Finished.
     */
    override suspend fun stopAd() {
        playerItem?.skip()
    }

    /**
     * Stops the player and detaches the overlay first, then cancels the preload scope and this
     * view's own job. Once the job is cancelled, later launch calls here start already cancelled,
     * and their bodies do not run.
     */
    override fun release() {
        playerItem?.reset()
        (vastViewOverlay?.view?.parent as ViewGroup?)?.removeView(vastViewOverlay?.view)
        scope.cancel()
        preLoadingService.dispose()
        coroutineContext.cancelChildren() // отменяю дочерние
        coroutineContext.cancel() // остальное
    }

    override suspend fun getIsAdPod(): Boolean? {
        return adModel?.isAdPod
    }

    override suspend fun getMeta(): AdMeta {
        // Reads the first Exclusive extension. When there is none, the value is false.
        val exclusive = adModel?.extensions?.filterIsInstance<Extension.Exclusive>()?.firstOrNull()?.value ?: false
        return VastAdMeta(exclusive)
    }

    override suspend fun getCreativeURL(): String? {
        return adModel?.videoUrl
    }

    override suspend fun getCreativeMimetype(): String? {
        return adModel?.contentType
    }

    override suspend fun getVastURL(): String? {
        return adModel?.vastUrl
    }

    override suspend fun getCreativeBannerId(): String? {
        return adModel?.bannerId
    }

    override suspend fun getErid(): String? {
        // Returns the token of the first AdTune extension, the same value buildAdData reports as
        // erid.
        return adModel?.extensions?.filterIsInstance<Extension.AdTune>()?.firstOrNull()?.token
    }

    /**
     * The view holds a single ad, so the list has one element.
     */
    override suspend fun getAllViews(): List<AdView> {
        return listOf(this)
    }

    // region VastViewOverlayListener

    override fun onGoto(context: VastViewGoToContext) {
        // The bus hears of the action before PlayerItem decides whether the click is allowed.
        adSettings?.run { adProcessingEventBus?.post(AdProcessingEvent.GoTo) }
        playerItem?.goto(context)
    }

    override fun onPlay() {
        adSettings?.run { adOverlayTrackingEvent?.post(AdOverlayTrackingEvent.Play) }
        // resume also fires the resume tracking URLs.
        playerItem?.resume()
        vastViewOverlay?.run { isPlaying(true) }
    }

    override fun onSkip() {
        adSettings?.run { adProcessingEventBus?.post(AdProcessingEvent.Skip) }
        playerItem?.skip()
    }

    override fun onClose() {
        adSettings?.run { adProcessingEventBus?.post(AdProcessingEvent.Close) }
        playerItem?.close()
    }

    /**
     * Every key press is reported to the bus. The return value still comes from default View
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        adSettings?.run { adViewEventBus?.post(AdViewEvent.KeyPressed(keyCode, event)) }
        return super.onKeyDown(keyCode, event)
    }

    // endregion

    val onTrackingFailed: (Boolean, String, Int, Throwable?) -> Unit = { _, trackingUrl, httpStatus, throwable ->
        adSettings?.adViewEventBus?.post(AdViewEvent.TrackingFailed(buildAdData(trackingUrl, httpStatus), throwable))
    }

    /**
     * Set by prepare and null before it. PlayerItem methods return early or skip their work while
     * it is null.
     */
    var adModel: VastVideoModel? = null
    /**
     * Set in openAd from the CloseAct extension. onWindowFocusChanged reads it to finish the ad
     * once focus returns after a click-through.
     */
    var canClose = false
    /**
     * Reported as requestAdCount in buildAdData.
     */
    var requestNum: Int = 0

    /**
     * Assigned in init after the layout is inflated.
     */
    private val playerLayer: PlayerLayerView

    /**
     * Holds the per-ad playback logic. It receives player callbacks as PlayerLayerViewDelegate and
     * overlay actions as UserPlayerActions.
     */
    inner class PlayerItem : UserPlayerActions, PlayerLayerViewDelegate {

        /**
         * Gates goto for the Label context. It is updated only through updateCanGoToLabel.
         */
        private var canGoToLabel: Boolean = false
        /**
         * Lets impressions, start and creativeView fire once per ad id, even if ReadyToPlay is
         * reported again.
         */
        private var lastAdId: String? = null

        /**
         * Turning this off detaches the listener and pauses, so no further callbacks reach this
         * item.
         */
        override var isActive: Boolean = false
            set(value) {
                field = value
                if (value) playerLayer.setListener(this)
                else {
                    playerLayer.setListener(null)
                    playerLayer.pause()
                }
            }

        fun play(): Job {
            // Set before the launch so that first does not return at once on a Finished or Error
            // left over from a previous ad.
            _state.value = AdViewState.Playing
            return launch(Dispatchers.Main) {
                preparePlayerForNewAd()
                playerLayer.play()
                _state.first { it != AdViewState.Playing }
            }
        }

        /**
         * Resets the overlay to a locked state. Interaction, skip, close and the label link are
         * enabled later by player state or playback position.
         */
        private fun preparePlayerForNewAd() {
            val model = adModel ?: return
            // Shows 0 of the full duration before playback starts.
            updateCounter(0.0, model.creativeDuration)
            playerLayer.pause()
            isActive = true
            setCanSkip(false)
            setCanClose(false)
            setBufferingState(true)
            // The view becomes clickable again only on ReadyToPlay.
            this@VASTVideoView.isClickable = false
            vastViewOverlay?.isInteractive(false)
            // This is PlayerItem's own private isClickable, not the View property set just above.
            // It comes from the first IsClickable extension and defaults to false.
            isClickable = model.extensions.filterIsInstance<Extension.IsClickable>().firstOrNull()?.value ?: false
            // the label link is enabled right away only when no start time is given for it
            updateCanGoToLabel(isClickable && model.extensions.none { it is Extension.StartTime })
            // The default title; an AdTitle extension in the loop below replaces it.
            vastViewOverlay?.adTitleText(resources.getText(R.string.default_ad_title).toString())
            // Quartile handlers fire once at fractions of the duration: a 20-second creative
            // tracks at 5, 10 and 15 seconds. The Any handler updates the timer on every position
            // report.
            playerLayer.pointsHandlers.addAll(
                arrayListOf<TrackAction>(
                    Once(model.creativeDuration * 0.25) { trackEvent(TrackingEvent.EventType.firstQuartile) },
                    Once(model.creativeDuration * 0.5) { trackEvent(TrackingEvent.EventType.midpoint) },
                    Once(model.creativeDuration * 0.75) { trackEvent(TrackingEvent.EventType.thirdQuartile) },
                    Any { currentTime -> updateCounter(currentTime, model.creativeDuration) }
                )
            )
            // skipOffset is in seconds. Reaching it shows the skip control.
            model.skipOffset?.let { skipOffset ->
                playerLayer.pointsHandlers.add(Once(skipOffset.toDouble()) { setCanSkip(true) })
            }
            // Extensions add more position handlers: SkipTime enables skip, SkipTime2 enables
            // close, FiveSecondPoint hits its URL at 5 seconds, and StartTime reveals the label
            // link when the ad is clickable.
            for (extension in model.extensions) {
                when (extension) {
                    is Extension.LinkTxt -> vastViewOverlay?.adLinkText(extension.value)
                    is Extension.AdTitle -> vastViewOverlay?.adTitleText(extension.makeAdTitle())
                    is Extension.AdTune -> vastViewOverlay?.setTuneMenu(extension.show, extension.token, extension.advertiserInfo)
                    is Extension.SkipTime -> playerLayer.pointsHandlers.add(Once(extension.value) { setCanSkip(true) })
                    is Extension.SkipTime2 -> playerLayer.pointsHandlers.add(Once(extension.value) { setCanClose(true) })
                    is Extension.FiveSecondPoint -> playerLayer.pointsHandlers.add(Once(5.0) {
                        // Runs the hit on the Default dispatcher so the handler itself does not
                        // block.
                        launch { extension.value?.let { hitUrl(it, adSettings, onTrackingFailed) } }
                    })
                    is Extension.StartTime -> if (isClickable) {
                        playerLayer.pointsHandlers.add(Once(extension.value) { updateCanGoToLabel(true) })
                    }
                    else -> {}
                }
            }
            playerLayer.setListener(this)
            // Software rendering is off unless the settings ask for it.
            playerLayer.prepareCacheUrl(model.videoUrl, adSettings?.isSoftwareRender ?: false, preLoadingService)
            // Starts every ad from the beginning.
            playerLayer.seek(0.0)
        }

        override fun playerIsPlaying(player: PlayerLayerView, playing: Boolean) {
        }

        override fun playerStateDidChanged(player: PlayerLayerView, state: PlayerState) {
            when (state) {
                PlayerState.Error -> error()
                PlayerState.BufferFinished -> setBufferingState(false)
                // The buffering indicator is shown only while the player is actually playing, so
                // buffering while paused shows nothing.
                PlayerState.Buffering -> setBufferingState(player.isPlaying)
                PlayerState.PlayedToTheEnd -> {
                    trackEvent(TrackingEvent.EventType.complete)
                    // State is written in a coroutine, so play may return just after reset has
                    // run.
                    launch { _state.value = AdViewState.Finished }
                    reset()
                }
                PlayerState.ReadyToPlay -> {
                    val model = adModel ?: return
                    // The id comparison keeps repeated ReadyToPlay reports from sending
                    // impressions again.
                    if (lastAdId != model.adId) {
                        lastAdId = model.adId
                        (
                            model.extensions.filterIsInstance<Extension.CustomTracking>().mapNotNull { it.value } +
                            model.impression.mapNotNull { Uri.parse(it) }
                        ).forEach { launch { hitUrl(it, adSettings, onTrackingFailed) } }
                        trackEvent(TrackingEvent.EventType.start)
                        trackEvent(TrackingEvent.EventType.creativeView)
                    }
                    // Unlike the tracking above, this part runs on every ReadyToPlay, so AdStart
                    // can be posted more than once.
                    this@VASTVideoView.isClickable = true
                    vastViewOverlay?.run { isInteractive(true) }
                    adSettings?.run { adViewEventBus?.post(AdViewEvent.AdStart(this@VASTVideoView)) }
                }
                else -> {}
            }
        }

        override fun playerLoadedTimeDidChange(
            player: PlayerLayerView,
            loadedDuration: Double,
            totalDuration: Double
        ) {
        }

        override fun playerBitrateChanged(
            player: PlayerLayerView,
            oldBitrate: Double,
            newBitrate: Double
        ) {
        }

        override fun playerPlayTimeDidChange(
            player: PlayerLayerView,
            currentTime: Double,
            totalTime: Double
        ) {
        }

        override fun close() {
            // Fires the close URLs before the player is released.
            trackEvent(TrackingEvent.EventType.close)
            reset()
            launch { _state.value = AdViewState.Finished }
        }

        fun error() {
            // Sends each error URL of the model, built with the MediaFile error code, on the IO
            // dispatcher.
            launch(Dispatchers.IO) { trackError(ErrorTracking.MediaFile, adModel?.errors.orEmpty()) }
            launch { _state.value = AdViewState.Error }
            adSettings?.run { adViewEventBus?.post(AdViewEvent.AdError(this@VASTVideoView)) }
            reset()
        }

        override fun goto(context: VastViewGoToContext) {
            // Non-clickable ads ignore every goto. The label additionally needs canGoToLabel.
            if (!isClickable) return
            if (context == VastViewGoToContext.Label && !canGoToLabel) return
            // The click opens only through the confirmation callback. When the settings provide
            // none, nothing happens.
            adSettings?.adShowConfirmation?.invoke { openAd(context) }
        }

        private fun openAd(context: VastViewGoToContext) {
            // AddClick URLs are hit only for clicks coming from the label.
            if (context == VastViewGoToContext.Label) {
                adModel?.extensions?.filterIsInstance<Extension.AddClick>()?.forEach { click ->
                    launch { click.value?.let { hitUrl(it, adSettings, onTrackingFailed) } }
                }
            }
            // Every click entry other than the click-through is treated as a tracking URL and hit.
            adModel?.videoClicks?.filter { it.type != VideoClick.ClickType.through }?.mapNotNull { it.clickUrl }
                ?.forEach { launch { hitUrl(it, adSettings, onTrackingFailed) } }
            // Without a click-through URL the method stops here, after the tracking hits, so there
            // is no close and no pause.
            val clickUrl = adModel?.videoClicks?.firstOrNull { it.type == VideoClick.ClickType.through }?.clickUrl ?: return
            val showUrlHandler = adSettings?.showUrlHandler
            // A host handler, when set, receives the URL as a string in place of the system
            // intent.
            if (showUrlHandler != null) {
                showUrlHandler.invoke(clickUrl.toString())
            } else {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = clickUrl
                val androidContext = this@VASTVideoView.context
                // If no activity can handle the URL, the method returns without closing or
                // pausing.
                intent.resolveActivity(androidContext.packageManager) ?: return
                androidContext.startActivity(intent)
            }
            // When CloseAct is set, the ad ends now and the state becomes Finished on the next
            // window focus gain. Otherwise it pauses.
            canClose = adModel?.extensions?.filterIsInstance<Extension.CloseAct>()?.firstOrNull()?.value ?: false
            if (canClose) {
                adSettings?.adViewEventBus?.post(AdViewEvent.AdFinished(this@VASTVideoView))
                trackEvent(TrackingEvent.EventType.close)
                reset()
                return
            }
            pause()
        }

        private fun updateCanGoToLabel(value: Boolean) {
            // TV players never show the label link, whatever the extension says.
            val enabled = value && !(this@VASTVideoView.adSettings?.isTvPlayer ?: false)
            canGoToLabel = enabled
            // Overlay calls go to Main because position handlers and player callbacks may arrive
            // on other threads.
            launch(Dispatchers.Main) { vastViewOverlay?.isLinkVisible(enabled) }
        }

        private fun setCanSkip(value: Boolean) {
            launch(Dispatchers.Main) { vastViewOverlay?.isSkippable(value) }
        }

        private fun setCanClose(value: Boolean) {
            launch(Dispatchers.Main) { vastViewOverlay?.isClosable(value) }
        }

        override fun pause() {
            // Explicit pauses are tracked, unlike the focus-loss pause in onWindowFocusChanged.
            trackEvent(TrackingEvent.EventType.pause)
            playerLayer.pause()
        }

        override fun resume() {
            trackEvent(TrackingEvent.EventType.resume)
            playerLayer.play()
        }

        /**
         * Set in preparePlayerForNewAd. It shadows View.isClickable inside PlayerItem.
         */
        private var isClickable: Boolean = false

        override fun skip() {
            // Skip tracking URLs and every SkipAd URL are hit before the player is released and
            // the ad is reported finished.
            trackEvent(TrackingEvent.EventType.skip)
            adModel?.run {
                this.extensions?.filterIsInstance<Extension.SkipAd>()?.forEach {
                    val url = it.value
                    if (url != null) {
                        launch { hitUrl(url, adSettings, onTrackingFailed) }
                    }
                }
            }
            reset()
            adSettings?.adViewEventBus?.post(AdViewEvent.AdFinished(this@VASTVideoView))
            launch { _state.value = AdViewState.Finished }
        }

        private fun setBufferingState(value: Boolean) {
            launch(Dispatchers.Main) { vastViewOverlay?.isBuffering(value) }
        }

        /**
         * Hits every tracking URL whose type matches, each in its own coroutine.
         */
        private fun trackEvent(eventType: TrackingEvent.EventType) {
            adModel?.run {
                trackingEvents?.filter { it.type == eventType }?.mapNotNull { Uri.parse(it.trackUrl) }?.forEach { launch { hitUrl(it, adSettings, onTrackingFailed) } }
            }
        }

        init {
            // Registers this item as the player layer's listener as soon as prepare creates it.
            isActive = true
        }

        /**
         * Releases the player but leaves the state flow alone. Callers write Finished or Error
         * themselves.
         */
        override fun reset() {
            playerLayer.pause()
            playerLayer.releasePlayer()
        }
    }

    override suspend fun getAdRemainingTime(): Int {
        // Always 0.
        return 0
    }

    /**
     * Collects the ad fields for bus events. Every field is null when no model has been prepared.
     */
    fun buildAdData(trackingUrl: String?, httpStatus: Int?) = AdData(
        id = adModel?.adId,
        vastUrl = adModel?.vastUrl,
        vastSessionId = adSettings?.sessionId,
        contentType = adModel?.contentType,
        contentUrl = adModel?.videoUrl,
        bannerId = adModel?.bannerId,
        erid = (adModel?.extensions?.firstOrNull { it is Extension.AdTune } as? Extension.AdTune)?.token,
        adTrackingUrl = trackingUrl,
        adTrackingFailedHttpStatus = httpStatus,
        isAdPod = adModel?.isAdPod,
        requestAdCount = requestNum,
        playAdCount = AdCounter.getPlayAdCount()
    )

    /**
     * Returns right after launching. Each URL is rewritten by errorTracking.makeUrl and then hit
     * in turn.
     */
    internal suspend fun trackError(errorTracking: ErrorTracking, errorUrls: List<String>) {
        launch {
            errorUrls.forEach { hitUrl(Uri.parse(errorTracking.makeUrl(it)), adSettings, onTrackingFailed) }
        }
    }

    internal fun updateCounter(currentTime: Double, totalTime: Double) {
        // Dispatched to Main because the Any position handler may call it from other threads.
        launch(Dispatchers.Main) { vastViewOverlay?.updateTimer(currentTime, totalTime) }
    }

    init {
        // Inflates into this view itself, so player_layer becomes a child of it.
        LayoutInflater.from(context).inflate(R.layout.view_vast_v, this, true)
        playerLayer = findViewById(R.id.player_layer)
    }

    /**
     * Declared after init, so the preload starts only once playerLayer is assigned. It begins on
     * IO at construction, before prepare.
     */
    private val cachingJob: Deferred<*> = scope.async { preLoadingService.process(this@VASTVideoView) }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Pauses without tracking a pause event. On a regained focus, a CloseAct click-through
        // that has already finished is marked Finished, which ends play.
        if (!hasWindowFocus) {
            playerLayer.pause()
            vastViewOverlay?.isPlaying(false)
        } else {
            if (this.canClose) {
                launch { _state.value = AdViewState.Finished }
            }
        }
    }
}
