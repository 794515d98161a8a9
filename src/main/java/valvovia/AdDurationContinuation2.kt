/*
 * Suspending step that calls the held VASTHolderView's getAdDuration once per run.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.view.VASTHolderView

class AdDurationContinuation2(
    private val view: VASTHolderView
) {
    suspend fun run() {
        view.getAdDuration()
    }
}
