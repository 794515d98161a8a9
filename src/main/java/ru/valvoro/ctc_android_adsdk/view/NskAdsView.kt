/*
 * Hosts the NSK ad player inside a RelativeLayout and adapts it to the AdView interface. prepare
 * takes an already initialized NskAds from the content provider's wrapper, registers an extended
 * listener and a monitoring listener, adds the player's view, posts BeginUnwrap and then loads the
 * configuration by stream id. Monitoring callbacks are turned into AdProcessingEvent posts on the
 * settings' event bus, each carrying AdData built from the callback's MonitoringParams and the
 * request number. Two flows are shared: isMediaReady holds back play until the first media is
 * ready or loading fails, and mutableState, exposed as state, follows whether ads are playing.
 * prepare must run before play, and release or stopAd detaches the views and force-releases the
 * player.
 */
package ru.valvoro.ctc_android_adsdk.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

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

import nsk.ads.sdk.NskAds
import nsk.ads.sdk.interfaces.NskAdsExtendedListener
import nsk.ads.sdk.interfaces.NskMonitoringListener
import nsk.ads.sdk.library.configurator.data.MonitoringError
import nsk.ads.sdk.library.configurator.data.MonitoringParams
import nsk.ads.sdk.library.configurator.enums.AdType
import nsk.ads.sdk.library.configurator.enums.TrackerEnum

import ru.valvoro.ctc_android_adsdk.R
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastSettings
import ru.valvoro.ctc_android_adsdk.adcontentproviders.NskContentProvider
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.interfaces.AdView
import ru.valvoro.interfaces.adstate.AdMeta
import ru.valvoro.models.AdViewState

import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.utils.AdCounter
import tv.valvoro.ads.utils.HttpException

@OptIn(UnstableApi::class)
class NskAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), AdView, CoroutineScope {

    companion object {
        const val defaultErrorCode = 0
    }

    init {
        // With attachToRoot true, the inflated layout's children become children of this view, so
        // release() removes them too through removeAllViews.
        LayoutInflater.from(context).inflate(R.layout.view_nsk, this, true)
        isFocusable = false
    }

    /**
     * Assigned in prepare; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var nskAdSettings: NskSettings

    /**
     * Null until prepare and again after release; every call goes through ?., so calls made then
     * do nothing.
     */
    private var nskAds: NskAds? = null

    /**
     * A supervisor job keeps one failed child coroutine from cancelling the others launched from
     * the listeners.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * Starts as Playing before anything has loaded; only onAdsPlaying and onConfigurationError
     * change it.
     */
    private val mutableState: MutableStateFlow<AdViewState> =
        MutableStateFlow(AdViewState.Playing)
    /**
     * Set true by onFirstMediaReady, adBlockFailure or onConfigurationError and never set back to
     * false here, so after the first release every later play call goes straight through.
     */
    private val isMediaReady = MutableStateFlow(false)
    override val state: StateFlow<AdViewState> = mutableState.asStateFlow()

    private var isInitialized = false

    /**
     * Holds the params of the last started creative; the creative getters read their fields from
     * it.
     */
    private var monitoringParams: MonitoringParams? = null

    /**
     * Records that the pause came from window visibility, so a later VISIBLE resumes only a pause
     * this view made.
     */
    private var pausedByWindow: Boolean = false
    /**
     * Request number from the latest prepare, written into AdData as requestAdCount.
     */
    private var currentNumber: Int = 0

    override suspend fun hitUrl(
        url: Uri,
        vastSettings: VastSettings?,
        completion: ((Boolean, String, Int?, Throwable?) -> Unit)?
    ) {
        // Uses the AdView default behaviour unchanged.
        super.hitUrl(url, vastSettings, completion)
    }

    /**
     * With null params the URL, type and banner fields are all null while both counts are still
     * filled in; isAdPod is always null. For example, after prepare(number = 3), requestAdCount is
     * 3 and playAdCount is whatever AdCounter reports at the time of the call.
     */
    private fun buildAdData(monitoringParams: MonitoringParams?): AdData {
        val adBannerId = monitoringParams?.adCreativeBannerId
        val vastUrl = monitoringParams?.vastUrl
        val creativeSrcUrl = monitoringParams?.creativeSrcUrl
        val creativeSrcType = monitoringParams?.creativeSrcType
        val playAdCount = AdCounter.getPlayAdCount()

        return AdData(
            vastUrl = vastUrl,
            contentUrl = creativeSrcUrl,
            contentType = creativeSrcType,
            bannerId = adBannerId,
            isAdPod = null,
            requestAdCount = currentNumber,
            playAdCount = playAdCount
        )
    }

