/*
 * Intercepts media button intents sent to the session. Whether the current item is live decides
 * which key presses are swallowed and which go on to the session's default handling.
 */
package one.premier.features.player.plugins.mediasession

import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.media3.session.MediaSession
import valvovia.ParcelExtras
import ru.renritec.player.mediasession.plugins.player.MediaSessionPlayerServicePlugin

class MediaButtonsServicePlugin : MediaSessionPlayerServicePlugin() {

    // Returning true consumes the media button event.
    override fun onInterceptMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        intent: Intent,
    ): Boolean {
        // On Android 13 and later the key event is read through ParcelExtras, and on older
        // versions through the typed getParcelable. If there are no extras or no key event, the
        // button is left unhandled.
        val keyEvent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.extras?.let { ParcelExtras.getKeyEvent(it) as KeyEvent? }
            else -> intent.extras
                ?.getParcelable<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        } ?: return false
        when (keyEvent.keyCode) {
            // For a live item these keys are consumed and ignored. For any other item, returning
            // false lets the session handle them normally.
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.KEYCODE_MEDIA_PAUSE -> return player.isCurrentMediaItemLive()
            // Seek keys are always swallowed, so they never reach the player.
            KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> return true
            // A play key toggles playback on non-live items, pausing if already playing and
            // playing otherwise. It is consumed in every case.
            KeyEvent.KEYCODE_MEDIA_PLAY -> {
                if (!player.isCurrentMediaItemLive()) {
                    if (player.isPlaying) {
                        player.pause()
                    } else {
                        player.play()
                    }
                }
                return true
            }
        }
        return false
    }
}
