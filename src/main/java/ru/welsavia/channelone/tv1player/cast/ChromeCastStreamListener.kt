package ru.welsavia.channelone.tv1player.cast

/**
 * Interface for notifying the listener about starting/stopping the broadcast in ChromeCast
 */
interface ChromeCastStreamListener {
    fun onStreamStart()

    fun onStreamStop()

    /**
     * No-op listener for callers that ignore stream start and stop.
     */
    object Empty : ChromeCastStreamListener {
        override fun onStreamStart() = Unit

        override fun onStreamStop() = Unit
    }
}
