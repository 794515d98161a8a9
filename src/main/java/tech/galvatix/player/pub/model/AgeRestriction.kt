package tech.galvatix.player.pub.model

/**
 * Age rating related data.
 *
 * @param type age restriction descriptor. Use [AgeRestrictionType] constants as sample values.
 * @param timeSec (optional) specifies the number of seconds, for which the [type] should be displayed.
 */
data class AgeRestriction(
    val type: String,
    val timeSec: Int = 8
)
