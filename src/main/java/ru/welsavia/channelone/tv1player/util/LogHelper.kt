/*
 * Reports, as text, the seconds from a broadcast timestamp to the nearest ad injection that starts
 * at or after it.
 */
package ru.welsavia.channelone.tv1player.util

import ru.welsavia.channelone.tv1player.api.entries.AdInjection

object LogHelper {

    /**
     * Возвращает время до начала ближайшего в будущем блока от данной метки
     */
    fun nextAdStartsAfter(broadcastTimestamp: Double, adInjections: List<AdInjection>): String {
        // Sorting makes the first match the nearest one. For example, starts 50 and 120 at
        // timestamp 60 give "60.0".
        for (injection: AdInjection in adInjections.sortedBy { it.startTimestampSec }) {
            if (broadcastTimestamp <= injection.startTimestampSec) {
                return (injection.startTimestampSec - broadcastTimestamp).toString()
            }
        }
        return "NO_DATA"
    }

}
