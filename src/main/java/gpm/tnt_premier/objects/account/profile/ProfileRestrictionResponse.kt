/*
 * Gson envelope with a nullable result and a nullable error; the result is typed on the account
 * package's Restriction, not this package's.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.ApiError

class ProfileRestrictionResponse(
    @SerializedName(value = "result")
    val result: Result<gpm.tnt_premier.objects.account.Restriction>?,
    @SerializedName(value = "error")
    val error: ApiError?
)
