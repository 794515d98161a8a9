/*
 * Turns fullscreen player UI events into UI actions dispatched to the player view model, one
 * action per call and with no logic of its own. Those events are lifecycle, orientation, controls,
 * picture-in-picture, vertical drags, errors and ad buttons. Because it combines the base,
 * cue-point and promo listeners, an implementer that supplies the view model gets every handler.
 * Actions reach the view model in the order the UI calls these methods.
 */
package one.premier.features.player.listeners

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

import one.premier.features.player.actions.UI
import one.premier.features.player.listeners.ui.base.BasePlayerUiEventsListener
import one.premier.features.player.listeners.ui.base.PromoUiEventsListener

@Stable
internal interface FullscreenPlayerUiEventsListener : BasePlayerUiEventsListener, CuePointIntentsListener, PromoUiEventsListener {

    // Does nothing by default.
    fun showMss() {}

    /**
     * This is a separate action from the sensor-driven event below, so the view model receives the
     * two orientation sources separately.
     */
    fun onConfigurationOrientationChanged(landscape: Boolean) {
        playerViewModel.dispatch(UI.ConfigurationOrientationChanged(landscape))
    }

    fun onSensorOrientationChanged(landscape: Boolean) {
        playerViewModel.dispatch(UI.SensorOrientationChanged(landscape))
    }

    /**
     * OnStart always goes out first, and a container size action follows only when the size is
     * non-null.
     */
    override fun onStart(containerSize: IntSize?) {
        playerViewModel.dispatch(UI.OnStart)
        containerSize?.let { playerViewModel.dispatch(UI.OnContainerSizeChanged(it)) }
    }

    override fun onStop() {
        playerViewModel.dispatch(UI.OnStop)
    }

    fun onShowControls(isShow: Boolean) {
        playerViewModel.dispatch(UI.ShowControls(isShow))
    }

    fun onFullScreenButtonClicked() {
        playerViewModel.dispatch(UI.FullScreenButtonClicked)
    }

    fun onPictureInPictureModeChanged(isInPictureInPicture: Boolean) {
        playerViewModel.dispatch(UI.Pip.PipModeChanged(isInPictureInPicture))
    }

    /**
     * A drag starts here with the touch offset, the screen size and the navigation bar padding,
     * continues through onVerticalDrag calls, and finishes with onDragEnd.
     */
    fun onVerticalDragStart(
        offset: Offset,
        screenWidthPx: Int,
        screenHeightPx: Int,
        navigationBarPaddingPx: Float,
    ) {
        playerViewModel.dispatch(UI.OnDrag.OnVerticalDragStart(offset, screenWidthPx, screenHeightPx, navigationBarPaddingPx))
    }

    fun onVerticalDrag(
        change: PointerInputChange,
        dragAmount: Float,
        maxScreenHeight: Int,
        currentBrightness: Float?,
    ) {
        // currentBrightness may be null and is forwarded unchanged.
        playerViewModel.dispatch(UI.OnDrag.OnVerticalDrag(change, dragAmount, maxScreenHeight, currentBrightness))
    }

    fun onDragEnd() {
        playerViewModel.dispatch(UI.OnDrag.OnDragEnd)
    }

    fun onShutterVisible() {
        playerViewModel.dispatch(UI.OnShutterVisible)
    }

    fun onDisableAdClick() {
        playerViewModel.dispatch(UI.DisableAd)
    }

    /**
     * The flag passes through to the retry action to tell playback errors apart from other errors.
     */
    fun onErrorRetryClicked(isPlaybackError: Boolean) {
        playerViewModel.dispatch(UI.OnRetryErrorClicked(isPlaybackError))
    }

    fun onClickPip() {
        playerViewModel.dispatch(UI.Pip.PipClicked)
    }

}
