/*
 * Immutable value for an exclusive, with its subscription flag and video items.
 */
package gpm.tnt_premier.domain.entity.exclusives

data class Exclusive(
    val id: String,
    val title: String,
    val isSubscribed: Boolean,
    val videoItems: List<ExclusiveVideoItem>
)
