/*
 * Holds a profile's avatar: an optional numeric id and its image.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.profile

data class Avatar(
	val id: Int? = null,
	val image: Image? = null
)
