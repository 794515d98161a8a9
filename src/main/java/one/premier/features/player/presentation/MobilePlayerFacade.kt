/*
 * Adds a required playing check and picture-in-picture hooks whose defaults return null or do
 * nothing.
 */
package one.premier.features.player.presentation

import android.app.RemoteAction

interface MobilePlayerFacade : PlayerFacade {
    fun isVideoPlaying(): Boolean

    fun getPipRemoteActions(): List<RemoteAction>? {
        return null
    }

    fun onSwitchToPip() {
        // Do nothing
    }

    fun onPipButtonClicked(controlType: Int) {
        // Do nothing
    }
}
