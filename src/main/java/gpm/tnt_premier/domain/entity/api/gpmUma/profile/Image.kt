/*
 * Image reference for an avatar, with an optional url and mime string.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.profile

data class Image(
	val url: String? = null,
	val mime: String? = null
)
