package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.models.AdViewState
import tv.valvoro.ads.listeners.AdsBlockEvent

/**
 * Сообщает об окончании рекламного блока и переводит [view] в состояние остановки.
 */
fun adsBlockStop(settings: AdSettings, view: YandexInstreamView): suspend CoroutineScope.() -> Unit = {
    settings.adsBlockEventBus?.post(AdsBlockEvent.AdsBlockCompleted)
    view.viewState.value = AdViewState.Stopped
}
