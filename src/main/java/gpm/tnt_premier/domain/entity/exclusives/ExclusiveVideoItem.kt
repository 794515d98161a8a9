/*
 * Immutable value for one video entry of an Exclusive, compared field by field.
 */
package gpm.tnt_premier.domain.entity.exclusives

data class ExclusiveVideoItem(

    val vodId: String,
    val mediaId: String,
    val imageUrl: String,
    val sitcomNum: String,
    val isContentRestriction: Boolean
)
