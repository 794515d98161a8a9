/*
 * Turns per-creative SDK processing events for one ad type into statistics and player callbacks.
 * Each tracked event maps the AdData plus the bound ad type to AdTrackingData through
 * AdTrackingMapper and reports it to the manager's statisticTracker; when that tracker is null,
 * tracking is skipped. The close, go-to and skip clicks are tracked on Dispatchers.IO in the
 * manager's scope, while the other events are tracked on the calling thread. Start, end and error
 * events also reach the manager callbacks, and a started preroll or catchup preroll records its
 * last-shown time.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.util.Loggi
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdProcessingListener

internal class PlayerAdManagerImplProcessingListener(
    private val playerAdManager: PlayerAdManagerImpl,
    private val adType: AdType,
) : AdProcessingListener() {

    override fun onClose() {
        val adType = adType
        Loggi.d("Click on close $adType advert")
        playerAdManager.launch(Dispatchers.IO) {
            playerAdManager.statisticTracker?.adCloseButtonClicked(
                AdTrackingData(
                    adType = adType
                )
            )
        }
    }

    override fun onGoTo() {
        val adType = adType
        Loggi.d("Click on $adType advert")
        playerAdManager.launch(Dispatchers.IO) {
            playerAdManager.statisticTracker?.adVideoClickTracking(
                AdTrackingData(
                    adType = adType
                )
            )
        }
        // The callback runs right away, without waiting for the click tracking coroutine to
        // finish.
        playerAdManager.callbacks.onAdOverlayGoTo()
    }

    override fun onSkip() {
        Loggi.d("PlayerAdManager", "Click on skip $adType advert")
        playerAdManager.launch(Dispatchers.IO) {
            playerAdManager.statisticTracker?.adSkippableClicked(
                AdTrackingData(
                    adType = adType
                )
            )
        }
    }

    override fun onGotWrapperAd(ad: AdData) {
        Loggi.d("PlayerAdManager", "$adType $ad has wrapper")
    }

    override fun onGotNoBannerWhileUnwrap(ad: AdData) {
        val adType = adType
        Loggi.w("PlayerAdManager", "$adType wrapper $ad has nobanner")
        // Reported as a VAST load with the no-banner flag; isNoBanner is nullable, so null counts
        // as false.
        playerAdManager.statisticTracker?.adCreativeVastLoaded(
            AdTrackingMapper.mapAdDataToAdTrackingData(
                ad = ad,
                adType = adType
            ),
            ad.isNoBanner == true
        )
    }

    override fun onStartPlayingAd(ad: AdData) {
        val adType = adType
        Loggi.w("$adType $ad is start playing")
        // Sets the manager's adFinishedFlag to true as soon as a creative begins, before any
        // tracking or callbacks run.
        playerAdManager.adFinishedFlag.set(true)
        playerAdManager.statisticTracker?.creativeStart(
            AdTrackingMapper.mapAdDataToAdTrackingData(
                ad = ad,
                adType = adType
            )
        )
        // Only preroll and catchup preroll record a last-shown time; other ad types skip both
        // branches.
        if (adType == AdType.PREROLL) {
            playerAdManager.updatePrerollLastShowedTime()
        }

        if (adType == AdType.CATCHUP_PREROLL) {
            playerAdManager.updateCatchupPrerollLastShowedTime()
        }
        // The callback fires after tracking and the timestamp updates, so these are already done
        // when the player is told.
        playerAdManager.callbacks.onStartPlayingAd(ad, adType)
    }

    override fun onEndPlayingAd(ad: AdData) {
        val adType = adType
        Loggi.d("$adType $ad playing is finished")
        playerAdManager.statisticTracker?.creativeEnd(
            AdTrackingMapper.mapAdDataToAdTrackingData(
                ad = ad,
                adType = adType
            )
        )
        playerAdManager.callbacks.onEndPlayingAd()
    }

    override fun onAdError(ad: AdData, error: Throwable) {
        val adType = adType
        Loggi.w("PlayerAdManager", "$adType $ad has error")
        val data = AdTrackingMapper.mapAdDataToAdTrackingData(
            ad = ad,
            adType = adType
        )
        // The error goes to tracking first, and then the player callback is told only the ad type.
        playerAdManager.reportCreativeError(data, error)
        playerAdManager.callbacks.onAdError(adType)
    }

    override fun onEndProcessingAd(ad: AdData) {
        val adType = adType
        Loggi.d("$adType $ad processing is finished")
        // Uses the same no-banner reporting as onGotNoBannerWhileUnwrap, here once processing of
        // the ad ends.
        playerAdManager.statisticTracker?.adCreativeVastLoaded(
            AdTrackingMapper.mapAdDataToAdTrackingData(
                ad = ad,
                adType = adType
            ),
            ad.isNoBanner == true
        )
    }

    override fun onCreativeLoaded(ad: AdData) {
        playerAdManager.statisticTracker?.adCreativeLoaded(
            AdTrackingMapper.mapAdDataToAdTrackingData(
                ad = ad,
                adType = adType
            )
        )
    }

    override fun onTrackingFailed(ad: AdData, error: Throwable?) {
        // The error may be null and is passed to the tracker as is.
        playerAdManager.statisticTracker?.adTrackingFailed(
            AdTrackingMapper.mapAdDataToAdTrackingData(
                ad = ad,
                adType = adType
            ), error
        )
    }
}