    /**
     * Any state other than VISIBLE, whether INVISIBLE or GONE, pauses the player. Sequence: GONE
     * pauses it and sets the flag; VISIBLE resumes it and clears the flag; a second VISIBLE does
     * nothing.
     */
    override fun onWindowVisibilityChanged(
        visibility: Int,
    ) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            if (pausedByWindow) {
                nskAds?.onResume()
                pausedByWindow = false
            }
        } else {
            pausedByWindow = true
            nskAds?.onPause()
        }
    }

    /**
     * There is no separate caching step; loading starts in prepare through loadConfiguration.
     */
    override suspend fun beginCaching() {
    }

    override suspend fun getAdDuration(): Int {
        return -1
    }

    override suspend fun getAdRemainingTime(): Int {
        return -1
    }

    /**
     * This view is the only one it reports.
     */
    override suspend fun getAllViews(): List<AdView> {
        return listOf(this)
    }

    /**
     * These getters fall back to an empty string until onAdCreativeStart has stored params.
     */
    override suspend fun getCreativeBannerId(): String {
        return monitoringParams?.adCreativeBannerId ?: ""
    }

    override suspend fun getCreativeMimetype(): String {
        return monitoringParams?.creativeSrcType ?: ""
    }

    override suspend fun getCreativeURL(): String {
        return monitoringParams?.creativeSrcUrl ?: ""
    }

    override suspend fun getErid(): String {
        return ""
    }

    override suspend fun getVastURL(): String {
        return monitoringParams?.vastUrl ?: ""
    }

    /**
     * creativeNumber is not passed on to super.play. When media is not ready yet, the call
     * suspends, and a configuration error or block failure also releases it.
     */
    override suspend fun play(adMsecLeft: Long, creativeNumber: Int) {
        if (isMediaReady.value) {
            // The ready path switches to Main before starting playback.
            withContext(Dispatchers.Main) {
                super.play(adMsecLeft)
            }
        } else {
            // Ждём, пока первое медиа не будет готово
            isMediaReady.first { it }
            // Runs on the caller's dispatcher, unlike the ready path above.
            super.play(adMsecLeft)
        }
    }

    /**
     * Preconditions: content must be a NskContentProvider.DataWrapper and adSettings must be a
     * ComplexSettings. Both listeners are set before loadConfiguration is called.
     */
    override suspend fun prepare(
        content: kotlin.Any?,
        adSettings: AdSettings,
        number: Int
    ) {
        // Throws ClassCastException for any other content type.
        val data = content as NskContentProvider.DataWrapper
        // A bare cast statement: it throws if the type does not match, and after it the parameter
        // is smart-cast for the listeners below.
        adSettings as ComplexSettings
        nskAdSettings = data.nskSettings
        // The player arrives already initialized; if it is null, each later ?. call is skipped.
        nskAds = data.initializedNskAds
        currentNumber = number

        nskAds?.setNskAdsExtendedListener(object : NskAdsExtendedListener {
            override fun addLog(logString: String?) {
            }

            // Unblocks any play call waiting on media, so a failed block does not leave it
            // suspended.
            override fun adBlockFailure(adType: AdType?) {
                adType?.toString()
                isMediaReady.value = true
            }

            override fun adListEnded(adType: AdType?) {
                adType?.toString()
            }

            // Maps the player's flag directly onto the exposed state: true gives Playing, false
            // gives Stopped.
            override fun onAdsPlaying(isAdPlaying: Boolean, adType: AdType) {
                mutableState.value = if (isAdPlaying) AdViewState.Playing else AdViewState.Stopped
            }

            override fun onConfigurationDone() {
                // Hops to Main in this view's scope to mark the view initialized.
                launch(Dispatchers.Main) {
                    start(adSettings)
                }
            }

            // Posts GotErrorWhileUnwrap and then AdError, both with AdData built from null params.
            // After that it releases any waiting play call and sets the state to Stopped.
            override fun onConfigurationError(error: String) {
                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.GotErrorWhileUnwrap(
                        buildAdData(null),
                        Exception(error)
                    )
                )
                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.AdError(
                        buildAdData(null),
                        Exception(
                            error
                        )
                    )
                )

                isMediaReady.value = true
                mutableState.value = AdViewState.Stopped
            }

            override fun onEvent(event: TrackerEnum?, percent: String?) {
            }

            override fun onFirstMediaReady() {
                isMediaReady.value = true
            }

            override fun onMidrollBlockPlaying(isPlaying: Boolean) {
            }

            override fun onPauseRollBlockPlaying(isPlaying: Boolean) {
            }

            override fun onPreRollBlockPlaying(isPlaying: Boolean) {
            }

            override fun setPlayerViewVisibility(visibility: Int) {
            }

            override fun setVolume(volume: Float) {
            }
        })

        // Each monitoring callback is turned into at most one bus event, except onAdError, which
        // posts two.
        nskAds?.setNskMonitoringListener(object : NskMonitoringListener {
            override fun onAdRequestNoWrapper(monitoringParams: MonitoringParams?) {
                // A request answered without a wrapper is still reported as GotWrapperAd, carrying
                // the data from these params.
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.GotWrapperAd(buildAdData(monitoringParams)))
            }

            override fun onAdCreativeLoaded(monitoringParams: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.CreativeLoaded(buildAdData(monitoringParams)))
            }

            override fun onAdCreativeStart(monitoringParams: MonitoringParams?) {
                // Stored first, so the creative getters report the creative that is now playing.
                this@NskAdsView.monitoringParams = monitoringParams

                // Called before buildAdData, so the StartPlayingAd data reads the counter after
                // this update.
                AdCounter.onAdPlay()

                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.StartPlayingAd(
                        buildAdData(monitoringParams)
                    )
                )
            }

            override fun onAdCreativeVastLoaded(monitoringParams: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.EndProcessingAd(
                        buildAdData(
                            monitoringParams
                        )
                    )
                )
            }

            override fun onAdCreativeClick(monitoringParams: MonitoringParams?) {
                // Click and skip events carry no AdData.
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.GoTo)
            }

            override fun onAdCreativeSkip(monitoringParams: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.Skip)
            }

            override fun onAdCreative1q(monitoringParams: MonitoringParams?) {

            }

            override fun onAdCreative2q(monitoringParams: MonitoringParams?) {

            }

            override fun onAdCreative3q(monitoringParams: MonitoringParams?) {

            }

            override fun onAdCreativeEnd(monitoringParams: MonitoringParams?) {
                adSettings.adProcessingEventBus?.post(AdProcessingEvent.EndPlayingAd(buildAdData(monitoringParams)))
            }

            override fun onAdError(
                monitoringParams: MonitoringParams?,
                monitoringError: MonitoringError?
            ) {
                // The exception message is monitoringError's toString(), or null when no error
                // object is given; the same message goes into both events.
                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.GotErrorWhileUnwrap(
                        buildAdData(monitoringParams),
                        Exception(monitoringError?.toString())
                    )
                )
                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.AdError(
                        buildAdData(monitoringParams),
                        Exception(monitoringError?.toString())
                    )
                )

            }

            override fun onAdTrackingFailed(
                monitoringParams: MonitoringParams?,
                adTrackingUrl: String?,
                adTrackingFailedHttpStatus: Int
            ) {
                val adData = buildAdData(monitoringParams)

                val playAdCount = AdCounter.getPlayAdCount()

                // requestAdCount uses the number captured from this prepare call, not
                // currentNumber, and playAdCount is read again from AdCounter.
                val adDataWithTracking = adData.copy(
                    adTrackingUrl = adTrackingUrl,
                    adTrackingFailedHttpStatus = adTrackingFailedHttpStatus,
                    requestAdCount = number,
                    playAdCount = playAdCount
                )

                adSettings.adProcessingEventBus?.post(
                    AdProcessingEvent.TrackingFailed(
                        adDataWithTracking,
                        HttpException(
                            adTrackingFailedHttpStatus,
                            "NSK failed with url:$adTrackingUrl"
                        )
                    )
                )
            }
        })

        addView(nskAds?.initializationsAdsLogic(context))

        // Posted from an IO coroutine, so this event is delivered asynchronously, and its order
        // relative to loadConfiguration below is not fixed.
        launch(Dispatchers.IO) {
            adSettings.adProcessingEventBus?.post(AdProcessingEvent.BeginUnwrap)
        }

        // On success the player calls onConfigurationDone, which leads to start; on failure it
        // calls onConfigurationError.
        nskAds?.loadConfiguration(nskAdSettings.streamId)
    }

    /**
     * Called on the main thread after the NSK configuration is loaded.
     *
     * @param adSettings - the settings of the AdView
     */
    private fun start(adSettings: AdSettings) {
        isInitialized = true
    }

    /**
     * Removes every child, including the inflated layout, then releases the player and drops the
     * reference. A second call finds nskAds null and only clears the views.
     */
    override fun release() {
        removeAllViews()
        nskAds?.forceRelease()
        nskAds = null
    }

    /**
     * Stopping is the same as a full release, so the view must be prepared again before it can be
     * reused.
     */
    override suspend fun stopAd() {
        release()
    }

    override suspend fun getIsAdPod(): Boolean? {
        return null
    }

    /**
     * Returns a new NskMeta on each call.
     */
    override suspend fun getMeta(): AdMeta {
        return NskContentProvider.NskMeta()
    }
}
