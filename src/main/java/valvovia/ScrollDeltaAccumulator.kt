/*
 * Adds what scroller returns for each delta to accumulated; if it returns 10 and then -4,
 * accumulated ends at 6.
 */
package valvovia

import androidx.compose.ui.scrollcapture.b_2

class ScrollDeltaAccumulator(@JvmField val size: Int, @JvmField val scroller: b_2) {
    @JvmField var accumulated: Float = 0.0f

    suspend fun accumulateDelta(delta: Float) {
        val consumed = scroller.invoke(delta) as Number
        accumulated += consumed.toFloat()
    }
}
