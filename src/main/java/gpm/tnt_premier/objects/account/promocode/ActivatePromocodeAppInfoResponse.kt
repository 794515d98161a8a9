/*
 * Gson model carrying one optional build_id string from JSON responses.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

data class ActivatePromocodeAppInfoResponse(
    @SerializedName("build_id")
    val buildId: String? = null,
)
