/*
 * Stores the resumed value, sets the top bit of label with the sign mask, then returns the
 * viewer's remaining ad time.
 */
package valvovia

import ru.valvoro.ctc_android_adsdk.AdViewer

class AdRemainingTimeContinuation(val viewer: AdViewer) {
    var result: Any? = null

    var label = 0

    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewer.getAdRemainingTime()
    }
}
