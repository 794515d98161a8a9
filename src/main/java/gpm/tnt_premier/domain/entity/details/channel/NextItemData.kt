/*
 * Immutable entry for an upcoming item that carries its time both as display text and as a
 * nullable millisecond count.
 */
package gpm.tnt_premier.domain.entity.details.channel

data class NextItemData constructor(
    val id: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val time: String? = null,
    val timeInMillis: Long? = null
)
