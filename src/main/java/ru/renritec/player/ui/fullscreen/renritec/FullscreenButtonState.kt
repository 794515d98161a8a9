/*
 * Two singleton states that tell the fullscreen button which icon to show.
 */
package ru.renritec.player.ui.fullscreen.renritec

sealed class FullscreenButtonState {
    object GoToFullscreen : FullscreenButtonState()
    object ExitFullscreen : FullscreenButtonState()
}
