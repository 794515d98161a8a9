/*
 * Forwards statistics from the SDK's StatsCallback to the app's PeerToPeerStatsCallback,
 * converting them with toValvoroStats.
 */
package ru.welsavia.channelone.tv1player.p2p.teleport

import com.dorsaren.sdk.interfaces.StatsCallback
import com.dorsaren.sdk.model.Stats
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerStats
import ru.welsavia.channelone.tv1player.p2p.PeerToPeerStatsCallback

internal class StatsCallbacksImpl(val peerToPeerStatsCallback: PeerToPeerStatsCallback) : StatsCallback {

    /**
     * A null Stats still produces a callback, carrying PeerToPeerStats.wrongTeleportStats()
     * instead of converted values.
     */
    override fun onStatsReady(stats: Stats?) {
        peerToPeerStatsCallback.onStatsReady(
            stats?.toValvoroStats()
                ?: PeerToPeerStats.wrongTeleportStats()
        )
    }
}
