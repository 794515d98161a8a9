/*
 * Shows a Yandex inroll ad break inside an inflated layout and exposes it through the AdView
 * contract. prepare takes the next inroll from the content provider's wrapper and registers
 * listeners that turn SDK callbacks into event-bus posts, AdViewState updates and statistics. It
 * then prepares the inroll with a player built on the layout's PlayerView. play starts the inroll
 * and suspends on stoppedFlag, which break completion, errors, stopAd or a missing inroll set to
 * true, while viewState mirrors this as Playing or Stopped. Coroutines run on the main dispatcher
 * under a SupervisorJob, so one failing launched block does not cancel the others.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.media3.ui.PlayerView

import com.yandex.mobile.ads.instream.InstreamAdBreakEventListener
import com.yandex.mobile.ads.instream.inroll.Inroll
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener
import com.yandex.mobile.ads.video.playback.model.VideoAd

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.YandexInstreamContentProvider
import ru.valvoro.ctc_android_adsdk.yandex.SampleInstreamAdPlayer
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.interfaces.adstate.VastAdMeta
import ru.valvoro.models.AdViewState

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent
import tv.valvoro.ads.utils.AdCounter

class YandexInstreamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AdView, CoroutineScope {

    /**
     * Set in prepare with as?, so it is null for non-VAST settings and every post made through it
     * is then skipped.
     */
    private var vastSettings: VastSettings? = null

    private var inroll: Inroll? = null
    private var adPlayer: SampleInstreamAdPlayer? = null
    /**
     * Copied into every AdData built by toAdData.
     */
    private var requestNum = 0

    /**
     * Exposed read-only through state, and starts as Playing before any prepare.
     */
    private val viewState = MutableStateFlow<AdViewState>(AdViewState.Playing)
    /**
     * Once true, a waiting play call returns. No line here sets it back to false, so later play
     * calls take the restart branch.
     */
    private val stoppedFlag = MutableStateFlow(false)

    private val job = SupervisorJob()
    private val dispatcherContext = Dispatchers.Main + job

    override val state: StateFlow<AdViewState> = viewState.asStateFlow()

    init {
        // Attaches the layout to this view, so the instream_ad_view and exo_player_view lookups in
        // play and prepare find its children.
        LayoutInflater.from(context).inflate(R.layout.view_yandex_instream_v, this, true)
        isFocusable = false
    }

    override val coroutineContext: CoroutineContext
        get() = dispatcherContext

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are forwarded to the view event bus first, but the return value still comes
        // from the default handling.
        vastSettings?.adViewEventBus?.post(AdViewEvent.KeyPressed(keyCode, event))
        return super.onKeyDown(keyCode, event)
    }

    /**
     * These getters return constants and do not read the inroll or its ads.
     */
    override suspend fun getErid(): String? = ""

    override suspend fun getVastURL(): String? = ""

    override suspend fun getMeta(): AdMeta = VastAdMeta(false)

    override suspend fun getCreativeURL(): String? = ""

    override suspend fun getCreativeMimetype(): String? = ""

    override suspend fun getCreativeBannerId(): String? = ""

    /**
     * Read on the main dispatcher, and 0 until prepare has created a player.
     */
    override suspend fun getAdDuration(): Int = withContext(Dispatchers.Main) { adPlayer?.duration ?: 0 }
    override suspend fun getAdRemainingTime(): Int = 0
    override suspend fun getIsAdPod(): Boolean? = null

    override suspend fun getAllViews(): List<AdView> = listOf(this)

    /**
     * While stoppedFlag is false, the inroll starts playing and the call suspends until the flag
     * turns true.
     */
    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        // Already stopped means a finished or failed break, stopAd, or an empty queue. The inroll
        // is started again without waiting, and with no inroll the state drops straight back to
        // Stopped.
        if (stoppedFlag.value) {
            viewState.value = AdViewState.Playing
            inroll?.let {
                val instreamAdView = findViewById<InstreamAdView>(R.id.instream_ad_view)
                inroll?.play(instreamAdView)
            }?: run{
                viewState.value = AdViewState.Stopped
            }
        } else {
            // Start playback, then wait until the break completes or fails
            viewState.value = AdViewState.Playing
            inroll?.play(findViewById<InstreamAdView>(R.id.instream_ad_view))
            // Without prepare, inroll is null and nothing plays, so only stopAd ends this wait.
            stoppedFlag.first { it }
        }
    }

    override suspend fun beginCaching() {
    }

    override suspend fun prepare(any: Any?, adSettings: AdSettings, requestNum: Int) {
        vastSettings = adSettings as? VastSettings
        this.requestNum = requestNum
        // Casts without a check, so a non-null value of another type throws. A null wrapper, null
        // data or null poll result leaves inroll null.
        val dataWrapper = any as YandexInstreamContentProvider.DataWrapper?
        inroll = dataWrapper?.data?.poll()

        // Marks the view stopped at once, so play will not wait, and skips listener setup.
        if (inroll == null) {
            stoppedFlag.value = true
            viewState.value = AdViewState.Stopped
            return
        }
        inroll?.let { inroll ->
            inroll.setVideoAdPlaybackListener(object : VideoAdPlaybackListener {
                override fun onAdClicked(currentAd: VideoAd) {
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.GoTo)
                }

                override fun onAdCompleted(currentAd: VideoAd) {
                    // Fires once per ad. The end of the whole break is handled by
                    // onInstreamAdBreakCompleted.
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.EndPlayingAd(currentAd.toAdData()))
                }

                override fun onAdError(currentAd: VideoAd) {
                    // Both events carry request-level AdData without ad fields. Setting the flag
                    // afterwards releases a waiting play.
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.GotErrorWhileUnwrap(null.toAdData(), Exception("onAdError")))
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.AdError(null.toAdData(), Exception("onAdError")))
                    stoppedFlag.value = true
                    viewState.value = AdViewState.Stopped
                }

                override fun onAdPaused(currentAd: VideoAd) {
                }

                override fun onAdPrepared(currentAd: VideoAd) {
                    // Reports processing finished and creative loaded, in that order.
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.EndProcessingAd(null.toAdData()))
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.CreativeLoaded(null.toAdData()))
                }

                override fun onAdResumed(currentAd: VideoAd) {
                }

                override fun onAdSkipped(currentAd: VideoAd) {
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.Skip)
                }

                override fun onAdStarted(currentAd: VideoAd) {
                    vastSettings?.adViewEventBus?.post(AdViewEvent.AdStart(this@YandexInstreamView))
                    // Counts the play before toAdData reads getPlayAdCount, so StartPlayingAd
                    // carries the count after this ad.
                    AdCounter.onAdPlay()
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.StartPlayingAd(currentAd.toAdData()))
                }

                override fun onAdStopped(currentAd: VideoAd) {
                }

                override fun onImpression(currentAd: VideoAd) {
                }

                override fun onVolumeChanged(currentAd: VideoAd, volumePercent: Float) {
                }
            })
            inroll.setListener(object : InstreamAdBreakEventListener {
                override fun onInstreamAdBreakCompleted() {
                    launch {
                        // This suspending update finishes before the flag is set, so play returns
                        // only after it. The end events, counters and statistics collection and
                        // sending follow.
                        AdViewState.AdProcessingFinished(this@YandexInstreamView).performUpdateFromStoppedBeforeRemove(adSettings, true)
                        stoppedFlag.value = true
                        viewState.value = AdViewState.Stopped
                        adSettings.adProcessingEventBus?.post(AdProcessingEvent.EndPlayingAllAdBlocks(this@YandexInstreamView))
                        AdCounter.onPlayListEnd()
                        adSettings.slotCounter?.onPlayListEnd()
                        adSettings.statisticsCollector.collect(true)
                        adSettings.statisticsCollector.send()
                    }
                }

                override fun onInstreamAdBreakError(message: String) {
                    // Errors are posted immediately, while the statistics update and the stop run
                    // later in a main-thread coroutine.
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.GotErrorWhileUnwrap(null.toAdData(), Exception(message)))
                    vastSettings?.adProcessingEventBus?.post(AdProcessingEvent.AdError(null.toAdData(), Exception(message)))
                    launch {
                        adSettings.statisticsCollector.updateWithErrors(message)
                        stoppedFlag.value = true
                        viewState.value = AdViewState.Stopped
                    }
                }

                override fun onInstreamAdBreakPrepared() {
                    // Reports the four break states one after another in this fixed order.
                    this@YandexInstreamView.launch {
                        AdViewState.AdBreakReceived(this@YandexInstreamView).performUpdate(adSettings, true)
                        AdViewState.AdFormatDetected(this@YandexInstreamView).performUpdate(adSettings, true)
                        AdViewState.AdProcessingStarted(this@YandexInstreamView).performUpdate(adSettings, true)
                        AdViewState.AdReceived(this@YandexInstreamView).performUpdate(adSettings, true)
                    }
                }

                override fun onInstreamAdBreakStarted() {
                    this@YandexInstreamView.launch {
                        // At break start, the ad parameters are cloned, a new slot playlist begins
                        // and AdsLoaded is posted.
                        adSettings.adParametersModel.cloneWithNewCountAndTime()
                        adSettings.slotCounter?.onNewPlayList()
                        adSettings.adProcessingEventBus?.post(AdProcessingEvent.AdsLoaded)
                    }
                }
            })

            val exoPlayerView = findViewById<PlayerView>(R.id.exo_player_view)
            // Kept in adPlayer for getAdDuration and release.
            val player = SampleInstreamAdPlayer(exoPlayerView)
            adPlayer = player
            // Runs on IO and completes before the inroll is prepared. As a result,
            // AdRequestPrepared and AdBreakDetected are reported before the break-prepared
            // callback's states.
            withContext(Dispatchers.IO) {
                adSettings.statisticsCollector.preparedVastRequest(this@YandexInstreamView)
                AdViewState.AdRequestPrepared(this@YandexInstreamView).performUpdate(adSettings, true)
                AdViewState.AdBreakDetected(this@YandexInstreamView).performUpdate(adSettings, true)
            }

            // Reads the property rather than the lambda parameter. Both hold the same inroll at
            // this point.
            this@YandexInstreamView.inroll?.prepare(player)
        }
    }

    override suspend fun stopAd() {
        // Pauses immediately. The flag and state change later on the main dispatcher, so a waiting
        // play resumes only after stopAd returns.
        inroll?.pause()
        launch {
            stoppedFlag.value = true
            viewState.value = AdViewState.Stopped
        }
    }

    override fun release() {
        // Releases only the player. The inroll, its listeners and the coroutine job are left as
        // they are.
        adPlayer?.release()
    }

    /**
     * A null receiver yields AdData with only the request number and sequence, used for events not
     * tied to one ad. Otherwise skip is true only when adsCount is 0, and hasAdPod needs more than
     * one ad, so adsCount 3 gives skip false and hasAdPod true.
     */
    private fun VideoAd?.toAdData(): AdData {
        if (this == null) {
            return AdData(requestNumber = requestNum, requestSequence = AdCounter.getPlayAdCount())
        }
        return AdData(
            adId = this.adInfo.adId,
            groupId = this.info,
            mediaFileUrl = this.mediaFile.url,
            mediaFileMime = this.mediaFile.mediaType,
            bannerId = this.adInfo.bannerId,
            skip = this.adPodInfo.adsCount == 0,
            hasAdPod = this.adPodInfo.adsCount > 1,
            requestSequence = AdCounter.getPlayAdCount(),
            requestNumber = requestNum,
            advertiserInfo = this.adInfo.advertiserInfo
        )
    }
}
