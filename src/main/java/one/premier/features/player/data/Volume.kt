package one.premier.features.player.data

/**
 * Player volume details
 */
data class Volume(val current: Float, val maxValue: Float, val isVisible: Boolean)
