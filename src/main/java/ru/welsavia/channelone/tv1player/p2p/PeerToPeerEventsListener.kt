package ru.welsavia.channelone.tv1player.p2p

/**
 * Peer-to-peer events of the teleport SDK in the player's own, non-null types.
 */
interface PeerToPeerEventsListener {
    fun onError(error: Throwable)

    fun onPeerConnected(userId: String)

    fun onPeerDisconnected(userId: String)

    fun onPeeringModeChanged(peeringMode: PeeringMode)

    fun onSegmentLoaded(segmentStat: SegmentStat)

    fun onSegmentUploaded(segmentStat: SegmentStat)

    fun onServerConnected(peerId: String)
}
