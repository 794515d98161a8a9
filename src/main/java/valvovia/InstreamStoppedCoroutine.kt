/*
 * Sets the given instream view's viewState to AdViewState.Stopped each time stop is called.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.view.YandexInstreamView
import ru.valvoro.models.AdViewState

class InstreamStoppedCoroutine(private val view: YandexInstreamView) {
    public final suspend fun stop() {
        view.viewState.value = AdViewState.Stopped
        return Unit
    }
}
