/*
 * Request body identifying the profile to remove by its string id.
 */
package gpm.tnt_premier.domain.entity.api.profile

class RemoveProfileRequest(
    val id: String
)
