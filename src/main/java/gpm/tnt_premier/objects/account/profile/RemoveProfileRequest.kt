/*
 * Request body carrying the string id of the profile to remove.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class RemoveProfileRequest(
    @field:SerializedName("id")
    val id: String
)
