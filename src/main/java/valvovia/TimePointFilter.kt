/*
 * Tests time values against positionSynchronizer. A timePoints of 0 reads the argument as a Long;
 * any other value reads the time of a StartAdTimePoint.
 */
package valvovia

import kotlin.jvm.internal.Lambda
import ru.valvoro.tvis.TvisSDK

/**
 * Tells whether a time value lies before [positionSynchronizer].
 */
class TimePointFilter(
    @JvmField val positionSynchronizer: Long,
    @JvmField val timePoints: Int,
) : Lambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(
        controller: Any?,
    ): Boolean {
        // The test is strict: with positionSynchronizer 5000, a time of 5000 gives false and 4999
        // gives true.
        when (timePoints) {
            0 -> {
                val time = controller as Long
                return time < positionSynchronizer
            }
            else -> {
                return (controller as TvisSDK.StartAdTimePoint).time < positionSynchronizer
            }
        }
    }
}
