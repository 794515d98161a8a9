/*
 * Adds the mobile settings actions to the base listener: opening the quality, speed and text-track
 * screens, closing, and going back.
 */
package one.premier.features.player.settings

import one.premier.features.player.listeners.ui.base.PlayerSettingsUiEventsListener

internal interface MobilePlayerSettingsUiEventsListener : PlayerSettingsUiEventsListener {
    fun openSelectQualityScreen()
    fun openSelectPlaybackSpeedScreen()
    fun openSelectTextTrackScreen()
    fun onCloseClicked()
    fun onBackClicked()
}
