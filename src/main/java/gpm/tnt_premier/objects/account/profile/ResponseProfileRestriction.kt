/*
 * Gson maps the "result" and "error" JSON keys onto these fields. Either field may be null, so
 * callers must check both before using the restriction result.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.ApiError
import gpm.tnt_premier.objects.account.Restriction

class ResponseProfileRestriction (
    @SerializedName("result")
    val result: gpm.tnt_premier.objects.account.profile.Result<Restriction>?,
    @SerializedName("error")
    val error: ApiError?
)
