/*
 * Two singleton states for the fullscreen button: leave fullscreen or enter it.
 */
package one.premier.features.player.ui.renritec

internal sealed class FullscreenButtonState {

    data object ExitFullscreen : FullscreenButtonState()
    data object GoToFullscreen : FullscreenButtonState()
}
