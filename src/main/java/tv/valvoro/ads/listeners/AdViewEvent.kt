/*
 * Events an ad view reports to listeners. Each playback, error and timeout event carries the
 * AdView that raised it.
 */
package tv.valvoro.ads.listeners

import android.view.KeyEvent
import ru.valvoro.interfaces.AdView

sealed class AdViewEvent {
    data class AdStart(val view: AdView) : AdViewEvent()
    data class AdFirstQuartile(val view: AdView) : AdViewEvent()
    data class AdMidpoint(val view: AdView) : AdViewEvent()
    data class AdThirdQuartile(val view: AdView) : AdViewEvent()
    data class AdFinished(val view: AdView) : AdViewEvent()
    data class AdError(val view: AdView) : AdViewEvent()
    data class AdTimeout(val view: AdView) : AdViewEvent()
    /**
     * event may be null, so handlers get only keyCode for sure.
     */
    data class KeyPressed(val keyCode: Int, val event: KeyEvent?) : AdViewEvent()
}
