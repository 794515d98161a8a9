/*
 * Immutable holder of a title and an integer avatar value.
 */
package gpm.tnt_premier.domain.entity.profile

class EditProfileRequest(
    val title: String,
    val profileAvatar: Int
)
