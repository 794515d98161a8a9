package ru.welsavia.channelone.tv1player.cast

/**
 * Interface for notifying the listener about the availability of devices compatible with ChromeCast service in the current network.
 */
fun interface ChromeCastIsAvailableListener {
    fun onChromeCastIsAvailableListener(isAvailable: Boolean)

    /**
     * No-op listener for when a listener is required but no reaction is wanted.
     */
    object Empty : ChromeCastIsAvailableListener {
        override fun onChromeCastIsAvailableListener(isAvailable: Boolean) = Unit
    }
}
