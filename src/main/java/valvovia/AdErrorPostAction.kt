/*
 * Suspend function object that posts an AdRequestError wrapping errorMessage in an Exception to
 * the settings' event bus, skipped when the bus is null, then sets view.b to AdViewState.Stopped.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope

import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.models.AdViewState

import tv.valvoro.ads.listeners.AdsBlockEvent

class AdErrorPostAction(
    val settings: AdSettings,
    val errorMessage: String,
    val view: YandexInstreamView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        settings.adsBlockEventBus?.post(AdsBlockEvent.AdRequestError("", Exception(errorMessage)))
        view.b.value = AdViewState.Stopped
    }
}
