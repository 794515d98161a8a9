/*
 * If the settings carry an event bus, posts AdPrepared saying whether the view's `i` holds any ad
 * players, then sets the view's `c` value to true either way.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView

import tv.valvoro.ads.listeners.AdsBlockEvent

class AdsBlockReporter(
    private val settings: AdSettings,
    private val view: YandexInstreamView,
) {
    suspend fun report() {
        settings.adsBlockEventBus?.also {
            // A null `i` or player list counts as zero, so the event reports false.
            val adPreparedCount = view.i?.adPlayers?.size ?: 0
            val isPrerollAdPrepared = adPreparedCount > 0

            it.post(AdsBlockEvent.AdPrepared(isPrerollAdPrepared))
        }

        view.c.value = true
    }
}
