/*
 * Delivers a position discontinuity to a Player.Listener, calling both the reason-only and the
 * old/new position forms of onPositionDiscontinuity with the same reason. mode selects the reason:
 * 0 is REMOVE, 1 is AUTO_TRANSITION, and 2 or any other value is SEEK.
 */
package valvovia

import androidx.media3.cast.RemoteCastPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet

class PositionDiscontinuityEvent(
    private val oldPosition: Player.PositionInfo,
    private val newPosition: Player.PositionInfo,
    private val mode: Int
) : ListenerSet.Event<Player.Listener> {
    override fun invoke(listener: Player.Listener) {
        when (mode) {
            0 -> {
                val info = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY
                // The single-argument callback runs first, then the one with both positions, so a
                // listener overriding either form receives the event.
                listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_REMOVE)
                listener.onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_REMOVE)
            }
            1 -> {
                val info = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY
                listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
                listener.onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
            }
            2 -> {
                val info = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY
                listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK)
                listener.onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_SEEK)
            }
            else -> {
                listener.onPositionDiscontinuity(Player.DISCONTINUITY_REASON_SEEK)
                listener.onPositionDiscontinuity(oldPosition, newPosition, Player.DISCONTINUITY_REASON_SEEK)
            }
        }

    }
}
