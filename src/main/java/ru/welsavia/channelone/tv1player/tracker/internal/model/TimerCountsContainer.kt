/*
 * Groups seven AtomicInteger counters for init, buffering, ad, paused, main-content, blackout and
 * preparing time, all created at zero by createNewContainer.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmStatic

internal data class TimerCountsContainer(
    var initTime: AtomicInteger,
    var bufferingTime: AtomicInteger,
    var adTime: AtomicInteger,
    var pausedTime: AtomicInteger,
    var mainContentTime: AtomicInteger,
    var blackOutTime: AtomicInteger,
    var preparingTime: AtomicInteger
) {
    companion object {
        @JvmStatic
        fun createNewContainer() = TimerCountsContainer(
            initTime = AtomicInteger(0),
            bufferingTime = AtomicInteger(0),
            adTime = AtomicInteger(0),
            pausedTime = AtomicInteger(0),
            mainContentTime = AtomicInteger(0),
            blackOutTime = AtomicInteger(0),
            preparingTime = AtomicInteger(0)
        )
    }

    /**
     * Swaps in new zeroed counters instead of calling set(0), so any AtomicInteger obtained
     * earlier keeps its old value and no longer updates this container.
     */
    fun clearTimers() {
        initTime = AtomicInteger(0)
        bufferingTime = AtomicInteger(0)
        adTime = AtomicInteger(0)
        pausedTime = AtomicInteger(0)
        mainContentTime = AtomicInteger(0)
        blackOutTime = AtomicInteger(0)
        preparingTime = AtomicInteger(0)
    }
}
