/*
 * Carries a profile id, a protection flag and an optional code that defaults to null.
 */
package gpm.tnt_premier.domain.entity.profile

class ChangePinRequest(
    val profileId: String,
    val protected: Boolean,
    val code: String? = null
)
