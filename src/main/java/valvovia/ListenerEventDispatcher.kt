/*
 * Packs one integer and an eventKind selector into a single object. That object can act as a
 * notification id provider, as an event for both media3 and ExoPlayer 2 listener sets, and as a
 * consumer of PlayerCommands. The selector chooses which callback or command receives the integer.
 */
package valvovia

import androidx.media3.cast.RemoteCastPlayer
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession

internal class ListenerEventDispatcher(val value: Int, val eventKind: Int) :
    DefaultMediaNotificationProvider.NotificationIdProvider,
    ListenerSet.Event<Any>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    Consumer<PlayerCommands> {
    /**
     * Kinds 1, 4 and 9, and every kind other than 2, 3 and 10, call media3 onRepeatModeChanged. A
     * listener from the wrong library throws ClassCastException at the cast.
     */
    override fun invoke(listener: Any) {
        when (eventKind) {
            1 -> (listener as Player.Listener).onRepeatModeChanged(value)
            2 -> (listener as com.google.android.exoplayer2.Player.Listener).onRepeatModeChanged(value)
            3 -> (listener as com.google.android.exoplayer2.Player.Listener).onAudioSessionIdChanged(value)
            4 -> (listener as Player.Listener).onRepeatModeChanged(value)
            9 -> {
                val playerListener = listener as Player.Listener
                val info: DeviceInfo = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY
                playerListener.onRepeatModeChanged(value)
            }
            10 -> {
                val playerListener = listener as Player.Listener
                val info: DeviceInfo = RemoteCastPlayer.DEVICE_INFO_REMOTE_EMPTY
                playerListener.onPlaybackStateChanged(value)
            }
            else -> (listener as Player.Listener).onRepeatModeChanged(value)
        }
    }

    override fun accept(listener: PlayerCommands) {
        when (eventKind) {
            // For example, value 3 with kind 5 calls decreaseDeviceVolume(3); kinds outside 5 to 7
            // set the device volume to value.
            5 -> listener.decreaseDeviceVolume(value)
            6 -> listener.increaseDeviceVolume(value)
            7 -> listener.setRepeatMode(value)
            else -> listener.setDeviceVolume(value)
        }
    }

    /**
     * The session argument is ignored, so every session gets this same id.
     */
    override fun getNotificationId(mediaSession: MediaSession): Int = value
}
