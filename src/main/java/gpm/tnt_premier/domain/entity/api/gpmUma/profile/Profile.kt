/*
 * Describes one profile, including its avatar; every field is nullable with a null default, so any
 * may be absent.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.profile

data class Profile(
	val child: Boolean? = null,
	val id: String? = null,
	val title: String? = null,
	val main: Boolean? = null,
	val protected: Boolean? = null,
	val restriction: String? = null,
	val avatar: Avatar? = null
)
