/*
 * Fires firstQuartile, midpoint and thirdQuartile events as ad playback passes a quarter, a half
 * and three quarters of the duration. startTracking sets the thresholds, and onAdPositionChanged
 * then fires each one at most once until startTracking sets them again.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal

import androidx.annotation.MainThread
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms
import ru.renritec.adsdk.sdk.internal.common.util.asMs

internal class PositionTracker(
    private val trackEvent: (String) -> Unit,
) {

    /**
     * Null means the threshold is not set or was already reported, so nothing fires before
     * startTracking.
     */
    private var firstQuartile: Ms? = null

    private var midpoint: Ms? = null

    private var thirdQuartile: Ms? = null

    @MainThread
    fun onAdPositionChanged(position: Ms) {
        // The checks run in order, so a position that jumps past several thresholds fires all of
        // them in one call.
        firstQuartile?.let { quartilePosition ->
            if (position >= quartilePosition) {
                trackEvent("firstQuartile")
                firstQuartile = null
            }
        }
        midpoint?.let { midpointPosition ->
            if (position >= midpointPosition) {
                trackEvent("midpoint")
                midpoint = null
            }
        }
        thirdQuartile?.let { thirdQuartile ->
            if (position >= thirdQuartile) {
                trackEvent("thirdQuartile")
                this.thirdQuartile = null
            }
        }
    }

    @MainThread
    fun startTracking(duration: Ms) {
        // This is integer division on the Long value: a duration of 10_003 gives a quarter of 2500
        // and thresholds of 2500, 5000 and 7500.
        val quartile = duration.value / NUM_QUARTILES
        firstQuartile = quartile.asMs()
        midpoint = (quartile * 2).asMs()
        thirdQuartile = (quartile * 3).asMs()
    }

    companion object {

        private const val NUM_QUARTILES = 4
    }
}
