/*
 * Holds app-level player configuration flags; picture-in-picture defaults to off.
 */
package one.premier.features.player.state.configs

data class AppConfigs(
    val isAdaptationForCar: Boolean,
    val pictureInPictureEnabled: Boolean = false,
)
