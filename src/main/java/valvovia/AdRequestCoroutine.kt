/*
 * Posts an ad-request event built from the instream view's a(null) result to the settings' event
 * bus, when one is set; any exception is printed and swallowed.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import tv.valvoro.ads.listeners.AdsBlockEvent

suspend fun AdRequestCoroutine(adSettings: AdSettings, yandexInstreamView: YandexInstreamView) {
    try {
        val adsBlockEventBus = adSettings.adsBlockEventBus
        if (adsBlockEventBus != null) {
            adsBlockEventBus.post(AdsBlockEvent.AdRequest(yandexInstreamView.a(null)))
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
