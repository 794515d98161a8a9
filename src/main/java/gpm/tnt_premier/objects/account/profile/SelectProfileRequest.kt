/*
 * Profile-selection request body: required id plus an optional code that defaults to null.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class SelectProfileRequest(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("code")
    val code: String? = null
)
