/*
 * Wraps an AdViewer so callers can suspend until an ad is prepared or has finished playing, and
 * can cancel it. Both constructors build the viewer with settings from wrapComplexSettings and a
 * listener that forwards start, finish and error to the optional delegate. The wrapped settings
 * complete or fail two shared Promises, adPreparing and adEnd, from VAST callbacks, record
 * adDurationSec, and then pass each callback on to the caller's own listeners. adDurationSec stays
 * 0.0 until endProcessingAd has run, so it is read after prepareAd.
 */
package ru.welsavia.channelone.tv1player.ad

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.Promise
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.adSettings.VastProcessingListener
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlayTrackingListener
import ru.valvoro.ctc_android_adsdk.view.AdViewListener
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.Ad
import ru.valvoro.models.Creative

/**
 * Launched work runs on the main dispatcher under a SupervisorJob, so one failing child coroutine
 * does not cancel the others.
 */
internal class AdViewerMiddleware : CoroutineScope {

    /**
     * Written only by endProcessingAd and exposed through adDurationSec.
     */
    private var duration: Double = 0.0
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Completed by endProcessingAd or by prepareAd's own launch; failed by an unwrap error, a
     * prepareAd failure or cancel.
     */
    private val adPreparing: Promise<Unit> = Promise()
    private val adView: AdViewer
    /**
     * Completed by endPlayingAd, onClose, onSkip or by playAd's own launch; failed by an unwrap
     * error, a playAd failure or cancel.
     */
    private val adEnd: Promise<Unit> = Promise()

    val adDurationSec: Double
        get() = duration

    constructor(
        adSettings: ComplexSettings,
        url: String = "",
        adDelegate: AdViewListener? = null
    ) {
        // The Promise fields are initialised before this constructor body runs, so
        // wrapComplexSettings can capture them here. With a null adDelegate the forwarded events
        // do nothing.
        adView = AdViewer(
            wrapComplexSettings(adSettings),
            url,
            object : AdViewListener {
                override fun onAdError(view: AdView) {
                    adDelegate?.onAdError(view)
                }

                override fun onAdFinished(view: AdView) {
                    adDelegate?.onAdFinished(view)
                }

                override fun onAdStart(view: AdView) {
                    adDelegate?.onAdStart(view)
                }
            }

        )
    }

    constructor(
        adSettings: ComplexSettings,
        pageId: String,
        categoryId: String?,
        params: Map<String, String>,
        adBreakTypesFilter: List<String> = listOf(),
        adDelegate: AdViewListener? = null
    ) {
        // Same wrapping as the URL constructor, but the viewer is set up from a page, an optional
        // category, parameters and a break-type filter that defaults to an empty list.
        adView = AdViewer(
            wrapComplexSettings(adSettings),
            pageId,
            categoryId,
            params,
            adBreakTypesFilter,
            object : AdViewListener {
                override fun onAdError(view: AdView) {
                    adDelegate?.onAdError(view)
                }

                override fun onAdFinished(view: AdView) {
                    adDelegate?.onAdFinished(view)
                }

                override fun onAdStart(view: AdView) {
                    adDelegate?.onAdStart(view)
                }
            }
        )
    }

    fun cancel() {
        // Both Promises are failed before the viewer is cancelled, so a caller suspended in
        // prepareAd or playAd resumes with a CancellationException.
        adEnd.emmitThrow(CancellationException())
        adPreparing.emmitThrow(CancellationException())
        launch(Dispatchers.Main) {
            try {
                adView.cancel()
            } catch (e: Exception) {
                // Errors from the viewer's cancel are logged and not rethrown.
                Loggi.e("ADVIEW_CANCEL_ERROR", e)
            }
        }
    }

    suspend fun playAd() {
        // coroutineScope returns only after the launched child finishes, so adEnd is awaited after
        // the viewer's playAd has completed or failed.
        coroutineScope {
            launch(Dispatchers.Main) {
                try {
                    adView.playAd().await()
                } catch (e: Exception) {
                    // A playback failure goes into adEnd and is not rethrown from the launched
                    // coroutine.
                    adEnd.emmitThrow(e)
                }
                adEnd.emmit(Unit)
            }
        }
        adEnd.await()
    }

