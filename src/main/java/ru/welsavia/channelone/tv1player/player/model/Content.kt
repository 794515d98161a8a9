/*
 * Closed set of content kinds: VOD carries a program id, while LIVE and DVR carry nothing.
 */
package ru.welsavia.channelone.tv1player.player.model

sealed class Content {
    data class VOD(val programId: String) : Content()
    /**
     * LIVE and DVR are plain classes, so equality is by identity: two LIVE() instances are not
     * equal, and callers should match with is checks.
     */
    class LIVE : Content()
    class DVR : Content()
}
