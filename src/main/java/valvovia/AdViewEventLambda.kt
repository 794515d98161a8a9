/*
 * Forwards one ad lifecycle callback to an AdViewListener, with the integer i, fixed at
 * construction, picking which callback receives the stored adView.
 */
package valvovia

import ru.valvoro.tvis.interfaces.AdView
import ru.valvoro.tvis.views.AdViewListener

class AdViewEventLambda(
    private val adView: AdView,
    private val i: Int,
) : (AdViewListener) -> Unit {
    override fun invoke(p1: AdViewListener) {
        // Any value of i outside 0 to 5, including negatives, falls through to onTvisStart.
        when (i) {
            0 -> p1.onAdFinished(adView)
            1 -> p1.onAdFirstQuartile(adView)
            2 -> p1.onAdMidpoint(adView)
            3 -> p1.onAdStart(adView)
            4 -> p1.onAdThirdQuartile(adView)
            5 -> p1.onTvisFinished(adView)
            else -> p1.onTvisStart(adView)
        }
    }
}
