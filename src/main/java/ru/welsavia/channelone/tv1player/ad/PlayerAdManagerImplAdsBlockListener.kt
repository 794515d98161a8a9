/*
 * Bridges block-level SDK events for one ad type into the manager. Preparation and completion
 * results go to VtvAdSdkSync, which wakes callers suspended in prepareAd or playAd. An ad request
 * first notifies the callbacks and then runs handleAdRequest. Request errors are reported as
 * creative errors carrying the VAST URL.
 */
package ru.welsavia.channelone.tv1player.ad

import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdsBlockListener

internal class PlayerAdManagerImplAdsBlockListener(
    private val playerAdManager: PlayerAdManagerImpl,
    private val adType: AdType,
    private val vtvAdSdkSync: VtvAdSdkSync
) : AdsBlockListener() {
    override fun onAdsBlockStarted() {
        // no op
    }

    override fun onAdsBlockCompleted() {
        vtvAdSdkSync.onPlayed()
    }

    override fun onAdPrepared(hasCreatives: Boolean) {
        vtvAdSdkSync.onPrepared(hasCreatives)
    }

    override fun onAdRequest(adData: AdData) {
        playerAdManager.callbacks.onRequestAd(adType)
        // Launched in the manager's coroutine scope, so this SDK callback returns without waiting
        // for the request handling.
        playerAdManager.launch {
            playerAdManager.handleAdRequest(adData = adData, adType = adType)
        }
    }

    override fun onAdRequestError(vastUrl: String, error: Throwable) {
        playerAdManager.reportCreativeError(AdTrackingData(adType = adType, vastUrl = vastUrl), error)
    }
}
