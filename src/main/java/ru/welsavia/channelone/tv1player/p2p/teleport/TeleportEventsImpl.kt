/*
 * Adapts the SDK's nullable TeleportEvents callbacks to the app's PeerToPeerEventsListener, so the
 * listener receives non-null arguments in every shown event. Each event is forwarded once,
 * converted by the mapping functions in TeleportExtensions.kt, with a fixed fallback value when
 * the SDK passes null.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.events.TeleportEvents
import com.dorsaren.sdk.model.PeeringMode
import com.dorsaren.sdk.model.stat.DownloadStatSegment
import com.dorsaren.sdk.model.stat.UploadStatSegment
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerEventsListener
import ru.welsavia.channelone.tv1player.p2p.SegmentStat

/**
 * The listener is a var, so it can be swapped after construction; each event goes to whichever
 * listener is set when it arrives.
 */
internal class TeleportEventsImpl(
    var peerToPeerEventsListener: PeerToPeerEventsListener
) : TeleportEvents {

    override fun onError(error: Throwable?) {
        // A null error becomes a RuntimeException with a fixed message, so the listener still gets
        // a Throwable.
        peerToPeerEventsListener.onError(error ?: RuntimeException("Unknown teleport error"))
    }

    override fun onPeerConnected(userId: String?) {
        // A null id is passed on as an empty string, here and in onPeerDisconnected and
        // onServerConnected.
        peerToPeerEventsListener.onPeerConnected(userId.orEmpty())
    }

    override fun onPeerDisconnected(userId: String?) {
        peerToPeerEventsListener.onPeerDisconnected(userId.orEmpty())
    }

    override fun onPeeringModeChanged(peeringMode: PeeringMode?) {
        peerToPeerEventsListener.onPeeringModeChanged(
            peeringMode?.toValvoroPeeringMode()
                ?: ru.welsavia.channelone.tv1player.p2p.PeeringMode.UNKNOWN
        )
    }

    override fun onSegmentLoaded(stat: DownloadStatSegment?) {
        // A null statistic becomes an empty SegmentStat rather than dropping the event;
        // onSegmentUploaded does the same.
        peerToPeerEventsListener.onSegmentLoaded(
            stat?.toSegmentStat() ?: SegmentStat.createEmptySegmentState()
        )
    }

    override fun onSegmentUploaded(stat: UploadStatSegment?) {
        peerToPeerEventsListener.onSegmentUploaded(
            stat?.toSegmentStat() ?: SegmentStat.createEmptySegmentState()
        )
    }

    override fun onServerConnected(peerId: String?) {
        peerToPeerEventsListener.onServerConnected(peerId.orEmpty())
    }
}
