/*
 * Sets view.b.value to AdViewState.Stopped each time it is invoked.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import ru.valvoro.ctc_android_adsdk.mraid.MraidView
import ru.valvoro.models.AdViewState

class MraidStopAction(
    private val view: MraidView
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        view.b.value = AdViewState.Stopped
    }
}
