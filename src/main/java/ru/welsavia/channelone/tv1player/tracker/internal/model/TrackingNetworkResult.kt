/*
 * Holds the outcome of one tracking request, with the exception if one was caught.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

data class TrackingNetworkResult(
    val success: Boolean,
    val e: Exception?
)
