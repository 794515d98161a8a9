/*
 * One class serves three callback roles. Each role casts value to the type it expects:
 * AudioAttributes, a MediaItem, a list of MediaItem or a NavController. A wrong pairing fails with
 * ClassCastException when the callback runs. flag is passed unchanged to the audio and navigation
 * calls, and in d it chooses between the player's current position and fixed values.
 */
package valvovia

import android.view.MenuItem
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Consumer
import androidx.media3.session.MediaSession
import androidx.media3.session.V
import androidx.media3.session.i0
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.ImmutableList

/**
 * Shared callback: sets media items on a session (mode 0 for a single item, otherwise a list),
 * applies audio attributes to a player and handles bottom navigation selection.
 */
class MediaCallbackAdapter(
    val value: Any?,
    val flag: Boolean,
    val mode: Int
) : i0, Consumer<Any?>, NavigationBarView.OnItemSelectedListener {

    /**
     * target must be a PlayerCommands.
     */
    override fun accept(target: Any?) {
        (target as PlayerCommands).setAudioAttributes(value as AudioAttributes, flag)
    }

    @Suppress("UNCHECKED_CAST")
    override fun d(session: V, info: MediaSession.ControllerInfo, code: Int) = when (mode) {
        0 -> {
            val list = ImmutableList.of(value as MediaItem)
            // With flag set, -1 and the fixed long constant replace the index and position read
            // from session.u.
            session.y(info, list, if (flag) -1 else session.u.currentMediaItemIndex, if (flag) -9223372036854775807L else session.u.currentPosition)
        }
        else -> {
            // Any mode other than 0 expects value to already be a list of MediaItem, and this cast
            // is unchecked.
            val list = value as List<MediaItem>
            session.y(info, list, if (flag) -1 else session.u.currentMediaItemIndex, if (flag) -9223372036854775807L else session.u.currentPosition)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // value must be the NavController.
        return NavigationUI.onNavDestinationSelected(item, value as NavController, flag)
    }
}
