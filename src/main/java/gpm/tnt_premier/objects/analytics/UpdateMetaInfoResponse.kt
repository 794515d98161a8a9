/*
 * Gson-mapped reply to a meta-info update, with a result code and an optional message and hash;
 * analyticsHash reads the JSON key analyticServiceHash.
 */
package gpm.tnt_premier.objects.analytics

import com.google.gson.annotations.SerializedName

data class UpdateMetaInfoResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("analyticServiceHash")
    val analyticsHash: String? = null
)
