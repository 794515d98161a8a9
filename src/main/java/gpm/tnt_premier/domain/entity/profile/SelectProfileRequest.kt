/*
 * Pairs a required id with an optional code that defaults to null.
 */
package gpm.tnt_premier.domain.entity.profile

class SelectProfileRequest(
    val id: String,
    val code: String? = null
)
