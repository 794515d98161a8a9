/*
 * Immutable holder of a title, a restriction string and an integer avatar value.
 */
package gpm.tnt_premier.domain.entity.profile

class CreateProfileRequest(
    val title: String,
    val restriction: String,
    val profileAvatar: Int
)
