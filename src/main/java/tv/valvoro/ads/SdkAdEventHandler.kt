/*
 * Routes ad view events to work on sdk.coroutineScope. Errors, finishes and timeouts each launch
 * their own coroutine. A quartile event launches a preload coroutine only when sdk.preloadPolicy
 * names that quartile. Key presses go to the overlay tracking listener if one is set. invoke
 * returns right after launching and does not wait for the coroutine.
 */
package tv.valvoro.ads

import kotlinx.coroutines.launch

import valvovia.AdErrorCoroutine
import valvovia.AdFinishedCoroutine
import valvovia.FirstQuartilePreloadCoroutine
import valvovia.MidpointPreloadCoroutine
import valvovia.PreloadOnTimeoutCoroutine
import valvovia.ThirdQuartilePreloadCoroutine

import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdViewEvent

/**
 * Implementing the suspend function type lets an instance be passed directly wherever an
 * AdViewEvent handler is expected.
 */
internal class SdkAdEventHandler(val sdk: VtvAdSdk) : suspend (AdViewEvent) -> Unit {

    override suspend fun invoke(adViewEvent: AdViewEvent) {
        // AdStart needs no work, and any event type not matched below also falls through with no
        // effect.
        if (adViewEvent is AdViewEvent.AdStart) {
            return
        }
        if (adViewEvent is AdViewEvent.AdError) {
            sdk.coroutineScope.launch(block = AdErrorCoroutine(sdk, adViewEvent, null))
        } else if (adViewEvent is AdViewEvent.AdFinished) {
            sdk.coroutineScope.launch(block = AdFinishedCoroutine(sdk, adViewEvent, null))
        } else if (adViewEvent is AdViewEvent.AdFirstQuartile) {
            // Preloading starts only at the quartile chosen by the preload policy
            if (sdk.preloadPolicy == VtvAdSdk.PreloadPolicy.FirstQuartile) {
                sdk.coroutineScope.launch(block = FirstQuartilePreloadCoroutine(sdk, adViewEvent, null))
            }
        } else if (adViewEvent is AdViewEvent.AdMidpoint) {
            // The midpoint event is matched against the SecondQuartile policy.
            if (sdk.preloadPolicy == VtvAdSdk.PreloadPolicy.SecondQuartile) {
                sdk.coroutineScope.launch(block = MidpointPreloadCoroutine(sdk, adViewEvent, null))
            }
        } else if (adViewEvent is AdViewEvent.AdThirdQuartile) {
            if (sdk.preloadPolicy == VtvAdSdk.PreloadPolicy.ThirdQuartile) {
                sdk.coroutineScope.launch(block = ThirdQuartilePreloadCoroutine(sdk, adViewEvent, null))
            }
        } else if (adViewEvent is AdViewEvent.AdTimeout) {
            // Timeouts start preloading whatever the preload policy is.
            sdk.coroutineScope.launch(block = PreloadOnTimeoutCoroutine(sdk, adViewEvent, null))
        } else if (adViewEvent is AdViewEvent.KeyPressed) {
            // Read into a local once, so the null check and the call use the same listener.
            val adOverlayTrackingListener: AdOverlayTrackingListener? = sdk.adOverlayTrackingListener
            if (adOverlayTrackingListener != null) {
                adOverlayTrackingListener.onKeyPressed(adViewEvent.keyCode, adViewEvent.event)
            }
        }
    }
}
