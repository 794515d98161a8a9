package ru.welsavia.channelone.tv1player.p2p

/**
 * Receives the teleport SDK's traffic statistics in the player's own types.
 */
interface PeerToPeerStatsCallback {
    fun onStatsReady(stats: PeerToPeerStats)
}
