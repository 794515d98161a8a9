/*
 * Stores the resumed result, sets the top bit of stateBits, and then returns the duration that
 * viewer.getAdDuration reports.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.AdViewer

class AdDurationContinuation(
    private val viewer: AdViewer,
) {
    var lastViewer: AdViewer? = null
    var result: Any? = null
    var stateBits: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return this.viewer.getAdDuration()
    }
}
