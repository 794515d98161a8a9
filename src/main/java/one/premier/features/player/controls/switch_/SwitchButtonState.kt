/*
 * Three states for the track switch button: active, shown but disabled, or hidden.
 */
package one.premier.features.player.controls.switch_

sealed interface SwitchButtonState {

    data object TrackSwitch : SwitchButtonState

    data object Disabled : SwitchButtonState

    data object Invisible : SwitchButtonState
}