    /**
     * Unlike playAd, the await runs inside the scope, next to the launched child.
     */
    suspend fun prepareAd() = coroutineScope {
        launch(Dispatchers.Main) {
            try {
                adView.prepareAd().await()
            } catch (e: Exception) {
                adPreparing.emmitThrow(e)
            }
            adPreparing.emmit(Unit)
        }
        adPreparing.await()
    }

    private fun wrapComplexSettings(complexSettings: ComplexSettings): ComplexSettings {
        return ComplexSettings(
            inlineView = complexSettings.inlineView,
            activityContext = complexSettings.activityContext,
            showUrlHandler = complexSettings.showUrlHandler,
            vastProcessingListener = object : VastProcessingListener {
                override fun endPlayingAd(ad: Ad.InLine, vastSessionId: String) {
                    // The end of VAST playback can complete adEnd before playAd's own launch
                    // reaches it.
                    adEnd.emmit(Unit)
                    complexSettings.vastProcessingListener?.endPlayingAd(ad, vastSessionId)
                }

                override fun endProcessingAd(ad: Ad.InLine, vastSessionId: String) {
                    adPreparing.emmit(Unit)
                    // The value is reset on every processed ad and summed over linear creatives
                    // only. For example, linear creatives of 15 and 10 give 25.0.
                    duration = 0.0
                    ad.creatives.forEach { creative ->
                        if (creative is Creative.Linear) duration += creative.duration
                    }
                    complexSettings.vastProcessingListener?.endProcessingAd(ad, vastSessionId)
                }

                override fun gotErrorWhileUnwrap(
                    ad: Ad.Wrapper,
                    error: Throwable,
                    vastSessionId: String
                ) {
                    // An unwrap error fails both Promises, so whichever of prepareAd or playAd is
                    // waiting sees this error.
                    adPreparing.emmitThrow(error)
                    adEnd.emmitThrow(error)
                    complexSettings.vastProcessingListener?.gotErrorWhileUnwrap(
                        ad,
                        error,
                        vastSessionId
                    )
                }

                // A wrapper with no banner is only forwarded and leaves both Promises untouched.
                override fun gotNoBannerWhileUnwrap(ad: Ad.Wrapper, vastSessionId: String) {
                    complexSettings.vastProcessingListener?.gotNoBannerWhileUnwrap(
                        ad,
                        vastSessionId
                    )
                }

                override fun gotWrapperAd(ad: Ad.Wrapper, vastSessionId: String) {
                    complexSettings.vastProcessingListener?.gotWrapperAd(ad, vastSessionId)
                }

                override fun startPlayingAd(ad: Ad.InLine, vastSessionId: String) {
                    complexSettings.vastProcessingListener?.startPlayingAd(ad, vastSessionId)
                }
            },
            vastTrackingListener = object : VastViewOverlayTrackingListener {
                override fun goTo() {
                    complexSettings.vastTrackingListener?.goTo()
                }

                override fun onBuffering(isBuffered: Boolean) {
                    complexSettings.vastTrackingListener?.onBuffering(isBuffered)
                }

                override fun onClose() {
                    // Closing the overlay counts as the end of the ad for playAd.
                    adEnd.emmit(Unit)
                    complexSettings.vastTrackingListener?.onClose()
                }

                override fun onPlay() {
                    complexSettings.vastTrackingListener?.onPlay()
                }

                override fun onSkip() {
                    // Skipping also ends the ad for playAd.
                    adEnd.emmit(Unit)
                    complexSettings.vastTrackingListener?.onSkip()
                }

                // The reported seconds are passed on and do not change adDurationSec.
                override fun onTimeUpdate(durationSec: Int) {
                    complexSettings.vastTrackingListener?.onTimeUpdate(durationSec)
                }
            },
            isTvPlayer = complexSettings.isTvPlayer,
            vastViewOverlayProducer = complexSettings.vastViewOverlayProducer
        )
    }
}
