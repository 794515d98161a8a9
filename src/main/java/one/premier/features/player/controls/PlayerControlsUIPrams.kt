/*
 * Holds visibility and full-screen flags plus click callbacks for the player controls; only
 * onClickMss lacks a no-op default, so callers must pass it.
 */
package one.premier.features.player.controls

data class PlayerControlsUIPrams(
    val isSettingsButtonVisible: Boolean,
    val isPipButtonVisible: Boolean,
    val isFullScreen: Boolean,
    val isMssButtonVisible: Boolean,
    val isMssVisible: Boolean,

    val onClickSettings: () -> Unit = {},
    val onClickPip: () -> Unit = {},
    val onClickFullScreen: () -> Unit = {},
    val onClickMss: () -> Unit
)
