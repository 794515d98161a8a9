package one.premier.altcraft.sdk.objects

/**
 * Configuration options for internal SDK logging.
 *
 * @property logTag Tag used for SDK log messages.
 */
data class LogConfig(
    val logTag: String = "ALTCRAFT_SDK"
)
