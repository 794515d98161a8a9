package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState

/**
 * Each gesture update overwrites its own field of gestures and keeps the others.
 */
internal class GestureReducer : IPlayerReducer<UpdateAction.UpdateGesture> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.UpdateGesture,
    ): PlayerState =
        currentState.copy(
            gestures = when (action) {
                is UpdateAction.UpdateGesture.UpdateVolume ->
                    currentState.gestures.copy(volume = action.volume)
                is UpdateAction.UpdateGesture.UpdateBrightness ->
                    currentState.gestures.copy(brightness = action.brightness)
                is UpdateAction.UpdateGesture.UpdateVolumeStartPosition ->
                    currentState.gestures.copy(volumeStart = action.volume)
                is UpdateAction.UpdateGesture.UpdateBrightnessStartPosition ->
                    currentState.gestures.copy(brightnessStart = action.brightness)
            }
        )
}
