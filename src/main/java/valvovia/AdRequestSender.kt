/*
 * Builds an ad-request record from the viewer's URL and pod flag, the given bitrate and the global
 * play counter, then posts it on the settings' event bus.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import tv.valvoro.ads.entries.AdData
import tv.valvoro.ads.listeners.AdsBlockEvent
import tv.valvoro.ads.utils.AdCounter

internal suspend fun CoroutineScope.sendAdRequest(settings: AdSettings, adViewer: AdViewer, bitrateLocalAds: Int): Unit? {
    try {
        val eventBus = settings.adsBlockEventBus ?: return null
        val data = AdData(
            vastUrl = adViewer.url,
            isNoBanner = adViewer.getIsAdPodFromView(),
            bitrate = bitrateLocalAds,
            playAdCount = AdCounter.playAdCount
        )
        eventBus.post(
            AdsBlockEvent.AdRequest(
                ad = data
            )
        )
    } catch (e: Exception) {
        // Failures are printed and swallowed, so Unit comes back even when nothing was posted;
        // only a missing bus yields null.
        e.printStackTrace()
    }
    return Unit
}
