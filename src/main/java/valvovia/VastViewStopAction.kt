/*
 * Sets view.b.value to AdViewState.Stopped; callers must call invoke by name.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.view.VASTVideoView
import ru.valvoro.models.AdViewState

class VastViewStopAction(private val view: VASTVideoView) {
    suspend fun invoke(scope: CoroutineScope) {
        view.b.value = AdViewState.Stopped
    }
}
