/*
 * Immutable player settings: type, car adaptation, entry screen and child-profile flag, each
 * defaulted.
 */
package one.premier.features.player.data

import one.premier.features.player.model.EntryScreen

data class PlayerConfig(
    val playerType: PlayerType = PlayerType.UNKNOWN,
    val isAdaptationForCar: Boolean = false,
    val entryScreen: EntryScreen = EntryScreen.Player,
    val isChildProfile: Boolean = false
)
