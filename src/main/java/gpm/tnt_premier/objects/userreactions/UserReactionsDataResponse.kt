/*
 * The result list is nullable, so callers must handle a missing key.
 */
package gpm.tnt_premier.objects.userreactions

import com.google.gson.annotations.SerializedName

data class UserReactionsDataResponse(
    @SerializedName("result")
    val result: List<UserReaction>?
)
