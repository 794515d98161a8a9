package ru.welsavia.channelone.tv1player.tracker.internal

/**
 * Data class for TVIS tracking configuration.
 *
 * @param vastUrl Optional URL to VAST XML.
 * @param contentUrl Optional URL for main content.
 */
public data class TvisTrackingData(
    val vastUrl: String? = null,
    val contentUrl: String? = null
)
