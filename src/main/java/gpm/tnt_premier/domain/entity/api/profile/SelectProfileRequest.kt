/*
 * Request body with a profile id and an optional code defaulting to null.
 */
package gpm.tnt_premier.domain.entity.api.profile

class SelectProfileRequest(
    val id: String,
    val code: String? = null,
)
