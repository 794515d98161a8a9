/*
 * Host contract the player fragment uses for picture-in-picture, remote controls, closing and
 * keep-screen handling. Every method has a default that returns false or null or does nothing.
 */
package one.premier.features.player.presentation

import android.app.RemoteAction
import one.premier.features.player.keepscreen.KeepScreenManager

interface PlayerContainer {

    fun isPipAvailable(): Boolean = false

    fun updateRemoteControls(
        remoteActions: List<RemoteAction>? = null,
        autoPipEnabled: Boolean
    ) {
        // Do nothing
    }

    fun switchToPipMode(
        remoteActions: List<RemoteAction>? = null,
        onSwitch: (() -> Unit)? = null
    ) {
        // Do nothing
    }

    /**
     * The default never calls releasePlayer, so data is cleared only by hosts that call it.
     */
    fun closePlayer(releasePlayer: () -> Unit) {
        // Do nothing
    }

    fun getPlayer(): PlayerFacade? = null

    fun getKeepScreenManager(): KeepScreenManager? = null
}
