/*
 * Mutable size, count, time and speed counters; createEmptyObject returns a new all-zero instance.
 */
package ru.welsavia.channelone.tv1player.p2p

data class Traffic(
    var size: Long,
    var count: Int,
    var time: Long,
    var speed: Float
) {
    companion object {
        fun createEmptyObject() = Traffic(
            size = 0L,
            count = 0,
            time = 0L,
            speed = 0f
        )
    }
}
