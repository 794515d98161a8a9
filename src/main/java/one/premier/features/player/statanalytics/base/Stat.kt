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
) {

    /**
     * Wait before the first event: the stat's start time, or none when it has no start.
     */
    val initialDelay: Long
        get() = start ?: 0L

    /**
     * A stat with a positive count sends that many events and then stops.
     */
    fun isFinite(): Boolean = (count ?: 0) > 0
}
