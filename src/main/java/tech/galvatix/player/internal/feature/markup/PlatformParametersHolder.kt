package tech.galvatix.player.internal.feature.markup

/**
 * Values of the platform the player runs on, read when markup templates are filled.
 */
internal interface PlatformParametersHolder {
    val playerScreenSize: String
    val deviceOrientation: String
    val touchPoint: String
    val playerName: String
}
