package one.premier.features.player.data

/**
 * How the player asks the activity to orient itself: locked to portrait, locked to landscape,
 * or left free to follow the sensor.
 */
sealed interface PlayerOrientationStrategy {
    data object PortraitLocked : PlayerOrientationStrategy
    data object LandscapeLocked : PlayerOrientationStrategy
    data object FullFree : PlayerOrientationStrategy
}
