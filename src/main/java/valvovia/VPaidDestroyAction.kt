/*
 * Removes and destroys a VPAID view's web view, stores the current time, derives elapsed seconds,
 * and sets the view state to Stopped.
 */
package valvovia

import kotlin.math.roundToInt
import ru.valvoro.ctc_android_adsdk.view.VPaidView
import ru.valvoro.models.AdViewState

fun VPaidDestroyAction(view: VPaidView) {
    view.webView.clearFocus()
    view.removeView(view.webView)
    view.webView.destroy()
    view.t = System.currentTimeMillis()
    // Elapsed time in seconds
    view.r = ((view.t.toDouble() - view.s) / 1000).roundToInt()
    view.c.value = AdViewState.Stopped
}
