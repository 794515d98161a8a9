/*
 * Mirrors ad SDK flows into the observer. Type 0 reports whether an ad is playing; any other type
 * reports whether one is scheduled to start.
 */
package valvovia

import one.premier.features.player.utils.AdsObserver
import ru.renritec.adsdk.sdk.AdSdk

private suspend fun AdStateObserverJob(adsObserver: AdsObserver, type: Int) {
    when (type) {
        0 -> AdSdk.ui.playingAdInfoFlow.collect { adsObserver.setShowingAd(it != null) }
        else -> AdSdk.ui.adWillStartAfterMsFlow.collect { adWillStartAfterMs ->
            adsObserver.setWillShowAd(adWillStartAfterMs != null)
        }
    }
}
