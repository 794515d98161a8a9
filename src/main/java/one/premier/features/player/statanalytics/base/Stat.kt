package one.premier.features.player.statanalytics.base

/**
 * Every field defaults to null, so callers set only what applies.
 */
data class Stat(
    val body: String? = null,
    val name: String? = null,
    val start: Long? = null,
    val count: Int? = null,
    val delay: Long? = null,
    val method: String? = null,
    val urlTemplate: String? = null,
)
